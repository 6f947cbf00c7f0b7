/*
 * Gives typed access to the views of the list_item_for_orders_2 layout so callers need no lookups
 * of their own. The inflate overloads build the view tree from that layout and pass its root to
 * bind. bind finds each required child by id, wraps the two divider children in their own binding
 * types, and hands everything to the private constructor. Because bind is the only caller of that
 * constructor, every looked-up child field is non-null. A missing child ends in a
 * NullPointerException naming its id.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import eu.obdenia.app.R;

public final class ListItemForOrders2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView calendarImage;

  @NonNull
  public final HorizontalDividerGrayListViewBinding horizontalDivider;

  @NonNull
  public final ConstraintLayout linearLayout3;

  @NonNull
  public final LinearLayout linearLayoutForTripItems;

  @NonNull
  public final ConstraintLayout mainItemLayout;

  @NonNull
  public final TextView orderDate;

  @NonNull
  public final TextView orderNumber;

  @NonNull
  public final TextView ordersStatus;

  @NonNull
  public final ImageView ordersToPayImage;

  @NonNull
  public final LinearLayout ordersToPayLayout;

  @NonNull
  public final TextView ordersToPayText;

  @NonNull
  public final TextView tripDate;

  @NonNull
  public final VerticalDividerGrayListViewBinding verticalDivider;

  /**
   * Private, so instances come only from bind, after all of its null checks have passed.
   */
  private ListItemForOrders2Binding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView calendarImage, @NonNull HorizontalDividerGrayListViewBinding horizontalDivider,
      @NonNull ConstraintLayout linearLayout3, @NonNull LinearLayout linearLayoutForTripItems,
      @NonNull ConstraintLayout mainItemLayout, @NonNull TextView orderDate,
      @NonNull TextView orderNumber, @NonNull TextView ordersStatus,
      @NonNull ImageView ordersToPayImage, @NonNull LinearLayout ordersToPayLayout,
      @NonNull TextView ordersToPayText, @NonNull TextView tripDate,
      @NonNull VerticalDividerGrayListViewBinding verticalDivider) {
    this.rootView = rootView;
    this.calendarImage = calendarImage;
    this.horizontalDivider = horizontalDivider;
    this.linearLayout3 = linearLayout3;
    this.linearLayoutForTripItems = linearLayoutForTripItems;
    this.mainItemLayout = mainItemLayout;
    this.orderDate = orderDate;
    this.orderNumber = orderNumber;
    this.ordersStatus = ordersStatus;
    this.ordersToPayImage = ordersToPayImage;
    this.ordersToPayLayout = ordersToPayLayout;
    this.ordersToPayText = ordersToPayText;
    this.tripDate = tripDate;
    this.verticalDivider = verticalDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemForOrders2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemForOrders2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets the inflater use parent only for layout params; attaching is done below,
    // so the inflated item, not the parent, is what gets bound.
    View root = inflater.inflate(R.layout.list_item_for_orders_2, parent, false);
    if (attachToParent) {
      // With attachToParent true and parent null, this throws a NullPointerException before any
      // binding happens.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view already inflated from this layout; children are checked in a fixed order and
   * only the first missing one is reported.
   */
  @NonNull
  public static ListItemForOrders2Binding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id left in "id" for the error below.
    int id;
    missingId: {
      id = R.id.calendar_image;
      // id is set before each lookup, so a break leaves exactly this lookup's id behind.
      ImageView calendarImage = ViewBindings.findChildViewById(rootView, id);
      if (calendarImage == null) {
        break missingId;
      }

      id = R.id.horizontal_divider;
      View horizontalDivider = ViewBindings.findChildViewById(rootView, id);
      if (horizontalDivider == null) {
        break missingId;
      }
      HorizontalDividerGrayListViewBinding binding_horizontalDivider = HorizontalDividerGrayListViewBinding.bind(horizontalDivider);

      id = R.id.linear_layout_3;
      ConstraintLayout linearLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout3 == null) {
        break missingId;
      }

      id = R.id.linear_layout_for_trip_items;
      LinearLayout linearLayoutForTripItems = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutForTripItems == null) {
        break missingId;
      }

      // There is no lookup or null check here; the cast throws ClassCastException if the root is
      // not a ConstraintLayout.
      ConstraintLayout mainItemLayout = (ConstraintLayout) rootView;

      id = R.id.order_date;
      TextView orderDate = ViewBindings.findChildViewById(rootView, id);
      if (orderDate == null) {
        break missingId;
      }

      id = R.id.order_number;
      TextView orderNumber = ViewBindings.findChildViewById(rootView, id);
      if (orderNumber == null) {
        break missingId;
      }

      id = R.id.orders_status;
      TextView ordersStatus = ViewBindings.findChildViewById(rootView, id);
      if (ordersStatus == null) {
        break missingId;
      }

      id = R.id.orders_to_pay_image;
      ImageView ordersToPayImage = ViewBindings.findChildViewById(rootView, id);
      if (ordersToPayImage == null) {
        break missingId;
      }

      id = R.id.orders_to_pay_layout;
      LinearLayout ordersToPayLayout = ViewBindings.findChildViewById(rootView, id);
      if (ordersToPayLayout == null) {
        break missingId;
      }

      id = R.id.orders_to_pay_text;
      TextView ordersToPayText = ViewBindings.findChildViewById(rootView, id);
      if (ordersToPayText == null) {
        break missingId;
      }

      id = R.id.trip_date;
      TextView tripDate = ViewBindings.findChildViewById(rootView, id);
      if (tripDate == null) {
        break missingId;
      }

      id = R.id.vertical_divider;
      View verticalDivider = ViewBindings.findChildViewById(rootView, id);
      if (verticalDivider == null) {
        break missingId;
      }
      VerticalDividerGrayListViewBinding binding_verticalDivider = VerticalDividerGrayListViewBinding.bind(verticalDivider);

      // Reached only when all twelve lookups found a view; rootView and mainItemLayout receive the
      // same root object.
      return new ListItemForOrders2Binding((ConstraintLayout) rootView, calendarImage,
          binding_horizontalDivider, linearLayout3, linearLayoutForTripItems,
          mainItemLayout, orderDate, orderNumber, ordersStatus, ordersToPayImage,
          ordersToPayLayout, ordersToPayText, tripDate, binding_verticalDivider);
    }
    // Runs only after a break; getResourceName turns the int id into a package:type/entry name, so
    // a missing trip_date view gives a message ending in id/trip_date.
    String missingId = rootView.getResources().getResourceName(id);
    // Unchecked, so bind and both inflate overloads declare nothing, and a layout lacking a
    // required id fails at bind time instead of at first use of the field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
