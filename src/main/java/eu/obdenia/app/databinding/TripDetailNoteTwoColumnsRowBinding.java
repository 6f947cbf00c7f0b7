/*
 * Binds one table row from the trip_detail_note_two_columns_row layout and exposes its two text
 * views, found by ID. inflate creates a new row on each call and passes it to bind, so several
 * rows can be made and added to the same table. bind throws, naming the first missing ID, or
 * returns a binding whose root is the TableRow.
 */
package eu.obdenia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import eu.obdenia.app.R;

public final class TripDetailNoteTwoColumnsRowBinding implements ViewBinding {
  /**
   * The row itself; getRoot returns it, so it is the view to add to or remove from a table.
   */
  @NonNull
  private final TableRow rootView;

  @NonNull
  public final TextView txtCaption;

  @NonNull
  public final TextView txtValue;

  private TripDetailNoteTwoColumnsRowBinding(@NonNull TableRow rootView,
      @NonNull TextView txtCaption, @NonNull TextView txtValue) {
    this.rootView = rootView;
    this.txtCaption = txtCaption;
    this.txtValue = txtValue;
  }

  @Override
  @NonNull
  public TableRow getRoot() {
    return rootView;
  }

  @NonNull
  public static TripDetailNoteTwoColumnsRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TripDetailNoteTwoColumnsRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A parent passed here lets that container create the row's layout params, even though attach
    // is false; addView follows only if attachToParent is true, and then parent must be non-null.
    View root = inflater.inflate(R.layout.trip_detail_note_two_columns_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TripDetailNoteTwoColumnsRowBinding bind(@NonNull View rootView) {
    // Each lookup keeps its ID so that a missing view can be reported by name.
    int id;
    // Lookups stop at the first null: a row missing txt_caption is reported as txt_caption, even
    // if txt_value is missing too.
    missingId: {
      id = R.id.txt_caption;
      TextView txtCaption = ViewBindings.findChildViewById(rootView, id);
      if (txtCaption == null) {
        break missingId;
      }

      id = R.id.txt_value;
      TextView txtValue = ViewBindings.findChildViewById(rootView, id);
      if (txtValue == null) {
        break missingId;
      }

      // The TableRow cast runs last, after both views are found, so a root of another type throws
      // ClassCastException instead of the missing-view error.
      return new TripDetailNoteTwoColumnsRowBinding((TableRow) rootView, txtCaption, txtValue);
    }
    // Reached only through a break, with id still set to the failed lookup; its resource name is
    // put into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
