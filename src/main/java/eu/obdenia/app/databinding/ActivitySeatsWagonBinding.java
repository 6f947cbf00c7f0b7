/*
 * Wraps a view tree inflated from the activity_seats_wagon layout and hands out its views as typed
 * final fields, so callers skip repeated id lookups. Both inflate methods build the tree and end
 * in bind. bind resolves each required id under the root and throws if any is missing; otherwise
 * it passes every reference to the private constructor. The finished object holds only references,
 * with no other state, and getRoot returns the tree's top view. Because construction runs only
 * through bind, a returned binding never has an unset field.
 */
package eu.obdenia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bellenor.obdenia.activity.account.view.CommonBlueButton;
import com.bellenor.obdenia.common.NavigationBarSpace;
import com.bellenor.obdenia.common.StatusBarSpace;
import com.bellenor.obdenia.lib.view.LoadingView;

import eu.obdenia.app.R;

/**
 * The constructor is private and bind only calls it after every lookup has succeeded, so each
 * public field of a returned instance refers to a live view in the tree.
 */
public final class ActivitySeatsWagonBinding implements ViewBinding {
  /**
   * This is the top of the inflated tree and the same object that vRoot holds. It is kept private
   * and reached through getRoot, as the ViewBinding interface expects.
   */
  @androidx.annotation.NonNull
  private final RelativeLayout rootView;

  @androidx.annotation.NonNull
  public final Button backLeftButton;

  @androidx.annotation.NonNull
  public final AppCompatImageView backLeftButtonImage;

  @androidx.annotation.NonNull
  public final NestedScrollView baseViewMiddleScroll;

  @androidx.annotation.NonNull
  public final TextView baseViewTitleTop;

  /**
   * Typed as plain View, so whatever view class the layout uses for this id passes the lookup.
   */
  @androidx.annotation.NonNull
  public final View baseViewTopBarBackgroundColor;

  @androidx.annotation.NonNull
  public final RelativeLayout baseViewTopBarLayout;

  @androidx.annotation.NonNull
  public final ConstraintLayout bottomButton;

  @androidx.annotation.NonNull
  public final FrameLayout bottomPartLayout;

  @androidx.annotation.NonNull
  public final CommonBlueButton buttonMidView;

  @androidx.annotation.NonNull
  public final Button buttonOnboard;

  @androidx.annotation.NonNull
  public final TextView directionTitle1;

  @androidx.annotation.NonNull
  public final TextView directionTitle2;

  @androidx.annotation.NonNull
  public final AppCompatImageView directionTitleArrow;

  @androidx.annotation.NonNull
  public final LoadingView loadingView;

  /**
   * Like seatPlan and trainChooseVagonLayoutRecycler, this class only finds this RecyclerView; no
   * adapter or layout manager is attached to it here.
   */
  @androidx.annotation.NonNull
  public final RecyclerView seatCount;

  @androidx.annotation.NonNull
  public final RecyclerView seatPlan;

  @androidx.annotation.NonNull
  public final Button shareRightButton;

  @androidx.annotation.NonNull
  public final AppCompatImageView shareRightButtonImage;

  @androidx.annotation.NonNull
  public final RecyclerView trainChooseVagonLayoutRecycler;

  @androidx.annotation.NonNull
  public final TextView txtInfoAboutSeats;

  @androidx.annotation.NonNull
  public final LinearLayout vCount;

  @androidx.annotation.NonNull
  public final NavigationBarSpace vNavigationBar;

  /**
   * This is never searched for: bind fills it with rootView itself, so vRoot and getRoot() return
   * the same layout.
   */
  @androidx.annotation.NonNull
  public final RelativeLayout vRoot;

  @androidx.annotation.NonNull
  public final StatusBarSpace vStatusBar;

  @androidx.annotation.NonNull
  public final LinearLayout vagons;

  @androidx.annotation.NonNull
  public final AppCompatImageView wagonBack;

  @androidx.annotation.NonNull
  public final AppCompatImageView wagonForward;

