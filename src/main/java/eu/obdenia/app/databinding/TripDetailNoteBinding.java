/*
 * Binds the trip_detail_note layout, whose root is a single TextView; txtCaption and getRoot hold
 * that same view. inflate builds the view and passes it to bind, which checks only for null and
 * for the TextView cast.
 */
package eu.obdenia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import eu.obdenia.app.R;

public final class TripDetailNoteBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView txtCaption;

  private TripDetailNoteBinding(@NonNull TextView rootView, @NonNull TextView txtCaption) {
    this.rootView = rootView;
    this.txtCaption = txtCaption;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static TripDetailNoteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TripDetailNoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach set to false, parent only supplies layout params; the view is added below only
    // when attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.trip_detail_note, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TripDetailNoteBinding bind(@NonNull View rootView) {
    // Casting null would succeed and store null in both fields, so the null case is rejected here.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No child lookup is made: the caption is the root itself, so setting its text changes the
    // whole note.
    TextView txtCaption = (TextView) rootView;

    return new TripDetailNoteBinding((TextView) rootView, txtCaption);
  }
}
