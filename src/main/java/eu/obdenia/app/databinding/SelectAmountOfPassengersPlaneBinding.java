/*
 * Keeps direct references to the views of one inflated layout, so callers can reach them without
 * repeated lookups. Both inflate overloads end in bind. bind checks twenty-five required child ids
 * in a fixed order, stops at the first one it cannot find and throws with that id's resource name.
 * Only when every lookup succeeds does bind call the private constructor, which stores the
 * references in final fields. Callers either pass an already inflated view to bind or let inflate
 * create one from the layout resource.
 */
package eu.obdenia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
 * Because the constructor is private, an instance can only come from bind, so every public field
 * below refers to a view that was actually found under the root.
 */
public final class SelectAmountOfPassengersPlaneBinding implements ViewBinding {
  /**
   * bind casts the passed view to LinearLayout only after all child lookups succeed, so a root of
   * another class fails with ClassCastException at that late point rather than with the missing-id
   * exception.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared with its own class, so callers can use CommonBlueButton members without casting.
   */
  @NonNull
  public final CommonBlueButton acceptButton;

  /**
   * Three groups with the same structure follow, amountLine1 to amountLine3. Each group is a
   * RelativeLayout, a LinearLayout and three TextViews named minus, plus and text, and the groups
   * differ only in their ids.
   */
  @NonNull
  public final RelativeLayout amountLine1;

  @NonNull
  public final LinearLayout amountLine1NumbersLayout;

  @NonNull
  public final TextView amountLine1NumbersLayoutMinus;

  @NonNull
  public final TextView amountLine1NumbersLayoutPlus;

  @NonNull
  public final TextView amountLine1NumbersLayoutText;

  @NonNull
  public final RelativeLayout amountLine2;

  @NonNull
  public final LinearLayout amountLine2NumbersLayout;

  @NonNull
  public final TextView amountLine2NumbersLayoutMinus;

  @NonNull
  public final TextView amountLine2NumbersLayoutPlus;

  @NonNull
  public final TextView amountLine2NumbersLayoutText;

  @NonNull
  public final RelativeLayout amountLine3;

  @NonNull
  public final LinearLayout amountLine3NumbersLayout;

  @NonNull
  public final TextView amountLine3NumbersLayoutMinus;

  @NonNull
  public final TextView amountLine3NumbersLayoutPlus;

  @NonNull
  public final TextView amountLine3NumbersLayoutText;

  @NonNull
  public final TextView businessTypeText;

  /**
   * Declared as a plain View, so only View members are available here without a cast.
   */
  @NonNull
  public final View businessTypeUnderline;

  @NonNull
  public final LinearLayout classTypeLayout;

  /**
   * Unlike the two underline fields typed as View, this one is a LinearLayout, so it can hold
   * children of its own.
   */
  @NonNull
  public final LinearLayout classTypeLayoutUnderline;

  @NonNull
  public final TextView economyTypeText;

  @NonNull
  public final View economyTypeUnderline;

  /**
   * The three EditTextSpecialHint fields are found by id like the others; bind does no further
   * setup on them.
   */
  @NonNull
  public final EditTextSpecialHint lineAdultText;

  @NonNull
  public final EditTextSpecialHint lineTeensText;

  @NonNull
  public final EditTextSpecialHint lineToddlersText;

  /**
   * Performs no lookup or null check of its own, so the non-null guarantee of each field rests
   * entirely on bind having checked it first.
   */
  private SelectAmountOfPassengersPlaneBinding(@NonNull LinearLayout rootView,
      @NonNull CommonBlueButton acceptButton, @NonNull RelativeLayout amountLine1,
      @NonNull LinearLayout amountLine1NumbersLayout,
      @NonNull TextView amountLine1NumbersLayoutMinus,
      @NonNull TextView amountLine1NumbersLayoutPlus, @NonNull TextView amountLine1NumbersLayoutText,
      @NonNull RelativeLayout amountLine2, @NonNull LinearLayout amountLine2NumbersLayout,
      @NonNull TextView amountLine2NumbersLayoutMinus,
      @NonNull TextView amountLine2NumbersLayoutPlus, @NonNull TextView amountLine2NumbersLayoutText,
      @NonNull RelativeLayout amountLine3, @NonNull LinearLayout amountLine3NumbersLayout,
      @NonNull TextView amountLine3NumbersLayoutMinus,
      @NonNull TextView amountLine3NumbersLayoutPlus, @NonNull TextView amountLine3NumbersLayoutText,
      @NonNull TextView businessTypeText, @NonNull View businessTypeUnderline,
      @NonNull LinearLayout classTypeLayout, @NonNull LinearLayout classTypeLayoutUnderline,
      @NonNull TextView economyTypeText, @NonNull View economyTypeUnderline,
      @NonNull EditTextSpecialHint lineAdultText, @NonNull EditTextSpecialHint lineTeensText,
      @NonNull EditTextSpecialHint lineToddlersText) {
    this.rootView = rootView;
    this.acceptButton = acceptButton;
    this.amountLine1 = amountLine1;
    this.amountLine1NumbersLayout = amountLine1NumbersLayout;
    this.amountLine1NumbersLayoutMinus = amountLine1NumbersLayoutMinus;
    this.amountLine1NumbersLayoutPlus = amountLine1NumbersLayoutPlus;
    this.amountLine1NumbersLayoutText = amountLine1NumbersLayoutText;
    this.amountLine2 = amountLine2;
    this.amountLine2NumbersLayout = amountLine2NumbersLayout;
    this.amountLine2NumbersLayoutMinus = amountLine2NumbersLayoutMinus;
    this.amountLine2NumbersLayoutPlus = amountLine2NumbersLayoutPlus;
    this.amountLine2NumbersLayoutText = amountLine2NumbersLayoutText;
    this.amountLine3 = amountLine3;
    this.amountLine3NumbersLayout = amountLine3NumbersLayout;
    this.amountLine3NumbersLayoutMinus = amountLine3NumbersLayoutMinus;
    this.amountLine3NumbersLayoutPlus = amountLine3NumbersLayoutPlus;
    this.amountLine3NumbersLayoutText = amountLine3NumbersLayoutText;
    this.businessTypeText = businessTypeText;
    this.businessTypeUnderline = businessTypeUnderline;
    this.classTypeLayout = classTypeLayout;
    this.classTypeLayoutUnderline = classTypeLayoutUnderline;
    this.economyTypeText = economyTypeText;
    this.economyTypeUnderline = economyTypeUnderline;
    this.lineAdultText = lineAdultText;
    this.lineTeensText = lineTeensText;
    this.lineToddlersText = lineToddlersText;
  }