  /**
   * The constructor stores references without checking them; the non-null guarantee comes entirely
   * from the checks in bind.
   */
  private ActivitySeatsWagonBinding(@androidx.annotation.NonNull RelativeLayout rootView,
      @androidx.annotation.NonNull Button backLeftButton,
      @androidx.annotation.NonNull AppCompatImageView backLeftButtonImage,
      @androidx.annotation.NonNull NestedScrollView baseViewMiddleScroll,
      @androidx.annotation.NonNull TextView baseViewTitleTop,
      @androidx.annotation.NonNull View baseViewTopBarBackgroundColor,
      @androidx.annotation.NonNull RelativeLayout baseViewTopBarLayout,
      @androidx.annotation.NonNull ConstraintLayout bottomButton,
      @androidx.annotation.NonNull FrameLayout bottomPartLayout,
      @androidx.annotation.NonNull CommonBlueButton buttonMidView,
      @androidx.annotation.NonNull Button buttonOnboard,
      @androidx.annotation.NonNull TextView directionTitle1,
      @androidx.annotation.NonNull TextView directionTitle2,
      @androidx.annotation.NonNull AppCompatImageView directionTitleArrow,
      @androidx.annotation.NonNull LoadingView loadingView,
      @androidx.annotation.NonNull RecyclerView seatCount,
      @androidx.annotation.NonNull RecyclerView seatPlan,
      @androidx.annotation.NonNull Button shareRightButton,
      @androidx.annotation.NonNull AppCompatImageView shareRightButtonImage,
      @androidx.annotation.NonNull RecyclerView trainChooseVagonLayoutRecycler,
      @androidx.annotation.NonNull TextView txtInfoAboutSeats, @androidx.annotation.NonNull LinearLayout vCount,
      @androidx.annotation.NonNull NavigationBarSpace vNavigationBar,
      @androidx.annotation.NonNull RelativeLayout vRoot,
      @androidx.annotation.NonNull StatusBarSpace vStatusBar, @androidx.annotation.NonNull LinearLayout vagons,
      @androidx.annotation.NonNull AppCompatImageView wagonBack,
      @androidx.annotation.NonNull AppCompatImageView wagonForward) {
    this.rootView = rootView;
    this.backLeftButton = backLeftButton;
    this.backLeftButtonImage = backLeftButtonImage;
    this.baseViewMiddleScroll = baseViewMiddleScroll;
    this.baseViewTitleTop = baseViewTitleTop;
    this.baseViewTopBarBackgroundColor = baseViewTopBarBackgroundColor;
    this.baseViewTopBarLayout = baseViewTopBarLayout;
    this.bottomButton = bottomButton;
    this.bottomPartLayout = bottomPartLayout;
    this.buttonMidView = buttonMidView;
    this.buttonOnboard = buttonOnboard;
    this.directionTitle1 = directionTitle1;
    this.directionTitle2 = directionTitle2;
    this.directionTitleArrow = directionTitleArrow;
    this.loadingView = loadingView;
    this.seatCount = seatCount;
    this.seatPlan = seatPlan;
    this.shareRightButton = shareRightButton;
    this.shareRightButtonImage = shareRightButtonImage;
    this.trainChooseVagonLayoutRecycler = trainChooseVagonLayoutRecycler;
    this.txtInfoAboutSeats = txtInfoAboutSeats;
    this.vCount = vCount;
    this.vNavigationBar = vNavigationBar;
    this.vRoot = vRoot;
    this.vStatusBar = vStatusBar;
    this.vagons = vagons;
    this.wagonBack = wagonBack;
    this.wagonForward = wagonForward;
  }

  @Override
  @androidx.annotation.NonNull
  public RelativeLayout getRoot() {
    // Returns the very view that was passed to bind, so it can go to setContentView or into a
    // parent.
    return rootView;
  }

