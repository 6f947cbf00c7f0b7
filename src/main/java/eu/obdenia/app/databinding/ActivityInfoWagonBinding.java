/*
 * Collects the views of the activity_info_wagon layout into one object of public final fields,
 * typed to match the layout. Each inflate overload inflates R.layout.activity_info_wagon and
 * passes the root to bind. bind looks up every required child by R.id in a fixed order. It then
 * either hands them all to the private constructor or throws a NullPointerException naming the
 * first id it could not find. The root must be a RelativeLayout and is held twice: privately as
 * rootView for getRoot, and publicly as vRoot.
 */
package eu.obdenia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bellenor.obdenia.common.NavigationBarSpace;
import com.bellenor.obdenia.common.StatusBarSpace;

import eu.obdenia.app.R;

public final class ActivityInfoWagonBinding implements ViewBinding {
  /**
   * Same object as vRoot; returned by getRoot to satisfy ViewBinding.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button backLeftButton;

  @NonNull
  public final AppCompatImageView backLeftButtonImage;

  @NonNull
  public final TextView baseViewTitleTop;

  @NonNull
  public final View baseViewTopBarBackgroundColor;

  @NonNull
  public final RelativeLayout baseViewTopBarLayout;

  @NonNull
  public final FrameLayout bottomPartLayout;

  @NonNull
  public final TextView btnBack;

  @NonNull
  public final ScrollView loadingView;

  @NonNull
  public final RecyclerView rvPhoto;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final TextView tvType;

  @NonNull
  public final TextView tvTypeInfo;

  @NonNull
  public final View vDividerTop;

  @NonNull
  public final NavigationBarSpace vNavigationBar;

  /**
   * Filled by casting the root in bind, not by an id lookup, so it refers to the same view as
   * rootView.
   */
  @NonNull
  public final RelativeLayout vRoot;

  @NonNull
  public final StatusBarSpace vStatusBar;

  /**
   * Only bind calls this, after every lookup has succeeded, so no field is ever null.
   */
  private ActivityInfoWagonBinding(@NonNull RelativeLayout rootView, @NonNull Button backLeftButton,
      @NonNull AppCompatImageView backLeftButtonImage, @NonNull TextView baseViewTitleTop,
      @NonNull View baseViewTopBarBackgroundColor, @NonNull RelativeLayout baseViewTopBarLayout,
      @NonNull FrameLayout bottomPartLayout, @NonNull TextView btnBack,
      @NonNull ScrollView loadingView, @NonNull RecyclerView rvPhoto, @NonNull TextView tvInfo,
      @NonNull TextView tvType, @NonNull TextView tvTypeInfo, @NonNull View vDividerTop,
      @NonNull NavigationBarSpace vNavigationBar, @NonNull RelativeLayout vRoot,
      @NonNull StatusBarSpace vStatusBar) {
    this.rootView = rootView;
    this.backLeftButton = backLeftButton;
    this.backLeftButtonImage = backLeftButtonImage;
    this.baseViewTitleTop = baseViewTitleTop;
    this.baseViewTopBarBackgroundColor = baseViewTopBarBackgroundColor;
    this.baseViewTopBarLayout = baseViewTopBarLayout;
    this.bottomPartLayout = bottomPartLayout;
    this.btnBack = btnBack;
    this.loadingView = loadingView;
    this.rvPhoto = rvPhoto;
    this.tvInfo = tvInfo;
    this.tvType = tvType;
    this.tvTypeInfo = tvTypeInfo;
    this.vDividerTop = vDividerTop;
    this.vNavigationBar = vNavigationBar;
    this.vRoot = vRoot;
    this.vStatusBar = vStatusBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflate(inflater, null, false): no parent is given, so the view comes back
   * detached.
   */
  @NonNull
  public static ActivityInfoWagonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: parent must be non-null whenever attachToParent is true, because addView is
   * called on it directly.
   */
  @NonNull
  public static ActivityInfoWagonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so the inflater only uses parent to build the root's layout
    // params; attaching, if asked for, is done by the addView call below.
    View root = inflater.inflate(R.layout.activity_info_wagon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInfoWagonBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: a failed lookup breaks out with id still set to the id that was missing, so
    // only the first gap in this order is reported; if both rvPhoto and tvInfo are absent, the
    // message names rvPhoto.
    missingId: {
      id = R.id.back_left_button;
      // findChildViewById searches the root's children and their subtrees, not the root, and
      // returns null on no match; a view of another type under this id fails the cast at the
      // assignment.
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

      id = R.id.btnBack;
      TextView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.loading_view;
      ScrollView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.rvPhoto;
      RecyclerView rvPhoto = ViewBindings.findChildViewById(rootView, id);
      if (rvPhoto == null) {
        break missingId;
      }

      id = R.id.tvInfo;
      TextView tvInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.id.tvType;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      id = R.id.tvTypeInfo;
      TextView tvTypeInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvTypeInfo == null) {
        break missingId;
      }

      id = R.id.vDividerTop;
      View vDividerTop = ViewBindings.findChildViewById(rootView, id);
      if (vDividerTop == null) {
        break missingId;
      }

      id = R.id.vNavigationBar;
      NavigationBarSpace vNavigationBar = ViewBindings.findChildViewById(rootView, id);
      if (vNavigationBar == null) {
        break missingId;
      }

      // The root itself is taken by cast because a child lookup never returns it; a ViewGroup root
      // that is not a RelativeLayout throws ClassCastException here.
      RelativeLayout vRoot = (RelativeLayout) rootView;

      id = R.id.vStatusBar;
      StatusBarSpace vStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (vStatusBar == null) {
        break missingId;
      }

      return new ActivityInfoWagonBinding((RelativeLayout) rootView, backLeftButton,
          backLeftButtonImage, baseViewTitleTop, baseViewTopBarBackgroundColor,
          baseViewTopBarLayout, bottomPartLayout, btnBack, loadingView, rvPhoto, tvInfo, tvType,
          tvTypeInfo, vDividerTop, vNavigationBar, vRoot, vStatusBar);
    }
    // Only reached through a break, so id always holds a real R.id value and getResourceName can
    // name it, for example "eu.obdenia.app:id/rvPhoto".
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as this exception from bind, not later as a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
