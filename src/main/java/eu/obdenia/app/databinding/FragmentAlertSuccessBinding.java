/*
 * Inflates the fragment_alert_success layout and holds typed references to its close and info
 * buttons, progress bar, header text and four note texts. The two inflate overloads produce the
 * view tree and pass it to bind. bind finds each required child by id in a fixed order. It returns
 * a binding only when all nine are present and otherwise throws with the name of the first one
 * missing. Fields are final and set once, so the binding mirrors the tree it was built from and is
 * not updated if views are later removed.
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import eu.obdenia.app.R;

public final class FragmentAlertSuccessBinding implements ViewBinding {
  /**
   * Top view of the bound tree, returned by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button closeButton;

  @NonNull
  public final TextView infoAlertNote;

  @NonNull
  public final TextView infoAlertNote2;

  @NonNull
  public final TextView infoAlertNote3;

  @NonNull
  public final TextView infoAlertNote4;

  /**
   * Typed as AppCompatTextView, so bind's lookup for this id needs that class or a subclass; a
   * plain TextView under the id would fail the cast.
   */
  @NonNull
  public final AppCompatTextView infoAlertText;

  @NonNull
  public final RelativeLayout infoAlertUpCloseButtonLayout;

  @NonNull
  public final Button infoButton;

  @NonNull
  public final ProgressBar infoProgress;

  /**
   * Refers to the same ConstraintLayout as rootView.
   */
  @NonNull
  public final ConstraintLayout root;

  /**
   * Reachable only through bind, after every lookup has returned a view.
   */
  private FragmentAlertSuccessBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button closeButton, @NonNull TextView infoAlertNote, @NonNull TextView infoAlertNote2,
      @NonNull TextView infoAlertNote3, @NonNull TextView infoAlertNote4,
      @NonNull AppCompatTextView infoAlertText,
      @NonNull RelativeLayout infoAlertUpCloseButtonLayout, @NonNull Button infoButton,
      @NonNull ProgressBar infoProgress, @NonNull ConstraintLayout root) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.infoAlertNote = infoAlertNote;
    this.infoAlertNote2 = infoAlertNote2;
    this.infoAlertNote3 = infoAlertNote3;
    this.infoAlertNote4 = infoAlertNote4;
    this.infoAlertText = infoAlertText;
    this.infoAlertUpCloseButtonLayout = infoAlertUpCloseButtonLayout;
    this.infoButton = infoButton;
    this.infoProgress = infoProgress;
    this.root = root;
  }

  /**
   * Gives callers the layout's top view without exposing the private field.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with no parent and no attaching.
   */
  @NonNull
  public static FragmentAlertSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is called with attach set to false so it returns the inflated root itself; the
   * optional addView afterwards needs a non-null parent.
   */
  @NonNull
  public static FragmentAlertSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_alert_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAlertSuccessBinding bind(@NonNull View rootView) {
    // Kept in step with each lookup, so its value at the break is the id that failed.
    int id;
    // Breaking out of this block skips the return and lands on the exception, so a half-filled
    // binding is never built.
    missingId: {
      id = R.id.close_button;
      // Looks under rootView; null means the layout has no view with this id.
      Button closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.info_alert_note;
      TextView infoAlertNote = ViewBindings.findChildViewById(rootView, id);
      if (infoAlertNote == null) {
        break missingId;
      }

      id = R.id.info_alert_note_2;
      TextView infoAlertNote2 = ViewBindings.findChildViewById(rootView, id);
      if (infoAlertNote2 == null) {
        break missingId;
      }

      id = R.id.info_alert_note_3;
      TextView infoAlertNote3 = ViewBindings.findChildViewById(rootView, id);
      if (infoAlertNote3 == null) {
        break missingId;
      }

      id = R.id.info_alert_note_4;
      TextView infoAlertNote4 = ViewBindings.findChildViewById(rootView, id);
      if (infoAlertNote4 == null) {
        break missingId;
      }

      id = R.id.info_alert_text;
      AppCompatTextView infoAlertText = ViewBindings.findChildViewById(rootView, id);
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

      // A top view that is not a ConstraintLayout ends here with ClassCastException.
      ConstraintLayout root = (ConstraintLayout) rootView;

      // rootView and root receive the same object.
      return new FragmentAlertSuccessBinding((ConstraintLayout) rootView, closeButton,
          infoAlertNote, infoAlertNote2, infoAlertNote3, infoAlertNote4, infoAlertText,
          infoAlertUpCloseButtonLayout, infoButton, infoProgress, root);
    }
    // Maps the failing id to its resource name for the message, for example
    // "eu.obdenia.app:id/info_alert_note_3".
    String missingId = rootView.getResources().getResourceName(id);
    // Only one missing view is named even if several are absent, since the search stops at the
    // first gap.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
