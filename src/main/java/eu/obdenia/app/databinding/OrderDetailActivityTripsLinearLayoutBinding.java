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

/**
 * A view binding class for the layout {@code R.layout.order_detail_activity_trips_linear_layout} to
 * directly reference subviews of that layout.
 */
@SuppressWarnings("unused")
public final class OrderDetailActivityTripsLinearLayoutBinding implements ViewBinding {
  /**
   * Root of order_detail_activity_trips_linear_layout. The cast in bind() requires it to be a
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout passengersLayout;

  /**
   * This field wraps the included layout with id search_results_list_item_line_4 in its own
   * binding.
   */
  @NonNull
  public final SearchResultsDecriptionLayer1Line4Binding searchResultsListItemLine4;

  @NonNull
  public final LinearLayout tripsLayout;

  @NonNull
  public final TextView tvChange;

  private OrderDetailActivityTripsLinearLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout passengersLayout,
      @NonNull SearchResultsDecriptionLayer1Line4Binding searchResultsListItemLine4,
      @NonNull LinearLayout tripsLayout, @NonNull TextView tvChange) {
    this.rootView = rootView;
    this.passengersLayout = passengersLayout;
    this.searchResultsListItemLine4 = searchResultsListItemLine4;
    this.tripsLayout = tripsLayout;
    this.tvChange = tvChange;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates OrderDetailActivityTripsLinearLayoutBinding and all its referenced layouts, without a
   * parent.
   */
  @NonNull
  public static OrderDetailActivityTripsLinearLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates OrderDetailActivityTripsLinearLayoutBinding and all its referenced layouts.
   */
  @NonNull
  public static OrderDetailActivityTripsLinearLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated without attaching, and attached manually only when the caller asks.
    View root = inflater.inflate(R.layout.order_detail_activity_trips_linear_layout, parent, false);
    // A true attachToParent with a null parent throws a NullPointerException on addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds the provided View to a new instance of OrderDetailActivityTripsLinearLayoutBinding. Does
   * not inflate new Views from the layout resource.
   *
   * @throws NullPointerException if a required view is missing.
   */
  @NonNull
  public static OrderDetailActivityTripsLinearLayoutBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported below.
    int id;
    // Lookups run in a fixed order, and the first missing view ends the block with its id kept for
    // the message.
    missingId: {
      id = R.id.passengers_layout;
      LinearLayout passengersLayout = ViewBindings.findChildViewById(rootView, id);
      if (passengersLayout == null) {
        break missingId;
      }

      id = R.id.search_results_list_item_line_4;
      View searchResultsListItemLine4 = ViewBindings.findChildViewById(rootView, id);
      if (searchResultsListItemLine4 == null) {
        break missingId;
      }
      // The nested bind runs only once the include root is known to be non-null.
      SearchResultsDecriptionLayer1Line4Binding binding_searchResultsListItemLine4 = SearchResultsDecriptionLayer1Line4Binding.bind(searchResultsListItemLine4);

      id = R.id.trips_layout;
      LinearLayout tripsLayout = ViewBindings.findChildViewById(rootView, id);
      if (tripsLayout == null) {
        break missingId;
      }

      id = R.id.tvChange;
      TextView tvChange = ViewBindings.findChildViewById(rootView, id);
      if (tvChange == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here.
      return new OrderDetailActivityTripsLinearLayoutBinding((LinearLayout) rootView, passengersLayout,
          binding_searchResultsListItemLine4, tripsLayout, tvChange);
    }
    // The message names the first missing id, resolved through the root's resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
