/*
 * Gives typed, final references to the 54 named views of the base_new_view_orders layout, whose
 * root is a MotionLayout, so callers read fields instead of searching the view tree each time.
 * Either inflate overload builds the tree from that layout resource, optionally adds it to a
 * parent, and hands the root to bind. bind looks the ids up one by one under the root. At the
 * first id that has no view, it stops and throws NullPointerException carrying that id's resource
 * name. Only when every lookup succeeds does it cast the root and pass all views to the private
 * constructor, so a binding never exists with a view missing.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bellenor.obdenia.common.CheckableImageView;
import com.bellenor.obdenia.common.CheckableTextView;
import com.bellenor.obdenia.common.NavigationBarSpace;
import com.bellenor.obdenia.common.StatusBarSpace;
import com.wang.avi.AVLoadingIndicatorView;

import eu.obdenia.app.R;

public final class BaseNewViewOrdersBinding implements ViewBinding {
  /**
   * The root is kept private and reached only through getRoot. Its type is MotionLayout because
   * bind casts the view it was given to that class before constructing. A root of any other class
   * therefore fails there with ClassCastException and never reaches this field.
   */
  @NonNull
  private final MotionLayout rootView;

  /**
   * Every public field from here on is final and is assigned once in the constructor, from a
   * lookup in bind that was already checked against null. So the NonNull annotations hold for the
   * whole life of the binding, and no field is ever pointed at another view.
   */
  @NonNull
  public final Button backLeftButton;

  @NonNull
  public final ImageView backLeftButtonImage;

  @NonNull
  public final ConstraintLayout baseViewBottomBarLayout;

  @NonNull
  public final FrameLayout baseViewMiddleScroll;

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
   * The constructor is private, so instances come only from bind, directly or through inflate. It
   * does no checks of its own and relies on bind having rejected every null. The argument order
   * must match the positional call in bind exactly: neighbouring parameters often share a type,
   * such as the three Buttons or the many TextViews, so a swap would still compile but put the
   * wrong view in a field.
   */
  private BaseNewViewOrdersBinding(@NonNull MotionLayout rootView, @NonNull Button backLeftButton,
      @NonNull ImageView backLeftButtonImage, @NonNull ConstraintLayout baseViewBottomBarLayout,
      @NonNull FrameLayout baseViewMiddleScroll, @NonNull TextView baseViewTitleTop,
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
      @NonNull LinearLayout superBaseViewBottomBarLayout, @NonNull ImageView supportRightButtonImage,
      @NonNull AppCompatImageView topPartLayout, @NonNull RelativeLayout topPartLayoutBg,
      @NonNull AppCompatImageView topPartLayoutLogo, @NonNull CheckableTextView tvMore,
      @NonNull CheckableTextView tvOrders, @NonNull CheckableTextView tvProfile,
      @NonNull CheckableTextView tvSearch, @NonNull TextView tvText, @NonNull TextView tvTitle,
      @NonNull TextView tvTitle2, @NonNull ConstraintLayout ukLayout, @NonNull TextView upAction,
      @NonNull AppCompatImageView upClose, @NonNull TextView upDesc,
      @NonNull RelativeLayout upMain, @NonNull TextView upTitle, @NonNull View vBlue,
      @NonNull LinearLayout vMore, @NonNull NavigationBarSpace vNavigationBar,
      @NonNull LinearLayout vOrders, @NonNull LinearLayout vProfile, @NonNull LinearLayout vSearch,
      @NonNull StatusBarSpace vStatusBar, @NonNull View vYellow,
      @NonNull RelativeLayout wrapperPr) {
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

  @Override
  @NonNull
  public MotionLayout getRoot() {
    // Returns the same MotionLayout that bind received, so a caller that sets it as content or
    // adds it to a container uses exactly the tree the fields point into.
    return rootView;
  }

  @NonNull
  public static BaseNewViewOrdersBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is inflated with no container to resolve its
    // layout parameters against and is left detached. Whoever adds it to a parent later supplies
    // those parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseNewViewOrdersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is always passed to the inflater, even when attachToParent is true. With attachToRoot
    // set, LayoutInflater returns the parent instead of the inflated root, and bind needs the
    // layout's own root. Passing parent here still lets the inflater build layout parameters for
    // the root from it.
    View root = inflater.inflate(R.layout.base_new_view_orders, parent, false);
    if (attachToParent) {
      // The root is added by hand only after inflation, so the returned view stays the layout root
      // while still ending up attached. bind searches only the views under that root, so attaching
      // first does not change what it finds.
      parent.addView(root);
    }
    // Both inflate overloads end here, so a layout that lacks one of the ids fails with the same
    // NullPointerException as a direct call to bind.
    return bind(root);
  }

  /**
   * Takes a view that has already been inflated by any means and whose tree holds every required
   * id. Nothing is inflated or attached here; the method only looks views up, checks them and
   * wraps them.
   */
  @NonNull
  public static BaseNewViewOrdersBinding bind(@NonNull View rootView) {
    // The id of the view being looked up is kept so a missing one can be reported by name.
    int id;
    // The labeled block gives one exit for every failed lookup. Each break leaves the block with
    // id still holding the id that was not found. The success path returns from inside the block,
    // so the code after it runs only on a miss. For example, if the first fifteen views are found
    // and R.id.ivMore is not, the break leaves id equal to R.id.ivMore. The fifteen views found so
    // far are dropped, and the message names ivMore's resource.
    missingId: {
      // The lookups run in this fixed order, which is alphabetical by field name, and stop at the
      // first miss. When several ids are absent, only the earliest in this order is reported.
      // After that id is added to the layout, the next absent one can surface on the following
      // run.
      id = R.id.back_left_button;
      // findChildViewById searches the views under rootView for the id and returns null when none
      // matches. Its generic result is cast to the local variable's type here. A view with the
      // right id but an incompatible class therefore throws ClassCastException instead of taking
      // the null path and the named-id message.
      Button backLeftButton = ViewBindings.findChildViewById(rootView, id);
      if (backLeftButton == null) {
        break missingId;
      }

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
      FrameLayout baseViewMiddleScroll = ViewBindings.findChildViewById(rootView, id);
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

      // The four CheckableImageView lookups, like those of the other project view classes, match
      // by id alone. A layout that puts a plain image view under one of these ids passes the null
      // check and fails at the cast to this class.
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

      // The loading indicator comes from the com.wang.avi library and is found the same way as the
      // framework widgets. Only its class differs in the cast.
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

      // This is the last lookup. Getting past its check means all 54 required views were found and
      // none of the locals is null.
      id = R.id.wrapper_pr;
      RelativeLayout wrapperPr = ViewBindings.findChildViewById(rootView, id);
      if (wrapperPr == null) {
        break missingId;
      }

      // The cast to MotionLayout happens only here, after all lookups. A root of the wrong class
      // is therefore reported as ClassCastException, and only when every id is present. The
      // arguments follow the constructor's parameter order one for one.
      return new BaseNewViewOrdersBinding((MotionLayout) rootView, backLeftButton,
          backLeftButtonImage, baseViewBottomBarLayout, baseViewMiddleScroll, baseViewTitleTop,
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
    // The resource name has the full form package:type/entry, for example
    // "eu.obdenia.app:id/back_left_button". This keeps the message readable without knowing the
    // numeric id.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means bind and both inflate overloads never hand back a
    // partly filled binding. A caller that has to survive a layout mismatch must catch this
    // exception itself.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
