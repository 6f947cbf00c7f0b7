/*
 * Binds the FAQ variant of the spreading button layout, whose root is itself a SpreadingButton.
 * The binding holds that one view under two names and performs no id lookup.
 */
package eu.obdenia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.bellenor.obdenia.activity.account.view.SpreadingButton;

import eu.obdenia.app.R;

public final class LayoutSpreadingButtonFaqBinding implements ViewBinding {
  @NonNull
  private final SpreadingButton rootView;

  /**
   * Same object as rootView.
   */
  @NonNull
  public final SpreadingButton spreadingButton;

  private LayoutSpreadingButtonFaqBinding(@NonNull SpreadingButton rootView,
      @NonNull SpreadingButton spreadingButton) {
    this.rootView = rootView;
    this.spreadingButton = spreadingButton;
  }

  @Override
  @NonNull
  public SpreadingButton getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSpreadingButtonFaqBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: nothing is attached and no container layout parameters apply.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSpreadingButtonFaqBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the button itself, since the inflater is told not to attach; addView below handles
    // attaching and requires a parent.
    View root = inflater.inflate(R.layout.layout_spreading_button_faq, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSpreadingButtonFaqBinding bind(@NonNull View rootView) {
    // Rejects a null view with a message naming the parameter, as no lookup would catch it.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A view of any other class throws ClassCastException.
    SpreadingButton spreadingButton = (SpreadingButton) rootView;

    return new LayoutSpreadingButtonFaqBinding((SpreadingButton) rootView, spreadingButton);
  }
}
