/*
 * Wraps the seat_activity_count_only_button layout, whose root is the only view bound. bind casts
 * the given view to RadioButton and exposes it both through getRoot() and as btn, so the two
 * always refer to the same object. No child lookup is done, so this binding has no missing-id
 * error path.
 */
package eu.obdenia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import eu.obdenia.app.R;

public final class SeatActivityCountOnlyButtonBinding implements ViewBinding {
  @NonNull
  private final RadioButton rootView;

  @NonNull
  public final RadioButton btn;

  private SeatActivityCountOnlyButtonBinding(@NonNull RadioButton rootView,
      @NonNull RadioButton btn) {
    this.rootView = rootView;
    this.btn = btn;
  }

  @Override
  @NonNull
  public RadioButton getRoot() {
    return rootView;
  }

  @NonNull
  public static SeatActivityCountOnlyButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SeatActivityCountOnlyButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.seat_activity_count_only_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SeatActivityCountOnlyButtonBinding bind(@NonNull View rootView) {
    // The annotation does not block null at run time. Casts accept null, so without this check a
    // null argument would yield a binding whose fields are both null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any class other than RadioButton fails this cast with ClassCastException.
    RadioButton btn = (RadioButton) rootView;

    return new SeatActivityCountOnlyButtonBinding((RadioButton) rootView, btn);
  }
}
