/*
 * Binds a layout made of a single SpreadingButton root, which bind exposes both as getRoot and as
 * spreadingButton, without any lookup by id.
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

public final class LayoutSpreadingButtonBinding implements ViewBinding {
  @NonNull
  private final SpreadingButton rootView;

  /**
   * Points to the same view as rootView.
   */
  @NonNull
  public final SpreadingButton spreadingButton;

  private LayoutSpreadingButtonBinding(@NonNull SpreadingButton rootView,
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
  public static LayoutSpreadingButtonBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the button without a parent and without parent-derived layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSpreadingButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; the addView below does that when asked and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.layout_spreading_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSpreadingButtonBinding bind(@NonNull View rootView) {
    // The only null guard, since no child lookup follows.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the view is not a SpreadingButton.
    SpreadingButton spreadingButton = (SpreadingButton) rootView;

    return new LayoutSpreadingButtonBinding((SpreadingButton) rootView, spreadingButton);
  }
}
