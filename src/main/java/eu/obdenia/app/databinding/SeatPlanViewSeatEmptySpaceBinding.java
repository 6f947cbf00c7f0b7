/*
 * Wraps the seat_plan_view_seat_empty_space layout and exposes no child views: the binding carries
 * only its RelativeLayout root for getRoot(). inflate builds the tree and passes it to bind. bind
 * does no id lookups, so it has no missing-view error path.
 */
package eu.obdenia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import eu.obdenia.app.R;

public final class SeatPlanViewSeatEmptySpaceBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private SeatPlanViewSeatEmptySpaceBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SeatPlanViewSeatEmptySpaceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SeatPlanViewSeatEmptySpaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the returned view the layout root, so the RelativeLayout cast in bind applies to
    // it and not to the parent.
    View root = inflater.inflate(R.layout.seat_plan_view_seat_empty_space, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SeatPlanViewSeatEmptySpaceBinding bind(@NonNull View rootView) {
    // Null is rejected here with the parameter name. Otherwise the cast below would accept null
    // and produce a binding whose getRoot() returns null despite its annotation.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any type other than RelativeLayout fails this cast with ClassCastException.
    return new SeatPlanViewSeatEmptySpaceBinding((RelativeLayout) rootView);
  }
}
