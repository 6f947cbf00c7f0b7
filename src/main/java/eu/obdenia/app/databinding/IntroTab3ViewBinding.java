/*
 * Binds the views of the intro_tab_3_view layout to typed fields, so code showing this intro step
 * can use them directly. Both inflate methods inflate the layout and hand the new root to bind,
 * and bind can also be called alone on a root inflated elsewhere. bind runs twenty-four lookups by
 * id in a fixed order, and the constructor runs only when every one returns a view. If any lookup
 * fails, the method stops there and throws with the resource name of that id. Compared with the
 * tab 2 binding, it adds nine line text views and a third middle line image.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import eu.obdenia.app.R;

public final class IntroTab3ViewBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot. Its FrameLayout type comes from the cast in bind,
   * which fails for any other root type.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Each public field is final and set once by the constructor. A null here is impossible through
   * bind, which returns early on the first null lookup.
   */
  @NonNull
  public final Button backLeftButton;

  @NonNull
  public final AppCompatImageView backLeftButtonImage;

  @NonNull
  public final RelativeLayout bottomPartLayout;

  @NonNull
  public final TextView bottomPartText;

  @NonNull
  public final LinearLayout introBallsIndicator;

  @NonNull
  public final Button introBottomButtonGo;

  /**
   * The nine line0 to line2 text views are required like every other field, so the layout must
   * contain each id or bind throws.
   */
  @NonNull
  public final TextView line0DurationBonus;

  @NonNull
  public final TextView line0DurationTime;

  @NonNull
  public final TextView line0TextTime;

  @NonNull
  public final TextView line1Text;

  @NonNull
  public final TextView line1Text2;

  @NonNull
  public final TextView line1TextTime;

  @NonNull
  public final TextView line2Text;

  @NonNull
  public final TextView line2Text2;

  @NonNull
  public final TextView line2TextTime;

  @NonNull
  public final AppCompatImageView middleLine1;

  @NonNull
  public final AppCompatImageView middleLine2;

  @NonNull
  public final AppCompatImageView middleLine3;

  @NonNull
  public final RelativeLayout middlePartLayout;

  @NonNull
  public final RelativeLayout middlePartLayoutRoundedPart;

  @NonNull
  public final TextView skipIntroText;

  @NonNull
  public final TextView titleIntro;

  @NonNull
  public final RelativeLayout topPartLayout;

  @NonNull
  public final AppCompatImageView viewBottomImage;

  /**
   * Private, so bind is the only way to get an instance. Arguments arrive already checked for null
   * and cast to their field types.
   */
  private IntroTab3ViewBinding(@NonNull FrameLayout rootView, @NonNull Button backLeftButton,
      @NonNull AppCompatImageView backLeftButtonImage, @NonNull RelativeLayout bottomPartLayout,
      @NonNull TextView bottomPartText, @NonNull LinearLayout introBallsIndicator,
      @NonNull Button introBottomButtonGo, @NonNull TextView line0DurationBonus,
      @NonNull TextView line0DurationTime, @NonNull TextView line0TextTime,
      @NonNull TextView line1Text, @NonNull TextView line1Text2, @NonNull TextView line1TextTime,
      @NonNull TextView line2Text, @NonNull TextView line2Text2, @NonNull TextView line2TextTime,
      @NonNull AppCompatImageView middleLine1, @NonNull AppCompatImageView middleLine2,
      @NonNull AppCompatImageView middleLine3, @NonNull RelativeLayout middlePartLayout,
      @NonNull RelativeLayout middlePartLayoutRoundedPart, @NonNull TextView skipIntroText,
      @NonNull TextView titleIntro, @NonNull RelativeLayout topPartLayout,
      @NonNull AppCompatImageView viewBottomImage) {
    this.rootView = rootView;
    this.backLeftButton = backLeftButton;
    this.backLeftButtonImage = backLeftButtonImage;
    this.bottomPartLayout = bottomPartLayout;
    this.bottomPartText = bottomPartText;
    this.introBallsIndicator = introBallsIndicator;
    this.introBottomButtonGo = introBottomButtonGo;
    this.line0DurationBonus = line0DurationBonus;
    this.line0DurationTime = line0DurationTime;
    this.line0TextTime = line0TextTime;
    this.line1Text = line1Text;
    this.line1Text2 = line1Text2;
    this.line1TextTime = line1TextTime;
    this.line2Text = line2Text;
    this.line2Text2 = line2Text2;
    this.line2TextTime = line2TextTime;
    this.middleLine1 = middleLine1;
    this.middleLine2 = middleLine2;
    this.middleLine3 = middleLine3;
    this.middlePartLayout = middlePartLayout;
    this.middlePartLayoutRoundedPart = middlePartLayoutRoundedPart;
    this.skipIntroText = skipIntroText;
    this.titleIntro = titleIntro;
    this.topPartLayout = topPartLayout;
    this.viewBottomImage = viewBottomImage;
  }

  /**
   * Returns the FrameLayout type instead of plain View, so callers need no cast.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with a null parent and no attaching. The caller adds the root
   * to a container later, if needed.
   */
  @NonNull
  public static IntroTab3ViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IntroTab3ViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attaching is wanted, because true would make the inflater return
    // the parent rather than the inflated root. Passing parent still lets the inflater build
    // layout params for the root.
    View root = inflater.inflate(R.layout.intro_tab_3_view, parent, false);
    // attachToParent true with a null parent fails with NullPointerException at addView, since
    // parent is used unchecked.
    if (attachToParent) {
      parent.addView(root);
    }
    // The root is already in parent at this point when attaching was requested. A failed bind
    // therefore leaves it attached while the caller gets only the exception.
    return bind(root);
  }

  @NonNull
  public static IntroTab3ViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block gives all twenty-four checks one exit: a null result breaks out, and the
    // code after the block builds the error from id.
    missingId: {
      // id is updated before each lookup, so after a break it still holds the id that returned
      // null. Lookups go in field-name order, and only the first missing view is reported, even if
      // several are absent.
      id = R.id.back_left_button;
      // The generic lookup result is cast to the variable's type on assignment. A view with the
      // right id but the wrong class raises ClassCastException here, not the missing-view error.
      Button backLeftButton = ViewBindings.findChildViewById(rootView, id);
      if (backLeftButton == null) {
        break missingId;
      }

      id = R.id.back_left_button_image;
      AppCompatImageView backLeftButtonImage = ViewBindings.findChildViewById(rootView, id);
      if (backLeftButtonImage == null) {
        break missingId;
      }

      id = R.id.bottom_part_layout;
      RelativeLayout bottomPartLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomPartLayout == null) {
        break missingId;
      }

      id = R.id.bottom_part_text;
      TextView bottomPartText = ViewBindings.findChildViewById(rootView, id);
      if (bottomPartText == null) {
        break missingId;
      }

      id = R.id.intro_balls_indicator;
      LinearLayout introBallsIndicator = ViewBindings.findChildViewById(rootView, id);
      if (introBallsIndicator == null) {
        break missingId;
      }

      id = R.id.intro_bottom_button_go;
      Button introBottomButtonGo = ViewBindings.findChildViewById(rootView, id);
      if (introBottomButtonGo == null) {
        break missingId;
      }

      // The line text views are looked up in the same order as their fields. For example, if only
      // line_1_text_2 were missing, line_0_duration_bonus through line_1_text would succeed first,
      // and the error would name line_1_text_2.
      id = R.id.line_0_duration_bonus;
      TextView line0DurationBonus = ViewBindings.findChildViewById(rootView, id);
      if (line0DurationBonus == null) {
        break missingId;
      }

      id = R.id.line_0_duration_time;
      TextView line0DurationTime = ViewBindings.findChildViewById(rootView, id);
      if (line0DurationTime == null) {
        break missingId;
      }

      id = R.id.line_0_text_time;
      TextView line0TextTime = ViewBindings.findChildViewById(rootView, id);
      if (line0TextTime == null) {
        break missingId;
      }

      id = R.id.line_1_text;
      TextView line1Text = ViewBindings.findChildViewById(rootView, id);
      if (line1Text == null) {
        break missingId;
      }

      id = R.id.line_1_text_2;
      TextView line1Text2 = ViewBindings.findChildViewById(rootView, id);
      if (line1Text2 == null) {
        break missingId;
      }

      id = R.id.line_1_text_time;
      TextView line1TextTime = ViewBindings.findChildViewById(rootView, id);
      if (line1TextTime == null) {
        break missingId;
      }

      id = R.id.line_2_text;
      TextView line2Text = ViewBindings.findChildViewById(rootView, id);
      if (line2Text == null) {
        break missingId;
      }

      id = R.id.line_2_text_2;
      TextView line2Text2 = ViewBindings.findChildViewById(rootView, id);
      if (line2Text2 == null) {
        break missingId;
      }

      id = R.id.line_2_text_time;
      TextView line2TextTime = ViewBindings.findChildViewById(rootView, id);
      if (line2TextTime == null) {
        break missingId;
      }

      id = R.id.middle_line_1;
      AppCompatImageView middleLine1 = ViewBindings.findChildViewById(rootView, id);
      if (middleLine1 == null) {
        break missingId;
      }

      id = R.id.middle_line_2;
      AppCompatImageView middleLine2 = ViewBindings.findChildViewById(rootView, id);
      if (middleLine2 == null) {
        break missingId;
      }

      // middle_line_3 is required here along with the first two middle lines.
      id = R.id.middle_line_3;
      AppCompatImageView middleLine3 = ViewBindings.findChildViewById(rootView, id);
      if (middleLine3 == null) {
        break missingId;
      }

      id = R.id.middle_part_layout;
      RelativeLayout middlePartLayout = ViewBindings.findChildViewById(rootView, id);
      if (middlePartLayout == null) {
        break missingId;
      }

      id = R.id.middle_part_layout_rounded_part;
      RelativeLayout middlePartLayoutRoundedPart = ViewBindings.findChildViewById(rootView, id);
      if (middlePartLayoutRoundedPart == null) {
        break missingId;
      }

      id = R.id.skip_intro_text;
      TextView skipIntroText = ViewBindings.findChildViewById(rootView, id);
      if (skipIntroText == null) {
        break missingId;
      }

      id = R.id.title_intro;
      TextView titleIntro = ViewBindings.findChildViewById(rootView, id);
      if (titleIntro == null) {
        break missingId;
      }

      id = R.id.top_part_layout;
      RelativeLayout topPartLayout = ViewBindings.findChildViewById(rootView, id);
      if (topPartLayout == null) {
        break missingId;
      }

      id = R.id.view_bottom_image;
      AppCompatImageView viewBottomImage = ViewBindings.findChildViewById(rootView, id);
      if (viewBottomImage == null) {
        break missingId;
      }

      // The root is cast to FrameLayout only after all twenty-four children are found. A root of
      // another type throws ClassCastException here, not the missing-view error.
      return new IntroTab3ViewBinding((FrameLayout) rootView, backLeftButton, backLeftButtonImage,
          bottomPartLayout, bottomPartText, introBallsIndicator, introBottomButtonGo,
          line0DurationBonus, line0DurationTime, line0TextTime, line1Text, line1Text2, line1TextTime,
          line2Text, line2Text2, line2TextTime, middleLine1, middleLine2, middleLine3,
          middlePartLayout, middlePartLayoutRoundedPart, skipIntroText, titleIntro, topPartLayout,
          viewBottomImage);
    }
    // Reached only by a break. getResourceName turns the numeric id into a name such as
    // package:id/line_2_text_time, so the message names the view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is thrown so that a missing required view surfaces as the null it would
    // otherwise become.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
