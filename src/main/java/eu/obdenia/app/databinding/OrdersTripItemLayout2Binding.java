/*
 * Binds the orders_trip_item_layout_2 layout to typed fields. The layout is a LinearLayout row
 * with from and to texts, two icon groups, a dotted line and an included divider. inflate builds
 * the tree and passes it to bind. bind checks each required id in a fixed order and throws a
 * NullPointerException naming the first one that is absent. The root itself serves as
 * mainItemLayout, so that field and getRoot return the same view. OrdersTripItemLayoutBinding in
 * this package has the same fields but reads orders_trip_item_layout instead.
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

public final class OrdersTripItemLayout2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View dottedLineLayout;

  /**
   * Same object as rootView. bind takes it from the root rather than looking it up.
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
   * Kept as the included layout's own binding, so code reaches the divider's inner views through
   * it.
   */
  @NonNull
  public final HorizontalDividerGrayListViewBinding wayBackDivider;

  private OrdersTripItemLayout2Binding(@NonNull LinearLayout rootView,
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
  public static OrdersTripItemLayout2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrdersTripItemLayout2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, then adds the root to parent only on request. A null parent with
    // attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.orders_trip_item_layout_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrdersTripItemLayout2Binding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below with its id.
    int id;
    // Each lookup sets id before searching, so a break always leaves id naming the view that was
    // not found.
    missingId: {
      id = R.id.dotted_line_layout;
      View dottedLineLayout = ViewBindings.findChildViewById(rootView, id);
      if (dottedLineLayout == null) {
        break missingId;
      }

      // No lookup or null check is done here, because the root is already in hand. The cast throws
      // ClassCastException if the root is not a LinearLayout.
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
      // Wrapping happens only after the null check above, so the include binding always receives a
      // real view.
      HorizontalDividerGrayListViewBinding binding_wayBackDivider = HorizontalDividerGrayListViewBinding.bind(wayBackDivider);

      return new OrdersTripItemLayout2Binding((LinearLayout) rootView, dottedLineLayout,
          mainItemLayout, orderFrom, orderTo, searchResItemLine2Elem21, searchResItemLine2Elem210,
          searchResItemLine2Elem23, searchResItemLine2Elem230, binding_wayBackDivider);
    }
    // Example: with dotted_line_layout present and order_from absent, the break leaves id at
    // R.id.order_from. The message then names order_from, and the views after it in the order are
    // never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
