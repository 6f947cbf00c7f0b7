/*
 * Binds the alert_social_buttons_style layout to typed view references. inflate builds the tree
 * and passes its root to bind. bind looks up five required children and hands them, with the root,
 * to a private constructor that stores each in a final field. A child missing from the tree ends
 * binding with a NullPointerException naming the first absent id, so a returned binding has every
 * field set.
 */
package eu.obdenia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import eu.obdenia.app.R;

public final class AlertSocialButtonsStyleBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot. bind casts its argument to RelativeLayout, so a
   * root of another class throws ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView infoAlertText;

  @NonNull
  public final Button infoAlertUpCloseButton;

  @NonNull
  public final RelativeLayout infoAlertUpCloseButtonLayout;

  @NonNull
  public final RelativeLayout infoContentLayout;

  @NonNull
  public final LinearLayout shareAppLayout;

  private AlertSocialButtonsStyleBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView infoAlertText, @NonNull Button infoAlertUpCloseButton,
      @NonNull RelativeLayout infoAlertUpCloseButtonLayout,
      @NonNull RelativeLayout infoContentLayout, @NonNull LinearLayout shareAppLayout) {
    this.rootView = rootView;
    this.infoAlertText = infoAlertText;
    this.infoAlertUpCloseButton = infoAlertUpCloseButton;
    this.infoAlertUpCloseButtonLayout = infoAlertUpCloseButtonLayout;
    this.infoContentLayout = infoContentLayout;
    this.shareAppLayout = shareAppLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlertSocialButtonsStyleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlertSocialButtonsStyleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params. Attach stays
    // false and the add is done by hand next, which needs a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.alert_social_buttons_style, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlertSocialButtonsStyleBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one leaves the block with its id.
    int id;
    missingId: {
      id = R.id.info_alert_text;
      // findChildViewById searches the descendants of rootView, not rootView itself. The cast to
      // TextView happens at this assignment, so a view of another class here throws
      // ClassCastException rather than reaching the null check.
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

      id = R.id.share_app_layout;
      // The last required lookup. A share_app_layout that is not a LinearLayout or one of its
      // subclasses throws ClassCastException at this assignment.
      LinearLayout shareAppLayout = ViewBindings.findChildViewById(rootView, id);
      if (shareAppLayout == null) {
        break missingId;
      }

      // Reached only after all five lookups returned views, in the constructor's parameter order.
      return new AlertSocialButtonsStyleBinding((RelativeLayout) rootView, infoAlertText,
          infoAlertUpCloseButton, infoAlertUpCloseButtonLayout, infoContentLayout, shareAppLayout);
    }
    // For example, if info_content_layout and share_app_layout are both absent, the search stops
    // at info_content_layout. That name, in package:type/entry form, is appended to the fixed
    // message prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
