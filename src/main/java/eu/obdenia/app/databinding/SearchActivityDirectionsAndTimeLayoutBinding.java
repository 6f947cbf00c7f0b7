/*
 * Binds the views of one search form layout (direction fields, time fields with add and delete
 * buttons, several line containers, a check box and a button) to typed final fields. Callers
 * either use inflate, which builds the layout from its resource and then calls bind, or call bind
 * on a view they already hold. bind looks up each child by resource id in a fixed order and builds
 * the object only when every lookup succeeds; otherwise it throws, naming the first id that was
 * not found. Once built, the object only holds references and keeps no other state.
 */
package eu.obdenia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bellenor.obdenia.activity.account.view.CommonBlueButton;
import com.bellenor.obdenia.activity.account.view.EditTextSpecialHint;

import eu.obdenia.app.R;

/**
 * Every field is final and set once by the private constructor, which only bind calls, so each
 * instance holds a complete set of non-null views.
 */
public final class SearchActivityDirectionsAndTimeLayoutBinding implements ViewBinding {
  /**
   * The view handed to bind, cast to RelativeLayout; getRoot returns it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView amountOfPassengersText;

  @NonNull
  public final CommonBlueButton buttonMidView;

  @NonNull
  public final CheckBox checkAll;

  @NonNull
  public final RelativeLayout directionLines;

  @NonNull
  public final EditTextSpecialHint etfTimeBackwards;

  @NonNull
  public final EditTextSpecialHint etfTimeHhBackwards;

  @NonNull
  public final EditTextSpecialHint etfTimeHhTowards;

  @NonNull
  public final EditTextSpecialHint etfTimeTowards;

  @NonNull
  public final ImageView etfTimeTowardsIcon;

  @NonNull
  public final EditTextSpecialHint fieldDirectionFrom;

  @NonNull
  public final ImageView fieldDirectionFromIcon;

  @NonNull
  public final EditTextSpecialHint fieldDirectionTo;

  @NonNull
  public final RelativeLayout line10Layout;

  @NonNull
  public final RelativeLayout line1Layout;

  @NonNull
  public final RelativeLayout line2Layout;

  @NonNull
  public final RelativeLayout line3Layout;

  @NonNull
  public final RelativeLayout line4Layout;

  @NonNull
  public final LinearLayout line5Layout;

  @NonNull
  public final Button reverseDirectionButton;

  /**
   * This is the same object as rootView, because bind assigns it from the root itself and not from
   * a child lookup.
   */
  @NonNull
  public final RelativeLayout searchDirectionsLayout;

  @NonNull
  public final Button timeBackwardsAddDeleteButton;

  @NonNull
  public final ImageView timeBackwardsAddDeleteButtonImage;

  @NonNull
  public final RelativeLayout timeBackwardsLayout;

  @NonNull
  public final Button timeHhBackwardsAddDeleteButton;

  @NonNull
  public final ImageView timeHhBackwardsAddDeleteButtonImage;

  @NonNull
  public final RelativeLayout timeHhBackwardsLayout;

  @NonNull
  public final LinearLayout timeHhLineLayout;

  @NonNull
  public final RelativeLayout timeHhTowardsLayout;

  @NonNull
  public final LinearLayout timeLineLayout;

  @NonNull
  public final RelativeLayout timeTowardsLayout;

