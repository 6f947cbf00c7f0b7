/*
 * Holds the five child views of the activity_numberpicker_view layout (two Buttons, a
 * RelativeLayout, a NumberPicker and a TextView) as typed final fields under a RelativeLayout
 * root. inflate loads R.layout.activity_numberpicker_view and calls bind, which resolves the
 * children by R.id in order and throws a NullPointerException naming the first one missing; on
 * success it calls the private constructor.
 */
package eu.obdenia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.NumberPicker;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import eu.obdenia.app.R;

public final class ActivityNumberpickerViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button buttonCancel;

  @NonNull
  public final Button buttonOk;

  @NonNull
  public final RelativeLayout calendarViewCalendarLayout;

  @NonNull
  public final NumberPicker calendarViewTable;

  @NonNull
  public final TextView datepickerViewTitle;

  private ActivityNumberpickerViewBinding(@NonNull RelativeLayout rootView,
      @NonNull Button buttonCancel, @NonNull Button buttonOk,
      @NonNull RelativeLayout calendarViewCalendarLayout, @NonNull NumberPicker calendarViewTable,
      @NonNull TextView datepickerViewTitle) {
    this.rootView = rootView;
    this.buttonCancel = buttonCancel;
    this.buttonOk = buttonOk;
    this.calendarViewCalendarLayout = calendarViewCalendarLayout;
    this.calendarViewTable = calendarViewTable;
    this.datepickerViewTitle = datepickerViewTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNumberpickerViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent only supplies layout params to the inflater; the view is added to it by addView, and
   * only when attachToParent is true, which then needs a non-null parent.
   */
  @NonNull
  public static ActivityNumberpickerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_numberpicker_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNumberpickerViewBinding bind(@NonNull View rootView) {
    int id;
    // Order matters: if button_ok and datepicker_view_title are both absent, the break at
    // button_ok leaves id on it and that is the one reported.
    missingId: {
      id = R.id.button_cancel;
      Button buttonCancel = ViewBindings.findChildViewById(rootView, id);
      if (buttonCancel == null) {
        break missingId;
      }

      id = R.id.button_ok;
      Button buttonOk = ViewBindings.findChildViewById(rootView, id);
      if (buttonOk == null) {
        break missingId;
      }

      id = R.id.calendar_view_calendar_layout;
      RelativeLayout calendarViewCalendarLayout = ViewBindings.findChildViewById(rootView, id);
      if (calendarViewCalendarLayout == null) {
        break missingId;
      }

      id = R.id.calendar_view_table;
      NumberPicker calendarViewTable = ViewBindings.findChildViewById(rootView, id);
      if (calendarViewTable == null) {
        break missingId;
      }

      id = R.id.datepicker_view_title;
      TextView datepickerViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (datepickerViewTitle == null) {
        break missingId;
      }

      // Unlike the child lookups, the root is not searched for; it is cast, and must be a
      // RelativeLayout.
      return new ActivityNumberpickerViewBinding((RelativeLayout) rootView, buttonCancel, buttonOk,
          calendarViewCalendarLayout, calendarViewTable, datepickerViewTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The exception message carries the resource name for id, so a missing view is named rather
    // than given as a number.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
