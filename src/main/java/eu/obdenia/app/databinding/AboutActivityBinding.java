/*
 * Gives typed, non-null access to the views of the about_activity layout: a ScrollView root with
 * five image buttons, one plain button, one LinearLayout and two text views below it. Both inflate
 * methods build the tree from the layout resource and pass its root to bind. bind is the only
 * place views are looked up, and it can also be called on a tree that was inflated elsewhere. A
 * binding is built only after all nine views are found, so callers can use every field without
 * null checks.
 */
package eu.obdenia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import eu.obdenia.app.R;

public final class AboutActivityBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ImageButton btnFacebook;

  @NonNull
  public final ImageButton btnGooglePlay;

  @NonNull
  public final ImageButton btnOdnoklassniki;

  @NonNull
  public final Button btnOpenSource;

  @NonNull
  public final ImageButton btnTwitter;

  @NonNull
  public final ImageButton btnVk;

  @NonNull
  public final LinearLayout buttonsSocialLayout;

  @NonNull
  public final TextView openSourceText;

  @NonNull
  public final TextView txtVersion;

  /**
   * Called only from bind, after every lookup has succeeded, so none of the fields it sets is ever
   * null.
   */
  private AboutActivityBinding(@NonNull ScrollView rootView, @NonNull ImageButton btnFacebook,
      @NonNull ImageButton btnGooglePlay, @NonNull ImageButton btnOdnoklassniki,
      @NonNull Button btnOpenSource, @NonNull ImageButton btnTwitter, @NonNull ImageButton btnVk,
      @NonNull LinearLayout buttonsSocialLayout, @NonNull TextView openSourceText,
      @NonNull TextView txtVersion) {
    this.rootView = rootView;
    this.btnFacebook = btnFacebook;
    this.btnGooglePlay = btnGooglePlay;
    this.btnOdnoklassniki = btnOdnoklassniki;
    this.btnOpenSource = btnOpenSource;
    this.btnTwitter = btnTwitter;
    this.btnVk = btnVk;
    this.buttonsSocialLayout = buttonsSocialLayout;
    this.openSourceText = openSourceText;
    this.txtVersion = txtVersion;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static AboutActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no container layout params and stays detached; the caller must
    // attach getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AboutActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lets the inflater create layout params of the parent's type for the root, while
    // attachToRoot stays false so that inflate returns the layout's own root, which bind needs.
    // Attaching is done by hand below. When attachToParent is true, parent must be non-null,
    // because addView is called on it.
    View root = inflater.inflate(R.layout.about_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AboutActivityBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // Every step sets id before it searches. A failed check breaks out of this block with id still
    // holding the id that was not found. Only the first missing view in this order is reported,
    // and the views after it are not checked.
    missingId: {
      id = R.id.btn_facebook;
      // findChildViewById searches the descendants of rootView, not rootView itself. Its generic
      // result is cast to ImageButton on assignment, so a view with this id but of another class
      // fails with ClassCastException instead of taking the null path.
      ImageButton btnFacebook = ViewBindings.findChildViewById(rootView, id);
      if (btnFacebook == null) {
        break missingId;
      }

      id = R.id.btn_google_play;
      ImageButton btnGooglePlay = ViewBindings.findChildViewById(rootView, id);
      if (btnGooglePlay == null) {
        break missingId;
      }

      id = R.id.btn_odnoklassniki;
      ImageButton btnOdnoklassniki = ViewBindings.findChildViewById(rootView, id);
      if (btnOdnoklassniki == null) {
        break missingId;
      }

      id = R.id.btn_open_source;
      Button btnOpenSource = ViewBindings.findChildViewById(rootView, id);
      if (btnOpenSource == null) {
        break missingId;
      }

      id = R.id.btn_twitter;
      ImageButton btnTwitter = ViewBindings.findChildViewById(rootView, id);
      if (btnTwitter == null) {
        break missingId;
      }

      id = R.id.btn_vk;
      ImageButton btnVk = ViewBindings.findChildViewById(rootView, id);
      if (btnVk == null) {
        break missingId;
      }

      id = R.id.buttons_social_layout;
      LinearLayout buttonsSocialLayout = ViewBindings.findChildViewById(rootView, id);
      if (buttonsSocialLayout == null) {
        break missingId;
      }

      id = R.id.open_source_text;
      TextView openSourceText = ViewBindings.findChildViewById(rootView, id);
      if (openSourceText == null) {
        break missingId;
      }

      id = R.id.txt_version;
      TextView txtVersion = ViewBindings.findChildViewById(rootView, id);
      if (txtVersion == null) {
        break missingId;
      }

      // Reached only when all nine views were found. The cast throws ClassCastException if the
      // layout root is not a ScrollView.
      return new AboutActivityBinding((ScrollView) rootView, btnFacebook, btnGooglePlay,
          btnOdnoklassniki, btnOpenSource, btnTwitter, btnVk, buttonsSocialLayout, openSourceText,
          txtVersion);
    }
    // getResourceName returns the full package:type/entry form, so a failed last step yields a
    // name ending in id/txt_version.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
