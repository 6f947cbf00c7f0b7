/*
 * Binds the alert_seat layout to typed view references. inflate builds the tree and passes the
 * root to bind. bind searches for ten required children and hands them, with the root, to a
 * private constructor that fills final fields once. If any child is absent, binding stops with a
 * NullPointerException naming the first missing id, so a returned binding always has every field
 * set. bind can also wrap a tree inflated elsewhere, as long as its root is a RelativeLayout.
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

public final class AlertSeatBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot. bind casts its argument to RelativeLayout, so
   * another root class throws ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView infoAlertImage;

  @NonNull
  public final RelativeLayout infoAlertImageWrapper;

  @NonNull
  public final TextView infoAlertSubtitle;

  @NonNull
  public final TextView infoAlertText;

  @NonNull
  public final TextView infoAlertTitle;

  @NonNull
  public final Button infoAlertUpCloseButton;

  @NonNull
  public final RelativeLayout infoAlertUpCloseButtonLayout;

  /**
   * Typed as TextView while infoButton2 is a Button. Because Button extends TextView, a Button
   * placed under info_button still passes the lookup's cast. Callers then see only TextView
   * methods.
   */
  @NonNull
  public final TextView infoButton;

  @NonNull
  public final Button infoButton2;

  @NonNull
  public final RelativeLayout textWrapper;

  /**
   * Private, so instances come only from bind, once all ten views have been found.
   */
  private AlertSeatBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView infoAlertImage,
      @NonNull RelativeLayout infoAlertImageWrapper, @NonNull TextView infoAlertSubtitle,
      @NonNull TextView infoAlertText, @NonNull TextView infoAlertTitle,
      @NonNull Button infoAlertUpCloseButton, @NonNull RelativeLayout infoAlertUpCloseButtonLayout,
      @NonNull TextView infoButton, @NonNull Button infoButton2,
      @NonNull RelativeLayout textWrapper) {
    this.rootView = rootView;
    this.infoAlertImage = infoAlertImage;
    this.infoAlertImageWrapper = infoAlertImageWrapper;
    this.infoAlertSubtitle = infoAlertSubtitle;
    this.infoAlertText = infoAlertText;
    this.infoAlertTitle = infoAlertTitle;
    this.infoAlertUpCloseButton = infoAlertUpCloseButton;
    this.infoAlertUpCloseButtonLayout = infoAlertUpCloseButtonLayout;
    this.infoButton = infoButton;
    this.infoButton2 = infoButton2;
    this.textWrapper = textWrapper;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlertSeatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlertSeatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the inflater only takes layout params from parent. The manual add that
    // follows needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.alert_seat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlertSeatBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one leaves the block with its id.
    int id;
    missingId: {
      id = R.id.info_alert_image;
      // findChildViewById searches the descendants of rootView, not rootView itself. The cast to
      // AppCompatImageView happens at this assignment, so a view of another class under this id
      // throws ClassCastException rather than reaching the null check.
      AppCompatImageView infoAlertImage = ViewBindings.findChildViewById(rootView, id);
      if (infoAlertImage == null) {
        break missingId;
      }

      id = R.id.info_alert_image_wrapper;
      RelativeLayout infoAlertImageWrapper = ViewBindings.findChildViewById(rootView, id);
      if (infoAlertImageWrapper == null) {
        break missingId;
      }

      id = R.id.info_alert_subtitle;
      TextView infoAlertSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (infoAlertSubtitle == null) {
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
      TextView infoButton = ViewBindings.findChildViewById(rootView, id);
      if (infoButton == null) {
        break missingId;
      }

      id = R.id.info_button_2;
      // This cast needs a Button or a subclass. A plain TextView under info_button_2 fails here,
      // although the same view would pass the info_button lookup above.
      Button infoButton2 = ViewBindings.findChildViewById(rootView, id);
      if (infoButton2 == null) {
        break missingId;
      }

      id = R.id.text_wrapper;
      RelativeLayout textWrapper = ViewBindings.findChildViewById(rootView, id);
      if (textWrapper == null) {
        break missingId;
      }

      // Reached only when every lookup returned non-null. The arguments follow the constructor's
      // parameter order, which matches the lookup order.
      return new AlertSeatBinding((RelativeLayout) rootView, infoAlertImage, infoAlertImageWrapper,
          infoAlertSubtitle, infoAlertText, infoAlertTitle, infoAlertUpCloseButton,
          infoAlertUpCloseButtonLayout, infoButton, infoButton2, textWrapper);
    }
    // For example, with info_alert_subtitle and info_button_2 both absent, the search stops at
    // info_alert_subtitle. The message carries that name in package:type/entry form, and the later
    // ids are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
