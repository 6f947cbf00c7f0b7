/*
 * Binds the views of the activity_select_wagon layout to typed final fields in the same way: the
 * inflate methods build the tree and call bind, bind looks up each required id and throws on the
 * first one missing, and the private constructor stores the found references. Besides the top bar,
 * loading and system-bar views, it holds one RecyclerView, trainWagons. The root again doubles as
 * the vRoot field.
 */
package eu.obdenia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bellenor.obdenia.common.NavigationBarSpace;
import com.bellenor.obdenia.common.StatusBarSpace;
import com.bellenor.obdenia.lib.view.LoadingView;

import eu.obdenia.app.R;

/**
 * bind is the only way to get an instance, so every field of a returned object is set.
 */
public final class ActivitySelectWagonBinding implements ViewBinding {
  @androidx.annotation.NonNull
  private final RelativeLayout rootView;

  @androidx.annotation.NonNull
  public final Button backLeftButton;

  @androidx.annotation.NonNull
  public final AppCompatImageView backLeftButtonImage;

  @androidx.annotation.NonNull
  public final TextView baseViewTitleTop;

  @androidx.annotation.NonNull
  public final View baseViewTopBarBackgroundColor;

  @androidx.annotation.NonNull
  public final RelativeLayout baseViewTopBarLayout;

  @androidx.annotation.NonNull
  public final FrameLayout bottomPartLayout;

  @androidx.annotation.NonNull
  public final LoadingView loadingView;

  @androidx.annotation.NonNull
  public final Button shareRightButton;

  @androidx.annotation.NonNull
  public final AppCompatImageView shareRightButtonImage;

  @androidx.annotation.NonNull
  public final RecyclerView trainWagons;

  @androidx.annotation.NonNull
  public final NavigationBarSpace vNavigationBar;

  /**
   * It is filled from rootView by a cast instead of a lookup, so it is never searched for by id.
   */
  @androidx.annotation.NonNull
  public final RelativeLayout vRoot;

  @androidx.annotation.NonNull
  public final StatusBarSpace vStatusBar;

  /**
   * Stores references without checking them; bind has already rejected any missing view.
   */
  private ActivitySelectWagonBinding(@androidx.annotation.NonNull RelativeLayout rootView,
      @androidx.annotation.NonNull Button backLeftButton,
      @androidx.annotation.NonNull AppCompatImageView backLeftButtonImage,
      @androidx.annotation.NonNull TextView baseViewTitleTop,
      @androidx.annotation.NonNull View baseViewTopBarBackgroundColor,
      @androidx.annotation.NonNull RelativeLayout baseViewTopBarLayout,
      @androidx.annotation.NonNull FrameLayout bottomPartLayout,
      @androidx.annotation.NonNull LoadingView loadingView,
      @androidx.annotation.NonNull Button shareRightButton,
      @androidx.annotation.NonNull AppCompatImageView shareRightButtonImage,
      @androidx.annotation.NonNull RecyclerView trainWagons,
      @androidx.annotation.NonNull NavigationBarSpace vNavigationBar,
      @androidx.annotation.NonNull RelativeLayout vRoot,
      @androidx.annotation.NonNull StatusBarSpace vStatusBar) {
    this.rootView = rootView;
    this.backLeftButton = backLeftButton;
    this.backLeftButtonImage = backLeftButtonImage;
    this.baseViewTitleTop = baseViewTitleTop;
    this.baseViewTopBarBackgroundColor = baseViewTopBarBackgroundColor;
    this.baseViewTopBarLayout = baseViewTopBarLayout;
    this.bottomPartLayout = bottomPartLayout;
    this.loadingView = loadingView;
    this.shareRightButton = shareRightButton;
    this.shareRightButtonImage = shareRightButtonImage;
    this.trainWagons = trainWagons;
    this.vNavigationBar = vNavigationBar;
    this.vRoot = vRoot;
    this.vStatusBar = vStatusBar;
  }

