/*
 * Gives typed access to the views of the orders_trip_item_layout row, whose root is a LinearLayout
 * holding from and to texts, two icon groups, a dotted line and an included gray divider. The
 * inflate overloads create the row and always finish in bind. bind resolves every required id in a
 * fixed order and builds the instance only when all are present. If any is missing it throws a
 * NullPointerException naming the first absent id. mainItemLayout is the root itself, so it and
 * getRoot return one object.
 */
package eu.obdenia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import eu.obdenia.app.R;

/**
 *  orders_trip_item_layout ==> OrdersTripItemLayoutBinding
 */
public final class OrdersTripItemLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View dottedLineLayout;

  /**
   * Same view as rootView: bind assigns the root here instead of searching for it.
   */
  @NonNull
  public final LinearLayout mainItemLayout;

  @NonNull
  public final TextView orderFrom;

  @NonNull
  public final TextView orderTo;

  @NonNull
  public final LinearLayout searchResItemLine2Elem21;

  @NonNull
  public final ImageView searchResItemLine2Elem210;

  @NonNull
  public final LinearLayout searchResItemLine2Elem23;

  @NonNull
  public final ImageView searchResItemLine2Elem230;

  /**
   * The divider comes from an included layout and is wrapped in its own binding, so its inner
   * views are reached through this field.
   */
  @NonNull
  public final HorizontalDividerGrayListViewBinding wayBackDivider;

  /**
   * Private, so bind is the only way to get an instance, and it calls this only after every view
   * was found.
   */
  private OrdersTripItemLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull View dottedLineLayout, @NonNull LinearLayout mainItemLayout,
      @NonNull TextView orderFrom, @NonNull TextView orderTo,
      @NonNull LinearLayout searchResItemLine2Elem21, @NonNull ImageView searchResItemLine2Elem210,
      @NonNull LinearLayout searchResItemLine2Elem23, @NonNull ImageView searchResItemLine2Elem230,
      @NonNull HorizontalDividerGrayListViewBinding wayBackDivider) {
    this.rootView = rootView;
    this.dottedLineLayout = dottedLineLayout;
    this.mainItemLayout = mainItemLayout;
    this.orderFrom = orderFrom;
    this.orderTo = orderTo;
    this.searchResItemLine2Elem21 = searchResItemLine2Elem21;
    this.searchResItemLine2Elem210 = searchResItemLine2Elem210;
    this.searchResItemLine2Elem23 = searchResItemLine2Elem23;
    this.searchResItemLine2Elem230 = searchResItemLine2Elem230;
    this.wayBackDivider = wayBackDivider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrdersTripItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrdersTripItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching the row while still letting it derive layout params
    // from parent. attachToParent then decides whether addView runs, which requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.orders_trip_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrdersTripItemLayoutBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below with its id.
    int id;
    // The labeled block lets any failed lookup jump straight to the shared error path with id
    // still set to the failing resource.
    missingId: {
      id = R.id.dotted_line_layout;
      View dottedLineLayout = ViewBindings.findChildViewById(rootView, id);
      if (dottedLineLayout == null) {
        break missingId;
      }

      // Taken directly from the root, with no lookup. A root that is not a LinearLayout fails this
      // cast with ClassCastException.
      LinearLayout mainItemLayout = (LinearLayout) rootView;

      id = R.id.order_from;
      TextView orderFrom = ViewBindings.findChildViewById(rootView, id);
      if (orderFrom == null) {
        break missingId;
      }

      id = R.id.order_to;
      TextView orderTo = ViewBindings.findChildViewById(rootView, id);
      if (orderTo == null) {
        break missingId;
      }

      id = R.id.search_res_item_line_2_elem_2_1;
      LinearLayout searchResItemLine2Elem21 = ViewBindings.findChildViewById(rootView, id);
      if (searchResItemLine2Elem21 == null) {
        break missingId;
      }

      id = R.id.search_res_item_line_2_elem_2_1_0;
      ImageView searchResItemLine2Elem210 = ViewBindings.findChildViewById(rootView, id);
      if (searchResItemLine2Elem210 == null) {
        break missingId;
      }

      id = R.id.search_res_item_line_2_elem_2_3;
      LinearLayout searchResItemLine2Elem23 = ViewBindings.findChildViewById(rootView, id);
      if (searchResItemLine2Elem23 == null) {
        break missingId;
      }

      id = R.id.search_res_item_line_2_elem_2_3_0;
      ImageView searchResItemLine2Elem230 = ViewBindings.findChildViewById(rootView, id);
      if (searchResItemLine2Elem230 == null) {
        break missingId;
      }

      id = R.id.way_back_divider;
      View wayBackDivider = ViewBindings.findChildViewById(rootView, id);
      if (wayBackDivider == null) {
        break missingId;
      }
      // Bound only after its null check, so the wrapper never receives null.
      HorizontalDividerGrayListViewBinding binding_wayBackDivider = HorizontalDividerGrayListViewBinding.bind(wayBackDivider);

      return new OrdersTripItemLayoutBinding((LinearLayout) rootView, dottedLineLayout, mainItemLayout,
          orderFrom, orderTo, searchResItemLine2Elem21, searchResItemLine2Elem210,
          searchResItemLine2Elem23, searchResItemLine2Elem230, binding_wayBackDivider);
    }
    // Example: if every view up to search_res_item_line_2_elem_2_3 is found but
    // search_res_item_line_2_elem_2_3_0 is not, id holds R.id.search_res_item_line_2_elem_2_3_0.
    // getResourceName turns it into the name shown in the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
