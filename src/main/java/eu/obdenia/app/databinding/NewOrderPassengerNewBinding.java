/*
 * Exposes the new_order_passenger_new layout: a LinearLayout root, two included sections each
 * wrapped in its own binding, and the routes_layer container. inflate builds the tree and passes
 * its root to bind. bind fails with a NullPointerException naming the first id it cannot find.
 */
package eu.obdenia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import eu.obdenia.app.R;

public final class NewOrderPassengerNewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Wraps the view under order_passenger_train_switches_layer, and that layout's own views are
   * reached through this nested binding.
   */
  @NonNull
  public final OrderPassengerTrainSwitchesLayerBinding orderPassengerTrainSwitchesLayer;

  @NonNull
  public final OrderPassengerPersonalDataLayer1Binding passengerPersonalDataLayer;

  @NonNull
  public final LinearLayout routesLayer;

  private NewOrderPassengerNewBinding(@NonNull LinearLayout rootView,
      @NonNull OrderPassengerTrainSwitchesLayerBinding orderPassengerTrainSwitchesLayer,
      @NonNull OrderPassengerPersonalDataLayer1Binding passengerPersonalDataLayer,
      @NonNull LinearLayout routesLayer) {
    this.rootView = rootView;
    this.orderPassengerTrainSwitchesLayer = orderPassengerTrainSwitchesLayer;
    this.passengerPersonalDataLayer = passengerPersonalDataLayer;
    this.routesLayer = routesLayer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewOrderPassengerNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewOrderPassengerNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout parameters derived from
    // parent; with attachToParent true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.new_order_passenger_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewOrderPassengerNewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.order_passenger_train_switches_layer;
      View orderPassengerTrainSwitchesLayer = ViewBindings.findChildViewById(rootView, id);
      if (orderPassengerTrainSwitchesLayer == null) {
        break missingId;
      }
      // This nested bind runs before the later ids are checked, so a missing id inside the
      // included layout is reported ahead of a missing routes_layer.
      OrderPassengerTrainSwitchesLayerBinding binding_orderPassengerTrainSwitchesLayer = OrderPassengerTrainSwitchesLayerBinding.bind(orderPassengerTrainSwitchesLayer);

      id = R.id.passenger_personal_data_layer;
      View passengerPersonalDataLayer = ViewBindings.findChildViewById(rootView, id);
      if (passengerPersonalDataLayer == null) {
        break missingId;
      }
      OrderPassengerPersonalDataLayer1Binding binding_passengerPersonalDataLayer = OrderPassengerPersonalDataLayer1Binding.bind(passengerPersonalDataLayer);

      id = R.id.routes_layer;
      LinearLayout routesLayer = ViewBindings.findChildViewById(rootView, id);
      if (routesLayer == null) {
        break missingId;
      }

      // The cast comes only after all lookups pass; a root that is not a LinearLayout throws
      // ClassCastException.
      return new NewOrderPassengerNewBinding((LinearLayout) rootView,
          binding_orderPassengerTrainSwitchesLayer, binding_passengerPersonalDataLayer, routesLayer);
    }
    // Reached only through a break, with id still set to the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
