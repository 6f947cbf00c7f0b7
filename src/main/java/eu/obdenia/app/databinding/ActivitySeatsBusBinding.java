/*
 * Gives typed, non-null access to the views of the activity_seats_bus layout. Either inflate call
 * builds the view tree from that resource and hands the root to bind. bind looks up each required
 * child by its ID, wraps the top_layer_divider view in a nested binding, and only then calls the
 * private constructor to store every reference. The first ID that cannot be found aborts binding
 * with a NullPointerException naming that resource, so no partly filled object is ever returned.
 * The stored references are final and set once, and the object keeps no other state.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bellenor.obdenia.activity.account.view.CommonBlueButton;
import com.bellenor.obdenia.common.CheckableTextView;
import com.bellenor.obdenia.common.NavigationBarSpace;
import com.bellenor.obdenia.common.StatusBarSpace;
import com.bellenor.obdenia.lib.view.LoadingView;

import eu.obdenia.app.R;

/**
 * Instances come only from bind, since the constructor is private. Once construction succeeds,
 * every public field is final and non-null, so holders can read them without null checks.
 */
public final class ActivitySeatsBusBinding implements ViewBinding {
  /**
   * The top-level view of the layout, returned by getRoot. vRoot holds this same object under its
   * own name.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button backLeftButton;

  @NonNull
  public final AppCompatImageView backLeftButtonImage;

  @NonNull
  public final NestedScrollView baseViewMiddleScroll;

  @NonNull
  public final TextView baseViewTitleTop;

  @NonNull
  public final View baseViewTopBarBackgroundColor;

  @NonNull
  public final RelativeLayout baseViewTopBarLayout;

  @NonNull
  public final ConstraintLayout bottomButton;

  @NonNull
  public final FrameLayout bottomPartLayout;

  @NonNull
  public final CommonBlueButton buttonMidView;

  @NonNull
  public final Button buttonOnboard;

  @NonNull
  public final TextView directionTitle1;

  @NonNull
  public final TextView directionTitle2;

  @NonNull
  public final AppCompatImageView directionTitleArrow;

  @NonNull
  public final TextView infoAboutChangeOfBusType;

  @NonNull
  public final LoadingView loadingView;

  @NonNull
  public final RecyclerView seatCount;

  @NonNull
  public final RecyclerView seatPlan;

  @NonNull
  public final Button shareRightButton;

  @NonNull
  public final AppCompatImageView shareRightButtonImage;

  /**
   * bind wraps the view found under top_layer_divider in its own binding class. This field
   * therefore exposes that wrapper, not the View itself, and the divider's own children are
   * reached through it.
   */
  @NonNull
  public final HorizontalDividerGrayListViewBinding topLayerDivider;

  @NonNull
  public final TextView topLayerLayoutArrival;

  @NonNull
  public final TextView topLayerLayoutArrivalBtn;

  @NonNull
  public final TextView topLayerLayoutDeparture;

  @NonNull
  public final TextView topLayerLayoutDepartureBtn;

  @NonNull
  public final TextView topLayerLayoutTitle;

  @NonNull
  public final RelativeLayout topLayerMedium;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final CheckableTextView tvFloor1;

  @NonNull
  public final CheckableTextView tvFloor2;

  @NonNull
  public final TextView txtInfoAboutSeats;

  @NonNull
  public final LinearLayout vCount;

  @NonNull
  public final LinearLayout vFloorsSelector;

  @NonNull
  public final NavigationBarSpace vNavigationBar;

  /**
   * Same object as rootView: bind fills it by casting the root, not by an ID lookup.
   */
  @NonNull
  public final RelativeLayout vRoot;

  @NonNull
  public final StatusBarSpace vStatusBar;

