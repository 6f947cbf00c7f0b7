/*
 * Binds the alert_subscribe layout: a title, three text views, a close button inside its own
 * layout, a content layout and a CommonBlueButton, all under a RelativeLayout root. inflate
 * inflates the layout and hands the root to bind, which fetches the eight child views in field
 * order and fails on the first one that is missing. Only when every lookup succeeds does bind
 * construct the binding. The fields are assigned once, so they refer to the views present at bind
 * time.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bellenor.obdenia.activity.account.view.CommonBlueButton;

import eu.obdenia.app.R;

public final class AlertSubscribeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView infoAlertText;

  @NonNull
  public final TextView infoAlertText2;

  @NonNull
  public final TextView infoAlertText3;

  @NonNull
  public final TextView infoAlertTitle;

  @NonNull
  public final Button infoAlertUpCloseButton;

  @NonNull
  public final RelativeLayout infoAlertUpCloseButtonLayout;

  @NonNull
  public final RelativeLayout infoContentLayout;

  /**
   * Typed as the project's CommonBlueButton; the view found under ok_button is cast to this type
   * on assignment, so a different class there throws ClassCastException inside bind.
   */
  @NonNull
  public final CommonBlueButton okButton;

  /**
   * Private, so instances come only from bind once all eight views have been found.
   */
  private AlertSubscribeBinding(@NonNull RelativeLayout rootView, @NonNull TextView infoAlertText,
      @NonNull TextView infoAlertText2, @NonNull TextView infoAlertText3,
      @NonNull TextView infoAlertTitle, @NonNull Button infoAlertUpCloseButton,
      @NonNull RelativeLayout infoAlertUpCloseButtonLayout,
      @NonNull RelativeLayout infoContentLayout, @NonNull CommonBlueButton okButton) {
    this.rootView = rootView;
    this.infoAlertText = infoAlertText;
    this.infoAlertText2 = infoAlertText2;
    this.infoAlertText3 = infoAlertText3;
    this.infoAlertTitle = infoAlertTitle;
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
  public static AlertSubscribeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout parameters from one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlertSubscribeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached and attaches afterwards with addView, so attachToParent true needs
    // a non-null parent or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.alert_subscribe, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlertSubscribeBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id kept for the error message.
    int id;
    // The lookups follow field order, so when several views are missing only the first in this
    // order is reported.
    missingId: {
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

      return new AlertSubscribeBinding((RelativeLayout) rootView, infoAlertText, infoAlertText2,
          infoAlertText3, infoAlertTitle, infoAlertUpCloseButton, infoAlertUpCloseButtonLayout,
          infoContentLayout, okButton);
    }
    // id still holds the id whose lookup failed; getResourceName makes it readable, so a missing
    // ok_button produces a message ending in id/ok_button.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
