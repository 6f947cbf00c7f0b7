/*
 * Wraps the calendar_recycler_item layout, whose FrameLayout root holds one CalendarMonthView
 * found by ID. inflate builds the tree and calls bind, which casts the root, looks up that single
 * child and throws NullPointerException naming the ID if it is absent.
 */
package eu.obdenia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bellenor.obdenia.activity.calendarnew.CalendarMonthView;

import eu.obdenia.app.R;

public final class CalendarRecyclerItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Same object as rootView: bind fills it by casting the root, not by lookup.
   */
  @NonNull
  public final FrameLayout calendarItemFrame;

  @NonNull
  public final CalendarMonthView calendarMonthItemLayout;

  private CalendarRecyclerItemBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout calendarItemFrame,
      @NonNull CalendarMonthView calendarMonthItemLayout) {
    this.rootView = rootView;
    this.calendarItemFrame = calendarItemFrame;
    this.calendarMonthItemLayout = calendarMonthItemLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CalendarRecyclerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CalendarRecyclerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false stops the inflater attaching; addView below attaches instead, so bind receives the
    // inflated root, not parent. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.calendar_recycler_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CalendarRecyclerItemBinding bind(@NonNull View rootView) {
    // A root that is not a FrameLayout fails here with ClassCastException before the lookup.
    FrameLayout calendarItemFrame = (FrameLayout) rootView;

    int id = R.id.calendar_month_item_layout;
    CalendarMonthView calendarMonthItemLayout = ViewBindings.findChildViewById(rootView, id);
    // With only one lookup, the error is thrown inline instead of through a labelled block.
    if (calendarMonthItemLayout == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new CalendarRecyclerItemBinding((FrameLayout) rootView, calendarItemFrame,
        calendarMonthItemLayout);
  }
}
