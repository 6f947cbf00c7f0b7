/*
 * Binds the reservations_item layout, a LinearLayout holding two TextViews. inflate creates the
 * tree and calls bind, which finds both children by ID and stores them in final fields next to the
 * root. A missing child aborts bind with an exception that names its ID, so a returned binding
 * never holds a null view.
 */
package eu.obdenia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import eu.obdenia.app.R;

public final class ReservationsItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView txtOrderNumber;

  @NonNull
  public final TextView txtPrice;

  private ReservationsItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView txtOrderNumber, @NonNull TextView txtPrice) {
    this.rootView = rootView;
    this.txtOrderNumber = txtOrderNumber;
    this.txtPrice = txtPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReservationsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReservationsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is kept out of the inflater so bind always sees the layout's own root. parent
    // must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.reservations_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReservationsItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Resource IDs use underscores (txt_order_number) while the fields use camel case. Error
      // messages report the underscore form.
      id = R.id.txt_order_number;
      TextView txtOrderNumber = ViewBindings.findChildViewById(rootView, id);
      if (txtOrderNumber == null) {
        break missingId;
      }

      id = R.id.txt_price;
      TextView txtPrice = ViewBindings.findChildViewById(rootView, id);
      if (txtPrice == null) {
        break missingId;
      }

      // The root is cast to LinearLayout; a differently typed top view fails with
      // ClassCastException instead of the missing-view error.
      return new ReservationsItemBinding((LinearLayout) rootView, txtOrderNumber, txtPrice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
