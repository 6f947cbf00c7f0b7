/*
 * Holds typed references to the views of the activity_stations layout so callers do not repeat id
 * lookups. Both inflate overloads inflate the layout and end in bind, and bind can also be called
 * on a view tree the caller already has. bind resolves each required child by id in a fixed order
 * and throws a NullPointerException naming the first id it cannot find, so a constructed instance
 * never holds a missing view. Every field is final and set once in the private constructor.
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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bellenor.obdenia.common.NavigationBarSpace;
import com.bellenor.obdenia.common.StatusBarSpace;

import eu.obdenia.app.R;

public final class ActivityStationsBinding implements ViewBinding {
  /**
   * Root of the tree given to bind and returned by getRoot; it is the same object as vRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button backLeftButton;

  @NonNull
  public final ImageView backLeftButtonImage;

  @NonNull
  public final NestedScrollView baseViewMiddleScroll;

  @NonNull
  public final TextView baseViewTitleTop;

  @NonNull
  public final View baseViewTopBarBackgroundColor;

  @NonNull
  public final RelativeLayout baseViewTopBarLayout;

  @NonNull
  public final FrameLayout bottomPartLayout;

  @NonNull
  public final RecyclerView rvList;

  /**
   * Not a plain view: the view found under top_layer_divider is wrapped in its own binding class,
   * so the divider's inner views are reached through this object.
   */
  @NonNull
  public final HorizontalDividerGrayListViewBinding topLayerDivider;

  @NonNull
  public final TextView topLayerLayoutArrival;

  @NonNull
  public final TextView topLayerLayoutDeparture;

  @NonNull
  public final TextView topLayerLayoutTitle;

  @NonNull
  public final TextView topLayerLayoutTitle2;

  @NonNull
  public final LinearLayout topLayerMedium;

  @NonNull
  public final NavigationBarSpace vNavigationBar;

  /**
   * Identical to rootView, because bind takes it by casting the root rather than by a child
   * lookup.
   */
  @NonNull
  public final RelativeLayout vRoot;

  @NonNull
  public final StatusBarSpace vStatusBar;

  /**
   * Called only from bind, after every lookup has succeeded, so each argument is already non-null.
   */
  private ActivityStationsBinding(@NonNull RelativeLayout rootView, @NonNull Button backLeftButton,
      @NonNull ImageView backLeftButtonImage, @NonNull NestedScrollView baseViewMiddleScroll,
      @NonNull TextView baseViewTitleTop, @NonNull View baseViewTopBarBackgroundColor,
      @NonNull RelativeLayout baseViewTopBarLayout, @NonNull FrameLayout bottomPartLayout,
      @NonNull RecyclerView rvList, @NonNull HorizontalDividerGrayListViewBinding topLayerDivider,
      @NonNull TextView topLayerLayoutArrival, @NonNull TextView topLayerLayoutDeparture,
      @NonNull TextView topLayerLayoutTitle, @NonNull TextView topLayerLayoutTitle2,
      @NonNull LinearLayout topLayerMedium, @NonNull NavigationBarSpace vNavigationBar,
      @NonNull RelativeLayout vRoot, @NonNull StatusBarSpace vStatusBar) {
    this.rootView = rootView;
    this.backLeftButton = backLeftButton;
    this.backLeftButtonImage = backLeftButtonImage;
    this.baseViewMiddleScroll = baseViewMiddleScroll;
    this.baseViewTitleTop = baseViewTitleTop;
    this.baseViewTopBarBackgroundColor = baseViewTopBarBackgroundColor;
    this.baseViewTopBarLayout = baseViewTopBarLayout;
    this.bottomPartLayout = bottomPartLayout;
    this.rvList = rvList;
    this.topLayerDivider = topLayerDivider;
    this.topLayerLayoutArrival = topLayerLayoutArrival;
    this.topLayerLayoutDeparture = topLayerLayoutDeparture;
    this.topLayerLayoutTitle = topLayerLayoutTitle;
    this.topLayerLayoutTitle2 = topLayerLayoutTitle2;
    this.topLayerMedium = topLayerMedium;
    this.vNavigationBar = vNavigationBar;
    this.vRoot = vRoot;
    this.vStatusBar = vStatusBar;
  }

  /**
   * Typed as RelativeLayout because bind casts the root to that type before building the instance.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the root gets no layout params from a container and stays detached
   * until the caller adds getRoot() somewhere.
   */
  @NonNull
  public static ActivityStationsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated with attach set to false and added afterwards: parent still supplies layout
    // params, while bind receives the new root instead of the parent that an attaching inflate
    // would return. When attachToParent is true, parent must be non-null because addView is called
    // on it.
    View root = inflater.inflate(R.layout.activity_stations, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be this layout's RelativeLayout root; a root of another type makes the casts
   * below throw ClassCastException.
   */
  @NonNull
  public static ActivityStationsBinding bind(@NonNull View rootView) {
    // Looks up every required view; the first one missing is reported by its ID.
    int id;
    // The labeled block lets each failed lookup jump straight to the error path with id still
    // holding the id that was not found; only a complete set of views reaches the return inside
    // it.
    missingId: {
      id = R.id.back_left_button;
      // findChildViewById searches the root's descendants, not the root itself, so every id looked
      // up here must belong to a child.
      Button backLeftButton = ViewBindings.findChildViewById(rootView, id);
      if (backLeftButton == null) {
        break missingId;
      }

      id = R.id.back_left_button_image;
      ImageView backLeftButtonImage = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.bottom_part_layout;
      FrameLayout bottomPartLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomPartLayout == null) {
        break missingId;
      }

      id = R.id.rv_list;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.top_layer_divider;
      // Looked up as a plain View, because the divider's inner views are resolved by its own
      // binding class.
      View topLayerDivider = ViewBindings.findChildViewById(rootView, id);
      if (topLayerDivider == null) {
        break missingId;
      }
      // The divider's own bind runs before this binding is built, so its inner views are resolved
      // before the constructor call.
      HorizontalDividerGrayListViewBinding binding_topLayerDivider = HorizontalDividerGrayListViewBinding.bind(topLayerDivider);

      id = R.id.top_layer_layout_arrival;
      TextView topLayerLayoutArrival = ViewBindings.findChildViewById(rootView, id);
      if (topLayerLayoutArrival == null) {
        break missingId;
      }

      id = R.id.top_layer_layout_departure;
      TextView topLayerLayoutDeparture = ViewBindings.findChildViewById(rootView, id);
      if (topLayerLayoutDeparture == null) {
        break missingId;
      }

      id = R.id.top_layer_layout_title;
      TextView topLayerLayoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (topLayerLayoutTitle == null) {
        break missingId;
      }

      id = R.id.top_layer_layout_title_2;
      TextView topLayerLayoutTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (topLayerLayoutTitle2 == null) {
        break missingId;
      }

      id = R.id.top_layer_medium;
      LinearLayout topLayerMedium = ViewBindings.findChildViewById(rootView, id);
      if (topLayerMedium == null) {
        break missingId;
      }

      id = R.id.vNavigationBar;
      NavigationBarSpace vNavigationBar = ViewBindings.findChildViewById(rootView, id);
      if (vNavigationBar == null) {
        break missingId;
      }

      // vRoot is the root view itself; a child lookup would not find it, so it is taken by
      // casting.
      RelativeLayout vRoot = (RelativeLayout) rootView;

      // The cast above runs first, so a wrongly typed root throws ClassCastException before a
      // missing vStatusBar could be reported.
      id = R.id.vStatusBar;
      StatusBarSpace vStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (vStatusBar == null) {
        break missingId;
      }

      return new ActivityStationsBinding((RelativeLayout) rootView, backLeftButton,
          backLeftButtonImage, baseViewMiddleScroll, baseViewTitleTop,
          baseViewTopBarBackgroundColor, baseViewTopBarLayout, bottomPartLayout, rvList,
          binding_topLayerDivider, topLayerLayoutArrival, topLayerLayoutDeparture,
          topLayerLayoutTitle, topLayerLayoutTitle2, topLayerMedium, vNavigationBar, vRoot,
          vStatusBar);
    }
    // Reached only through a break, with id set to the id whose lookup returned null. For example,
    // if rv_list is absent, every lookup after it is skipped and the message carries rv_list's
    // full resource name rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning a binding that would have a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
