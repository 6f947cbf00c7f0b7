/*
 * Gives typed access to the views of the list_item_for_orders_copy layout, whose root is a
 * LinearLayout. inflate builds the tree and passes its root to bind. bind finds five children by
 * id and hands them, with the root, to the private constructor. A missing child ends in a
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import eu.obdenia.app.R;

public final class ListItemForOrdersCopyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout linearLayoutForTripItems;

  /**
   * Same object as rootView: bind assigns the root here without any lookup.
   */
  @NonNull
  public final LinearLayout mainItemLayout;

  @NonNull
  public final TextView orderNumber;

  @NonNull
  public final ImageView ordersToPayImage;

  @NonNull
  public final LinearLayout ordersToPayLayout;

  @NonNull
  public final TextView ordersToPayText;

  /**
   * Private, so instances come only from bind after its five null checks pass.
   */
  private ListItemForOrdersCopyBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout linearLayoutForTripItems, @NonNull LinearLayout mainItemLayout,
      @NonNull TextView orderNumber, @NonNull ImageView ordersToPayImage,
      @NonNull LinearLayout ordersToPayLayout, @NonNull TextView ordersToPayText) {
    this.rootView = rootView;
    this.linearLayoutForTripItems = linearLayoutForTripItems;
    this.mainItemLayout = mainItemLayout;
    this.orderNumber = orderNumber;
    this.ordersToPayImage = ordersToPayImage;
    this.ordersToPayLayout = ordersToPayLayout;
    this.ordersToPayText = ordersToPayText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemForOrdersCopyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemForOrdersCopyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching, so parent only supplies layout params; the addView
    // below does the attaching, and the item itself is bound.
    View root = inflater.inflate(R.layout.list_item_for_orders_copy, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemForOrdersCopyBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id left in "id" for the error below.
    int id;
    missingId: {
      id = R.id.linear_layout_for_trip_items;
      // Lookups run in a fixed order, so only the first missing id among the five is reported.
      LinearLayout linearLayoutForTripItems = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutForTripItems == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout, since no type check precedes
      // the cast.
      LinearLayout mainItemLayout = (LinearLayout) rootView;

      id = R.id.order_number;
      TextView orderNumber = ViewBindings.findChildViewById(rootView, id);
      if (orderNumber == null) {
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

      // Reached only when all five lookups found a view.
      return new ListItemForOrdersCopyBinding((LinearLayout) rootView, linearLayoutForTripItems,
          mainItemLayout, orderNumber, ordersToPayImage, ordersToPayLayout, ordersToPayText);
    }
    // getResourceName gives the package:type/entry name, so a missing order_number view yields a
    // message ending in id/order_number.
    String missingId = rootView.getResources().getResourceName(id);
    // Unchecked, so callers of bind and inflate need no catch; a layout without a required id
    // fails at bind time.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
