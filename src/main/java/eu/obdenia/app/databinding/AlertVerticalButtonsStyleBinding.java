/*
 * Binds the alert_vertical_buttons_style layout, whose RelativeLayout root holds three text views,
 * a close button in its own layout, a scrollable content area and two CommonBlueButton actions,
 * cancel and ok. inflate inflates the layout and passes the root to bind, which resolves the nine
 * required children in order and stops at the first absent one. The binding is built only when
 * every lookup succeeds, and its fields never change afterwards. getRoot returns the same
 * RelativeLayout that bind cast from its argument.
 */
package eu.obdenia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bellenor.obdenia.activity.account.view.CommonBlueButton;

import eu.obdenia.app.R;

public final class AlertVerticalButtonsStyleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CommonBlueButton cancelButton;

  @NonNull
  public final TextView infoAlertText;

  @NonNull
  public final TextView infoAlertText2;

  @NonNull
  public final TextView infoAlertText3;

  @NonNull
  public final Button infoAlertUpCloseButton;

  @NonNull
  public final RelativeLayout infoAlertUpCloseButtonLayout;

  /**
   * In this layout info_content_layout is a LinearLayout with its own ScrollView found separately,
   * while the other alert bindings here type the same id as a RelativeLayout; each binding takes
   * the type from its own layout.
   */
  @NonNull
  public final LinearLayout infoContentLayout;

  @NonNull
  public final ScrollView infoContentLayoutScroll;

  @NonNull
  public final CommonBlueButton okButton;

  /**
   * Private, so only bind creates instances, and only after all nine views are non-null.
   */
  private AlertVerticalButtonsStyleBinding(@NonNull RelativeLayout rootView,
      @NonNull CommonBlueButton cancelButton, @NonNull TextView infoAlertText,
      @NonNull TextView infoAlertText2, @NonNull TextView infoAlertText3,
      @NonNull Button infoAlertUpCloseButton, @NonNull RelativeLayout infoAlertUpCloseButtonLayout,
      @NonNull LinearLayout infoContentLayout, @NonNull ScrollView infoContentLayoutScroll,
      @NonNull CommonBlueButton okButton) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.infoAlertText = infoAlertText;
    this.infoAlertText2 = infoAlertText2;
    this.infoAlertText3 = infoAlertText3;
    this.infoAlertUpCloseButton = infoAlertUpCloseButton;
    this.infoAlertUpCloseButtonLayout = infoAlertUpCloseButtonLayout;
    this.infoContentLayout = infoContentLayout;
    this.infoContentLayoutScroll = infoContentLayoutScroll;
    this.okButton = okButton;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlertVerticalButtonsStyleBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root receives no parent layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlertVerticalButtonsStyleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches through addView only when asked; a true attachToParent with a
    // null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.alert_vertical_buttons_style, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlertVerticalButtonsStyleBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id kept for the error message.
    int id;
    // Lookups run in field order, starting with cancel_button, so when several views are missing
    // only the first one reached is reported.
    missingId: {
      id = R.id.cancel_button;
      CommonBlueButton cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.info_alert_text;
      TextView infoAlertText = ViewBindings.findChildViewById(rootView, id);
      if (infoAlertText == null) {
        break missingId;
      }

      id = R.id.info_alert_text_2;
      TextView infoAlertText2 = ViewBindings.findChildViewById(rootView, id);
      if (infoAlertText2 == null) {
        break missingId;
      }

      id = R.id.info_alert_text_3;
      TextView infoAlertText3 = ViewBindings.findChildViewById(rootView, id);
      if (infoAlertText3 == null) {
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
      LinearLayout infoContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (infoContentLayout == null) {
        break missingId;
      }

      id = R.id.info_content_layout_scroll;
      // Looked up as a separate id under the root, not derived from infoContentLayout, so the
      // layout must give both views their own ids.
      ScrollView infoContentLayoutScroll = ViewBindings.findChildViewById(rootView, id);
      if (infoContentLayoutScroll == null) {
        break missingId;
      }

      id = R.id.ok_button;
      CommonBlueButton okButton = ViewBindings.findChildViewById(rootView, id);
      if (okButton == null) {
        break missingId;
      }

      // Reached only after all nine lookups returned non-null views.
      return new AlertVerticalButtonsStyleBinding((RelativeLayout) rootView, cancelButton,
          infoAlertText, infoAlertText2, infoAlertText3, infoAlertUpCloseButton,
          infoAlertUpCloseButtonLayout, infoContentLayout, infoContentLayoutScroll, okButton);
    }
    // Reached only by a break, so id names the view that was missing; a missing ok_button yields a
    // message ending in id/ok_button.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