  private ActivitySeatsBusBinding(@NonNull RelativeLayout rootView, @NonNull Button backLeftButton,
      @NonNull AppCompatImageView backLeftButtonImage,
      @NonNull NestedScrollView baseViewMiddleScroll, @NonNull TextView baseViewTitleTop,
      @NonNull View baseViewTopBarBackgroundColor, @NonNull RelativeLayout baseViewTopBarLayout,
      @NonNull ConstraintLayout bottomButton, @NonNull FrameLayout bottomPartLayout,
      @NonNull CommonBlueButton buttonMidView, @NonNull Button buttonOnboard,
      @NonNull TextView directionTitle1, @NonNull TextView directionTitle2,
      @NonNull AppCompatImageView directionTitleArrow,
      @NonNull TextView infoAboutChangeOfBusType, @NonNull LoadingView loadingView,
      @NonNull RecyclerView seatCount, @NonNull RecyclerView seatPlan,
      @NonNull Button shareRightButton, @NonNull AppCompatImageView shareRightButtonImage,
      @NonNull HorizontalDividerGrayListViewBinding topLayerDivider,
      @NonNull TextView topLayerLayoutArrival, @NonNull TextView topLayerLayoutArrivalBtn,
      @NonNull TextView topLayerLayoutDeparture, @NonNull TextView topLayerLayoutDepartureBtn,
      @NonNull TextView topLayerLayoutTitle, @NonNull RelativeLayout topLayerMedium,
      @NonNull TextView tvCount, @NonNull CheckableTextView tvFloor1,
      @NonNull CheckableTextView tvFloor2, @NonNull TextView txtInfoAboutSeats,
      @NonNull LinearLayout vCount, @NonNull LinearLayout vFloorsSelector,
      @NonNull NavigationBarSpace vNavigationBar, @NonNull RelativeLayout vRoot,
      @NonNull StatusBarSpace vStatusBar) {
    // Plain reference copies with no change to any view, so two bindings made over the same tree
    // share every view.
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
    this.infoAboutChangeOfBusType = infoAboutChangeOfBusType;
    this.loadingView = loadingView;
    this.seatCount = seatCount;
    this.seatPlan = seatPlan;
    this.shareRightButton = shareRightButton;
    this.shareRightButtonImage = shareRightButtonImage;
    this.topLayerDivider = topLayerDivider;
    this.topLayerLayoutArrival = topLayerLayoutArrival;
    this.topLayerLayoutArrivalBtn = topLayerLayoutArrivalBtn;
    this.topLayerLayoutDeparture = topLayerLayoutDeparture;
    this.topLayerLayoutDepartureBtn = topLayerLayoutDepartureBtn;
    this.topLayerLayoutTitle = topLayerLayoutTitle;
    this.topLayerMedium = topLayerMedium;
    this.tvCount = tvCount;
    this.tvFloor1 = tvFloor1;
    this.tvFloor2 = tvFloor2;
    this.txtInfoAboutSeats = txtInfoAboutSeats;
    this.vCount = vCount;
    this.vFloorsSelector = vFloorsSelector;
    this.vNavigationBar = vNavigationBar;
    this.vRoot = vRoot;
    this.vStatusBar = vStatusBar;
  }

  /**
   * Satisfies ViewBinding by returning the root stored at construction, typed as RelativeLayout so
   * callers need no cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for inflating without a parent. Nothing is attached, and with a null parent the
   * inflater derives no LayoutParams for the root.
   */
  @NonNull
  public static ActivitySeatsBusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates activity_seats_bus and binds it. When attachToParent is true, parent is dereferenced,
   * so a non-null parent is required then. When it is false, attaching is left to the caller.
   */
  @NonNull
  public static ActivitySeatsBusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false here, even when attaching is asked for. A given parent still
    // supplies LayoutParams for the root, and the explicit addView below does the attach. This way
    // the view handed to bind is always the layout's root; with true, the inflater would return
    // the parent instead.
    View root = inflater.inflate(R.layout.activity_seats_bus, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind may throw if the inflated tree lacks a required ID. When attachToParent was true, the
    // root has already been added to parent by that point.
    return bind(root);
  }

