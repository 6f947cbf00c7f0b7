/*
 * Gives typed access to one seat cell: a RelativeLayout root holding a Button and four TextViews
 * for the seat number, a smaller left number, the price and the currency. Callers either inflate
 * the seat_plan_view_seat_new layout through inflate, which always ends in bind, or pass an
 * already inflated root straight to bind. bind looks up every child by id and builds the binding
 * only when all five are found, so each public field is non-null once a binding exists.
 */
package eu.obdenia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import eu.obdenia.app.R;

public final class SeatPlanViewSeatNewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button seatButton;

  @NonNull
  public final TextView seatCurrency;

  @NonNull
  public final TextView seatNumber;

  @NonNull
  public final TextView seatNumberSmallLeft;

  @NonNull
  public final TextView seatPrice;

  private SeatPlanViewSeatNewBinding(@NonNull RelativeLayout rootView, @NonNull Button seatButton,
      @NonNull TextView seatCurrency, @NonNull TextView seatNumber,
      @NonNull TextView seatNumberSmallLeft, @NonNull TextView seatPrice) {
    this.rootView = rootView;
    this.seatButton = seatButton;
    this.seatCurrency = seatCurrency;
    this.seatNumber = seatNumber;
    this.seatNumberSmallLeft = seatNumberSmallLeft;
    this.seatPrice = seatPrice;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SeatPlanViewSeatNewBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflated root gets no layout params from a container and is not
    // attached, so the caller must add getRoot() to a view group itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SeatPlanViewSeatNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false even when attaching is requested, so parent only supplies layout
    // params and the returned view is the layout root rather than the parent.
    View root = inflater.inflate(R.layout.seat_plan_view_seat_new, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent; with null, this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SeatPlanViewSeatNewBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its id for the error below.
    int id;
    // Checks run in field order, so when several ids are missing the error names the first one.
    // For example, with both seatCurrency and seatPrice absent, the message names seatCurrency.
    missingId: {
      id = R.id.seatButton;
      Button seatButton = ViewBindings.findChildViewById(rootView, id);
      if (seatButton == null) {
        break missingId;
      }

      id = R.id.seatCurrency;
      TextView seatCurrency = ViewBindings.findChildViewById(rootView, id);
      if (seatCurrency == null) {
        break missingId;
      }

      id = R.id.seatNumber;
      TextView seatNumber = ViewBindings.findChildViewById(rootView, id);
      if (seatNumber == null) {
        break missingId;
      }

      id = R.id.seatNumberSmallLeft;
      TextView seatNumberSmallLeft = ViewBindings.findChildViewById(rootView, id);
      if (seatNumberSmallLeft == null) {
        break missingId;
      }

      id = R.id.seatPrice;
      TextView seatPrice = ViewBindings.findChildViewById(rootView, id);
      if (seatPrice == null) {
        break missingId;
      }

      // The layout root must be a RelativeLayout; any other root type fails this cast with
      // ClassCastException.
      return new SeatPlanViewSeatNewBinding((RelativeLayout) rootView, seatButton, seatCurrency,
          seatNumber, seatNumberSmallLeft, seatPrice);
    }
    // getResourceName turns the numeric id into its full resource name, so the message points to
    // the layout id rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
