/*
 * Holds typed references to the views of the custom_double_radio_button layout: a RelativeLayout
 * root, a buttons LinearLayout, a bottom divider, and two parallel element groups, each made of a
 * button, an image, an image layout and a text. Both inflate overloads build the view tree from
 * the layout resource and pass it to bind. bind resolves every required child by id in a fixed
 * order and then creates the instance through the private constructor. A binding keeps only the
 * references it was given, so callers read the public final fields once inflate or bind returns.
 */
package eu.obdenia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import eu.obdenia.app.R;

public final class CustomDoubleRadioButtonBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View bottomDividerHorizontal;

  @NonNull
  public final LinearLayout buttonsLayout;

  @NonNull
  public final Button firstElementButton;

  @NonNull
  public final ImageView firstElementImage;

  @NonNull
  public final RelativeLayout firstElementImageLayout;

  @NonNull
  public final TextView firstElementText;

  @NonNull
  public final Button secondElementButton;

  @NonNull
  public final ImageView secondElementImage;

  @NonNull
  public final RelativeLayout secondElementImageLayout;

  @NonNull
  public final TextView secondElementText;

  /**
   * Only bind calls this, and only after every lookup has returned a view, so none of these
   * arguments is null in practice.
   */
  private CustomDoubleRadioButtonBinding(@NonNull RelativeLayout rootView,
      @NonNull View bottomDividerHorizontal, @NonNull LinearLayout buttonsLayout,
      @NonNull Button firstElementButton, @NonNull ImageView firstElementImage,
      @NonNull RelativeLayout firstElementImageLayout, @NonNull TextView firstElementText,
      @NonNull Button secondElementButton, @NonNull ImageView secondElementImage,
      @NonNull RelativeLayout secondElementImageLayout, @NonNull TextView secondElementText) {
    this.rootView = rootView;
    this.bottomDividerHorizontal = bottomDividerHorizontal;
    this.buttonsLayout = buttonsLayout;
    this.firstElementButton = firstElementButton;
    this.firstElementImage = firstElementImage;
    this.firstElementImageLayout = firstElementImageLayout;
    this.firstElementText = firstElementText;
    this.secondElementButton = secondElementButton;
    this.secondElementImage = secondElementImage;
    this.secondElementImageLayout = secondElementImageLayout;
    this.secondElementText = secondElementText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the layout's top view, which is the view a caller adds to a window or container.
    return rootView;
  }

  @NonNull
  public static CustomDoubleRadioButtonBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout params from any container and stays detached, so
    // the caller must add getRoot() to a parent itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomDoubleRadioButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here even when parent is given: parent is passed only so the root's
    // XML layout params are created for that container, and attaching is done explicitly below.
    View root = inflater.inflate(R.layout.custom_double_radio_button, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null because addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomDoubleRadioButtonBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // Lookups run top to bottom, and the first null one breaks out of the labelled block with id
    // still holding that view's id. For example, if first_element_image is absent, the first three
    // lookups succeed, id ends as R.id.first_element_image, construction is skipped, and the
    // exception names that id.
    missingId: {
      id = R.id.bottom_divider_horizontal;
      View bottomDividerHorizontal = ViewBindings.findChildViewById(rootView, id);
      if (bottomDividerHorizontal == null) {
        break missingId;
      }

      id = R.id.buttons_layout;
      LinearLayout buttonsLayout = ViewBindings.findChildViewById(rootView, id);
      if (buttonsLayout == null) {
        break missingId;
      }

      id = R.id.first_element_button;
      Button firstElementButton = ViewBindings.findChildViewById(rootView, id);
      if (firstElementButton == null) {
        break missingId;
      }

      id = R.id.first_element_image;
      ImageView firstElementImage = ViewBindings.findChildViewById(rootView, id);
      if (firstElementImage == null) {
        break missingId;
      }

      id = R.id.first_element_image_layout;
      RelativeLayout firstElementImageLayout = ViewBindings.findChildViewById(rootView, id);
      if (firstElementImageLayout == null) {
        break missingId;
      }

      id = R.id.first_element_text;
      TextView firstElementText = ViewBindings.findChildViewById(rootView, id);
      if (firstElementText == null) {
        break missingId;
      }

      id = R.id.second_element_button;
      Button secondElementButton = ViewBindings.findChildViewById(rootView, id);
      if (secondElementButton == null) {
        break missingId;
      }

      id = R.id.second_element_image;
      ImageView secondElementImage = ViewBindings.findChildViewById(rootView, id);
      if (secondElementImage == null) {
        break missingId;
      }

      id = R.id.second_element_image_layout;
      RelativeLayout secondElementImageLayout = ViewBindings.findChildViewById(rootView, id);
      if (secondElementImageLayout == null) {
        break missingId;
      }

      id = R.id.second_element_text;
      TextView secondElementText = ViewBindings.findChildViewById(rootView, id);
      if (secondElementText == null) {
        break missingId;
      }

      // The cast requires rootView itself to be a RelativeLayout; any other root type throws
      // ClassCastException here, after all children were found.
      return new CustomDoubleRadioButtonBinding((RelativeLayout) rootView,
          bottomDividerHorizontal, buttonsLayout, firstElementButton, firstElementImage,
          firstElementImageLayout, firstElementText, secondElementButton, secondElementImage,
          secondElementImageLayout, secondElementText);
    }
    // Reached only through a break. getResourceName turns the numeric id into its resource name in
    // package:type/entry form, so the message shows the missing view's name rather than a bare
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
