/*
 * Gives typed access to a popup menu button and a price text that the new_order_route_bus layout
 * places inside a caller-supplied parent. inflate attaches the layout to that parent and then
 * calls bind on the parent, so getRoot returns the parent itself rather than a separately inflated
 * view. bind either returns a holder whose fields are all non-null or throws naming the first
 * missing id.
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

public final class NewOrderRouteBusBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final PopupMenuButton btnDiscount;

  @NonNull
  public final TextView txtPrice;

  private NewOrderRouteBusBinding(@NonNull View rootView, @NonNull PopupMenuButton btnDiscount,
      @NonNull TextView txtPrice) {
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
  public static NewOrderRouteBusBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The annotation does not stop a null at run time, so this check fails early with a plain
    // message before inflation is attempted.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.new_order_route_bus, parent);
    return bind(parent);
  }

  @NonNull
  public static NewOrderRouteBusBinding bind(@NonNull View rootView) {
    int id;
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

      return new NewOrderRouteBusBinding(rootView, btnDiscount, txtPrice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
