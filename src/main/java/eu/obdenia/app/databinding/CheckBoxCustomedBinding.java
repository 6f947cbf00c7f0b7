/*
 * Wraps the check_box_customed layout, a RelativeLayout root holding two ImageViews and a Button.
 * Both inflate overloads create the tree and call bind, which requires background_image,
 * button_checkbox and foreground_image in that order and fails at the first one absent. The
 * mainLayout field is the root itself, so it and getRoot always return the same object.
 */
package eu.obdenia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import eu.obdenia.app.R;

public final class CheckBoxCustomedBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView backgroundImage;

  @NonNull
  public final Button buttonCheckbox;

  @NonNull
  public final ImageView foregroundImage;

  @NonNull
  public final RelativeLayout mainLayout;

  private CheckBoxCustomedBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView backgroundImage, @NonNull Button buttonCheckbox,
      @NonNull ImageView foregroundImage, @NonNull RelativeLayout mainLayout) {
    this.rootView = rootView;
    this.backgroundImage = backgroundImage;
    this.buttonCheckbox = buttonCheckbox;
    this.foregroundImage = foregroundImage;
    this.mainLayout = mainLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CheckBoxCustomedBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root's layout_* attributes unapplied until the view is added to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CheckBoxCustomedBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // The tree is inflated unattached and added afterwards, because inflating with attach set
    // would return the parent, not the RelativeLayout root that bind casts.
    View root = inflater.inflate(R.layout.check_box_customed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CheckBoxCustomedBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Only the three children are searched for; if button_checkbox is absent, id stays
    // R.id.button_checkbox and foreground_image is never looked up.
    missingId: {
      id = R.id.background_image;
      ImageView backgroundImage = ViewBindings.findChildViewById(rootView, id);
      if (backgroundImage == null) {
        break missingId;
      }

      id = R.id.button_checkbox;
      Button buttonCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (buttonCheckbox == null) {
        break missingId;
      }

      id = R.id.foreground_image;
      ImageView foregroundImage = ViewBindings.findChildViewById(rootView, id);
      if (foregroundImage == null) {
        break missingId;
      }

      // mainLayout is not found by lookup; it is rootView cast to RelativeLayout, so it cannot be
      // missing, only fail the cast.
      RelativeLayout mainLayout = (RelativeLayout) rootView;

      return new CheckBoxCustomedBinding((RelativeLayout) rootView, backgroundImage, buttonCheckbox,
          foregroundImage, mainLayout);
    }
    // getResourceName gives the readable name of the id that was left unresolved, for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
