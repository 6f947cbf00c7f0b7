/*
 * Binds a layout of two buttons under a ConstraintLayout root: one CommonBlueButton and one
 * AppCompatButton. Both inflate overloads hand the inflated root to bind, which requires both ids
 * and casts the root.
 */
package eu.obdenia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bellenor.obdenia.activity.account.view.CommonBlueButton;

import eu.obdenia.app.R;

public final class MidPartCommonButtonLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CommonBlueButton buttonMidView;

  @NonNull
  public final AppCompatButton buttonOnboard;

  private MidPartCommonButtonLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull CommonBlueButton buttonMidView, @NonNull AppCompatButton buttonOnboard) {
    this.rootView = rootView;
    this.buttonMidView = buttonMidView;
    this.buttonOnboard = buttonOnboard;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MidPartCommonButtonLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching; the returned root has no container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MidPartCommonButtonLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater returning this layout's root instead of parent, so bind receives
    // the ConstraintLayout it casts.
    View root = inflater.inflate(R.layout.mid_part_common_button_layout, parent, false);
    // Needs a non-null parent when attachToParent is true, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MidPartCommonButtonLayoutBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id to report it.
    int id;
    // button_mid_view is checked first, so if both buttons are absent the message names only that
    // one.
    missingId: {
      id = R.id.button_mid_view;
      CommonBlueButton buttonMidView = ViewBindings.findChildViewById(rootView, id);
      if (buttonMidView == null) {
        break missingId;
      }

      id = R.id.button_onboard;
      AppCompatButton buttonOnboard = ViewBindings.findChildViewById(rootView, id);
      if (buttonOnboard == null) {
        break missingId;
      }

      // The root cast runs after both lookups, so a root that is not a ConstraintLayout but has
      // both buttons throws ClassCastException here.
      return new MidPartCommonButtonLayoutBinding((ConstraintLayout) rootView, buttonMidView,
          buttonOnboard);
    }
    // Reached only by a break; maps the missing button's id to its resource name for the
    // exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
