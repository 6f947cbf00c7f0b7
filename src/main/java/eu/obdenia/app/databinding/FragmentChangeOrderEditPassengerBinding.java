/*
 * Binds the fragment_change_order_edit_passenger layout. It gives typed fields for a top bar, a
 * content card and a loading layout, a gender selector, eight text inputs, a save button and a
 * scroll view. Callers obtain an instance only through inflate or bind, since the constructor is
 * private. bind looks up all twenty children by id in a fixed order and stops at the first missing
 * one with a NullPointerException naming it. Because the fields are final and filled once, a
 * binding always refers to the same view instances for its whole life.
 */
package eu.obdenia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bellenor.obdenia.activity.account.view.CommonBlueButton;
import com.bellenor.obdenia.activity.account.view.CustomDoubleRadioButton;
import com.bellenor.obdenia.activity.account.view.EditTextSpecialHint;

import eu.obdenia.app.R;

public final class FragmentChangeOrderEditPassengerBinding implements ViewBinding {
  /**
   * The root view passed to bind, cast to RelativeLayout and returned by getRoot. It is not one of
   * the twenty looked-up children.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button backLeftButton;

  /**
   * Declared as ImageView, so any ImageView subclass in the layout is accepted. The calendar
   * binding reads the same id name but requires AppCompatImageView.
   */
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

  /**
   * changeContent and changeLoad are found like any other child. bind only requires that both
   * exist and does not change their visibility.
   */
  @NonNull
  public final CardView changeContent;

  @NonNull
  public final RelativeLayout changeLoad;

  @NonNull
  public final CustomDoubleRadioButton genderRadioButton;

  @NonNull
  public final EditTextSpecialHint line1EditText;

  /**
   * Bound from line_2_0_edit_text. The field name drops the underscores, so it stays distinct from
   * line2EditText, which comes from line_2_edit_text.
   */
  @NonNull
  public final EditTextSpecialHint line20EditText;

  @NonNull
  public final EditTextSpecialHint line2EditText;

  @NonNull
  public final EditTextSpecialHint line3EditText;

  @NonNull
  public final EditTextSpecialHint line5EditText;

  @NonNull
  public final EditTextSpecialHint line6EditText;

  @NonNull
  public final EditTextSpecialHint line7EditText;

  @NonNull
  public final EditTextSpecialHint line8EditText;

  @NonNull
  public final RelativeLayout mainLayout;

  @NonNull
  public final CommonBlueButton saveButton;

  @NonNull
  public final ScrollView svPaxes;

  /**
   * Called only from bind, after every lookup has returned non-null. Each argument goes straight
   * into the field of the same name.
   */
  private FragmentChangeOrderEditPassengerBinding(@NonNull RelativeLayout rootView,
      @NonNull Button backLeftButton, @NonNull ImageView backLeftButtonImage,
      @NonNull TextView baseViewTitleTop, @NonNull View baseViewTopBarBackgroundColor,
      @NonNull RelativeLayout baseViewTopBarLayout, @NonNull FrameLayout bottomPartLayout,
      @NonNull CardView changeContent, @NonNull RelativeLayout changeLoad,
      @NonNull CustomDoubleRadioButton genderRadioButton, @NonNull EditTextSpecialHint line1EditText,
      @NonNull EditTextSpecialHint line20EditText, @NonNull EditTextSpecialHint line2EditText,
      @NonNull EditTextSpecialHint line3EditText, @NonNull EditTextSpecialHint line5EditText,
      @NonNull EditTextSpecialHint line6EditText, @NonNull EditTextSpecialHint line7EditText,
      @NonNull EditTextSpecialHint line8EditText, @NonNull RelativeLayout mainLayout,
      @NonNull CommonBlueButton saveButton, @NonNull ScrollView svPaxes) {
    this.rootView = rootView;
    this.backLeftButton = backLeftButton;
    this.backLeftButtonImage = backLeftButtonImage;
    this.baseViewTitleTop = baseViewTitleTop;
    this.baseViewTopBarBackgroundColor = baseViewTopBarBackgroundColor;
    this.baseViewTopBarLayout = baseViewTopBarLayout;
    this.bottomPartLayout = bottomPartLayout;
    this.changeContent = changeContent;
    this.changeLoad = changeLoad;
    this.genderRadioButton = genderRadioButton;
    this.line1EditText = line1EditText;
    this.line20EditText = line20EditText;
    this.line2EditText = line2EditText;
    this.line3EditText = line3EditText;
    this.line5EditText = line5EditText;
    this.line6EditText = line6EditText;
    this.line7EditText = line7EditText;
    this.line8EditText = line8EditText;
    this.mainLayout = mainLayout;
    this.saveButton = saveButton;
    this.svPaxes = svPaxes;
  }