  /**
   * Binds a tree that is already inflated. rootView must be a RelativeLayout, because it is cast
   * for both rootView and vRoot. Any other type raises ClassCastException once the lookups before
   * the cast have passed.
   */
  @NonNull
  public static ActivitySeatsBusBinding bind(@NonNull View rootView) {
    // Holds the ID currently being looked up. It is declared outside the labelled block so the
    // error path after the block can still read which ID failed.
    int id;
    // Each break jumps out of this block straight to the error path, and the only normal exit is
    // the return at its end. Lookups run in a fixed order and stop at the first miss, so later IDs
    // are not checked at all.
    missingId: {
      id = R.id.back_left_button;
      // findChildViewById returns null when no view with this ID lies under rootView. The result
      // goes into the declared type with no check of its class, so a view of another class
      // carrying the same ID fails with ClassCastException, not with the missing-ID error.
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

      id = R.id.info_about_change_of_bus_type;
      TextView infoAboutChangeOfBusType = ViewBindings.findChildViewById(rootView, id);
      if (infoAboutChangeOfBusType == null) {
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

      id = R.id.top_layer_divider;
      // Looked up as a plain View and wrapped only after a non-null result, so the null check
      // guards the call to the nested bind.
      View topLayerDivider = ViewBindings.findChildViewById(rootView, id);
      if (topLayerDivider == null) {
        break missingId;
      }
      // An exception thrown inside the nested bind leaves this method directly and never reaches
      // the missingId path below.
      HorizontalDividerGrayListViewBinding binding_topLayerDivider = HorizontalDividerGrayListViewBinding.bind(topLayerDivider);

      id = R.id.top_layer_layout_arrival;
      TextView topLayerLayoutArrival = ViewBindings.findChildViewById(rootView, id);
      if (topLayerLayoutArrival == null) {
        break missingId;
      }

      id = R.id.top_layer_layout_arrival_btn;
      TextView topLayerLayoutArrivalBtn = ViewBindings.findChildViewById(rootView, id);
      if (topLayerLayoutArrivalBtn == null) {
        break missingId;
      }

      id = R.id.top_layer_layout_departure;
      TextView topLayerLayoutDeparture = ViewBindings.findChildViewById(rootView, id);
      if (topLayerLayoutDeparture == null) {
        break missingId;
      }

      id = R.id.top_layer_layout_departure_btn;
      TextView topLayerLayoutDepartureBtn = ViewBindings.findChildViewById(rootView, id);
      if (topLayerLayoutDepartureBtn == null) {
        break missingId;
      }

      id = R.id.top_layer_layout_title;
      TextView topLayerLayoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (topLayerLayoutTitle == null) {
        break missingId;
      }

      id = R.id.top_layer_medium;
      RelativeLayout topLayerMedium = ViewBindings.findChildViewById(rootView, id);
      if (topLayerMedium == null) {
        break missingId;
      }

      id = R.id.tvCount;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tvFloor1;
      CheckableTextView tvFloor1 = ViewBindings.findChildViewById(rootView, id);
      if (tvFloor1 == null) {
        break missingId;
      }

      id = R.id.tvFloor2;
      CheckableTextView tvFloor2 = ViewBindings.findChildViewById(rootView, id);
      if (tvFloor2 == null) {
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

      id = R.id.vFloorsSelector;
      LinearLayout vFloorsSelector = ViewBindings.findChildViewById(rootView, id);
      if (vFloorsSelector == null) {
        break missingId;
      }

      id = R.id.vNavigationBar;
      NavigationBarSpace vNavigationBar = ViewBindings.findChildViewById(rootView, id);
      if (vNavigationBar == null) {
        break missingId;
      }

      // vRoot is not looked up. It is the root cast to RelativeLayout, so vRoot and rootView refer
      // to the same object, and this cast fails with ClassCastException for any other root type.
      RelativeLayout vRoot = (RelativeLayout) rootView;

      id = R.id.vStatusBar;
      StatusBarSpace vStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (vStatusBar == null) {
        break missingId;
      }

      // Reached only when every lookup returned non-null. The root is cast again for the rootView
      // field, and the wrapped divider binding is passed in place of the raw divider view.
      return new ActivitySeatsBusBinding((RelativeLayout) rootView, backLeftButton,
          backLeftButtonImage, baseViewMiddleScroll, baseViewTitleTop,
          baseViewTopBarBackgroundColor, baseViewTopBarLayout, bottomButton, bottomPartLayout,
          buttonMidView, buttonOnboard, directionTitle1, directionTitle2, directionTitleArrow,
          infoAboutChangeOfBusType, loadingView, seatCount, seatPlan, shareRightButton,
          shareRightButtonImage, binding_topLayerDivider, topLayerLayoutArrival,
          topLayerLayoutArrivalBtn, topLayerLayoutDeparture, topLayerLayoutDepartureBtn,
          topLayerLayoutTitle, topLayerMedium, tvCount, tvFloor1, tvFloor2, txtInfoAboutSeats,
          vCount, vFloorsSelector, vNavigationBar, vRoot, vStatusBar);
    }
    // id still holds the first ID whose lookup failed, because each break leaves it unchanged. For
    // example, if the layout lacked seat_plan, every lookup through seat_count would pass, id
    // would then be set to R.id.seat_plan, and the message would name that resource.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here, rather than returning null, means callers always get a fully bound object or
    // an exception. getResourceName gives the ID in its full package:type/name form, which
    // identifies the layout entry to add.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
