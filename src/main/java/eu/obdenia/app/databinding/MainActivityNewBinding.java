/*
 * Binds a ConstraintLayout screen root together with two custom view children, NavigationBarSpace
 * and StatusBarSpace, found by id. bind reuses the cast root as vRoot and requires both children,
 * failing on the first one absent.
 */
package eu.obdenia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bellenor.obdenia.common.NavigationBarSpace;
import com.bellenor.obdenia.common.StatusBarSpace;

import eu.obdenia.app.R;

public final class MainActivityNewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final NavigationBarSpace vNavigationBar;

  /**
   * Alias of rootView: both fields hold the same ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout vRoot;

  @NonNull
  public final StatusBarSpace vStatusBar;

  private MainActivityNewBinding(@NonNull ConstraintLayout rootView,
      @NonNull NavigationBarSpace vNavigationBar, @NonNull ConstraintLayout vRoot,
      @NonNull StatusBarSpace vStatusBar) {
    this.rootView = rootView;
    this.vNavigationBar = vNavigationBar;
    this.vRoot = vRoot;
    this.vStatusBar = vStatusBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainActivityNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainActivityNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the ConstraintLayout root is returned and can be cast in
    // bind.
    View root = inflater.inflate(R.layout.main_activity_new, parent, false);
    // parent must be non-null when attaching, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainActivityNewBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id to report it.
    int id;
    // Order is vNavigationBar, then the root cast, then vStatusBar, so a missing navigation bar is
    // reported before a wrong root type, and a wrong root type before a missing status bar.
    missingId: {
      id = R.id.vNavigationBar;
      NavigationBarSpace vNavigationBar = ViewBindings.findChildViewById(rootView, id);
      if (vNavigationBar == null) {
        break missingId;
      }

      ConstraintLayout vRoot = (ConstraintLayout) rootView;

      id = R.id.vStatusBar;
      StatusBarSpace vStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (vStatusBar == null) {
        break missingId;
      }

      return new MainActivityNewBinding((ConstraintLayout) rootView, vNavigationBar, vRoot,
          vStatusBar);
    }
    // Only reached by a break, with id naming whichever child view was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
