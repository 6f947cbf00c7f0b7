/*
 * Binds the common_blue_button_with_icon_copy layout, a ConstraintLayout root with one icon and
 * one text view. inflate creates the tree and calls bind, which checks the two children in order
 * and reuses the root as buttonLayer. bind then constructs the binding, or throws naming the first
 * absent view.
 */
package eu.obdenia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import eu.obdenia.app.R;

public final class CommonBlueButtonWithIconCopyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView buttonIcon;

  @NonNull
  public final ConstraintLayout buttonLayer;

  @NonNull
  public final TextView buttonText;

  private CommonBlueButtonWithIconCopyBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView buttonIcon, @NonNull ConstraintLayout buttonLayer,
      @NonNull TextView buttonText) {
    this.rootView = rootView;
    this.buttonIcon = buttonIcon;
    this.buttonLayer = buttonLayer;
    this.buttonText = buttonText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonBlueButtonWithIconCopyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonBlueButtonWithIconCopyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false the parent is only consulted for layout params and may be null.
    View root = inflater.inflate(R.layout.common_blue_button_with_icon_copy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonBlueButtonWithIconCopyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.button_icon;
      ImageView buttonIcon = ViewBindings.findChildViewById(rootView, id);
      if (buttonIcon == null) {
        break missingId;
      }

      // buttonLayer is the root view cast again, not a lookup, so only button_icon and button_text
      // can cause the exception.
      ConstraintLayout buttonLayer = (ConstraintLayout) rootView;

      id = R.id.button_text;
      TextView buttonText = ViewBindings.findChildViewById(rootView, id);
      if (buttonText == null) {
        break missingId;
      }

      // Both rootView and buttonLayer receive the same ConstraintLayout; a root of any other type
      // throws ClassCastException at the cast above.
      return new CommonBlueButtonWithIconCopyBinding((ConstraintLayout) rootView, buttonIcon,
          buttonLayer, buttonText);
    }
    // If button_icon is found but button_text is not, the message names button_text, since id was
    // last set to R.id.button_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
