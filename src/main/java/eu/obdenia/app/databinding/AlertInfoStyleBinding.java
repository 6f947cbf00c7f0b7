/*
 * Binds the alert_info_style layout to typed view references. inflate builds the tree and passes
 * its root to bind. bind searches for nine required children, including two separate
 * AppCompatImageView lookups under info_alert_image and info_alert_image_2, and gives them with
 * the root to a private constructor that stores each in a final field. A missing child aborts
 * binding with a NullPointerException naming its id. A partly built binding is never returned.
 */
package eu.obdenia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import eu.obdenia.app.R;

public final class AlertInfoStyleBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot. bind casts its argument to RelativeLayout, so any
   * other root class throws ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView infoAlertImage;

  @NonNull
  public final AppCompatImageView infoAlertImage2;

  @NonNull
  public final RelativeLayout infoAlertImageWrapper;

  @NonNull
  public final TextView infoAlertText;

  @NonNull
  public final TextView infoAlertTitle;

  @NonNull
  public final Button infoAlertUpCloseButton;

  @NonNull
  public final RelativeLayout infoAlertUpCloseButtonLayout;

  @NonNull
  public final Button infoButton;

  @NonNull
  public final RelativeLayout textWrapper;

  /**
   * Private, so an instance exists only after bind has found each of the nine views non-null. Each
   * field keeps the view it was given for the binding's whole life.
   */
  private AlertInfoStyleBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView infoAlertImage, @NonNull AppCompatImageView infoAlertImage2,
      @NonNull RelativeLayout infoAlertImageWrapper, @NonNull TextView infoAlertText,
      @NonNull TextView infoAlertTitle, @NonNull Button infoAlertUpCloseButton,
      @NonNull RelativeLayout infoAlertUpCloseButtonLayout, @NonNull Button infoButton,
      @NonNull RelativeLayout textWrapper) {
    this.rootView = rootView;
    this.infoAlertImage = infoAlertImage;
    this.infoAlertImage2 = infoAlertImage2;
    this.infoAlertImageWrapper = infoAlertImageWrapper;
    this.infoAlertText = infoAlertText;
    this.infoAlertTitle = infoAlertTitle;
    this.infoAlertUpCloseButton = infoAlertUpCloseButton;
    this.infoAlertUpCloseButtonLayout = infoAlertUpCloseButtonLayout;
    this.infoButton = infoButton;
    this.textWrapper = textWrapper;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlertInfoStyleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlertInfoStyleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the inflater only uses parent for layout params. The manual add that
    // follows requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.alert_info_style, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlertInfoStyleBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one leaves the block with its id.
    int id;
    missingId: {
      id = R.id.info_alert_image;
      // findChildViewById looks among the descendants of rootView, not rootView itself. The cast
      // to AppCompatImageView happens at this assignment, so a view of another class here throws
      // ClassCastException instead of reaching the null check.
      AppCompatImageView infoAlertImage = ViewBindings.findChildViewById(rootView, id);
      if (infoAlertImage == null) {
        break missingId;
      }

      id = R.id.info_alert_image_2;
      AppCompatImageView infoAlertImage2 = ViewBindings.findChildViewById(rootView, id);
      if (infoAlertImage2 == null) {
        break missingId;
      }

      id = R.id.info_alert_image_wrapper;
      RelativeLayout infoAlertImageWrapper = ViewBindings.findChildViewById(rootView, id);
      if (infoAlertImageWrapper == null) {
        break missingId;
      }

      id = R.id.info_alert_text;
      TextView infoAlertText = ViewBindings.findChildViewById(rootView, id);
      if (infoAlertText == null) {
        break missingId;
      }

      id = R.id.info_alert_title;
      TextView infoAlertTitle = ViewBindings.findChildViewById(rootView, id);
      if (infoAlertTitle == null) {
        break missingId;
      }

      id = R.id.info_alert_up_close_button;
      Button infoAlertUpCloseButton = ViewBindings.findChildViewById(rootView, id);
      if (infoAlertUpCloseButton == null) {
        break missingId;
      }

      id = R.id.info_alert_up_close_button_layout;
      RelativeLayout infoAlertUpCloseButtonLayout = ViewBindings.findChildViewById(rootView, id);
      if (infoAlertUpCloseButtonLayout == null) {
        break missingId;
      }

      id = R.id.info_button;
      // Button extends TextView, but the reverse does not hold. A plain TextView under info_button
      // would fail this cast.
      Button infoButton = ViewBindings.findChildViewById(rootView, id);
      if (infoButton == null) {
        break missingId;
      }

      id = R.id.text_wrapper;
      RelativeLayout textWrapper = ViewBindings.findChildViewById(rootView, id);
      if (textWrapper == null) {
        break missingId;
      }

      // Reached only after all nine lookups succeeded. Arguments follow the constructor's
      // parameter order, which here matches the lookup order.
      return new AlertInfoStyleBinding((RelativeLayout) rootView, infoAlertImage, infoAlertImage2,
          infoAlertImageWrapper, infoAlertText, infoAlertTitle, infoAlertUpCloseButton,
          infoAlertUpCloseButtonLayout, infoButton, textWrapper);
    }
    // For example, if info_alert_title and text_wrapper are both absent, the search stops at
    // info_alert_title. Only that id's resource name, in package:type/entry form, is reported, and
    // text_wrapper is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
