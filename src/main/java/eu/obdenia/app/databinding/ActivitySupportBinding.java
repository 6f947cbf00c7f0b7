/*
 * Gives typed access to the views of the activity_support layout: the shared top bar and scroll
 * container, a set of text views, and a plain view named vCall. Both inflate overloads inflate the
 * layout and end in bind, which can also be called on an existing tree. bind looks up sixteen
 * required children in a fixed order and throws a NullPointerException naming the first missing
 * id, so a built instance has every field set and never changes afterwards.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import eu.obdenia.app.R;

public final class ActivitySupportBinding implements ViewBinding {
  /**
   * The tree's root, cast to RelativeLayout in bind and handed back by getRoot; unlike the other
   * fields, it is never searched for by id.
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
  public final LinearLayout topLayerMedium;

  @NonNull
  public final TextView tvCall;

  @NonNull
  public final TextView tvFaq;

  @NonNull
  public final TextView tvMessenger;

  @NonNull
  public final TextView tvOnlineChat;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvTelegram;

  @NonNull
  public final TextView tvViber;

  /**
   * Typed as plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View vCall;

  /**
   * Called only from bind, once all sixteen lookups have returned non-null views.
   */
  private ActivitySupportBinding(@NonNull RelativeLayout rootView,
      @NonNull Button backLeftButton, @NonNull ImageView backLeftButtonImage,
      @NonNull NestedScrollView baseViewMiddleScroll, @NonNull TextView baseViewTitleTop,
      @NonNull View baseViewTopBarBackgroundColor, @NonNull RelativeLayout baseViewTopBarLayout,
      @NonNull FrameLayout bottomPartLayout, @NonNull LinearLayout topLayerMedium,
      @NonNull TextView tvCall, @NonNull TextView tvFaq, @NonNull TextView tvMessenger,
      @NonNull TextView tvOnlineChat, @NonNull TextView tvPhone, @NonNull TextView tvTelegram,
      @NonNull TextView tvViber, @NonNull View vCall) {
    this.rootView = rootView;
    this.backLeftButton = backLeftButton;
    this.backLeftButtonImage = backLeftButtonImage;
    this.baseViewMiddleScroll = baseViewMiddleScroll;
    this.baseViewTitleTop = baseViewTitleTop;
    this.baseViewTopBarBackgroundColor = baseViewTopBarBackgroundColor;
    this.baseViewTopBarLayout = baseViewTopBarLayout;
    this.bottomPartLayout = bottomPartLayout;
    this.topLayerMedium = topLayerMedium;
    this.tvCall = tvCall;
    this.tvFaq = tvFaq;
    this.tvMessenger = tvMessenger;
    this.tvOnlineChat = tvOnlineChat;
    this.tvPhone = tvPhone;
    this.tvTelegram = tvTelegram;
    this.tvViber = tvViber;
    this.vCall = vCall;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySupportBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is built without container layout params and stays detached
    // until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySupportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach set to false so that bind receives the new root rather than parent,
    // which would be returned on attach; parent only supplies layout params and must be non-null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_support, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySupportBinding bind(@NonNull View rootView) {
    // Looks up every required view; the first one missing is reported by its ID.
    int id;
    // Each failed lookup breaks out of this block with id still holding the id that was not found;
    // only a full set of views reaches the return inside it.
    missingId: {
      id = R.id.back_left_button;
      // findChildViewById searches only the root's descendants, so these ids must be on children
      // and never on the root itself.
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

      id = R.id.top_layer_medium;
      LinearLayout topLayerMedium = ViewBindings.findChildViewById(rootView, id);
      if (topLayerMedium == null) {
        break missingId;
      }

      id = R.id.tvCall;
      TextView tvCall = ViewBindings.findChildViewById(rootView, id);
      if (tvCall == null) {
        break missingId;
      }

      id = R.id.tvFaq;
      TextView tvFaq = ViewBindings.findChildViewById(rootView, id);
      if (tvFaq == null) {
        break missingId;
      }

      id = R.id.tvMessenger;
      TextView tvMessenger = ViewBindings.findChildViewById(rootView, id);
      if (tvMessenger == null) {
        break missingId;
      }

      id = R.id.tvOnlineChat;
      TextView tvOnlineChat = ViewBindings.findChildViewById(rootView, id);
      if (tvOnlineChat == null) {
        break missingId;
      }

      id = R.id.tvPhone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tvTelegram;
      TextView tvTelegram = ViewBindings.findChildViewById(rootView, id);
      if (tvTelegram == null) {
        break missingId;
      }

      id = R.id.tvViber;
      TextView tvViber = ViewBindings.findChildViewById(rootView, id);
      if (tvViber == null) {
        break missingId;
      }

      id = R.id.vCall;
      // vCall is the last lookup, so it is reported only when every earlier id was found.
      View vCall = ViewBindings.findChildViewById(rootView, id);
      if (vCall == null) {
        break missingId;
      }

      // The cast assumes a RelativeLayout root; any other root type throws ClassCastException
      // here, after all lookups have passed.
      return new ActivitySupportBinding((RelativeLayout) rootView, backLeftButton,
          backLeftButtonImage, baseViewMiddleScroll, baseViewTitleTop,
          baseViewTopBarBackgroundColor, baseViewTopBarLayout, bottomPartLayout, topLayerMedium,
          tvCall, tvFaq, tvMessenger, tvOnlineChat, tvPhone, tvTelegram, tvViber, vCall);
    }
    // id holds the last id assigned before the break, i.e. the first required view that was
    // missing in lookup order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
