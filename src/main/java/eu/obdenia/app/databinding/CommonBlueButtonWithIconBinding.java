/*
 * Binds the common_blue_button_with_icon layout: a ConstraintLayout root carrying an icon, two
 * text views and two guidelines. inflate creates the tree and passes the root to bind, which looks
 * up the five required children in order. bind builds the binding through the private constructor,
 * or throws naming the first child not found. The root also fills the buttonLayer field, so
 * buttonLayer and getRoot() return the same object.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import eu.obdenia.app.R;

public final class CommonBlueButtonWithIconBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView buttonIcon;

  @NonNull
  public final ConstraintLayout buttonLayer;

  @NonNull
  public final TextView buttonText;

  @NonNull
  public final TextView buttonText2;

  /**
   * Guidelines are looked up like any other child, so a layout without them fails bind even though
   * they draw nothing.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final Guideline guideline2;

  private CommonBlueButtonWithIconBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView buttonIcon, @NonNull ConstraintLayout buttonLayer,
      @NonNull TextView buttonText, @NonNull TextView buttonText2, @NonNull Guideline guideline,
      @NonNull Guideline guideline2) {
    this.rootView = rootView;
    this.buttonIcon = buttonIcon;
    this.buttonLayer = buttonLayer;
    this.buttonText = buttonText;
    this.buttonText2 = buttonText2;
    this.guideline = guideline;
    this.guideline2 = guideline2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonBlueButtonWithIconBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonBlueButtonWithIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and attaching afterwards keeps the value passed on as the inflated
    // root, which bind expects.
    View root = inflater.inflate(R.layout.common_blue_button_with_icon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonBlueButtonWithIconBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup so a break reports the right view. The buttonLayer step
    // below does no lookup and leaves id unchanged.
    missingId: {
      id = R.id.button_icon;
      ImageView buttonIcon = ViewBindings.findChildViewById(rootView, id);
      if (buttonIcon == null) {
        break missingId;
      }

      // The root is the buttonLayer view itself, so it is reused instead of searched for and
      // cannot be missing.
      ConstraintLayout buttonLayer = (ConstraintLayout) rootView;

      id = R.id.button_text;
      TextView buttonText = ViewBindings.findChildViewById(rootView, id);
      if (buttonText == null) {
        break missingId;
      }

      id = R.id.button_text_2;
      TextView buttonText2 = ViewBindings.findChildViewById(rootView, id);
      if (buttonText2 == null) {
        break missingId;
      }

      id = R.id.guideline;
      // Example: with button_text_2 present but guideline absent, id is R.id.guideline at the
      // break and guideline2 is never checked.
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.guideline2;
      Guideline guideline2 = ViewBindings.findChildViewById(rootView, id);
      if (guideline2 == null) {
        break missingId;
      }

      return new CommonBlueButtonWithIconBinding((ConstraintLayout) rootView, buttonIcon,
          buttonLayer, buttonText, buttonText2, guideline, guideline2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
