/*
 * Holds typed references to the activity_datepicker_view layout: a RelativeLayout root, two
 * Buttons, a nested RelativeLayout, a DatePicker and a TextView. inflate creates the root and
 * hands it to bind. bind finds the five children by id in order and passes them to the private
 * constructor, and any missing id stops binding with an exception.
 */
package eu.obdenia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import eu.obdenia.app.R;

/**
 * A view binding with a root view of type {@link RelativeLayout} for the layout resource
 * {@code R.layout.activity_datepicker_view}.
 *
 * Instances of this class can be obtained with the inflation or binding methods
 * generated for this layout resource.
 */
@SuppressWarnings("ALL")
public final class ActivityDatepickerViewBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final Button buttonCancel;

    @NonNull
    public final Button buttonOk;

    @NonNull
    public final RelativeLayout calendarViewCalendarLayout;

    /**
     * A DatePicker bound from the id calendar_view_table; this class only exposes it, and reading
     * or setting the date is left to whoever holds the binding.
     */
    @NonNull
    public final DatePicker calendarViewTable;

    @NonNull
    public final TextView datepickerViewTitle;

    /**
     * Called only from bind after all five lookups succeed; it just stores the references.
     */
    private ActivityDatepickerViewBinding(@NonNull RelativeLayout rootView,
        @NonNull Button buttonCancel, @NonNull Button buttonOk,
        @NonNull RelativeLayout calendarViewCalendarLayout, @NonNull DatePicker calendarViewTable,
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
    public static ActivityDatepickerViewBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses no parent and does not attach, so the returned root is detached and its layout
        // attributes have no parent to resolve against.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityDatepickerViewBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches, so it returns the layout root. Attaching is done afterwards
        // by addView, which needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.activity_datepicker_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityDatepickerViewBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a missing one can be reported by name.
        int id;
        // A null from any lookup jumps past the return to the throw, so a binding is returned only
        // when all five views exist.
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
            DatePicker calendarViewTable = ViewBindings.findChildViewById(rootView, id);
            if (calendarViewTable == null) {
                break missingId;
            }

            id = R.id.datepicker_view_title;
            TextView datepickerViewTitle = ViewBindings.findChildViewById(rootView, id);
            if (datepickerViewTitle == null) {
                break missingId;
            }

            // Casting the root throws ClassCastException if bind gets a view that is not a
            // RelativeLayout, even when all the children were found.
            return new ActivityDatepickerViewBinding((RelativeLayout) rootView, buttonCancel,
                buttonOk, calendarViewCalendarLayout, calendarViewTable, datepickerViewTitle);
        }
        // For example, a layout lacking button_ok gives a message ending in id/button_ok;
        // button_cancel is checked first, so if it were also absent, it would be reported instead.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
