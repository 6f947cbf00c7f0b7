/*
 * Same shape as the route-bus binding but inflating new_order_route_bus_new: the layout's views
 * are attached straight into the given parent, and bind searches that parent for a discount popup
 * button and a price text, so the parent is what getRoot returns.
 */
package eu.obdenia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bellenor.obdenia.view.PopupMenuButton;

import eu.obdenia.app.R;

public final class NewOrderRouteBusNewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final PopupMenuButton btnDiscount;

  @NonNull
  public final TextView txtPrice;

  private NewOrderRouteBusNewBinding(@NonNull View rootView,
      @NonNull PopupMenuButton btnDiscount, @NonNull TextView txtPrice) {
    this.rootView = rootView;
    this.btnDiscount = btnDiscount;
    this.txtPrice = txtPrice;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static NewOrderRouteBusNewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.new_order_route_bus_new, parent);
    return bind(parent);
  }

  @NonNull
  public static NewOrderRouteBusNewBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so a break carries the failing id out of the
    // block; if btn_discount is absent the txt_price lookup never runs and the error names
    // btn_discount.
    missingId: {
      id = R.id.btn_discount;
      PopupMenuButton btnDiscount = ViewBindings.findChildViewById(rootView, id);
      if (btnDiscount == null) {
        break missingId;
      }

      id = R.id.txt_price;
      TextView txtPrice = ViewBindings.findChildViewById(rootView, id);
      if (txtPrice == null) {
        break missingId;
      }

      return new NewOrderRouteBusNewBinding(rootView, btnDiscount, txtPrice);
    }
    // getResourceName turns the numeric id into a package:type/entry name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
