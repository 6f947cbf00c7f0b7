/*
 * Gives typed access to the close icon, message text, containers and status bar spacer of the
 * view_notification layout. inflate creates the layout, optionally attaches it, and then calls
 * bind. bind looks up the five children in a fixed order and constructs the holder only when every
 * one is found. If any is missing, it throws a NullPointerException that names that view's
 * resource ID.
 */
package eu.obdenia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bellenor.obdenia.common.StatusBarSpace;

import eu.obdenia.app.R;

public final class ViewNotificationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivNotificationClose;

  @NonNull
  public final TextView tvNotification;

  @NonNull
  public final FrameLayout vContainer;

  @NonNull
  public final LinearLayout vContent;

  /**
   * A StatusBarSpace, not a plain View, so bind's lookup returns this project type directly.
   */
  @NonNull
  public final StatusBarSpace vStatusBar;

  private ViewNotificationBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivNotificationClose, @NonNull TextView tvNotification,
      @NonNull FrameLayout vContainer, @NonNull LinearLayout vContent,
      @NonNull StatusBarSpace vStatusBar) {
    this.rootView = rootView;
    this.ivNotificationClose = ivNotificationClose;
    this.tvNotification = tvNotification;
    this.vContainer = vContainer;
    this.vContent = vContent;
    this.vStatusBar = vStatusBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout params; attachment happens through addView, and that
    // path requires a non-null parent.
    View root = inflater.inflate(R.layout.view_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewNotificationBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its ID in id, so breaking out leaves the failing ID behind. For
    // example, if vContainer is absent, the two earlier lookups succeed, id holds R.id.vContainer,
    // and the message names that entry while vContent and vStatusBar are never searched.
    missingId: {
      id = R.id.ivNotificationClose;
      AppCompatImageView ivNotificationClose = ViewBindings.findChildViewById(rootView, id);
      if (ivNotificationClose == null) {
        break missingId;
      }

      id = R.id.tvNotification;
      TextView tvNotification = ViewBindings.findChildViewById(rootView, id);
      if (tvNotification == null) {
        break missingId;
      }

      id = R.id.vContainer;
      FrameLayout vContainer = ViewBindings.findChildViewById(rootView, id);
      if (vContainer == null) {
        break missingId;
      }

      id = R.id.vContent;
      LinearLayout vContent = ViewBindings.findChildViewById(rootView, id);
      if (vContent == null) {
        break missingId;
      }

      id = R.id.vStatusBar;
      StatusBarSpace vStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (vStatusBar == null) {
        break missingId;
      }

      // Casting the root here means a root of another layout type throws ClassCastException even
      // after all children were found.
      return new ViewNotificationBinding((ConstraintLayout) rootView, ivNotificationClose,
          tvNotification, vContainer, vContent, vStatusBar);
    }
    // getResourceName turns the number into a package:id/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
