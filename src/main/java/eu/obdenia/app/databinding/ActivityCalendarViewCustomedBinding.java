/*
 * Binds the activity_calendar_view_customed layout, whose root is a ConstraintLayout, to an
 * open-date TextView and a CustomRecyclerView. The root itself is also exposed as
 * calendarMainLayout. inflate inflates the layout and hands the root to bind, which resolves the
 * two children by id. bind throws, naming the first missing id, rather than returning a binding
 * with absent views.
 */
package eu.obdenia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bellenor.obdenia.activity.search.CustomRecyclerView;

import eu.obdenia.app.R;

public final class ActivityCalendarViewCustomedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView buttonOpenDateSingle;

  @NonNull
  public final ConstraintLayout calendarMainLayout;

  @NonNull
  public final CustomRecyclerView calendarRecyclerView;

  private ActivityCalendarViewCustomedBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView buttonOpenDateSingle, @NonNull ConstraintLayout calendarMainLayout,
      @NonNull CustomRecyclerView calendarRecyclerView) {
    this.rootView = rootView;
    this.buttonOpenDateSingle = buttonOpenDateSingle;
    this.calendarMainLayout = calendarMainLayout;
    this.calendarRecyclerView = calendarRecyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCalendarViewCustomedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCalendarViewCustomedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams during inflation. When attachToParent is true, the
    // root is added with addView afterwards, so parent must then be non-null.
    View root = inflater.inflate(R.layout.activity_calendar_view_customed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCalendarViewCustomedBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so the error can name the missing one.
    int id;
    missingId: {
      id = R.id.button_open_date_single;
      TextView buttonOpenDateSingle = ViewBindings.findChildViewById(rootView, id);
      if (buttonOpenDateSingle == null) {
        break missingId;
      }

      // The root is cast rather than looked up, after the first lookup succeeds, so a root that is
      // not a ConstraintLayout throws ClassCastException here before the recycler view is searched
      // for.
      ConstraintLayout calendarMainLayout = (ConstraintLayout) rootView;

      id = R.id.calendar_recycler_view;
      CustomRecyclerView calendarRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (calendarRecyclerView == null) {
        break missingId;
      }

      // calendarMainLayout and rootView are the same view, so getRoot() and calendarMainLayout
      // return one object.
      return new ActivityCalendarViewCustomedBinding((ConstraintLayout) rootView,
          buttonOpenDateSingle, calendarMainLayout, calendarRecyclerView);
    }
    // id still holds the id of the failed lookup, and it is reported in package:type/name form as
    // a NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
