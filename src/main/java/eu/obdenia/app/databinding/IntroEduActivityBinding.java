/*
 * Collects the views of the intro activity layout: status and navigation bar spacers, a view pager
 * and its surrounding layout, plus the root itself. inflate produces the layout and passes its
 * root to bind, which resolves the children in declaration order and stops at the first absent
 * one. The resulting fields stay fixed for the life of the binding.
 */
package eu.obdenia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.bellenor.obdenia.common.NavigationBarSpace;
import com.bellenor.obdenia.common.StatusBarSpace;

import eu.obdenia.app.R;

public final class IntroEduActivityBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final NavigationBarSpace vNavigationBar;

  /**
   * The same object as rootView, exposed publicly under the name of the layout root's id.
   */
  @NonNull
  public final FrameLayout vRoot;

  @NonNull
  public final StatusBarSpace vStatusBar;

  @NonNull
  public final ViewPager viewPager;

  @NonNull
  public final RelativeLayout viewPagerLayout;

  private IntroEduActivityBinding(@NonNull FrameLayout rootView,
      @NonNull NavigationBarSpace vNavigationBar, @NonNull FrameLayout vRoot,
      @NonNull StatusBarSpace vStatusBar, @NonNull ViewPager viewPager,
      @NonNull RelativeLayout viewPagerLayout) {
    this.rootView = rootView;
    this.vNavigationBar = vNavigationBar;
    this.vRoot = vRoot;
    this.vStatusBar = vStatusBar;
    this.viewPager = viewPager;
    this.viewPagerLayout = viewPagerLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IntroEduActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IntroEduActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.intro_edu_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IntroEduActivityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.vNavigationBar;
      NavigationBarSpace vNavigationBar = ViewBindings.findChildViewById(rootView, id);
      if (vNavigationBar == null) {
        break missingId;
      }

      // No lookup here: the root itself is taken as vRoot, so this step can fail only by
      // ClassCastException when the root is not a FrameLayout.
      FrameLayout vRoot = (FrameLayout) rootView;

      // Order matters for the message: if both the status bar and the pager are missing, id stops
      // at R.id.vStatusBar and only that one is reported.
      id = R.id.vStatusBar;
      StatusBarSpace vStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (vStatusBar == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.view_pager_layout;
      RelativeLayout viewPagerLayout = ViewBindings.findChildViewById(rootView, id);
      if (viewPagerLayout == null) {
        break missingId;
      }

      // rootView is passed twice, once as the private root and once as vRoot, so getRoot() and
      // vRoot return the same view.
      return new IntroEduActivityBinding((FrameLayout) rootView, vNavigationBar, vRoot, vStatusBar,
          viewPager, viewPagerLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