  @androidx.annotation.NonNull
  public static ActivitySeatsWagonBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    // Passes a null parent with attachToParent false, so the new tree stays detached and its root
    // gets no layout params from any container.
    return inflate(inflater, null, false);
  }

  /**
   * The parent only lets the inflater build layout params for the root; attaching is done by hand
   * below. If attachToParent is true, parent must not be null, or addView throws
   * NullPointerException.
   */
  @androidx.annotation.NonNull
  public static ActivitySeatsWagonBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // With the attach flag false, inflate returns the layout's own root rather than the parent,
    // and bind needs that root to cast it to RelativeLayout.
    View root = inflater.inflate(R.layout.activity_seats_wagon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional attach, so a failed lookup throws while the new tree already
    // sits inside parent.
    return bind(root);
  }

  /**
   * Lookups run in field order and stop at the first missing id. For example, if seat_plan is
   * absent, id holds R.id.seat_plan and share_right_button and later ids are never checked. If
   * rootView is not a RelativeLayout, the vRoot cast throws ClassCastException once the lookups
   * reach it.
   */
  @androidx.annotation.NonNull
  public static ActivitySeatsWagonBinding bind(@androidx.annotation.NonNull View rootView) {
    // Any missing view breaks out of the block with its id, which is reported below.
    int id;
    // Leaving with break keeps id set to the view just searched. Only the full success path
    // returns from inside the block, so any code after it runs only after a failed lookup.
    missingId: {
      id = R.id.back_left_button;
      // findChildViewById returns null when no view under rootView has the id. Its generic result
      // takes the type of the local variable, so a view of another class under this id would throw
      // ClassCastException here.
      Button backLeftButton = ViewBindings.findChildViewById(rootView, id);
      if (backLeftButton == null) {
        break missingId;
      }

      id = R.id.back_left_button_image;
      AppCompatImageView backLeftButtonImage = ViewBindings.findChildViewById(rootView, id);
      if (backLeftButtonImage == null) {
        break missingId;
      }

      id = R.id.base_view_middle_scroll;
      NestedScrollView baseViewMiddleScroll = ViewBindings.findChildViewById(rootView, id);
      if (baseViewMiddleScroll == null) {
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

      id = R.id.bottom_button;
      ConstraintLayout bottomButton = ViewBindings.findChildViewById(rootView, id);
      if (bottomButton == null) {
        break missingId;
      }

      id = R.id.bottom_part_layout;
      FrameLayout bottomPartLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomPartLayout == null) {
        break missingId;
      }

      id = R.id.button_mid_view;
      CommonBlueButton buttonMidView = ViewBindings.findChildViewById(rootView, id);
      if (buttonMidView == null) {
        break missingId;
      }

      id = R.id.button_onboard;
      Button buttonOnboard = ViewBindings.findChildViewById(rootView, id);
      if (buttonOnboard == null) {
        break missingId;
      }

      id = R.id.direction_title_1;
      TextView directionTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (directionTitle1 == null) {
        break missingId;
      }

      id = R.id.direction_title_2;
      TextView directionTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (directionTitle2 == null) {
        break missingId;
      }

      id = R.id.direction_title_arrow;
      AppCompatImageView directionTitleArrow = ViewBindings.findChildViewById(rootView, id);
      if (directionTitleArrow == null) {
        break missingId;
      }

      id = R.id.loading_view;
      LoadingView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.seat_count;
      RecyclerView seatCount = ViewBindings.findChildViewById(rootView, id);
      if (seatCount == null) {
        break missingId;
      }

      id = R.id.seat_plan;
      RecyclerView seatPlan = ViewBindings.findChildViewById(rootView, id);
      if (seatPlan == null) {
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

      id = R.id.train_choose_vagon_layout_recycler;
      RecyclerView trainChooseVagonLayoutRecycler = ViewBindings.findChildViewById(rootView, id);
      if (trainChooseVagonLayoutRecycler == null) {
        break missingId;
      }

      id = R.id.txt_info_about_seats;
      TextView txtInfoAboutSeats = ViewBindings.findChildViewById(rootView, id);
      if (txtInfoAboutSeats == null) {
        break missingId;
      }

      id = R.id.vCount;
      LinearLayout vCount = ViewBindings.findChildViewById(rootView, id);
      if (vCount == null) {
        break missingId;
      }

      id = R.id.vNavigationBar;
      NavigationBarSpace vNavigationBar = ViewBindings.findChildViewById(rootView, id);
      if (vNavigationBar == null) {
        break missingId;
      }

      // The root itself carries this id, so it is cast rather than searched for. id is not updated
      // because this step cannot break out of the block.
      RelativeLayout vRoot = (RelativeLayout) rootView;

      id = R.id.vStatusBar;
      StatusBarSpace vStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (vStatusBar == null) {
        break missingId;
      }

      id = R.id.vagons;
      LinearLayout vagons = ViewBindings.findChildViewById(rootView, id);
      if (vagons == null) {
        break missingId;
      }

      id = R.id.wagonBack;
      AppCompatImageView wagonBack = ViewBindings.findChildViewById(rootView, id);
      if (wagonBack == null) {
        break missingId;
      }

      id = R.id.wagonForward;
      AppCompatImageView wagonForward = ViewBindings.findChildViewById(rootView, id);
      if (wagonForward == null) {
        break missingId;
      }

      // rootView is cast a second time here, so the private rootView field and vRoot get the same
      // object.
      return new ActivitySeatsWagonBinding((RelativeLayout) rootView, backLeftButton,
          backLeftButtonImage, baseViewMiddleScroll, baseViewTitleTop,
          baseViewTopBarBackgroundColor, baseViewTopBarLayout, bottomButton, bottomPartLayout,
          buttonMidView, buttonOnboard, directionTitle1, directionTitle2, directionTitleArrow,
          loadingView, seatCount, seatPlan, shareRightButton, shareRightButtonImage,
          trainChooseVagonLayoutRecycler, txtInfoAboutSeats, vCount, vNavigationBar, vRoot,
          vStatusBar, vagons, wagonBack, wagonForward);
    }
    // Turns the numeric id into its package:type/entry resource name for a readable message, for
    // example one ending in id/seat_plan.
    String missingId = rootView.getResources().getResourceName(id);
    // Nothing here catches this exception, so it passes out of bind and both inflate methods and
    // reports a layout that lacks a view this binding requires.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
