/*
 * Binds a price text and a second route-name text for the new_order_route_train layout, which
 * inflate attaches directly into the given parent before bind searches that parent. The parent
 * becomes the root, and bind throws naming the first id it cannot find.
 */
package eu.obdenia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import eu.obdenia.app.R;

public final class NewOrderRouteTrainBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView txtPrice;

  @NonNull
  public final TextView txtRouteName2;

  private NewOrderRouteTrainBinding(@NonNull View rootView, @NonNull TextView txtPrice,
      @NonNull TextView txtRouteName2) {
    this.rootView = rootView;
    this.txtPrice = txtPrice;
    this.txtRouteName2 = txtRouteName2;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static NewOrderRouteTrainBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.new_order_route_train, parent);
    return bind(parent);
  }

  @NonNull
  public static NewOrderRouteTrainBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.txt_price;
      // findChildViewById searches only beneath rootView, returning null when no descendant has
      // the id, so bind must receive the container, not one of the text views.
      TextView txtPrice = ViewBindings.findChildViewById(rootView, id);
      if (txtPrice == null) {
        break missingId;
      }

      // Checked second, so a missing txt_route_name2 is reported only once txt_price has been
      // found.
      id = R.id.txt_route_name2;
      TextView txtRouteName2 = ViewBindings.findChildViewById(rootView, id);
      if (txtRouteName2 == null) {
        break missingId;
      }

      return new NewOrderRouteTrainBinding(rootView, txtPrice, txtRouteName2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
