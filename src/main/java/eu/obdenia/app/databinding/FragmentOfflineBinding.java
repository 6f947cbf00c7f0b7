/*
 * Binds the fragment_offline layout, whose thirteen required children include a nested
 * ConstraintLayout, a Button, a RelativeLayout, a custom CommonBlueButton and several TextViews.
 * inflate builds the tree and hands its root to bind. bind resolves every child by id, stops at
 * the first one missing and throws, and otherwise passes them all, with the root, to the private
 * constructor. The stored references never change after construction, so one instance stays valid
 * for as long as its views do.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bellenor.obdenia.activity.account.view.CommonBlueButton;

import eu.obdenia.app.R;

public final class FragmentOfflineBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView alertIcon;

  /**
   * bg is a ConstraintLayout separate from rootView: the root is kept privately and returned by
   * getRoot, while bg is found beneath it by id.
   */
  @NonNull
  public final ConstraintLayout bg;

  @NonNull
  public final TextView infoAlertDesc;

  @NonNull
  public final TextView infoAlertSubtitle;

  @NonNull
  public final TextView infoAlertTitle;

  @NonNull
  public final Button infoAlertUpCloseButton;

  @NonNull
  public final RelativeLayout infoAlertUpCloseButtonLayout;

  /**
   * okButton is typed as CommonBlueButton, so the view declared as ok_button must be that class or
   * a subclass. The generic lookup returns it without a check, and a different class would surface
   * as ClassCastException at the assignment in bind.
   */
  @NonNull
  public final CommonBlueButton okButton;

  @NonNull
  public final TextView phone1;

  @NonNull
  public final TextView phone2;

  @NonNull
  public final TextView phone3;

  @NonNull
  public final TextView phone3free;

  @NonNull
  public final TextView phone4;

  private FragmentOfflineBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView alertIcon, @NonNull ConstraintLayout bg,
      @NonNull TextView infoAlertDesc, @NonNull TextView infoAlertSubtitle,
      @NonNull TextView infoAlertTitle, @NonNull Button infoAlertUpCloseButton,
      @NonNull RelativeLayout infoAlertUpCloseButtonLayout, @NonNull CommonBlueButton okButton,
      @NonNull TextView phone1, @NonNull TextView phone2, @NonNull TextView phone3,
      @NonNull TextView phone3free, @NonNull TextView phone4) {
    this.rootView = rootView;
    this.alertIcon = alertIcon;
    this.bg = bg;
    this.infoAlertDesc = infoAlertDesc;
    this.infoAlertSubtitle = infoAlertSubtitle;
    this.infoAlertTitle = infoAlertTitle;
    this.infoAlertUpCloseButton = infoAlertUpCloseButton;
    this.infoAlertUpCloseButtonLayout = infoAlertUpCloseButtonLayout;
    this.okButton = okButton;
    this.phone1 = phone1;
    this.phone2 = phone2;
    this.phone3 = phone3;
    this.phone3free = phone3free;
    this.phone4 = phone4;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOfflineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOfflineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // As in the other bindings, parent only supplies layout params here; attaching happens through
    // addView, so both paths end in bind with the same root.
    View root = inflater.inflate(R.layout.fragment_offline, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOfflineBinding bind(@NonNull View rootView) {
    int id;
    // The thirteen lookups run in the order the fields are declared, from alert_icon to phone4;
    // the exception names whichever id was stored last, which is the first one not found.
    missingId: {
      // Resource ids here use underscores (alert_icon, info_alert_desc) while the fields are camel
      // case; the id reported on failure is the underscore form.
      id = R.id.alert_icon;
      AppCompatImageView alertIcon = ViewBindings.findChildViewById(rootView, id);
      if (alertIcon == null) {
        break missingId;
      }

      id = R.id.bg;
      ConstraintLayout bg = ViewBindings.findChildViewById(rootView, id);
      if (bg == null) {
        break missingId;
      }

      id = R.id.info_alert_desc;
      TextView infoAlertDesc = ViewBindings.findChildViewById(rootView, id);
      if (infoAlertDesc == null) {
        break missingId;
      }

      id = R.id.info_alert_subtitle;
      TextView infoAlertSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (infoAlertSubtitle == null) {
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

      id = R.id.ok_button;
      CommonBlueButton okButton = ViewBindings.findChildViewById(rootView, id);
      if (okButton == null) {
        break missingId;
      }

      id = R.id.phone1;
      TextView phone1 = ViewBindings.findChildViewById(rootView, id);
      if (phone1 == null) {
        break missingId;
      }

      id = R.id.phone2;
      TextView phone2 = ViewBindings.findChildViewById(rootView, id);
      if (phone2 == null) {
        break missingId;
      }

      id = R.id.phone3;
      TextView phone3 = ViewBindings.findChildViewById(rootView, id);
      if (phone3 == null) {
        break missingId;
      }

      id = R.id.phone3free;
      TextView phone3free = ViewBindings.findChildViewById(rootView, id);
      if (phone3free == null) {
        break missingId;
      }

      id = R.id.phone4;
      TextView phone4 = ViewBindings.findChildViewById(rootView, id);
      if (phone4 == null) {
        break missingId;
      }

      // rootView is cast to ConstraintLayout only after all lookups pass, so a wrong root type
      // fails with ClassCastException, not with the missing-view message.
      return new FragmentOfflineBinding((ConstraintLayout) rootView, alertIcon, bg, infoAlertDesc,
          infoAlertSubtitle, infoAlertTitle, infoAlertUpCloseButton, infoAlertUpCloseButtonLayout,
          okButton, phone1, phone2, phone3, phone3free, phone4);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
