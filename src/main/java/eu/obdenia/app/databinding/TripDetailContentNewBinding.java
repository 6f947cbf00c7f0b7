/*
 * Binds the trip_detail_content_new layout, whose root is also the only view it exposes:
 * stopsParent and getRoot return the same LinearLayout. inflate builds the tree and passes it to
 * bind, which looks up no children and only checks for null and casts.
 */
package eu.obdenia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import eu.obdenia.app.R;

public final class TripDetailContentNewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout stopsParent;

  private TripDetailContentNewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout stopsParent) {
    this.rootView = rootView;
    this.stopsParent = stopsParent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TripDetailContentNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TripDetailContentNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.trip_detail_content_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TripDetailContentNewBinding bind(@NonNull View rootView) {
    // Casting null succeeds in Java, so without this check a null root would be stored in both
    // fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // stopsParent is the root cast again, not a child; a root of any other class throws
    // ClassCastException here.
    LinearLayout stopsParent = (LinearLayout) rootView;

    return new TripDetailContentNewBinding((LinearLayout) rootView, stopsParent);
  }
}
