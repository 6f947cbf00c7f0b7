/*
 * Binds the alert_horizontal_buttons_style layout to typed view references. inflate builds the
 * tree and hands its root to bind. bind looks up seven required children, two of them typed as
 * CommonBlueButton, and passes them with the root to a private constructor that fills final fields
 * once. The first child found missing ends binding with a NullPointerException carrying that id's
 * resource name, so callers never receive a binding with an empty field.
 */
package eu.obdenia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bellenor.obdenia.activity.account.view.CommonBlueButton;

import eu.obdenia.app.R;

public final class AlertHorizontalButtonsStyleBinding implements ViewBinding {
  /**
   * Root of the bound tree. bind casts its argument to RelativeLayout, so a layout whose root has
   * another class fails with ClassCastException rather than binding.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CommonBlueButton cancelButton;

  @NonNull
  public final ImageView closeImg;

  @NonNull
  public final TextView infoAlertText;

  @NonNull
  public final Button infoAlertUpCloseButton;

  @NonNull
  public final RelativeLayout infoAlertUpCloseButtonLayout;

  @NonNull
  public final RelativeLayout infoContentLayout;

  @NonNull
  public final CommonBlueButton okButton;

  private AlertHorizontalButtonsStyleBinding(@NonNull RelativeLayout rootView,
      @NonNull CommonBlueButton cancelButton, @NonNull ImageView closeImg,
      @NonNull TextView infoAlertText, @NonNull Button infoAlertUpCloseButton,
      @NonNull RelativeLayout infoAlertUpCloseButtonLayout,
      @NonNull RelativeLayout infoContentLayout, @NonNull CommonBlueButton okButton) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.closeImg = closeImg;
    this.infoAlertText = infoAlertText;
    this.infoAlertUpCloseButton = infoAlertUpCloseButton;
    this.infoAlertUpCloseButtonLayout = infoAlertUpCloseButtonLayout;
    this.infoContentLayout = infoContentLayout;
    this.okButton = okButton;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlertHorizontalButtonsStyleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlertHorizontalButtonsStyleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is only used here to size layout params, because attach stays false. Adding the
    // view happens in the next step, which dereferences parent, so it must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.alert_horizontal_buttons_style, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlertHorizontalButtonsStyleBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one leaves the block with its id.
    int id;
    missingId: {
      id = R.id.cancel_button;
      // The lookup covers the descendants of rootView only. The cast to CommonBlueButton happens
      // at this assignment, so a view of a different class under cancel_button throws
      // ClassCastException instead of breaking out with a missing-id error.
      CommonBlueButton cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.closeImg;
      ImageView closeImg = ViewBindings.findChildViewById(rootView, id);
      if (closeImg == null) {
        break missingId;
      }

      id = R.id.info_alert_text;
      TextView infoAlertText = ViewBindings.findChildViewById(rootView, id);
      if (infoAlertText == null) {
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

      id = R.id.info_content_layout;
      RelativeLayout infoContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (infoContentLayout == null) {
        break missingId;
      }

      id = R.id.ok_button;
      CommonBlueButton okButton = ViewBindings.findChildViewById(rootView, id);
      if (okButton == null) {
        break missingId;
      }

      // Reached only when all seven lookups returned non-null. The argument order matches the
      // constructor's parameter order, not the order of the lookups.
      return new AlertHorizontalButtonsStyleBinding((RelativeLayout) rootView, cancelButton,
          closeImg, infoAlertText, infoAlertUpCloseButton, infoAlertUpCloseButtonLayout,
          infoContentLayout, okButton);
    }
    // For example, with closeImg and ok_button both absent, the search stops at closeImg. The
    // message then names closeImg in package:type/entry form, and ok_button is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
