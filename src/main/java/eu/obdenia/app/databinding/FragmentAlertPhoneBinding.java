/*
 * Inflates the fragment_alert_phone layout, or wraps a tree that is already inflated, and exposes
 * its child views as typed final fields. Both inflate overloads end in bind. bind looks up each
 * required id in order and either builds the binding or throws, naming the first id it could not
 * find. The object keeps no state beyond the views fixed at construction. Callers reach the top
 * view through getRoot and the children through the public fields.
 */
package eu.obdenia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bellenor.obdenia.activity.account.view.EditTextSpecialHint;

import eu.obdenia.app.R;

public final class FragmentAlertPhoneBinding implements ViewBinding {
  /**
   * The ConstraintLayout passed to bind; getRoot hands this back.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button closeButton;

  @NonNull
  public final TextView infoAlertText;

  @NonNull
  public final RelativeLayout infoAlertUpCloseButtonLayout;

  @NonNull
  public final Button infoButton;

  @NonNull
  public final ProgressBar infoProgress;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final EditTextSpecialHint phoneEditText;

  @NonNull
  public final TextView phoneError;

  /**
   * The same object as rootView, because bind passes the one cast root view for both arguments.
   */
  @NonNull
  public final ConstraintLayout root;

  /**
   * Private, so instances come only from bind, which has already checked that every view is
   * present.
   */
  private FragmentAlertPhoneBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button closeButton, @NonNull TextView infoAlertText,
      @NonNull RelativeLayout infoAlertUpCloseButtonLayout, @NonNull Button infoButton,
      @NonNull ProgressBar infoProgress, @NonNull AppCompatImageView ivClose,
      @NonNull EditTextSpecialHint phoneEditText, @NonNull TextView phoneError,
      @NonNull ConstraintLayout root) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.infoAlertText = infoAlertText;
    this.infoAlertUpCloseButtonLayout = infoAlertUpCloseButtonLayout;
    this.infoButton = infoButton;
    this.infoProgress = infoProgress;
    this.ivClose = ivClose;
    this.phoneEditText = phoneEditText;
    this.phoneError = phoneError;
    this.root = root;
  }

  /**
   * Returns the top of the inflated tree, which is the view a caller adds to the screen.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root gets no layout params from a container and is attached to nothing.
   */
  @NonNull
  public static FragmentAlertPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is told not to attach, so it returns the layout's own root rather than the
   * parent; attaching is then done by hand. When attachToParent is true, parent must be non-null,
   * because addView is called on it.
   */
  @NonNull
  public static FragmentAlertPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_alert_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAlertPhoneBinding bind(@NonNull View rootView) {
    // Declared outside the block so that, after a break, it still holds the id of the view that
    // was missing.
    int id;
    // A failed lookup leaves this labeled block and falls through to the exception below, so the
    // return inside is reached only when all eight lookups succeed.
    missingId: {
      id = R.id.close_button;
      // findChildViewById searches below rootView and yields null when no view has this id; a view
      // of another type under this id fails the cast instead.
      Button closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.info_alert_text;
      TextView infoAlertText = ViewBindings.findChildViewById(rootView, id);
      if (infoAlertText == null) {
        break missingId;
      }

      id = R.id.info_alert_up_close_button_layout;
      RelativeLayout infoAlertUpCloseButtonLayout = ViewBindings.findChildViewById(rootView, id);
      if (infoAlertUpCloseButtonLayout == null) {
        break missingId;
      }

      id = R.id.info_button;
      Button infoButton = ViewBindings.findChildViewById(rootView, id);
      if (infoButton == null) {
        break missingId;
      }

      id = R.id.info_progress;
      ProgressBar infoProgress = ViewBindings.findChildViewById(rootView, id);
      if (infoProgress == null) {
        break missingId;
      }

      id = R.id.ivClose;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.phone_edit_text;
      EditTextSpecialHint phoneEditText = ViewBindings.findChildViewById(rootView, id);
      if (phoneEditText == null) {
        break missingId;
      }

      id = R.id.phone_error;
      TextView phoneError = ViewBindings.findChildViewById(rootView, id);
      if (phoneError == null) {
        break missingId;
      }

      // Throws ClassCastException, not the exception below, if the layout's top view is not a
      // ConstraintLayout.
      ConstraintLayout root = (ConstraintLayout) rootView;

      return new FragmentAlertPhoneBinding((ConstraintLayout) rootView, closeButton, infoAlertText,
          infoAlertUpCloseButtonLayout, infoButton, infoProgress, ivClose, phoneEditText,
          phoneError, root);
    }
    // Turns the int id into its "package:type/name" form so the message names the view, for
    // example "eu.obdenia.app:id/phone_error".
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing id is reported, because the block is left at the first null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
