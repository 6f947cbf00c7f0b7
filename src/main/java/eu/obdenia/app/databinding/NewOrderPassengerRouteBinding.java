/*
 * Exposes the new_order_passenger_route layout, whose LinearLayout root must contain a
 * LinearLayout with id subroutes_layout. inflate builds the tree and calls bind, which throws a
 * NullPointerException naming subroutes_layout when that view is absent.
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

public final class NewOrderPassengerRouteBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout subroutesLayout;

  private NewOrderPassengerRouteBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout subroutesLayout) {
    this.rootView = rootView;
    this.subroutesLayout = subroutesLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewOrderPassengerRouteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewOrderPassengerRouteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout parameters come from parent without attaching, so with attachToParent true, parent
    // must be non-null for the addView call below.
    View root = inflater.inflate(R.layout.new_order_passenger_route, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewOrderPassengerRouteBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.subroutes_layout;
      LinearLayout subroutesLayout = ViewBindings.findChildViewById(rootView, id);
      if (subroutesLayout == null) {
        break missingId;
      }

      // A root of another type throws ClassCastException here, even though subroutes_layout was
      // found.
      return new NewOrderPassengerRouteBinding((LinearLayout) rootView, subroutesLayout);
    }
    // With a single lookup, id always holds R.id.subroutes_layout when this line runs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
