/*
 * Binds the main activity layout: a DrawerLayout root holding a content frame and a panel with a
 * message text and two buttons. Both inflate overloads pass the inflated root to bind, which
 * resolves five children by id and reuses the root itself as drawer. A missing id throws on the
 * first absent one, and a root of the wrong type throws ClassCastException.
 */
package eu.obdenia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import eu.obdenia.app.R;

public final class MainActivityBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final Button btnNewVersionAvailCancel;

  @NonNull
  public final Button btnNewVersionAvailOk;

  @NonNull
  public final FrameLayout contentFrame;

  /**
   * Same object as rootView, taken by casting the root rather than by lookup.
   */
  @NonNull
  public final DrawerLayout drawer;

  @NonNull
  public final LinearLayout rootNewVersionAvail;

  @NonNull
  public final TextView txtNewVersionAvailMsg;

  private MainActivityBinding(@NonNull DrawerLayout rootView,
      @NonNull Button btnNewVersionAvailCancel, @NonNull Button btnNewVersionAvailOk,
      @NonNull FrameLayout contentFrame, @NonNull DrawerLayout drawer,
      @NonNull LinearLayout rootNewVersionAvail, @NonNull TextView txtNewVersionAvailMsg) {
    this.rootView = rootView;
    this.btnNewVersionAvailCancel = btnNewVersionAvailCancel;
    this.btnNewVersionAvailOk = btnNewVersionAvailOk;
    this.contentFrame = contentFrame;
    this.drawer = drawer;
    this.rootNewVersionAvail = rootNewVersionAvail;
    this.txtNewVersionAvailMsg = txtNewVersionAvailMsg;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached during inflation, so the inflater returns the DrawerLayout root itself, which
    // bind casts; a given parent only shapes the layout params.
    View root = inflater.inflate(R.layout.main_activity, parent, false);
    // attachToParent with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainActivityBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id to report it.
    int id;
    // Ids are checked in declaration order; the first null lookup breaks out with id naming that
    // view.
    missingId: {
      id = R.id.btn_new_version_avail_cancel;
      Button btnNewVersionAvailCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnNewVersionAvailCancel == null) {
        break missingId;
      }

      id = R.id.btn_new_version_avail_ok;
      Button btnNewVersionAvailOk = ViewBindings.findChildViewById(rootView, id);
      if (btnNewVersionAvailOk == null) {
        break missingId;
      }

      id = R.id.content_frame;
      FrameLayout contentFrame = ViewBindings.findChildViewById(rootView, id);
      if (contentFrame == null) {
        break missingId;
      }

      // The cast sits between lookups: a root that is not a DrawerLayout fails with
      // ClassCastException after the cancel button, ok button and content frame are found, before
      // the last two ids are checked.
      DrawerLayout drawer = (DrawerLayout) rootView;

      id = R.id.root_new_version_avail;
      LinearLayout rootNewVersionAvail = ViewBindings.findChildViewById(rootView, id);
      if (rootNewVersionAvail == null) {
        break missingId;
      }

      id = R.id.txt_new_version_avail_msg;
      TextView txtNewVersionAvailMsg = ViewBindings.findChildViewById(rootView, id);
      if (txtNewVersionAvailMsg == null) {
        break missingId;
      }

      // Every lookup succeeded by this point, so all fields are non-null as annotated.
      return new MainActivityBinding((DrawerLayout) rootView, btnNewVersionAvailCancel,
          btnNewVersionAvailOk, contentFrame, drawer, rootNewVersionAvail, txtNewVersionAvailMsg);
    }
    // Resolves the numeric id of the missing view to its resource name for the error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
