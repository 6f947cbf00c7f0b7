/*
 * Wraps the new_order_trip_and_price layout, whose root is a RelativeLayout holding a price text
 * and a route-name text. Both inflate overloads end in bind on the inflated root; the one-argument
 * form yields a detached view, the three-argument form can add it to a parent. bind fails with the
 * first missing id rather than leaving a field null.
 */
package eu.obdenia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import eu.obdenia.app.R;

public final class NewOrderTripAndPriceBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView txtPrice;

  @NonNull
  public final TextView txtRouteName;

  private NewOrderTripAndPriceBinding(@NonNull RelativeLayout rootView, @NonNull TextView txtPrice,
      @NonNull TextView txtRouteName) {
    this.rootView = rootView;
    this.txtPrice = txtPrice;
    this.txtRouteName = txtRouteName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewOrderTripAndPriceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewOrderTripAndPriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached so the parent only supplies layout parameters; attaching is left
    // to the explicit addView below.
    View root = inflater.inflate(R.layout.new_order_trip_and_price, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent, since addView is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewOrderTripAndPriceBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.txt_price;
      TextView txtPrice = ViewBindings.findChildViewById(rootView, id);
      if (txtPrice == null) {
        break missingId;
      }

      id = R.id.txt_route_name;
      TextView txtRouteName = ViewBindings.findChildViewById(rootView, id);
      if (txtRouteName == null) {
        break missingId;
      }

      // The cast requires that bind be given a RelativeLayout; any other root type throws
      // ClassCastException.
      return new NewOrderTripAndPriceBinding((RelativeLayout) rootView, txtPrice, txtRouteName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
