/*
 * Wraps an inflated calendar_month_item layout and exposes its views as typed final fields, so
 * callers reach them without their own findViewById calls. Both inflate overloads build the view
 * tree from R.layout.calendar_month_item and hand the root to bind. bind casts the root, looks up
 * 52 descendants by resource ID in a fixed order, and passes them with the root to the private
 * constructor. The instance holds no state beyond these references, which are fixed at
 * construction. If the root is not a ConstraintLayout, or a looked-up ID is absent or of the wrong
 * class, bind throws instead of returning a partly filled binding.
 */
package eu.obdenia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import eu.obdenia.app.R;

public final class CalendarMonthItemBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot; bind passes the same object here and to
   * calendarMainLayout, so the two fields refer to one view.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Not looked up by ID: bind fills it by casting rootView, so it is the root itself rather than a
   * child.
   */
  @NonNull
  public final ConstraintLayout calendarMainLayout;

  /**
   * Filled from chosenDateBackground, the first ID bind looks up, so a layout missing it fails
   * before any day view is checked.
   */
  @NonNull
  public final ImageView chosenDateBackground;

  /**
   * First of 42 day fields, day11 to day67, each filled from the ID with the same digits split by
   * underscores (day_1_1 to day_6_7); bind checks them in that digit order.
   */
  @NonNull
  public final TextView day11;

  @NonNull
  public final TextView day12;

  @NonNull
  public final TextView day13;

  @NonNull
  public final TextView day14;

  @NonNull
  public final TextView day15;

  @NonNull
  public final TextView day16;

  @NonNull
  public final TextView day17;

  @NonNull
  public final TextView day21;

  @NonNull
  public final TextView day22;

  @NonNull
  public final TextView day23;

  @NonNull
  public final TextView day24;

  @NonNull
  public final TextView day25;

  @NonNull
  public final TextView day26;

  @NonNull
  public final TextView day27;

  @NonNull
  public final TextView day31;

  @NonNull
  public final TextView day32;

  @NonNull
  public final TextView day33;

  @NonNull
  public final TextView day34;

  @NonNull
  public final TextView day35;

  @NonNull
  public final TextView day36;

  @NonNull
  public final TextView day37;

  @NonNull
  public final TextView day41;

  @NonNull
  public final TextView day42;

  @NonNull
  public final TextView day43;

  @NonNull
  public final TextView day44;

  @NonNull
  public final TextView day45;

  @NonNull
  public final TextView day46;

  @NonNull
  public final TextView day47;

  @NonNull
  public final TextView day51;

  @NonNull
  public final TextView day52;

  @NonNull
  public final TextView day53;

  @NonNull
  public final TextView day54;

  @NonNull
  public final TextView day55;

  @NonNull
  public final TextView day56;

  @NonNull
  public final TextView day57;

  @NonNull
  public final TextView day61;

  @NonNull
  public final TextView day62;

  @NonNull
  public final TextView day63;

  @NonNull
  public final TextView day64;

  @NonNull
  public final TextView day65;

  @NonNull
  public final TextView day66;

  @NonNull
  public final TextView day67;

  /**
   * The seven dayOfWeek fields come from day_of_week_1 to day_of_week_7 and are checked only after
   * all day fields are found.
   */
  @NonNull
  public final TextView dayOfWeek1;

  @NonNull
  public final TextView dayOfWeek2;

  @NonNull
  public final TextView dayOfWeek3;

  @NonNull
  public final TextView dayOfWeek4;

  @NonNull
  public final TextView dayOfWeek5;

  @NonNull
  public final TextView dayOfWeek6;

  @NonNull
  public final TextView dayOfWeek7;

  /**
   * Declared as plain View, so bind accepts any view class under guideline_gray; only the ID must
   * be present.
   */
  @NonNull
  public final View guidelineGray;

  /**
   * Filled from month_text, the last ID bind checks.
   */
  @NonNull
  public final TextView monthText;

  private CalendarMonthItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout calendarMainLayout, @NonNull ImageView chosenDateBackground,
      @NonNull TextView day11, @NonNull TextView day12, @NonNull TextView day13,
      @NonNull TextView day14, @NonNull TextView day15, @NonNull TextView day16,
      @NonNull TextView day17, @NonNull TextView day21, @NonNull TextView day22,
      @NonNull TextView day23, @NonNull TextView day24, @NonNull TextView day25,
      @NonNull TextView day26, @NonNull TextView day27, @NonNull TextView day31,
      @NonNull TextView day32, @NonNull TextView day33, @NonNull TextView day34,
      @NonNull TextView day35, @NonNull TextView day36, @NonNull TextView day37,
      @NonNull TextView day41, @NonNull TextView day42, @NonNull TextView day43,
      @NonNull TextView day44, @NonNull TextView day45, @NonNull TextView day46,
      @NonNull TextView day47, @NonNull TextView day51, @NonNull TextView day52,
      @NonNull TextView day53, @NonNull TextView day54, @NonNull TextView day55,
      @NonNull TextView day56, @NonNull TextView day57, @NonNull TextView day61,
      @NonNull TextView day62, @NonNull TextView day63, @NonNull TextView day64,
      @NonNull TextView day65, @NonNull TextView day66, @NonNull TextView day67,
      @NonNull TextView dayOfWeek1, @NonNull TextView dayOfWeek2, @NonNull TextView dayOfWeek3,
      @NonNull TextView dayOfWeek4, @NonNull TextView dayOfWeek5, @NonNull TextView dayOfWeek6,
      @NonNull TextView dayOfWeek7, @NonNull View guidelineGray, @NonNull TextView monthText) {
    // Nothing is validated here; all checks happen in bind before this runs.
    this.rootView = rootView;
    this.calendarMainLayout = calendarMainLayout;
    this.chosenDateBackground = chosenDateBackground;
    this.day11 = day11;
    this.day12 = day12;
    this.day13 = day13;
    this.day14 = day14;
    this.day15 = day15;
    this.day16 = day16;
    this.day17 = day17;
    this.day21 = day21;
    this.day22 = day22;
    this.day23 = day23;
    this.day24 = day24;
    this.day25 = day25;
    this.day26 = day26;
    this.day27 = day27;
    this.day31 = day31;
    this.day32 = day32;
    this.day33 = day33;
    this.day34 = day34;
    this.day35 = day35;
    this.day36 = day36;
    this.day37 = day37;
    this.day41 = day41;
    this.day42 = day42;
    this.day43 = day43;
    this.day44 = day44;
    this.day45 = day45;
    this.day46 = day46;
    this.day47 = day47;
    this.day51 = day51;
    this.day52 = day52;
    this.day53 = day53;
    this.day54 = day54;
    this.day55 = day55;
    this.day56 = day56;
    this.day57 = day57;
    this.day61 = day61;
    this.day62 = day62;
    this.day63 = day63;
    this.day64 = day64;
    this.day65 = day65;
    this.day66 = day66;
    this.day67 = day67;
    this.dayOfWeek1 = dayOfWeek1;
    this.dayOfWeek2 = dayOfWeek2;
    this.dayOfWeek3 = dayOfWeek3;
    this.dayOfWeek4 = dayOfWeek4;
    this.dayOfWeek5 = dayOfWeek5;
    this.dayOfWeek6 = dayOfWeek6;
    this.dayOfWeek7 = dayOfWeek7;
    this.guidelineGray = guidelineGray;
    this.monthText = monthText;
  }

  /**
   * Returns the same object as calendarMainLayout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the root gets no layout params from a parent
   * and the caller must add getRoot() to a container itself.
   */
  @NonNull
  public static CalendarMonthItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is called on it
   * directly.
   */
  @NonNull
  public static CalendarMonthItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching; with a non-null parent it still builds
    // layout params suited to that parent. Attaching is then done by addView below, so both paths
    // return the inflated root rather than the parent.
    View root = inflater.inflate(R.layout.calendar_month_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching, so when attachToParent is true a missing view is reported only
    // once the root is already inside parent.
    return bind(root);
  }

  /**
   * Binds an already inflated tree; rootView must be a ConstraintLayout containing all 52 IDs. On
   * the first absent ID it throws NullPointerException naming that ID, and later IDs are not
   * checked.
   */
  @NonNull
  public static CalendarMonthItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed check leaves this block with break, skipping the return, so control reaches the
    // throw below only on a missing view. The label shares its name with the String local further
    // down, which Java allows because labels live in a separate namespace.
    missingId: {
      // This cast runs before any lookup, so a root of another type fails with ClassCastException
      // even if all IDs exist.
      ConstraintLayout calendarMainLayout = (ConstraintLayout) rootView;

      // id is set before each lookup so that, after a break, it still holds the ID that was not
      // found.
      id = R.id.chosenDateBackground;
      // findChildViewById returns null when no view below rootView has the ID. A view found with
      // the ID but of another class fails with ClassCastException at this assignment, since the
      // type is inferred from the declared local.
      ImageView chosenDateBackground = ViewBindings.findChildViewById(rootView, id);
      if (chosenDateBackground == null) {
        break missingId;
      }

      id = R.id.day_1_1;
      TextView day11 = ViewBindings.findChildViewById(rootView, id);
      if (day11 == null) {
        break missingId;
      }

      id = R.id.day_1_2;
      TextView day12 = ViewBindings.findChildViewById(rootView, id);
      if (day12 == null) {
        break missingId;
      }

      id = R.id.day_1_3;
      TextView day13 = ViewBindings.findChildViewById(rootView, id);
      if (day13 == null) {
        break missingId;
      }

      id = R.id.day_1_4;
      TextView day14 = ViewBindings.findChildViewById(rootView, id);
      if (day14 == null) {
        break missingId;
      }

      id = R.id.day_1_5;
      TextView day15 = ViewBindings.findChildViewById(rootView, id);
      if (day15 == null) {
        break missingId;
      }

      id = R.id.day_1_6;
      TextView day16 = ViewBindings.findChildViewById(rootView, id);
      if (day16 == null) {
        break missingId;
      }

      id = R.id.day_1_7;
      TextView day17 = ViewBindings.findChildViewById(rootView, id);
      if (day17 == null) {
        break missingId;
      }

      // Example: if day_1_1 to day_1_7 are found but day_2_1 is missing, the break here leaves id
      // equal to R.id.day_2_1, and the remaining 43 lookups never run.
      id = R.id.day_2_1;
      TextView day21 = ViewBindings.findChildViewById(rootView, id);
      if (day21 == null) {
        break missingId;
      }

      id = R.id.day_2_2;
      TextView day22 = ViewBindings.findChildViewById(rootView, id);
      if (day22 == null) {
        break missingId;
      }

      id = R.id.day_2_3;
      TextView day23 = ViewBindings.findChildViewById(rootView, id);
      if (day23 == null) {
        break missingId;
      }

      id = R.id.day_2_4;
      TextView day24 = ViewBindings.findChildViewById(rootView, id);
      if (day24 == null) {
        break missingId;
      }

      id = R.id.day_2_5;
      TextView day25 = ViewBindings.findChildViewById(rootView, id);
      if (day25 == null) {
        break missingId;
      }

      id = R.id.day_2_6;
      TextView day26 = ViewBindings.findChildViewById(rootView, id);
      if (day26 == null) {
        break missingId;
      }

      id = R.id.day_2_7;
      TextView day27 = ViewBindings.findChildViewById(rootView, id);
      if (day27 == null) {
        break missingId;
      }

      id = R.id.day_3_1;
      TextView day31 = ViewBindings.findChildViewById(rootView, id);
      if (day31 == null) {
        break missingId;
      }

      id = R.id.day_3_2;
      TextView day32 = ViewBindings.findChildViewById(rootView, id);
      if (day32 == null) {
        break missingId;
      }

      id = R.id.day_3_3;
      TextView day33 = ViewBindings.findChildViewById(rootView, id);
      if (day33 == null) {
        break missingId;
      }

      id = R.id.day_3_4;
      TextView day34 = ViewBindings.findChildViewById(rootView, id);
      if (day34 == null) {
        break missingId;
      }

      id = R.id.day_3_5;
      TextView day35 = ViewBindings.findChildViewById(rootView, id);
      if (day35 == null) {
        break missingId;
      }

      id = R.id.day_3_6;
      TextView day36 = ViewBindings.findChildViewById(rootView, id);
      if (day36 == null) {
        break missingId;
      }

      id = R.id.day_3_7;
      TextView day37 = ViewBindings.findChildViewById(rootView, id);
      if (day37 == null) {
        break missingId;
      }

      id = R.id.day_4_1;
      TextView day41 = ViewBindings.findChildViewById(rootView, id);
      if (day41 == null) {
        break missingId;
      }

      id = R.id.day_4_2;
      TextView day42 = ViewBindings.findChildViewById(rootView, id);
      if (day42 == null) {
        break missingId;
      }

      id = R.id.day_4_3;
      TextView day43 = ViewBindings.findChildViewById(rootView, id);
      if (day43 == null) {
        break missingId;
      }

      id = R.id.day_4_4;
      TextView day44 = ViewBindings.findChildViewById(rootView, id);
      if (day44 == null) {
        break missingId;
      }

      id = R.id.day_4_5;
      TextView day45 = ViewBindings.findChildViewById(rootView, id);
      if (day45 == null) {
        break missingId;
      }

      id = R.id.day_4_6;
      TextView day46 = ViewBindings.findChildViewById(rootView, id);
      if (day46 == null) {
        break missingId;
      }

      id = R.id.day_4_7;
      TextView day47 = ViewBindings.findChildViewById(rootView, id);
      if (day47 == null) {
        break missingId;
      }

      id = R.id.day_5_1;
      TextView day51 = ViewBindings.findChildViewById(rootView, id);
      if (day51 == null) {
        break missingId;
      }

      id = R.id.day_5_2;
      TextView day52 = ViewBindings.findChildViewById(rootView, id);
      if (day52 == null) {
        break missingId;
      }

      id = R.id.day_5_3;
      TextView day53 = ViewBindings.findChildViewById(rootView, id);
      if (day53 == null) {
        break missingId;
      }

      id = R.id.day_5_4;
      TextView day54 = ViewBindings.findChildViewById(rootView, id);
      if (day54 == null) {
        break missingId;
      }

      id = R.id.day_5_5;
      TextView day55 = ViewBindings.findChildViewById(rootView, id);
      if (day55 == null) {
        break missingId;
      }

      id = R.id.day_5_6;
      TextView day56 = ViewBindings.findChildViewById(rootView, id);
      if (day56 == null) {
        break missingId;
      }

      id = R.id.day_5_7;
      TextView day57 = ViewBindings.findChildViewById(rootView, id);
      if (day57 == null) {
        break missingId;
      }

      id = R.id.day_6_1;
      TextView day61 = ViewBindings.findChildViewById(rootView, id);
      if (day61 == null) {
        break missingId;
      }

      id = R.id.day_6_2;
      TextView day62 = ViewBindings.findChildViewById(rootView, id);
      if (day62 == null) {
        break missingId;
      }

      id = R.id.day_6_3;
      TextView day63 = ViewBindings.findChildViewById(rootView, id);
      if (day63 == null) {
        break missingId;
      }

      id = R.id.day_6_4;
      TextView day64 = ViewBindings.findChildViewById(rootView, id);
      if (day64 == null) {
        break missingId;
      }

      id = R.id.day_6_5;
      TextView day65 = ViewBindings.findChildViewById(rootView, id);
      if (day65 == null) {
        break missingId;
      }

      id = R.id.day_6_6;
      TextView day66 = ViewBindings.findChildViewById(rootView, id);
      if (day66 == null) {
        break missingId;
      }

      id = R.id.day_6_7;
      TextView day67 = ViewBindings.findChildViewById(rootView, id);
      if (day67 == null) {
        break missingId;
      }

      // Reached only after all 42 day views were found.
      id = R.id.day_of_week_1;
      TextView dayOfWeek1 = ViewBindings.findChildViewById(rootView, id);
      if (dayOfWeek1 == null) {
        break missingId;
      }

      id = R.id.day_of_week_2;
      TextView dayOfWeek2 = ViewBindings.findChildViewById(rootView, id);
      if (dayOfWeek2 == null) {
        break missingId;
      }

      id = R.id.day_of_week_3;
      TextView dayOfWeek3 = ViewBindings.findChildViewById(rootView, id);
      if (dayOfWeek3 == null) {
        break missingId;
      }

      id = R.id.day_of_week_4;
      TextView dayOfWeek4 = ViewBindings.findChildViewById(rootView, id);
      if (dayOfWeek4 == null) {
        break missingId;
      }

      id = R.id.day_of_week_5;
      TextView dayOfWeek5 = ViewBindings.findChildViewById(rootView, id);
      if (dayOfWeek5 == null) {
        break missingId;
      }

      id = R.id.day_of_week_6;
      TextView dayOfWeek6 = ViewBindings.findChildViewById(rootView, id);
      if (dayOfWeek6 == null) {
        break missingId;
      }

      id = R.id.day_of_week_7;
      TextView dayOfWeek7 = ViewBindings.findChildViewById(rootView, id);
      if (dayOfWeek7 == null) {
        break missingId;
      }

      id = R.id.guideline_gray;
      View guidelineGray = ViewBindings.findChildViewById(rootView, id);
      if (guidelineGray == null) {
        break missingId;
      }

      // Passing this check means all 52 lookups succeeded.
      id = R.id.month_text;
      TextView monthText = ViewBindings.findChildViewById(rootView, id);
      if (monthText == null) {
        break missingId;
      }

      // rootView is cast again here; the cast at the top already succeeded, so this one cannot
      // fail.
      return new CalendarMonthItemBinding((ConstraintLayout) rootView, calendarMainLayout,
          chosenDateBackground, day11, day12, day13, day14, day15, day16, day17, day21, day22, day23,
          day24, day25, day26, day27, day31, day32, day33, day34, day35, day36, day37, day41, day42,
          day43, day44, day45, day46, day47, day51, day52, day53, day54, day55, day56, day57, day61,
          day62, day63, day64, day65, day66, day67, dayOfWeek1, dayOfWeek2, dayOfWeek3, dayOfWeek4,
          dayOfWeek5, dayOfWeek6, dayOfWeek7, guidelineGray, monthText);
    }
    // getResourceName turns the numeric ID into its full resource name in package:type/entry form,
    // which is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps the @NonNull return of bind true on every normal
    // exit.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
