/*
 * Wraps the trip_detail_description_additional_info_not_found layout, which exposes no child
 * views, so the binding only gives typed access to its root LinearLayout, to add or remove it as a
 * whole.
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

public final class TripDetailDescriptionAdditionalInfoNotFoundBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private TripDetailDescriptionAdditionalInfoNotFoundBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TripDetailDescriptionAdditionalInfoNotFoundBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TripDetailDescriptionAdditionalInfoNotFoundBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach set to false and added by hand below, so parent can still supply layout
    // params; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.trip_detail_description_additional_info_not_found, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TripDetailDescriptionAdditionalInfoNotFoundBinding bind(@NonNull View rootView) {
    // Casting null would succeed, so this check keeps a null root out of the binding.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No IDs are checked, so any LinearLayout is accepted; any other view type fails the cast.
    return new TripDetailDescriptionAdditionalInfoNotFoundBinding((LinearLayout) rootView);
  }
}