  /**
   * Narrows the View return type of ViewBinding.getRoot to LinearLayout, so callers can use the
   * root as a LinearLayout directly.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the layout root's own layout_ attributes are not turned into
   * layout parameters; the container it is later added to supplies them.
   */
  @NonNull
  public static SelectAmountOfPassengersPlaneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: parent must be non-null whenever attachToParent is true, because parent.addView
   * is called on it.
   */
  @NonNull
  public static SelectAmountOfPassengersPlaneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false lets the inflater build layout parameters for the root without
    // attaching it. With true the inflater would return the parent instead of the layout root, and
    // bind needs the layout root.
    View root = inflater.inflate(R.layout.select_amount_of_passengers_plane, parent, false);
    if (attachToParent) {
      // Attachment happens here by hand, after inflation, which appends the root as the parent's
      // last child.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view with this layout's structure, not only one made by inflate; every child is
   * searched under rootView through ViewBindings.findChildViewById.
   */
  @NonNull
  public static SelectAmountOfPassengersPlaneBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so the code after it can still read which id was being
    // searched when a break happened.
    int id;
    // Each failed lookup breaks out of this block and skips the return inside it, so the code
    // after the block runs only when some view is missing.
    missingId: {
      // Lookups run in field order and the first missing id decides the error: if both
      // accept_button and amount_line_3 are absent, only accept_button is reported.
      id = R.id.accept_button;
      // The lookup result is cast to the declared type, so a view of an unrelated class under this
      // id fails with ClassCastException instead of reaching the null check.
      CommonBlueButton acceptButton = ViewBindings.findChildViewById(rootView, id);
      if (acceptButton == null) {
        break missingId;
      }

      id = R.id.amount_line_1;
      RelativeLayout amountLine1 = ViewBindings.findChildViewById(rootView, id);
      if (amountLine1 == null) {
        break missingId;
      }

      id = R.id.amount_line_1_numbers_layout;
      LinearLayout amountLine1NumbersLayout = ViewBindings.findChildViewById(rootView, id);
      if (amountLine1NumbersLayout == null) {
        break missingId;
      }

      id = R.id.amount_line_1_numbers_layout_minus;
      TextView amountLine1NumbersLayoutMinus = ViewBindings.findChildViewById(rootView, id);
      if (amountLine1NumbersLayoutMinus == null) {
        break missingId;
      }

      id = R.id.amount_line_1_numbers_layout_plus;
      TextView amountLine1NumbersLayoutPlus = ViewBindings.findChildViewById(rootView, id);
      if (amountLine1NumbersLayoutPlus == null) {
        break missingId;
      }

      id = R.id.amount_line_1_numbers_layout_text;
      TextView amountLine1NumbersLayoutText = ViewBindings.findChildViewById(rootView, id);
      if (amountLine1NumbersLayoutText == null) {
        break missingId;
      }

      // Example: if amount_line_2 is the only missing view, the six lookups before it succeed, id
      // is left at R.id.amount_line_2, and the message names that id; the later views are never
      // searched.
      id = R.id.amount_line_2;
      RelativeLayout amountLine2 = ViewBindings.findChildViewById(rootView, id);
      if (amountLine2 == null) {
        break missingId;
      }

      id = R.id.amount_line_2_numbers_layout;
      LinearLayout amountLine2NumbersLayout = ViewBindings.findChildViewById(rootView, id);
      if (amountLine2NumbersLayout == null) {
        break missingId;
      }

      id = R.id.amount_line_2_numbers_layout_minus;
      TextView amountLine2NumbersLayoutMinus = ViewBindings.findChildViewById(rootView, id);
      if (amountLine2NumbersLayoutMinus == null) {
        break missingId;
      }

      id = R.id.amount_line_2_numbers_layout_plus;
      TextView amountLine2NumbersLayoutPlus = ViewBindings.findChildViewById(rootView, id);
      if (amountLine2NumbersLayoutPlus == null) {
        break missingId;
      }

      id = R.id.amount_line_2_numbers_layout_text;
      TextView amountLine2NumbersLayoutText = ViewBindings.findChildViewById(rootView, id);
      if (amountLine2NumbersLayoutText == null) {
        break missingId;
      }

      // The third group repeats the same five lookups as the first two, so a change to one group's
      // ids in the layout has to be matched here.
      id = R.id.amount_line_3;
      RelativeLayout amountLine3 = ViewBindings.findChildViewById(rootView, id);
      if (amountLine3 == null) {
        break missingId;
      }

      id = R.id.amount_line_3_numbers_layout;
      LinearLayout amountLine3NumbersLayout = ViewBindings.findChildViewById(rootView, id);
      if (amountLine3NumbersLayout == null) {
        break missingId;
      }

      id = R.id.amount_line_3_numbers_layout_minus;
      TextView amountLine3NumbersLayoutMinus = ViewBindings.findChildViewById(rootView, id);
      if (amountLine3NumbersLayoutMinus == null) {
        break missingId;
      }

      id = R.id.amount_line_3_numbers_layout_plus;
      TextView amountLine3NumbersLayoutPlus = ViewBindings.findChildViewById(rootView, id);
      if (amountLine3NumbersLayoutPlus == null) {
        break missingId;
      }

      id = R.id.amount_line_3_numbers_layout_text;
      TextView amountLine3NumbersLayoutText = ViewBindings.findChildViewById(rootView, id);
      if (amountLine3NumbersLayoutText == null) {
        break missingId;
      }

      id = R.id.business_type_text;
      TextView businessTypeText = ViewBindings.findChildViewById(rootView, id);
      if (businessTypeText == null) {
        break missingId;
      }

      id = R.id.business_type_underline;
      // Because this variable is a plain View, any view class with this id passes the lookup; only
      // its absence can fail it.
      View businessTypeUnderline = ViewBindings.findChildViewById(rootView, id);
      if (businessTypeUnderline == null) {
        break missingId;
      }

      // The container and its underline are both looked up as LinearLayout, so either one having
      // another class would fail at the cast rather than at the null check.
      id = R.id.class_type_layout;
      LinearLayout classTypeLayout = ViewBindings.findChildViewById(rootView, id);
      if (classTypeLayout == null) {
        break missingId;
      }

      id = R.id.class_type_layout_underline;
      LinearLayout classTypeLayoutUnderline = ViewBindings.findChildViewById(rootView, id);
      if (classTypeLayoutUnderline == null) {
        break missingId;
      }

      id = R.id.economy_type_text;
      TextView economyTypeText = ViewBindings.findChildViewById(rootView, id);
      if (economyTypeText == null) {
        break missingId;
      }

      id = R.id.economy_type_underline;
      View economyTypeUnderline = ViewBindings.findChildViewById(rootView, id);
      if (economyTypeUnderline == null) {
        break missingId;
      }

      // The three EditTextSpecialHint lookups come last, so a missing one is reported only if all
      // earlier views were found.
      id = R.id.line_adult_text;
      EditTextSpecialHint lineAdultText = ViewBindings.findChildViewById(rootView, id);
      if (lineAdultText == null) {
        break missingId;
      }

      id = R.id.line_teens_text;
      EditTextSpecialHint lineTeensText = ViewBindings.findChildViewById(rootView, id);
      if (lineTeensText == null) {
        break missingId;
      }

      id = R.id.line_toddlers_text;
      EditTextSpecialHint lineToddlersText = ViewBindings.findChildViewById(rootView, id);
      if (lineToddlersText == null) {
        break missingId;
      }

      // Reached only after all twenty-five lookups returned non-null; the root cast in this call
      // is the final check.
      return new SelectAmountOfPassengersPlaneBinding((LinearLayout) rootView, acceptButton,
          amountLine1, amountLine1NumbersLayout, amountLine1NumbersLayoutMinus,
          amountLine1NumbersLayoutPlus, amountLine1NumbersLayoutText, amountLine2,
          amountLine2NumbersLayout, amountLine2NumbersLayoutMinus, amountLine2NumbersLayoutPlus,
          amountLine2NumbersLayoutText, amountLine3, amountLine3NumbersLayout,
          amountLine3NumbersLayoutMinus, amountLine3NumbersLayoutPlus, amountLine3NumbersLayoutText,
          businessTypeText, businessTypeUnderline, classTypeLayout, classTypeLayoutUnderline,
          economyTypeText, economyTypeUnderline, lineAdultText, lineTeensText, lineToddlersText);
    }
    // getResourceName turns the numeric id into a readable name of the form package:id/entry, so
    // the message points at the layout id instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps bind's non-null return contract, so callers never
    // need to null-check the binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
