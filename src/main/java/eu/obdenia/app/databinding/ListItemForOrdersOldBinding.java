/*
 * Holds typed references to the views of an order list item, so callers reach them without
 * repeated id lookups. Both inflate overloads build the view tree and hand it to bind, which is
 * the one place where references are resolved; bind also works on a tree inflated elsewhere. The
 * private constructor sets each final field once, so a binding reflects exactly one view tree. The
 * divider found under way_back_divider is kept as its own nested binding rather than as a raw
 * view.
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
 * Instances come only from bind, since the constructor is private; once constructed, every field
 * is non-null.
 */
public final class ListItemForOrdersOldBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View dottedLineLayout;

  @NonNull
  public final View dottedLineLayout2;

  /**
   * Same object as rootView, because bind casts the root itself to LinearLayout instead of looking
   * up a child.
   */
  @NonNull
  public final LinearLayout mainItemLayout;

  @NonNull
  public final TextView orderFrom;

  @NonNull
  public final TextView orderFrom2;

  @NonNull
  public final TextView orderNumber;

  @NonNull
  public final TextView orderTo;

  @NonNull
  public final TextView orderTo2;

  @NonNull
  public final ImageView ordersToPayImage;

  @NonNull
  public final LinearLayout ordersToPayLayout;

  @NonNull
  public final TextView ordersToPayText;

  @NonNull
  public final LinearLayout searchResItemLine2Elem21;

  @NonNull
  public final ImageView searchResItemLine2Elem210;

  @NonNull
  public final ImageView searchResItemLine2Elem2102;

  @NonNull
  public final LinearLayout searchResItemLine2Elem212;

  @NonNull
  public final LinearLayout searchResItemLine2Elem23;

  @NonNull
  public final ImageView searchResItemLine2Elem230;

  @NonNull
  public final ImageView searchResItemLine2Elem2302;

  @NonNull
  public final LinearLayout searchResItemLine2Elem232;

  /**
   * Nested binding built in bind from the view found under way_back_divider; callers get this
   * wrapper, not the raw view.
   */
  @NonNull
  public final HorizontalDividerGrayListViewBinding wayBackDivider;

  private ListItemForOrdersOldBinding(@NonNull LinearLayout rootView,
      @NonNull View dottedLineLayout, @NonNull View dottedLineLayout2,
      @NonNull LinearLayout mainItemLayout, @NonNull TextView orderFrom,
      @NonNull TextView orderFrom2, @NonNull TextView orderNumber, @NonNull TextView orderTo,
      @NonNull TextView orderTo2, @NonNull ImageView ordersToPayImage,
      @NonNull LinearLayout ordersToPayLayout, @NonNull TextView ordersToPayText,
      @NonNull LinearLayout searchResItemLine2Elem21, @NonNull ImageView searchResItemLine2Elem210,
      @NonNull ImageView searchResItemLine2Elem2102, @NonNull LinearLayout searchResItemLine2Elem212,
      @NonNull LinearLayout searchResItemLine2Elem23, @NonNull ImageView searchResItemLine2Elem230,
      @NonNull ImageView searchResItemLine2Elem2302, @NonNull LinearLayout searchResItemLine2Elem232,
      @NonNull HorizontalDividerGrayListViewBinding wayBackDivider) {
    this.rootView = rootView;
    this.dottedLineLayout = dottedLineLayout;
    this.dottedLineLayout2 = dottedLineLayout2;
    this.mainItemLayout = mainItemLayout;
    this.orderFrom = orderFrom;
    this.orderFrom2 = orderFrom2;
    this.orderNumber = orderNumber;
    this.orderTo = orderTo;
    this.orderTo2 = orderTo2;
    this.ordersToPayImage = ordersToPayImage;
    this.ordersToPayLayout = ordersToPayLayout;
    this.ordersToPayText = ordersToPayText;
    this.searchResItemLine2Elem21 = searchResItemLine2Elem21;
    this.searchResItemLine2Elem210 = searchResItemLine2Elem210;
    this.searchResItemLine2Elem2102 = searchResItemLine2Elem2102;
    this.searchResItemLine2Elem212 = searchResItemLine2Elem212;
    this.searchResItemLine2Elem23 = searchResItemLine2Elem23;
    this.searchResItemLine2Elem230 = searchResItemLine2Elem230;
    this.searchResItemLine2Elem2302 = searchResItemLine2Elem2302;
    this.searchResItemLine2Elem232 = searchResItemLine2Elem232;
    this.wayBackDivider = wayBackDivider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemForOrdersOldBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so no container supplies layout params for the
    // root and the returned root sits in no container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemForOrdersOldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false, so the inflater returns the item root itself rather than parent; a
    // non-null parent still supplies layout params for that root. Attaching is done by hand below.
    View root = inflater.inflate(R.layout.list_item_for_orders_old, parent, false);
    // parent must be non-null when attachToParent is true, otherwise addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required child id in a fixed order inside the labeled block. The first missing
   * view breaks out while id still names it, and the code after the block turns that id into an
   * exception. Reaching the return means every view was found.
   */
  @NonNull
  public static ListItemForOrdersOldBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id to report it.
    int id;
    // Example: if both dotted lines exist but order_from is absent, id was set to R.id.order_from
    // just before that lookup, so the message reports that name and later ids are never checked.
    missingId: {
      id = R.id.dotted_line_layout;
      View dottedLineLayout = ViewBindings.findChildViewById(rootView, id);
      if (dottedLineLayout == null) {
        break missingId;
      }

      id = R.id.dotted_line_layout_2;
      View dottedLineLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (dottedLineLayout2 == null) {
        break missingId;
      }

      // The cast runs before the remaining lookups, so a root that is not a LinearLayout throws
      // ClassCastException rather than the missing-view exception.
      LinearLayout mainItemLayout = (LinearLayout) rootView;

      id = R.id.order_from;
      TextView orderFrom = ViewBindings.findChildViewById(rootView, id);
      if (orderFrom == null) {
        break missingId;
      }

      id = R.id.order_from_2;
      TextView orderFrom2 = ViewBindings.findChildViewById(rootView, id);
      if (orderFrom2 == null) {
        break missingId;
      }

      id = R.id.order_number;
      TextView orderNumber = ViewBindings.findChildViewById(rootView, id);
      if (orderNumber == null) {
        break missingId;
      }

      id = R.id.order_to;
      TextView orderTo = ViewBindings.findChildViewById(rootView, id);
      if (orderTo == null) {
        break missingId;
      }

      id = R.id.order_to_2;
      TextView orderTo2 = ViewBindings.findChildViewById(rootView, id);
      if (orderTo2 == null) {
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

      id = R.id.search_res_item_line_2_elem_2_1_0_2;
      ImageView searchResItemLine2Elem2102 = ViewBindings.findChildViewById(rootView, id);
      if (searchResItemLine2Elem2102 == null) {
        break missingId;
      }

      id = R.id.search_res_item_line_2_elem_2_1_2;
      LinearLayout searchResItemLine2Elem212 = ViewBindings.findChildViewById(rootView, id);
      if (searchResItemLine2Elem212 == null) {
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

      id = R.id.search_res_item_line_2_elem_2_3_0_2;
      ImageView searchResItemLine2Elem2302 = ViewBindings.findChildViewById(rootView, id);
      if (searchResItemLine2Elem2302 == null) {
        break missingId;
      }

      id = R.id.search_res_item_line_2_elem_2_3_2;
      LinearLayout searchResItemLine2Elem232 = ViewBindings.findChildViewById(rootView, id);
      if (searchResItemLine2Elem232 == null) {
        break missingId;
      }

      id = R.id.way_back_divider;
      View wayBackDivider = ViewBindings.findChildViewById(rootView, id);
      if (wayBackDivider == null) {
        break missingId;
      }
      // Wraps the found divider view in its own binding; the field stores this nested binding.
      HorizontalDividerGrayListViewBinding binding_wayBackDivider = HorizontalDividerGrayListViewBinding.bind(wayBackDivider);

      // rootView is cast again for the root field, giving the same object as mainItemLayout.
      return new ListItemForOrdersOldBinding((LinearLayout) rootView, dottedLineLayout,
          dottedLineLayout2, mainItemLayout, orderFrom, orderFrom2, orderNumber, orderTo, orderTo2,
          ordersToPayImage, ordersToPayLayout, ordersToPayText, searchResItemLine2Elem21,
          searchResItemLine2Elem210, searchResItemLine2Elem2102, searchResItemLine2Elem212,
          searchResItemLine2Elem23, searchResItemLine2Elem230, searchResItemLine2Elem2302,
          searchResItemLine2Elem232, binding_wayBackDivider);
    }
    // Reached only through a break, so id holds the first lookup that returned null;
    // getResourceName turns it into a readable package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout without a required view yields this exception and no binding object at all.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
