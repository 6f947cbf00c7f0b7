/*
 * Binds the destination_route_activity_layout view tree, exposing its LinearLayout root, a nested
 * trips LinearLayout and an order-number TextView. inflate creates the tree and passes it to bind,
 * which looks up both ids in order. bind either returns a filled instance or throws a
 * NullPointerException naming the first id it could not find.
 */
package eu.obdenia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import eu.obdenia.app.R;

public final class DestinationRouteActivityLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout tripsLayoutMain;

  @NonNull
  public final TextView txtOrderNumberNew;

  private DestinationRouteActivityLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout tripsLayoutMain, @NonNull TextView txtOrderNumberNew) {
    this.rootView = rootView;
    this.tripsLayoutMain = tripsLayoutMain;
    this.txtOrderNumberNew = txtOrderNumberNew;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DestinationRouteActivityLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DestinationRouteActivityLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only to get layout params for the root; the view is added to parent below
    // only when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.destination_route_activity_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DestinationRouteActivityLayoutBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // If trips_layout_main is absent, the block exits with id still R.id.trips_layout_main and the
    // text view is never looked up.
    missingId: {
      id = R.id.trips_layout_main;
      LinearLayout tripsLayoutMain = ViewBindings.findChildViewById(rootView, id);
      if (tripsLayoutMain == null) {
        break missingId;
      }

      id = R.id.txt_order_number_new;
      TextView txtOrderNumberNew = ViewBindings.findChildViewById(rootView, id);
      if (txtOrderNumberNew == null) {
        break missingId;
      }

      // The cast requires the root view itself to be a LinearLayout; otherwise it throws
      // ClassCastException.
      return new DestinationRouteActivityLayoutBinding((LinearLayout) rootView, tripsLayoutMain,
          txtOrderNumberNew);
    }
    // Converts the missing id to its resource name so the exception says which view the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
