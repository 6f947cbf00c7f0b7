/*
 * Wraps the alert_socials layout so callers reach its title, close button, content area and four
 * social image buttons with their wrappers as typed fields instead of repeated lookups. Both
 * inflate overloads end in bind, which looks up each required view under the root once, in a fixed
 * order, and stops at the first one that is absent. The resulting object holds the views it found
 * and returns the RelativeLayout root through getRoot. The fields are final, so a binding keeps
 * pointing at the views present when bind ran, even if the hierarchy changes later.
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

public final class AlertSocialsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView infoAlertTitle;

  @NonNull
  public final Button infoAlertUpCloseButton;

  @NonNull
  public final RelativeLayout infoAlertUpCloseButtonLayout;

  @NonNull
  public final RelativeLayout infoContentLayout;

  /**
   * Each of the four social slots pairs an ImageView with a RelativeLayout wrapper, and the two
   * are looked up under separate ids; bind requires all eight, so a layout with fewer slots cannot
   * be bound.
   */
  @NonNull
  public final ImageView social1Button;

  @NonNull
  public final RelativeLayout social1Wrapper;

  @NonNull
  public final ImageView social2Button;

  @NonNull
  public final RelativeLayout social2Wrapper;

  @NonNull
  public final ImageView social3Button;

  @NonNull
  public final RelativeLayout social3Wrapper;

  @NonNull
  public final ImageView social4Button;

  @NonNull
  public final RelativeLayout social4Wrapper;

  @NonNull
  public final LinearLayout socialNetsLayout;

  /**
   * Private, so an instance exists only after bind has found every view non-null.
   */
  private AlertSocialsBinding(@NonNull RelativeLayout rootView, @NonNull TextView infoAlertTitle,
      @NonNull Button infoAlertUpCloseButton, @NonNull RelativeLayout infoAlertUpCloseButtonLayout,
      @NonNull RelativeLayout infoContentLayout, @NonNull ImageView social1Button,
      @NonNull RelativeLayout social1Wrapper, @NonNull ImageView social2Button,
      @NonNull RelativeLayout social2Wrapper, @NonNull ImageView social3Button,
      @NonNull RelativeLayout social3Wrapper, @NonNull ImageView social4Button,
      @NonNull RelativeLayout social4Wrapper, @NonNull LinearLayout socialNetsLayout) {
    this.rootView = rootView;
    this.infoAlertTitle = infoAlertTitle;
    this.infoAlertUpCloseButton = infoAlertUpCloseButton;
    this.infoAlertUpCloseButtonLayout = infoAlertUpCloseButtonLayout;
    this.infoContentLayout = infoContentLayout;
    this.social1Button = social1Button;
    this.social1Wrapper = social1Wrapper;
    this.social2Button = social2Button;
    this.social2Wrapper = social2Wrapper;
    this.social3Button = social3Button;
    this.social3Wrapper = social3Wrapper;
    this.social4Button = social4Button;
    this.social4Wrapper = social4Wrapper;
    this.socialNetsLayout = socialNetsLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlertSocialsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so no parent layout parameters are applied to the inflated root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlertSocialsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false even when the caller asked to attach, so the parent still
    // supplies layout parameters and addView below does the attaching; bind then runs the same way
    // in both cases.
    View root = inflater.inflate(R.layout.alert_socials, parent, false);
    // When attachToParent is true the parent must not be null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlertSocialsBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.info_alert_title;
      // findChildViewById searches below rootView for the id and returns null when nothing
      // matches, which each check after a lookup relies on.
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

      id = R.id.social_1_button;
      ImageView social1Button = ViewBindings.findChildViewById(rootView, id);
      if (social1Button == null) {
        break missingId;
      }

      id = R.id.social_1_wrapper;
      RelativeLayout social1Wrapper = ViewBindings.findChildViewById(rootView, id);
      if (social1Wrapper == null) {
        break missingId;
      }

      id = R.id.social_2_button;
      ImageView social2Button = ViewBindings.findChildViewById(rootView, id);
      if (social2Button == null) {
        break missingId;
      }

      id = R.id.social_2_wrapper;
      RelativeLayout social2Wrapper = ViewBindings.findChildViewById(rootView, id);
      if (social2Wrapper == null) {
        break missingId;
      }

      id = R.id.social_3_button;
      ImageView social3Button = ViewBindings.findChildViewById(rootView, id);
      if (social3Button == null) {
        break missingId;
      }

      id = R.id.social_3_wrapper;
      RelativeLayout social3Wrapper = ViewBindings.findChildViewById(rootView, id);
      if (social3Wrapper == null) {
        break missingId;
      }

      id = R.id.social_4_button;
      ImageView social4Button = ViewBindings.findChildViewById(rootView, id);
      if (social4Button == null) {
        break missingId;
      }

      id = R.id.social_4_wrapper;
      RelativeLayout social4Wrapper = ViewBindings.findChildViewById(rootView, id);
      if (social4Wrapper == null) {
        break missingId;
      }

      id = R.id.social_nets_layout;
      LinearLayout socialNetsLayout = ViewBindings.findChildViewById(rootView, id);
      if (socialNetsLayout == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeeded.
      return new AlertSocialsBinding((RelativeLayout) rootView, infoAlertTitle,
          infoAlertUpCloseButton, infoAlertUpCloseButtonLayout, infoContentLayout, social1Button,
          social1Wrapper, social2Button, social2Wrapper, social3Button, social3Wrapper,
          social4Button, social4Wrapper, socialNetsLayout);
    }
    // Runs only after a break, so id still holds the resource that failed; for example, if
    // social_3_button is absent the lookups stop there, and getResourceName turns that id into a
    // name of the form package:id/social_3_button for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
