/*
 * Gives typed access to the ten required views of the trip_info layout: two icons, a rating bar
 * and text fields for price, carrier, route name, the two stops and the two times. Unlike the row
 * holders, it inflates the layout straight into a required parent and binds that parent itself as
 * the root. bind checks for each child by ID in a fixed order and throws a NullPointerException
 * naming the first one that is missing. A holder therefore exists only when all ten views were
 * found.
 */
package eu.obdenia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import eu.obdenia.app.R;

public final class TripInfoBinding implements ViewBinding {
  /**
   * Plain View rather than a layout subtype: bind stores whatever view it is given without
   * casting, and after inflate this is the parent itself.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView iconInfo;

  @NonNull
  public final ImageView iconNonRefundable;

  @NonNull
  public final RatingBar ratingBar;

  @NonNull
  public final TextView txtPrice;

  @NonNull
  public final TextView txtRouteCarrier;

  @NonNull
  public final TextView txtRouteName;

  @NonNull
  public final TextView txtStopFrom;

  @NonNull
  public final TextView txtStopTo;

  @NonNull
  public final TextView txtTimeFrom;

  @NonNull
  public final TextView txtTimeTo;

  /**
   * Reached only from bind once all ten lookups have succeeded.
   */
  private TripInfoBinding(@NonNull View rootView, @NonNull ImageView iconInfo,
      @NonNull ImageView iconNonRefundable, @NonNull RatingBar ratingBar, @NonNull TextView txtPrice,
      @NonNull TextView txtRouteCarrier, @NonNull TextView txtRouteName,
      @NonNull TextView txtStopFrom, @NonNull TextView txtStopTo, @NonNull TextView txtTimeFrom,
      @NonNull TextView txtTimeTo) {
    this.rootView = rootView;
    this.iconInfo = iconInfo;
    this.iconNonRefundable = iconNonRefundable;
    this.ratingBar = ratingBar;
    this.txtPrice = txtPrice;
    this.txtRouteCarrier = txtRouteCarrier;
    this.txtRouteName = txtRouteName;
    this.txtStopFrom = txtStopFrom;
    this.txtStopTo = txtStopTo;
    this.txtTimeFrom = txtTimeFrom;
    this.txtTimeTo = txtTimeTo;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * There is no parentless overload; the layout's content must be inflated into an existing
   * ViewGroup.
   */
  @NonNull
  public static TripInfoBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Explicit check so that a null parent fails at once with the message "parent", instead of
    // failing inside the inflater.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Inflating with a parent and no attach flag attaches the content to parent, so the child
    // views become children of the caller's ViewGroup.
    inflater.inflate(R.layout.trip_info, parent);
    // Binds the parent rather than a returned row, so getRoot() returns the caller's ViewGroup.
    // Lookups run over all of its children, including any it held before this call.
    return bind(parent);
  }

  @NonNull
  public static TripInfoBinding bind(@NonNull View rootView) {
    // Holds the ID of the current lookup so that the code after the labelled block can report
    // exactly which view was missing.
    int id;
    missingId: {
      id = R.id.icon_info;
      ImageView iconInfo = ViewBindings.findChildViewById(rootView, id);
      if (iconInfo == null) {
        break missingId;
      }

      id = R.id.icon_non_refundable;
      ImageView iconNonRefundable = ViewBindings.findChildViewById(rootView, id);
      if (iconNonRefundable == null) {
        break missingId;
      }

      // This ID is written ratingBar, unlike the underscore style of the others, and must match
      // the layout exactly.
      id = R.id.ratingBar;
      RatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      id = R.id.txt_price;
      TextView txtPrice = ViewBindings.findChildViewById(rootView, id);
      if (txtPrice == null) {
        break missingId;
      }

      id = R.id.txt_route_carrier;
      TextView txtRouteCarrier = ViewBindings.findChildViewById(rootView, id);
      if (txtRouteCarrier == null) {
        break missingId;
      }

      id = R.id.txt_route_name;
      TextView txtRouteName = ViewBindings.findChildViewById(rootView, id);
      if (txtRouteName == null) {
        break missingId;
      }

      id = R.id.txt_stop_from;
      TextView txtStopFrom = ViewBindings.findChildViewById(rootView, id);
      if (txtStopFrom == null) {
        break missingId;
      }

      id = R.id.txt_stop_to;
      TextView txtStopTo = ViewBindings.findChildViewById(rootView, id);
      if (txtStopTo == null) {
        break missingId;
      }

      id = R.id.txt_time_from;
      TextView txtTimeFrom = ViewBindings.findChildViewById(rootView, id);
      if (txtTimeFrom == null) {
        break missingId;
      }

      id = R.id.txt_time_to;
      TextView txtTimeTo = ViewBindings.findChildViewById(rootView, id);
      if (txtTimeTo == null) {
        break missingId;
      }

      return new TripInfoBinding(rootView, iconInfo, iconNonRefundable, ratingBar, txtPrice,
          txtRouteCarrier, txtRouteName, txtStopFrom, txtStopTo, txtTimeFrom, txtTimeTo);
    }
    // Reached only via a break; getResourceName converts the numeric ID into a package:type/name
    // string for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
