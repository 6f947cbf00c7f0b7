/*
 * Holds typed references to the views of the fragment_change_order_select_seat layout, including
 * views of the types LoadingView and CheckableTextView. The inflate overloads build the tree and
 * pass its root to bind, and bind can also be used on a tree inflated elsewhere. bind looks up the
 * twenty child views in a fixed order, stops at the first id it cannot find and throws. It calls
 * the private constructor only when all twenty are present, so every field of an instance refers
 * to a view.
 */
package eu.obdenia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bellenor.obdenia.common.CheckableTextView;
import com.bellenor.obdenia.lib.view.LoadingView;

import eu.obdenia.app.R;

/**
 * Implementing ViewBinding lets code that only knows the interface obtain the root through
 * getRoot.
 */
public final class FragmentChangeOrderSelectSeatBinding implements ViewBinding {
  /**
   * Private and reachable only through getRoot, which returns it as a RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public field is assigned once from a reference bind has checked against null. On any
   * built instance none is null and none is reassigned.
   */
  @NonNull
  public final Button backLeftButton;

  @NonNull
  public final ImageView backLeftButtonImage;

  @NonNull
  public final TextView baseViewTitleTop;

  @NonNull
  public final View baseViewTopBarBackgroundColor;

  @NonNull
  public final RelativeLayout baseViewTopBarLayout;

  @NonNull
  public final FrameLayout bottomPartLayout;

  @NonNull
  public final RelativeLayout changeContent;

  @NonNull
  public final RelativeLayout changeLoad;

  @NonNull
  public final TextView directionTitle1;

  @NonNull
  public final TextView directionTitle2;

  @NonNull
  public final AppCompatImageView directionTitleArrow;

  /**
   * The layout must declare a view of class LoadingView under id loading_view, or the lookup in
   * bind fails.
   */
  @NonNull
  public final LoadingView loadingView;

  @NonNull
  public final RecyclerView seatPlan;

  @NonNull
  public final TextView tvBack;

  /**
   * Both floor fields require views of class CheckableTextView under their ids. A plain TextView
   * there would throw ClassCastException when bind assigns it.
   */
  @NonNull
  public final CheckableTextView tvFloor1;

  @NonNull
  public final CheckableTextView tvFloor2;

  @NonNull
  public final TextView tvNext;

  @NonNull
  public final LinearLayout vButtons;

  @NonNull
  public final LinearLayout vDirection;

  @NonNull
  public final LinearLayout vFloorsSelector;