  @Override
  @androidx.annotation.NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static ActivitySelectWagonBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    // Leaves the new tree detached, with no parent to supply layout params for its root.
    return inflate(inflater, null, false);
  }

  /**
   * parent only shapes the root's layout params during inflation. If attachToParent is true,
   * parent must be non-null, otherwise addView throws NullPointerException.
   */
  @androidx.annotation.NonNull
  public static ActivitySelectWagonBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout root itself, which bind then casts to
    // RelativeLayout.
    View root = inflater.inflate(R.layout.activity_select_wagon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks run in field order and stop at the first absent id. If trainWagons is missing, for
   * example, the message names trainWagons, and vNavigationBar and vStatusBar are never checked.
   */
  @androidx.annotation.NonNull
  public static ActivitySelectWagonBinding bind(@androidx.annotation.NonNull View rootView) {
    // Any missing view breaks out of the block with its id, which is reported below.
    int id;
    // Only the complete success path returns from inside this block. Any break leaves id holding
    // the failed lookup for the message below.
    missingId: {
      id = R.id.back_left_button;
      Button backLeftButton = ViewBindings.findChildViewById(rootView, id);
      if (backLeftButton == null) {
        break missingId;
      }

      id = R.id.back_left_button_image;
      AppCompatImageView backLeftButtonImage = ViewBindings.findChildViewById(rootView, id);
      if (backLeftButtonImage == null) {
        break missingId;
      }

      id = R.id.base_view_title_top;
      TextView baseViewTitleTop = ViewBindings.findChildViewById(rootView, id);
      if (baseViewTitleTop == null) {
        break missingId;
      }

      id = R.id.base_view_top_bar_background_color;
      View baseViewTopBarBackgroundColor = ViewBindings.findChildViewById(rootView, id);
      if (baseViewTopBarBackgroundColor == null) {
        break missingId;
      }

      id = R.id.base_view_top_bar_layout;
      RelativeLayout baseViewTopBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (baseViewTopBarLayout == null) {
        break missingId;
      }

      id = R.id.bottom_part_layout;
      FrameLayout bottomPartLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomPartLayout == null) {
        break missingId;
      }

      id = R.id.loading_view;
      LoadingView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.share_right_button;
      Button shareRightButton = ViewBindings.findChildViewById(rootView, id);
      if (shareRightButton == null) {
        break missingId;
      }

      id = R.id.share_right_button_image;
      AppCompatImageView shareRightButtonImage = ViewBindings.findChildViewById(rootView, id);
      if (shareRightButtonImage == null) {
        break missingId;
      }

      id = R.id.trainWagons;
      // The lookup's generic result takes this local variable's type, so a non-RecyclerView
      // carrying this id would throw ClassCastException instead of returning null.
      RecyclerView trainWagons = ViewBindings.findChildViewById(rootView, id);
      if (trainWagons == null) {
        break missingId;
      }

      id = R.id.vNavigationBar;
      NavigationBarSpace vNavigationBar = ViewBindings.findChildViewById(rootView, id);
      if (vNavigationBar == null) {
        break missingId;
      }

      // The root carries this id itself, so it is cast directly; id stays unchanged because
      // nothing here can break out.
      RelativeLayout vRoot = (RelativeLayout) rootView;

      id = R.id.vStatusBar;
      StatusBarSpace vStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (vStatusBar == null) {
        break missingId;
      }

      return new ActivitySelectWagonBinding((RelativeLayout) rootView, backLeftButton,
          backLeftButtonImage, baseViewTitleTop, baseViewTopBarBackgroundColor,
          baseViewTopBarLayout, bottomPartLayout, loadingView, shareRightButton,
          shareRightButtonImage, trainWagons, vNavigationBar, vRoot, vStatusBar);
    }
    // The resource name has the form package:type/entry, which makes the message name the layout's
    // missing view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // Not caught here, so it passes out of bind and through both inflate methods.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
