/*
 * Binds the item_bus_seats_row layout, whose root is itself a BusSeatsRow, with no child lookups.
 * bind checks the view for null and casts it, so rootView and row end up as the same object.
 */
package eu.obdenia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.bellenor.obdenia.common.BusSeatsRow;

import eu.obdenia.app.R;

public final class ItemBusSeatsRowBinding implements ViewBinding {
  @NonNull
  private final BusSeatsRow rootView;

  @NonNull
  public final BusSeatsRow row;

  private ItemBusSeatsRowBinding(@NonNull BusSeatsRow rootView, @NonNull BusSeatsRow row) {
    this.rootView = rootView;
    this.row = row;
  }

  @Override
  @NonNull
  public BusSeatsRow getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBusSeatsRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBusSeatsRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the BusSeatsRow root is returned, not the parent; with attachToParent
    // true the parent must be non-null.
    View root = inflater.inflate(R.layout.item_bus_seats_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBusSeatsRowBinding bind(@NonNull View rootView) {
    // Explicit check despite the NonNull annotation: casting null would succeed silently, so
    // without it a binding with null fields could be built.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    BusSeatsRow row = (BusSeatsRow) rootView;

    return new ItemBusSeatsRowBinding((BusSeatsRow) rootView, row);
  }
}