  /**
   * Private, so instances come only from bind, after every lookup returned non-null.
   */
  private FragmentChangeOrderSelectSeatBinding(@NonNull RelativeLayout rootView,
      @NonNull Button backLeftButton, @NonNull ImageView backLeftButtonImage,
      @NonNull TextView baseViewTitleTop, @NonNull View baseViewTopBarBackgroundColor,
      @NonNull RelativeLayout baseViewTopBarLayout, @NonNull FrameLayout bottomPartLayout,
      @NonNull RelativeLayout changeContent, @NonNull RelativeLayout changeLoad,
      @NonNull TextView directionTitle1, @NonNull TextView directionTitle2,
      @NonNull AppCompatImageView directionTitleArrow, @NonNull LoadingView loadingView,
      @NonNull RecyclerView seatPlan, @NonNull TextView tvBack,
      @NonNull CheckableTextView tvFloor1, @NonNull CheckableTextView tvFloor2,
      @NonNull TextView tvNext, @NonNull LinearLayout vButtons, @NonNull LinearLayout vDirection,
      @NonNull LinearLayout vFloorsSelector) {
    this.rootView = rootView;
    this.backLeftButton = backLeftButton;
    this.backLeftButtonImage = backLeftButtonImage;
    this.baseViewTitleTop = baseViewTitleTop;
    this.baseViewTopBarBackgroundColor = baseViewTopBarBackgroundColor;
    this.baseViewTopBarLayout = baseViewTopBarLayout;
    this.bottomPartLayout = bottomPartLayout;
    this.changeContent = changeContent;
    this.changeLoad = changeLoad;
    this.directionTitle1 = directionTitle1;
    this.directionTitle2 = directionTitle2;
    this.directionTitleArrow = directionTitleArrow;
    this.loadingView = loadingView;
    this.seatPlan = seatPlan;
    this.tvBack = tvBack;
    this.tvFloor1 = tvFloor1;
    this.tvFloor2 = tvFloor2;
    this.tvNext = tvNext;
    this.vButtons = vButtons;
    this.vDirection = vDirection;
    this.vFloorsSelector = vFloorsSelector;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChangeOrderSelectSeatBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with false gives an unattached root with no layout params derived from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChangeOrderSelectSeatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params, and attaching happens by hand below. With
    // attachToRoot true the inflater would return the parent, and bind would then search and cast
    // the wrong view.
    View root = inflater.inflate(R.layout.fragment_change_order_select_seat, parent, false);
    if (attachToParent) {
      // The root joins the parent before bind runs, so it stays attached even if bind then throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChangeOrderSelectSeatBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every step writes its id before searching. A null result breaks out of the block with id
    // still naming that view, skips the return and reaches the throw after the block.
    missingId: {
      // The checks stop at the first missing view in this order, so later views are not searched
      // and only that first id is reported.
      id = R.id.back_left_button;
      Button backLeftButton = ViewBindings.findChildViewById(rootView, id);
      if (backLeftButton == null) {
        break missingId;
      }

      id = R.id.back_left_button_image;
      ImageView backLeftButtonImage = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.changeContent;
      RelativeLayout changeContent = ViewBindings.findChildViewById(rootView, id);
      if (changeContent == null) {
        break missingId;
      }

      id = R.id.changeLoad;
      RelativeLayout changeLoad = ViewBindings.findChildViewById(rootView, id);
      if (changeLoad == null) {
        break missingId;
      }

      // Ids written with underscores, such as direction_title_1, map to camelCase fields such as
      // directionTitle1.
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

      id = R.id.seat_plan;
      RecyclerView seatPlan = ViewBindings.findChildViewById(rootView, id);
      if (seatPlan == null) {
        break missingId;
      }

      id = R.id.tvBack;
      TextView tvBack = ViewBindings.findChildViewById(rootView, id);
      if (tvBack == null) {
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

      id = R.id.tvNext;
      TextView tvNext = ViewBindings.findChildViewById(rootView, id);
      if (tvNext == null) {
        break missingId;
      }

      id = R.id.vButtons;
      LinearLayout vButtons = ViewBindings.findChildViewById(rootView, id);
      if (vButtons == null) {
        break missingId;
      }

      id = R.id.vDirection;
      LinearLayout vDirection = ViewBindings.findChildViewById(rootView, id);
      if (vDirection == null) {
        break missingId;
      }

      id = R.id.vFloorsSelector;
      LinearLayout vFloorsSelector = ViewBindings.findChildViewById(rootView, id);
      if (vFloorsSelector == null) {
        break missingId;
      }

      // Reached only after all twenty lookups found a view. The root must also be a
      // RelativeLayout, or this cast throws ClassCastException.
      return new FragmentChangeOrderSelectSeatBinding((RelativeLayout) rootView, backLeftButton,
          backLeftButtonImage, baseViewTitleTop, baseViewTopBarBackgroundColor,
          baseViewTopBarLayout, bottomPartLayout, changeContent, changeLoad, directionTitle1,
          directionTitle2, directionTitleArrow, loadingView, seatPlan, tvBack, tvFloor1, tvFloor2,
          tvNext, vButtons, vDirection, vFloorsSelector);
    }
    // Example: if everything up to changeLoad is found but direction_title_1 is absent, id holds
    // R.id.direction_title_1, and its full resource name, ending in id/direction_title_1, goes
    // into the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view ends binding with an exception, so no caller ever receives a partly bound
    // object with null fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
