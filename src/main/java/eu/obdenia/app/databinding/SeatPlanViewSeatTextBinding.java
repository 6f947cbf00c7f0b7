/*
 * Wraps a seat-plan text cell whose whole layout is one TextView, so the binding has no child
 * fields and getRoot() is the only view it exposes.
 */
package eu.obdenia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import eu.obdenia.app.R;

public final class SeatPlanViewSeatTextBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private SeatPlanViewSeatTextBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static SeatPlanViewSeatTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SeatPlanViewSeatTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // As in the other bindings, the root is inflated detached so that the returned view is the
    // TextView itself.
    View root = inflater.inflate(R.layout.seat_plan_view_seat_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SeatPlanViewSeatTextBinding bind(@NonNull View rootView) {
    // There are no child ids to check, so this explicit null test is the only guard and throws
    // with the message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any type other than TextView fails this cast with ClassCastException.
    return new SeatPlanViewSeatTextBinding((TextView) rootView);
  }
}
