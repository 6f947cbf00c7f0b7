/*
 * Binds the activity_calendar_view layout, whose root is a RelativeLayout, to typed fields. The
 * fields cover a CalendarView, its title, an exact-date RadioButton, confirm and open-date
 * buttons, and the RelativeLayouts that wrap them. inflate inflates the layout and passes the root
 * to bind. bind searches for every child by id in a fixed order and constructs the binding only
 * when all are found, so every public field is non-null once a binding exists.
 */
package eu.obdenia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CalendarView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import eu.obdenia.app.R;

public final class ActivityCalendarViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button buttonConfirm;

  @NonNull
  public final RadioButton buttonExactDate;

  @NonNull
  public final Button buttonOpenDateSingle;

  @NonNull
  public final RelativeLayout calendarViewCalendarLayout;

  @NonNull
  public final RelativeLayout calendarViewOpenDateButtons;

  @NonNull
  public final CalendarView calendarViewTable;

  @NonNull
  public final TextView calendarViewTitle;

  @NonNull
  public final RelativeLayout layoutButtonConfirm;

  @NonNull
  public final RelativeLayout layoutButtonOpenDateSingle;

  private ActivityCalendarViewBinding(@NonNull RelativeLayout rootView,
      @NonNull Button buttonConfirm, @NonNull RadioButton buttonExactDate,
      @NonNull Button buttonOpenDateSingle, @NonNull RelativeLayout calendarViewCalendarLayout,
      @NonNull RelativeLayout calendarViewOpenDateButtons, @NonNull CalendarView calendarViewTable,
      @NonNull TextView calendarViewTitle, @NonNull RelativeLayout layoutButtonConfirm,
      @NonNull RelativeLayout layoutButtonOpenDateSingle) {
    this.rootView = rootView;
    this.buttonConfirm = buttonConfirm;
    this.buttonExactDate = buttonExactDate;
    this.buttonOpenDateSingle = buttonOpenDateSingle;
    this.calendarViewCalendarLayout = calendarViewCalendarLayout;
    this.calendarViewOpenDateButtons = calendarViewOpenDateButtons;
    this.calendarViewTable = calendarViewTable;
    this.calendarViewTitle = calendarViewTitle;
    this.layoutButtonConfirm = layoutButtonConfirm;
    this.layoutButtonOpenDateSingle = layoutButtonOpenDateSingle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCalendarViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation: the root gets no parent LayoutParams and is not added anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCalendarViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false during inflation, so parent only shapes the root's LayoutParams. A
    // true attachToParent then adds the root with addView, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.activity_calendar_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCalendarViewBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so the error can name the missing one.
    int id;
    // Each step assigns id before its lookup and leaves the block on the first null, so the error
    // names that view and skips the rest. For example, a missing calendar_view_table leaves id at
    // R.id.calendar_view_table, after five successful lookups.
    missingId: {
      id = R.id.button_confirm;
      Button buttonConfirm = ViewBindings.findChildViewById(rootView, id);
      if (buttonConfirm == null) {
        break missingId;
      }

      id = R.id.button_exact_date;
      // The type is inferred from the variable, so a button_exact_date view that is not a
      // RadioButton throws ClassCastException here rather than reaching the null check.
      RadioButton buttonExactDate = ViewBindings.findChildViewById(rootView, id);
      if (buttonExactDate == null) {
        break missingId;
      }

      id = R.id.button_open_date_single;
      Button buttonOpenDateSingle = ViewBindings.findChildViewById(rootView, id);
      if (buttonOpenDateSingle == null) {
        break missingId;
      }

      id = R.id.calendar_view_calendar_layout;
      RelativeLayout calendarViewCalendarLayout = ViewBindings.findChildViewById(rootView, id);
      if (calendarViewCalendarLayout == null) {
        break missingId;
      }

      id = R.id.calendar_view_open_date_buttons;
      RelativeLayout calendarViewOpenDateButtons = ViewBindings.findChildViewById(rootView, id);
      if (calendarViewOpenDateButtons == null) {
        break missingId;
      }

      id = R.id.calendar_view_table;
      CalendarView calendarViewTable = ViewBindings.findChildViewById(rootView, id);
      if (calendarViewTable == null) {
        break missingId;
      }

      id = R.id.calendar_view_title;
      TextView calendarViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (calendarViewTitle == null) {
        break missingId;
      }

      id = R.id.layout_button_confirm;
      RelativeLayout layoutButtonConfirm = ViewBindings.findChildViewById(rootView, id);
      if (layoutButtonConfirm == null) {
        break missingId;
      }

      id = R.id.layout_button_open_date_single;
      RelativeLayout layoutButtonOpenDateSingle = ViewBindings.findChildViewById(rootView, id);
      if (layoutButtonOpenDateSingle == null) {
        break missingId;
      }

      // This runs only after all nine lookups return non-null. The root cast throws
      // ClassCastException if the layout root is not a RelativeLayout.
      return new ActivityCalendarViewBinding((RelativeLayout) rootView, buttonConfirm,
          buttonExactDate, buttonOpenDateSingle, calendarViewCalendarLayout,
          calendarViewOpenDateButtons, calendarViewTable, calendarViewTitle, layoutButtonConfirm,
          layoutButtonOpenDateSingle);
    }
    // The id from the failed step is converted to its package:type/name form and raised as a
    // NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
