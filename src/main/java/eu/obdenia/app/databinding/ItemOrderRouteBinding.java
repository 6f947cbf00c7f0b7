/*
 * Binds the item_order_route layout, exposing its two text views as fields named from the IDs
 * item_order_route_info_date and item_order_route_info_direction, under a ConstraintLayout root.
 * Inflation through either inflate method ends in bind, which finds both views or throws. The
 * binding holds only these references.
 */
package eu.obdenia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import eu.obdenia.app.R;

public final class ItemOrderRouteBinding implements ViewBinding {
  /**
   * Returned by getRoot; the layout exposes no separate root field.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView itemOrderRouteInfoDate;

  @NonNull
  public final TextView itemOrderRouteInfoDirection;

  private ItemOrderRouteBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView itemOrderRouteInfoDate, @NonNull TextView itemOrderRouteInfoDirection) {
    this.rootView = rootView;
    this.itemOrderRouteInfoDate = itemOrderRouteInfoDate;
    this.itemOrderRouteInfoDirection = itemOrderRouteInfoDirection;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderRouteBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the result unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderRouteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned View is this layout's root; with attachToParent true,
    // parent must not be null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.item_order_route, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderRouteBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The date view is checked first and the direction view second, and id is updated before each
    // search, so the exception names whichever fails first.
    missingId: {
      id = R.id.item_order_route_info_date;
      TextView itemOrderRouteInfoDate = ViewBindings.findChildViewById(rootView, id);
      if (itemOrderRouteInfoDate == null) {
        break missingId;
      }

      id = R.id.item_order_route_info_direction;
      TextView itemOrderRouteInfoDirection = ViewBindings.findChildViewById(rootView, id);
      if (itemOrderRouteInfoDirection == null) {
        break missingId;
      }

      // The root is cast without a check; another root type throws ClassCastException.
      return new ItemOrderRouteBinding((ConstraintLayout) rootView, itemOrderRouteInfoDate,
          itemOrderRouteInfoDirection);
    }
    // Only reached by a break; the failed ID is turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
