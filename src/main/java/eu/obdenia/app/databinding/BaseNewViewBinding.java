/*
 * Collects the views of the base_new_view layout into typed, final fields so that callers can use
 * them without looking each one up. Both inflate overloads build the view tree and pass its root
 * to bind. bind finds every required child by id in a fixed order and stops at the first one that
 * is absent, throwing an exception that names it. If every view is found, bind casts the root to
 * MotionLayout and passes it, with all the children, to the private constructor. Each instance
 * holds references into a single inflated tree, and calling bind again creates a separate binding
 * object.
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
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bellenor.obdenia.common.CheckableImageView;
import com.bellenor.obdenia.common.CheckableTextView;
import com.bellenor.obdenia.common.NavigationBarSpace;
import com.bellenor.obdenia.common.StatusBarSpace;
import com.wang.avi.AVLoadingIndicatorView;

import eu.obdenia.app.R;

/**
 * Holds one reference for each required view of the layout; the only way to get an instance is
 * through bind, directly or by way of inflate.
 */
public final class BaseNewViewBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot; its type is MotionLayout because bind casts the
   * view it receives to that type before calling the constructor.
   */
  @NonNull
  private final MotionLayout rootView;

  /**
   * Every public field from here down is a child of rootView that bind found by its id; none can
   * be null, because bind never reaches the constructor while any lookup has returned null.
   */
  @NonNull
  public final Button backLeftButton;

  @NonNull
  public final ImageView backLeftButtonImage;

  @NonNull
  public final ConstraintLayout baseViewBottomBarLayout;

  @NonNull
  public final NestedScrollView baseViewMiddleScroll;

  @NonNull
  public final TextView baseViewTitleTop;

  @NonNull
  public final View baseViewTopBarBackgroundColor;

  @NonNull
  public final RelativeLayout baseViewTopBarLayout;

  @NonNull
  public final ImageView baseViewTopLogo;

  @NonNull
  public final FrameLayout bottomAttachmentLayout;

  @NonNull
  public final FrameLayout bottomPartLayout;

  @NonNull
  public final View fakeViewToBlockTouches;

  @NonNull
  public final Button infoRightButton;

  @NonNull
  public final Button infoRightButton2;

  @NonNull
  public final ImageView infoRightButtonImage;

  @NonNull
  public final AppCompatImageView ivClose;

  /**
   * The CheckableImageView fields ivMore, ivOrders, ivProfile and ivSearch share their suffixes
   * with the CheckableTextView fields tvMore through tvSearch and the LinearLayout fields vMore
   * through vSearch; this class only stores them and does not link them to each other.
   */
  @NonNull
  public final CheckableImageView ivMore;

  @NonNull
  public final CheckableImageView ivOrders;

  @NonNull
  public final CheckableImageView ivProfile;

  @NonNull
  public final CheckableImageView ivSearch;

  @NonNull
  public final AppCompatImageView ivUk;

  @NonNull
  public final AVLoadingIndicatorView loadingView;

  @NonNull
  public final View middlePartLayoutBottomBlank;

  @NonNull
  public final FrameLayout middlePartLayoutForContent;

  @NonNull
  public final RelativeLayout middlePartLayoutRoot;

  @NonNull
  public final TextView middlePartLayoutTitle;

  @NonNull
  public final View middlePartLayoutTopBlank;

  @NonNull
  public final View middlePartLayoutTopBlankSmall;

  @NonNull
  public final LinearLayout superBaseViewBottomBarLayout;

  @NonNull
  public final ImageView supportRightButtonImage;

  @NonNull
  public final AppCompatImageView topPartLayout;

  @NonNull
  public final RelativeLayout topPartLayoutBg;

  @NonNull
  public final AppCompatImageView topPartLayoutLogo;

  @NonNull
  public final CheckableTextView tvMore;

  @NonNull
  public final CheckableTextView tvOrders;

  @NonNull
  public final CheckableTextView tvProfile;

  @NonNull
  public final CheckableTextView tvSearch;

  @NonNull
  public final TextView tvText;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTitle2;

  @NonNull
  public final ConstraintLayout ukLayout;

  @NonNull
  public final TextView upAction;

  @NonNull
  public final AppCompatImageView upClose;

  @NonNull
  public final TextView upDesc;

  @NonNull
  public final RelativeLayout upMain;

  @NonNull
  public final TextView upTitle;

  @NonNull
  public final View vBlue;

  @NonNull
  public final LinearLayout vMore;

  @NonNull
  public final NavigationBarSpace vNavigationBar;

  @NonNull
  public final LinearLayout vOrders;

  @NonNull
  public final LinearLayout vProfile;

  @NonNull
  public final LinearLayout vSearch;

  @NonNull
  public final StatusBarSpace vStatusBar;

  @NonNull
  public final View vYellow;

  @NonNull
  public final RelativeLayout wrapperPr;

  /**
   * Private, so a binding is only built by bind after every lookup has succeeded; the argument
   * list at the call in bind must keep this parameter order, since swapping two parameters of the
   * same type, such as two TextViews, would still compile but bind each field to the wrong view.
   */
  private BaseNewViewBinding(@NonNull MotionLayout rootView, @NonNull Button backLeftButton,
      @NonNull ImageView backLeftButtonImage,
      @NonNull ConstraintLayout baseViewBottomBarLayout,
      @NonNull NestedScrollView baseViewMiddleScroll, @NonNull TextView baseViewTitleTop,
      @NonNull View baseViewTopBarBackgroundColor, @NonNull RelativeLayout baseViewTopBarLayout,
      @NonNull ImageView baseViewTopLogo, @NonNull FrameLayout bottomAttachmentLayout,
      @NonNull FrameLayout bottomPartLayout, @NonNull View fakeViewToBlockTouches,
      @NonNull Button infoRightButton, @NonNull Button infoRightButton2,
      @NonNull ImageView infoRightButtonImage, @NonNull AppCompatImageView ivClose,
      @NonNull CheckableImageView ivMore, @NonNull CheckableImageView ivOrders,
      @NonNull CheckableImageView ivProfile, @NonNull CheckableImageView ivSearch,
      @NonNull AppCompatImageView ivUk, @NonNull AVLoadingIndicatorView loadingView,
      @NonNull View middlePartLayoutBottomBlank, @NonNull FrameLayout middlePartLayoutForContent,
      @NonNull RelativeLayout middlePartLayoutRoot, @NonNull TextView middlePartLayoutTitle,
      @NonNull View middlePartLayoutTopBlank, @NonNull View middlePartLayoutTopBlankSmall,
      @NonNull LinearLayout superBaseViewBottomBarLayout,
      @NonNull ImageView supportRightButtonImage, @NonNull AppCompatImageView topPartLayout,
      @NonNull RelativeLayout topPartLayoutBg, @NonNull AppCompatImageView topPartLayoutLogo,
      @NonNull CheckableTextView tvMore, @NonNull CheckableTextView tvOrders,
      @NonNull CheckableTextView tvProfile, @NonNull CheckableTextView tvSearch,
      @NonNull TextView tvText, @NonNull TextView tvTitle, @NonNull TextView tvTitle2,
      @NonNull ConstraintLayout ukLayout, @NonNull TextView upAction,
      @NonNull AppCompatImageView upClose, @NonNull TextView upDesc, @NonNull RelativeLayout upMain,
      @NonNull TextView upTitle, @NonNull View vBlue, @NonNull LinearLayout vMore,
      @NonNull NavigationBarSpace vNavigationBar, @NonNull LinearLayout vOrders,
      @NonNull LinearLayout vProfile, @NonNull LinearLayout vSearch,
      @NonNull StatusBarSpace vStatusBar, @NonNull View vYellow,
      @NonNull RelativeLayout wrapperPr) {
    // Plain one-time assignments; the fields are final, so a binding always points at the views of
    // the tree it was built from.
    this.rootView = rootView;
    this.backLeftButton = backLeftButton;
    this.backLeftButtonImage = backLeftButtonImage;
    this.baseViewBottomBarLayout = baseViewBottomBarLayout;
    this.baseViewMiddleScroll = baseViewMiddleScroll;
    this.baseViewTitleTop = baseViewTitleTop;
    this.baseViewTopBarBackgroundColor = baseViewTopBarBackgroundColor;
    this.baseViewTopBarLayout = baseViewTopBarLayout;
    this.baseViewTopLogo = baseViewTopLogo;
    this.bottomAttachmentLayout = bottomAttachmentLayout;
    this.bottomPartLayout = bottomPartLayout;
    this.fakeViewToBlockTouches = fakeViewToBlockTouches;
    this.infoRightButton = infoRightButton;
    this.infoRightButton2 = infoRightButton2;
    this.infoRightButtonImage = infoRightButtonImage;
    this.ivClose = ivClose;
    this.ivMore = ivMore;
    this.ivOrders = ivOrders;
    this.ivProfile = ivProfile;
    this.ivSearch = ivSearch;
    this.ivUk = ivUk;
    this.loadingView = loadingView;
    this.middlePartLayoutBottomBlank = middlePartLayoutBottomBlank;
    this.middlePartLayoutForContent = middlePartLayoutForContent;
    this.middlePartLayoutRoot = middlePartLayoutRoot;
    this.middlePartLayoutTitle = middlePartLayoutTitle;
    this.middlePartLayoutTopBlank = middlePartLayoutTopBlank;
    this.middlePartLayoutTopBlankSmall = middlePartLayoutTopBlankSmall;
    this.superBaseViewBottomBarLayout = superBaseViewBottomBarLayout;
    this.supportRightButtonImage = supportRightButtonImage;
    this.topPartLayout = topPartLayout;
    this.topPartLayoutBg = topPartLayoutBg;
    this.topPartLayoutLogo = topPartLayoutLogo;
    this.tvMore = tvMore;
    this.tvOrders = tvOrders;
    this.tvProfile = tvProfile;
    this.tvSearch = tvSearch;
    this.tvText = tvText;
    this.tvTitle = tvTitle;
    this.tvTitle2 = tvTitle2;
    this.ukLayout = ukLayout;
    this.upAction = upAction;
    this.upClose = upClose;
    this.upDesc = upDesc;
    this.upMain = upMain;
    this.upTitle = upTitle;
    this.vBlue = vBlue;
    this.vMore = vMore;
    this.vNavigationBar = vNavigationBar;
    this.vOrders = vOrders;
    this.vProfile = vProfile;
    this.vSearch = vSearch;
    this.vStatusBar = vStatusBar;
    this.vYellow = vYellow;
    this.wrapperPr = wrapperPr;
  }

  /**
   * Overrides the View-returning getRoot of ViewBinding with the narrower MotionLayout type, so
   * callers can use MotionLayout methods on the root without a cast.
   */
  @Override
  @NonNull
  public MotionLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so LayoutInflater ignores the layout params on the
   * root element of the XML, and the caller must add the root to a container itself.
   */
  @NonNull
  public static BaseNewViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When parent is non-null it supplies the layout params for the inflated root; attachToParent
   * decides whether the root is also added to it. Passing attachToParent as true requires a
   * non-null parent.
   */
  @NonNull
  public static BaseNewViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, because LayoutInflater returns the parent instead
    // of the new root when it attaches. Attaching by hand on the next line keeps root as the
    // layout's own top view, which bind needs.
    View root = inflater.inflate(R.layout.base_new_view, parent, false);
    // The view is added only after inflation, so the parent already contains it by the time bind
    // runs; bind searches only below root and does not depend on the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // Every lookup, and the possible missing-view exception, happens in bind, so both inflate
    // overloads report failures the same way.
    return bind(root);
  }

  /**
   * Needs the root of a tree inflated from base_new_view or an equivalent layout. It returns a new
   * binding, or throws NullPointerException for the first required id that is not found, or
   * ClassCastException if a view or the root has an unexpected type.
   */
  @NonNull
  public static BaseNewViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported below.
    int id;
    // Any break missingId jumps straight past the return at the end of this block to the throw
    // below it; the label and the String variable later named missingId do not clash, because Java
    // keeps labels and local variables in separate namespaces.
    missingId: {
      // ViewBindings.findChildViewById searches the children of rootView and returns null when
      // none of them holds the id, which is the case each following check sends to the throw. Its
      // generic result is cast on assignment, so a view with this id but of another class throws
      // ClassCastException here instead of breaking out.
      id = R.id.back_left_button;
      Button backLeftButton = ViewBindings.findChildViewById(rootView, id);
      if (backLeftButton == null) {
        break missingId;
      }

      // The same three steps repeat for every view: store the id, look it up, and break out if it
      // is null. Because id is overwritten just before each lookup, it always holds the id of the
      // lookup that failed when control reaches the throw.
      id = R.id.back_left_button_image;
      ImageView backLeftButtonImage = ViewBindings.findChildViewById(rootView, id);
      if (backLeftButtonImage == null) {
        break missingId;
      }

      id = R.id.base_view_bottom_bar_layout;
      ConstraintLayout baseViewBottomBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (baseViewBottomBarLayout == null) {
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

      id = R.id.base_view_top_logo;
      ImageView baseViewTopLogo = ViewBindings.findChildViewById(rootView, id);
      if (baseViewTopLogo == null) {
        break missingId;
      }

      id = R.id.bottom_attachment_layout;
      FrameLayout bottomAttachmentLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomAttachmentLayout == null) {
        break missingId;
      }

      id = R.id.bottom_part_layout;
      FrameLayout bottomPartLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomPartLayout == null) {
        break missingId;
      }

      // Views typed as plain View, such as this one, accept any class of view, so only their
      // presence is checked, not their type.
      id = R.id.fake_view_to_block_touches;
      View fakeViewToBlockTouches = ViewBindings.findChildViewById(rootView, id);
      if (fakeViewToBlockTouches == null) {
        break missingId;
      }

      id = R.id.info_right_button;
      Button infoRightButton = ViewBindings.findChildViewById(rootView, id);
      if (infoRightButton == null) {
        break missingId;
      }

      id = R.id.info_right_button_2;
      Button infoRightButton2 = ViewBindings.findChildViewById(rootView, id);
      if (infoRightButton2 == null) {
        break missingId;
      }

      id = R.id.info_right_button_image;
      ImageView infoRightButtonImage = ViewBindings.findChildViewById(rootView, id);
      if (infoRightButtonImage == null) {
        break missingId;
      }

      id = R.id.ivClose;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      // The order of these lookups decides which id is reported. For example, if both ivMore and
      // wrapper_pr are absent, the loop breaks here and the message names ivMore, and wrapper_pr
      // is never checked.
      id = R.id.ivMore;
      CheckableImageView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.ivOrders;
      CheckableImageView ivOrders = ViewBindings.findChildViewById(rootView, id);
      if (ivOrders == null) {
        break missingId;
      }

      id = R.id.ivProfile;
      CheckableImageView ivProfile = ViewBindings.findChildViewById(rootView, id);
      if (ivProfile == null) {
        break missingId;
      }

      id = R.id.ivSearch;
      CheckableImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.ivUk;
      AppCompatImageView ivUk = ViewBindings.findChildViewById(rootView, id);
      if (ivUk == null) {
        break missingId;
      }

      // The assignment to the AVLoadingIndicatorView local enforces that type, so a plain view
      // placed under this id fails with a ClassCastException rather than the missing-view message.
      id = R.id.loading_view;
      AVLoadingIndicatorView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.middle_part_layout_bottom_blank;
      View middlePartLayoutBottomBlank = ViewBindings.findChildViewById(rootView, id);
      if (middlePartLayoutBottomBlank == null) {
        break missingId;
      }

      id = R.id.middle_part_layout_for_content;
      FrameLayout middlePartLayoutForContent = ViewBindings.findChildViewById(rootView, id);
      if (middlePartLayoutForContent == null) {
        break missingId;
      }

      id = R.id.middle_part_layout_root;
      RelativeLayout middlePartLayoutRoot = ViewBindings.findChildViewById(rootView, id);
      if (middlePartLayoutRoot == null) {
        break missingId;
      }

      id = R.id.middle_part_layout_title;
      TextView middlePartLayoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (middlePartLayoutTitle == null) {
        break missingId;
      }

      id = R.id.middle_part_layout_top_blank;
      View middlePartLayoutTopBlank = ViewBindings.findChildViewById(rootView, id);
      if (middlePartLayoutTopBlank == null) {
        break missingId;
      }

      id = R.id.middle_part_layout_top_blank_small;
      View middlePartLayoutTopBlankSmall = ViewBindings.findChildViewById(rootView, id);
      if (middlePartLayoutTopBlankSmall == null) {
        break missingId;
      }

      // Views of classes from the common package, such as CheckableImageView, NavigationBarSpace
      // and StatusBarSpace, are type-checked on assignment in the same way as the framework
      // widgets.
      id = R.id.super_base_view_bottom_bar_layout;
      LinearLayout superBaseViewBottomBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (superBaseViewBottomBarLayout == null) {
        break missingId;
      }

      id = R.id.support_right_button_image;
      ImageView supportRightButtonImage = ViewBindings.findChildViewById(rootView, id);
      if (supportRightButtonImage == null) {
        break missingId;
      }

      id = R.id.top_part_layout;
      AppCompatImageView topPartLayout = ViewBindings.findChildViewById(rootView, id);
      if (topPartLayout == null) {
        break missingId;
      }

      id = R.id.top_part_layout_bg;
      RelativeLayout topPartLayoutBg = ViewBindings.findChildViewById(rootView, id);
      if (topPartLayoutBg == null) {
        break missingId;
      }

      id = R.id.top_part_layout_logo;
      AppCompatImageView topPartLayoutLogo = ViewBindings.findChildViewById(rootView, id);
      if (topPartLayoutLogo == null) {
        break missingId;
      }

      id = R.id.tvMore;
      CheckableTextView tvMore = ViewBindings.findChildViewById(rootView, id);
      if (tvMore == null) {
        break missingId;
      }

      id = R.id.tvOrders;
      CheckableTextView tvOrders = ViewBindings.findChildViewById(rootView, id);
      if (tvOrders == null) {
        break missingId;
      }

      id = R.id.tvProfile;
      CheckableTextView tvProfile = ViewBindings.findChildViewById(rootView, id);
      if (tvProfile == null) {
        break missingId;
      }

      id = R.id.tvSearch;
      CheckableTextView tvSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvSearch == null) {
        break missingId;
      }

      id = R.id.tvText;
      TextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvTitle2;
      TextView tvTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle2 == null) {
        break missingId;
      }

      id = R.id.uk_layout;
      ConstraintLayout ukLayout = ViewBindings.findChildViewById(rootView, id);
      if (ukLayout == null) {
        break missingId;
      }

      id = R.id.upAction;
      TextView upAction = ViewBindings.findChildViewById(rootView, id);
      if (upAction == null) {
        break missingId;
      }

      id = R.id.upClose;
      AppCompatImageView upClose = ViewBindings.findChildViewById(rootView, id);
      if (upClose == null) {
        break missingId;
      }

      id = R.id.upDesc;
      TextView upDesc = ViewBindings.findChildViewById(rootView, id);
      if (upDesc == null) {
        break missingId;
      }

      id = R.id.upMain;
      RelativeLayout upMain = ViewBindings.findChildViewById(rootView, id);
      if (upMain == null) {
        break missingId;
      }

      id = R.id.upTitle;
      TextView upTitle = ViewBindings.findChildViewById(rootView, id);
      if (upTitle == null) {
        break missingId;
      }

      id = R.id.vBlue;
      View vBlue = ViewBindings.findChildViewById(rootView, id);
      if (vBlue == null) {
        break missingId;
      }

      id = R.id.vMore;
      LinearLayout vMore = ViewBindings.findChildViewById(rootView, id);
      if (vMore == null) {
        break missingId;
      }

      // NavigationBarSpace and StatusBarSpace, like every other view here, are required; a layout
      // variant that leaves out either one fails at bind time instead of producing a binding with
      // a null field.
      id = R.id.vNavigationBar;
      NavigationBarSpace vNavigationBar = ViewBindings.findChildViewById(rootView, id);
      if (vNavigationBar == null) {
        break missingId;
      }

      id = R.id.vOrders;
      LinearLayout vOrders = ViewBindings.findChildViewById(rootView, id);
      if (vOrders == null) {
        break missingId;
      }

      id = R.id.vProfile;
      LinearLayout vProfile = ViewBindings.findChildViewById(rootView, id);
      if (vProfile == null) {
        break missingId;
      }

      id = R.id.vSearch;
      LinearLayout vSearch = ViewBindings.findChildViewById(rootView, id);
      if (vSearch == null) {
        break missingId;
      }

      id = R.id.vStatusBar;
      StatusBarSpace vStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (vStatusBar == null) {
        break missingId;
      }

      id = R.id.vYellow;
      View vYellow = ViewBindings.findChildViewById(rootView, id);
      if (vYellow == null) {
        break missingId;
      }

      // Last required lookup; only when it succeeds does control reach the return, so the
      // constructor never receives a null view.
      id = R.id.wrapper_pr;
      RelativeLayout wrapperPr = ViewBindings.findChildViewById(rootView, id);
      if (wrapperPr == null) {
        break missingId;
      }

      // rootView is cast only after every child has been found, so a root that is not a
      // MotionLayout throws ClassCastException here, but only when no child is missing; a missing
      // child is reported first.
      return new BaseNewViewBinding((MotionLayout) rootView, backLeftButton, backLeftButtonImage,
          baseViewBottomBarLayout, baseViewMiddleScroll, baseViewTitleTop,
          baseViewTopBarBackgroundColor, baseViewTopBarLayout, baseViewTopLogo,
          bottomAttachmentLayout, bottomPartLayout, fakeViewToBlockTouches, infoRightButton,
          infoRightButton2, infoRightButtonImage, ivClose, ivMore, ivOrders, ivProfile, ivSearch,
          ivUk, loadingView, middlePartLayoutBottomBlank, middlePartLayoutForContent,
          middlePartLayoutRoot, middlePartLayoutTitle, middlePartLayoutTopBlank,
          middlePartLayoutTopBlankSmall, superBaseViewBottomBarLayout, supportRightButtonImage,
          topPartLayout, topPartLayoutBg, topPartLayoutLogo, tvMore, tvOrders, tvProfile, tvSearch,
          tvText, tvTitle, tvTitle2, ukLayout, upAction, upClose, upDesc, upMain, upTitle, vBlue,
          vMore, vNavigationBar, vOrders, vProfile, vSearch, vStatusBar, vYellow, wrapperPr);
    }
    // Reached only through a break, with id holding the id whose lookup returned null.
    // getResourceName turns it into the package:type/entry form, so a missing back_left_button is
    // reported with a name ending in :id/back_left_button. An id that the resources do not know
    // makes getResourceName throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is reported as a NullPointerException that carries the resolved resource name,
    // so the message shows which layout view is missing rather than a bare number.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
