/*
 * Wraps the new_order_trip_and_seat layout: a RelativeLayout root with a route-name text, a seat
 * text and a seat caption. Inflation creates the root unattached, optionally adds it to a parent,
 * then bind resolves the three children in order and throws naming the first absent one.
 */
package eu.obdenia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import eu.obdenia.app.R;

public final class NewOrderTripAndSeatBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView txtRouteName;

  @NonNull
  public final TextView txtSeat;

  @NonNull
  public final TextView txtSeatCaption;

  private NewOrderTripAndSeatBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView txtRouteName, @NonNull TextView txtSeat,
      @NonNull TextView txtSeatCaption) {
    this.rootView = rootView;
    this.txtRouteName = txtRouteName;
    this.txtSeat = txtSeat;
    this.txtSeatCaption = txtSeatCaption;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewOrderTripAndSeatBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root's own layout attributes are not turned into layout parameters,
    // so the caller must supply them when adding the view elsewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewOrderTripAndSeatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.new_order_trip_and_seat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewOrderTripAndSeatBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.txt_route_name;
      TextView txtRouteName = ViewBindings.findChildViewById(rootView, id);
      if (txtRouteName == null) {
        break missingId;
      }

      id = R.id.txt_seat;
      TextView txtSeat = ViewBindings.findChildViewById(rootView, id);
      if (txtSeat == null) {
        break missingId;
      }

      // Looked up last, so a layout missing both txt_seat and txt_seat_caption reports only
      // txt_seat.
      id = R.id.txt_seat_caption;
      TextView txtSeatCaption = ViewBindings.findChildViewById(rootView, id);
      if (txtSeatCaption == null) {
        break missingId;
      }

      // Only reached when all three lookups succeeded; the root is cast to RelativeLayout to match
      // the typed getRoot.
      return new NewOrderTripAndSeatBinding((RelativeLayout) rootView, txtRouteName, txtSeat,
          txtSeatCaption);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
