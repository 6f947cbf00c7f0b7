/*
 * Binds the reservations_item_trip layout, whose root is itself a single TextView with no children
 * to look up. inflate creates that view and bind wraps it, so getRoot returns the TextView
 * directly.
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

public final class ReservationsItemTripBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private ReservationsItemTripBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ReservationsItemTripBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReservationsItemTripBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is not asked to attach. addView below does that when requested, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.reservations_item_trip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReservationsItemTripBinding bind(@NonNull View rootView) {
    // With no child lookups there is no ID to report, so a null root is rejected with the fixed
    // message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any type other than TextView throws ClassCastException here.
    return new ReservationsItemTripBinding((TextView) rootView);
  }
}
