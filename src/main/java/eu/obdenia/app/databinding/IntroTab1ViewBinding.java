/*
 * Binds the fourteen child views of the first intro tab layout (buttons, labels, text, the
 * indicator row, an image and the top, middle and bottom sections) to public final fields. Callers
 * inflate the layout or bind an existing root. bind checks each id in turn and either returns a
 * complete binding or throws naming the first absent view, so a returned binding never has a null
 * field.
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

public final class IntroTab1ViewBinding implements ViewBinding {
  /**
   * The FrameLayout root; every child field is found beneath it.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button backLeftButton;

  @NonNull
  public final RelativeLayout bottomPartLayout;

  @NonNull
  public final TextView bottomPartText;

  @NonNull
  public final LinearLayout introBallsIndicator;

  @NonNull
  public final Button introBottomButtonGo;

  /**
   * lable1 to lable3 map to the ids lable_1, lable_2 and lable_3 that bind looks up.
   */
  @NonNull
  public final TextView lable1;

  @NonNull
  public final TextView lable2;

  @NonNull
  public final TextView lable3;

  @NonNull
  public final RelativeLayout middlePartLayout;

  /**
   * A separate RelativeLayout from middlePartLayout with its own id, so both must exist in the
   * layout.
   */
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
   * Parameters follow the field order; swapping two of the same type, such as the TextViews, would
   * compile but bind views to the wrong fields.
   */
  private IntroTab1ViewBinding(@NonNull FrameLayout rootView, @NonNull Button backLeftButton,
      @NonNull RelativeLayout bottomPartLayout, @NonNull TextView bottomPartText,
      @NonNull LinearLayout introBallsIndicator, @NonNull Button introBottomButtonGo,
      @NonNull TextView lable1, @NonNull TextView lable2, @NonNull TextView lable3,
      @NonNull RelativeLayout middlePartLayout, @NonNull RelativeLayout middlePartLayoutRoundedPart,
      @NonNull TextView skipIntroText, @NonNull TextView titleIntro,
      @NonNull RelativeLayout topPartLayout, @NonNull AppCompatImageView viewBottomImage) {
    this.rootView = rootView;
    this.backLeftButton = backLeftButton;
    this.bottomPartLayout = bottomPartLayout;
    this.bottomPartText = bottomPartText;
    this.introBallsIndicator = introBallsIndicator;
    this.introBottomButtonGo = introBottomButtonGo;
    this.lable1 = lable1;
    this.lable2 = lable2;
    this.lable3 = lable3;
    this.middlePartLayout = middlePartLayout;
    this.middlePartLayoutRoundedPart = middlePartLayoutRoundedPart;
    this.skipIntroText = skipIntroText;
    this.titleIntro = titleIntro;
    this.topPartLayout = topPartLayout;
    this.viewBottomImage = viewBottomImage;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IntroTab1ViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, leaving the root detached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IntroTab1ViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here, so the returned view is the layout root, which bind casts to
    // FrameLayout.
    View root = inflater.inflate(R.layout.intro_tab_1_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IntroTab1ViewBinding bind(@NonNull View rootView) {
    int id;
    // Fourteen lookups run in field order; the first that returns null leaves the block via break
    // with id still naming that view. For example, if lable_2 is absent, the lookups stop there
    // and the message names lable_2 even if later views are also absent.
    missingId: {
      id = R.id.back_left_button;
      Button backLeftButton = ViewBindings.findChildViewById(rootView, id);
      if (backLeftButton == null) {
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

      // Three separate label lookups, each with its own id, so a layout with only two labels fails
      // at R.id.lable_3.
      id = R.id.lable_1;
      TextView lable1 = ViewBindings.findChildViewById(rootView, id);
      if (lable1 == null) {
        break missingId;
      }

      id = R.id.lable_2;
      TextView lable2 = ViewBindings.findChildViewById(rootView, id);
      if (lable2 == null) {
        break missingId;
      }

      id = R.id.lable_3;
      TextView lable3 = ViewBindings.findChildViewById(rootView, id);
      if (lable3 == null) {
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

      // Argument order matches the constructor's parameter list exactly; the root cast throws
      // ClassCastException if the layout root is not a FrameLayout.
      return new IntroTab1ViewBinding((FrameLayout) rootView, backLeftButton, bottomPartLayout,
          bottomPartText, introBallsIndicator, introBottomButtonGo, lable1, lable2, lable3,
          middlePartLayout, middlePartLayoutRoundedPart, skipIntroText, titleIntro, topPartLayout,
          viewBottomImage);
    }
    // Reached only through a break, never after the return above, so id always holds the id of the
    // failing lookup here.
    String missingId = rootView.getResources().getResourceName(id);
    // concat appends the full resource name, giving a message that names the missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