  /**
   * The constructor only stores references and checks nothing; it relies on bind having rejected
   * every null beforehand.
   */
  private SearchActivityDirectionsAndTimeLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView amountOfPassengersText, @NonNull CommonBlueButton buttonMidView,
      @NonNull CheckBox checkAll, @NonNull RelativeLayout directionLines,
      @NonNull EditTextSpecialHint etfTimeBackwards,
      @NonNull EditTextSpecialHint etfTimeHhBackwards,
      @NonNull EditTextSpecialHint etfTimeHhTowards, @NonNull EditTextSpecialHint etfTimeTowards,
      @NonNull ImageView etfTimeTowardsIcon, @NonNull EditTextSpecialHint fieldDirectionFrom,
      @NonNull ImageView fieldDirectionFromIcon, @NonNull EditTextSpecialHint fieldDirectionTo,
      @NonNull RelativeLayout line10Layout, @NonNull RelativeLayout line1Layout,
      @NonNull RelativeLayout line2Layout, @NonNull RelativeLayout line3Layout,
      @NonNull RelativeLayout line4Layout, @NonNull LinearLayout line5Layout,
      @NonNull Button reverseDirectionButton, @NonNull RelativeLayout searchDirectionsLayout,
      @NonNull Button timeBackwardsAddDeleteButton,
      @NonNull ImageView timeBackwardsAddDeleteButtonImage,
      @NonNull RelativeLayout timeBackwardsLayout,
      @NonNull Button timeHhBackwardsAddDeleteButton,
      @NonNull ImageView timeHhBackwardsAddDeleteButtonImage,
      @NonNull RelativeLayout timeHhBackwardsLayout, @NonNull LinearLayout timeHhLineLayout,
      @NonNull RelativeLayout timeHhTowardsLayout, @NonNull LinearLayout timeLineLayout,
      @NonNull RelativeLayout timeTowardsLayout) {
    this.rootView = rootView;
    this.amountOfPassengersText = amountOfPassengersText;
    this.buttonMidView = buttonMidView;
    this.checkAll = checkAll;
    this.directionLines = directionLines;
    this.etfTimeBackwards = etfTimeBackwards;
    this.etfTimeHhBackwards = etfTimeHhBackwards;
    this.etfTimeHhTowards = etfTimeHhTowards;
    this.etfTimeTowards = etfTimeTowards;
    this.etfTimeTowardsIcon = etfTimeTowardsIcon;
    this.fieldDirectionFrom = fieldDirectionFrom;
    this.fieldDirectionFromIcon = fieldDirectionFromIcon;
    this.fieldDirectionTo = fieldDirectionTo;
    this.line10Layout = line10Layout;
    this.line1Layout = line1Layout;
    this.line2Layout = line2Layout;
    this.line3Layout = line3Layout;
    this.line4Layout = line4Layout;
    this.line5Layout = line5Layout;
    this.reverseDirectionButton = reverseDirectionButton;
    this.searchDirectionsLayout = searchDirectionsLayout;
    this.timeBackwardsAddDeleteButton = timeBackwardsAddDeleteButton;
    this.timeBackwardsAddDeleteButtonImage = timeBackwardsAddDeleteButtonImage;
    this.timeBackwardsLayout = timeBackwardsLayout;
    this.timeHhBackwardsAddDeleteButton = timeHhBackwardsAddDeleteButton;
    this.timeHhBackwardsAddDeleteButtonImage = timeHhBackwardsAddDeleteButtonImage;
    this.timeHhBackwardsLayout = timeHhBackwardsLayout;
    this.timeHhLineLayout = timeHhLineLayout;
    this.timeHhTowardsLayout = timeHhTowardsLayout;
    this.timeLineLayout = timeLineLayout;
    this.timeTowardsLayout = timeTowardsLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root is attached nowhere and the inflater has no parent to
   * build its layout params from. The caller must add getRoot() to a hierarchy itself, for example
   * through an Activity's setContentView.
   */
  @NonNull
  public static SearchActivityDirectionsAndTimeLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true, because addView is then called on it. It
   * may be null when attachToParent is false.
   */
  @NonNull
  public static SearchActivityDirectionsAndTimeLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so the parent only supplies layout params for the root; any
    // attaching happens just below, before binding.
    View root = inflater.inflate(R.layout.search_activity_directions_and_time_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind searches only below root, so it finds the same views whether or not root was just added
    // to parent.
    return bind(root);
  }

  /**
   * The root must be a RelativeLayout because it is cast twice below; any other type gives
   * ClassCastException instead of the missing-view error.
   */
  @NonNull
  public static SearchActivityDirectionsAndTimeLayoutBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so after a break it still holds the id that was not found.
    // When several views are missing, the order of the lookups decides which one is reported.
    int id;
    // The label has the same name as the String declared after the block; labels and variables
    // live in separate namespaces, so both compile.
    missingId: {
      id = R.id.amount_of_passengers_text;
      // findChildViewById returns null when no view below rootView carries the id. Its result is
      // cast to the declared variable type, so a view with this id but another class fails here
      // with ClassCastException.
      TextView amountOfPassengersText = ViewBindings.findChildViewById(rootView, id);
      if (amountOfPassengersText == null) {
        break missingId;
      }

      id = R.id.button_mid_view;
      CommonBlueButton buttonMidView = ViewBindings.findChildViewById(rootView, id);
      if (buttonMidView == null) {
        break missingId;
      }

      id = R.id.check_all;
      CheckBox checkAll = ViewBindings.findChildViewById(rootView, id);
      if (checkAll == null) {
        break missingId;
      }

      id = R.id.direction_lines;
      RelativeLayout directionLines = ViewBindings.findChildViewById(rootView, id);
      if (directionLines == null) {
        break missingId;
      }

      id = R.id.etf_time_backwards;
      EditTextSpecialHint etfTimeBackwards = ViewBindings.findChildViewById(rootView, id);
      if (etfTimeBackwards == null) {
        break missingId;
      }

      id = R.id.etf_time_hh_backwards;
      EditTextSpecialHint etfTimeHhBackwards = ViewBindings.findChildViewById(rootView, id);
      if (etfTimeHhBackwards == null) {
        break missingId;
      }

      id = R.id.etf_time_hh_towards;
      EditTextSpecialHint etfTimeHhTowards = ViewBindings.findChildViewById(rootView, id);
      if (etfTimeHhTowards == null) {
        break missingId;
      }

      id = R.id.etf_time_towards;
      EditTextSpecialHint etfTimeTowards = ViewBindings.findChildViewById(rootView, id);
      if (etfTimeTowards == null) {
        break missingId;
      }

      id = R.id.etf_time_towards_icon;
      ImageView etfTimeTowardsIcon = ViewBindings.findChildViewById(rootView, id);
      if (etfTimeTowardsIcon == null) {
        break missingId;
      }

      id = R.id.field_direction_from;
      EditTextSpecialHint fieldDirectionFrom = ViewBindings.findChildViewById(rootView, id);
      if (fieldDirectionFrom == null) {
        break missingId;
      }

      id = R.id.field_direction_from_icon;
      ImageView fieldDirectionFromIcon = ViewBindings.findChildViewById(rootView, id);
      if (fieldDirectionFromIcon == null) {
        break missingId;
      }

      id = R.id.field_direction_to;
      EditTextSpecialHint fieldDirectionTo = ViewBindings.findChildViewById(rootView, id);
      if (fieldDirectionTo == null) {
        break missingId;
      }

      id = R.id.line_10_layout;
      RelativeLayout line10Layout = ViewBindings.findChildViewById(rootView, id);
      if (line10Layout == null) {
        break missingId;
      }

      id = R.id.line_1_layout;
      RelativeLayout line1Layout = ViewBindings.findChildViewById(rootView, id);
      if (line1Layout == null) {
        break missingId;
      }

      id = R.id.line_2_layout;
      RelativeLayout line2Layout = ViewBindings.findChildViewById(rootView, id);
      if (line2Layout == null) {
        break missingId;
      }

      id = R.id.line_3_layout;
      RelativeLayout line3Layout = ViewBindings.findChildViewById(rootView, id);
      if (line3Layout == null) {
        break missingId;
      }

      id = R.id.line_4_layout;
      RelativeLayout line4Layout = ViewBindings.findChildViewById(rootView, id);
      if (line4Layout == null) {
        break missingId;
      }

      id = R.id.line_5_layout;
      LinearLayout line5Layout = ViewBindings.findChildViewById(rootView, id);
      if (line5Layout == null) {
        break missingId;
      }

      id = R.id.reverse_direction_button;
      Button reverseDirectionButton = ViewBindings.findChildViewById(rootView, id);
      if (reverseDirectionButton == null) {
        break missingId;
      }

      // This is not a lookup, so there is no null check. id keeps its previous value, but no break
      // can happen before the next assignment, so that stale value is never reported.
      RelativeLayout searchDirectionsLayout = (RelativeLayout) rootView;

      id = R.id.time_backwards_add_delete_button;
      Button timeBackwardsAddDeleteButton = ViewBindings.findChildViewById(rootView, id);
      if (timeBackwardsAddDeleteButton == null) {
        break missingId;
      }

      id = R.id.time_backwards_add_delete_button_image;
      ImageView timeBackwardsAddDeleteButtonImage = ViewBindings.findChildViewById(rootView, id);
      if (timeBackwardsAddDeleteButtonImage == null) {
        break missingId;
      }

      id = R.id.time_backwards_layout;
      RelativeLayout timeBackwardsLayout = ViewBindings.findChildViewById(rootView, id);
      if (timeBackwardsLayout == null) {
        break missingId;
      }

      id = R.id.time_hh_backwards_add_delete_button;
      Button timeHhBackwardsAddDeleteButton = ViewBindings.findChildViewById(rootView, id);
      if (timeHhBackwardsAddDeleteButton == null) {
        break missingId;
      }

      id = R.id.time_hh_backwards_add_delete_button_image;
      ImageView timeHhBackwardsAddDeleteButtonImage = ViewBindings.findChildViewById(rootView, id);
      if (timeHhBackwardsAddDeleteButtonImage == null) {
        break missingId;
      }

      id = R.id.time_hh_backwards_layout;
      RelativeLayout timeHhBackwardsLayout = ViewBindings.findChildViewById(rootView, id);
      if (timeHhBackwardsLayout == null) {
        break missingId;
      }

      id = R.id.time_hh_line_layout;
      LinearLayout timeHhLineLayout = ViewBindings.findChildViewById(rootView, id);
      if (timeHhLineLayout == null) {
        break missingId;
      }

      id = R.id.time_hh_towards_layout;
      RelativeLayout timeHhTowardsLayout = ViewBindings.findChildViewById(rootView, id);
      if (timeHhTowardsLayout == null) {
        break missingId;
      }

      id = R.id.time_line_layout;
      LinearLayout timeLineLayout = ViewBindings.findChildViewById(rootView, id);
      if (timeLineLayout == null) {
        break missingId;
      }

      id = R.id.time_towards_layout;
      RelativeLayout timeTowardsLayout = ViewBindings.findChildViewById(rootView, id);
      if (timeTowardsLayout == null) {
        break missingId;
      }

      // Reached only when every lookup above found its view. The root appears twice in the new
      // object: once as rootView and once as searchDirectionsLayout.
      return new SearchActivityDirectionsAndTimeLayoutBinding((RelativeLayout) rootView,
          amountOfPassengersText, buttonMidView, checkAll, directionLines, etfTimeBackwards,
          etfTimeHhBackwards, etfTimeHhTowards, etfTimeTowards, etfTimeTowardsIcon,
          fieldDirectionFrom, fieldDirectionFromIcon, fieldDirectionTo, line10Layout, line1Layout,
          line2Layout, line3Layout, line4Layout, line5Layout, reverseDirectionButton,
          searchDirectionsLayout, timeBackwardsAddDeleteButton, timeBackwardsAddDeleteButtonImage,
          timeBackwardsLayout, timeHhBackwardsAddDeleteButton, timeHhBackwardsAddDeleteButtonImage,
          timeHhBackwardsLayout, timeHhLineLayout, timeHhTowardsLayout, timeLineLayout,
          timeTowardsLayout);
    }
    // Reached only through a break. Example: if every view before check_all exists but check_all
    // is missing, id equals R.id.check_all, getResourceName gives a name of the form
    // package:id/check_all, and the message is "Missing required view with ID: " followed by that
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    // Nothing has been constructed at this point; the views already found are dropped, and the
    // exception is not caught inside bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