  /**
   * Returns the root stored at construction, the same object bind received.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChangeOrderEditPassengerBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the returned root is detached and has no
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChangeOrderEditPassengerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here, and attaching happens below. With
    // attachToParent true, a null parent fails with NullPointerException at addView before bind
    // runs.
    View root = inflater.inflate(R.layout.fragment_change_order_edit_passenger, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChangeOrderEditPassengerBinding bind(@NonNull View rootView) {
    int id;
    // Lookups follow the field order. Each assigns id first, so the first absent view ends the
    // block with id set to its resource id, and later views are never searched.
    missingId: {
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
      CardView changeContent = ViewBindings.findChildViewById(rootView, id);
      if (changeContent == null) {
        break missingId;
      }

      id = R.id.changeLoad;
      RelativeLayout changeLoad = ViewBindings.findChildViewById(rootView, id);
      if (changeLoad == null) {
        break missingId;
      }

      id = R.id.gender_radio_button;
      // The result is cast to CustomDoubleRadioButton on assignment. A different view class under
      // gender_radio_button throws ClassCastException, which is not reported as a missing view.
      CustomDoubleRadioButton genderRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (genderRadioButton == null) {
        break missingId;
      }

      id = R.id.line_1_edit_text;
      EditTextSpecialHint line1EditText = ViewBindings.findChildViewById(rootView, id);
      if (line1EditText == null) {
        break missingId;
      }

      id = R.id.line_2_0_edit_text;
      EditTextSpecialHint line20EditText = ViewBindings.findChildViewById(rootView, id);
      if (line20EditText == null) {
        break missingId;
      }

      id = R.id.line_2_edit_text;
      EditTextSpecialHint line2EditText = ViewBindings.findChildViewById(rootView, id);
      if (line2EditText == null) {
        break missingId;
      }

      id = R.id.line_3_edit_text;
      EditTextSpecialHint line3EditText = ViewBindings.findChildViewById(rootView, id);
      if (line3EditText == null) {
        break missingId;
      }

      id = R.id.line_5_edit_text;
      EditTextSpecialHint line5EditText = ViewBindings.findChildViewById(rootView, id);
      if (line5EditText == null) {
        break missingId;
      }

      id = R.id.line_6_edit_text;
      EditTextSpecialHint line6EditText = ViewBindings.findChildViewById(rootView, id);
      if (line6EditText == null) {
        break missingId;
      }

      id = R.id.line_7_edit_text;
      EditTextSpecialHint line7EditText = ViewBindings.findChildViewById(rootView, id);
      if (line7EditText == null) {
        break missingId;
      }

      id = R.id.line_8_edit_text;
      EditTextSpecialHint line8EditText = ViewBindings.findChildViewById(rootView, id);
      if (line8EditText == null) {
        break missingId;
      }

      id = R.id.main_layout;
      RelativeLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null) {
        break missingId;
      }

      id = R.id.save_button;
      CommonBlueButton saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      id = R.id.svPaxes;
      // The last required lookup. Only after it succeeds does control reach the constructor call.
      ScrollView svPaxes = ViewBindings.findChildViewById(rootView, id);
      if (svPaxes == null) {
        break missingId;
      }

      // The root cast to RelativeLayout happens here, after all twenty children were found. A root
      // of another type throws ClassCastException instead of the missing-view exception.
      return new FragmentChangeOrderEditPassengerBinding((RelativeLayout) rootView, backLeftButton,
          backLeftButtonImage, baseViewTitleTop, baseViewTopBarBackgroundColor, baseViewTopBarLayout,
          bottomPartLayout, changeContent, changeLoad, genderRadioButton, line1EditText,
          line20EditText, line2EditText, line3EditText, line5EditText, line6EditText, line7EditText,
          line8EditText, mainLayout, saveButton, svPaxes);
    }
    // Resolves the stored id to its full resource name. For example, a missing save_button yields
    // "Missing required view with ID: " followed by that entry's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
