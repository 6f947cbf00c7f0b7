/*
 * Binds the route_name layout, a ConstraintLayout with one plain View and two TextViews. inflate
 * creates the tree and passes its root to bind, which resolves the three children by ID in order
 * and keeps them in final fields. A missing child stops bind with an exception naming the first
 * absent ID, so a returned binding always holds all three.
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

public final class RouteNameBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View bg;

  @NonNull
  public final TextView route;

  @NonNull
  public final TextView routeName;

  private RouteNameBinding(@NonNull ConstraintLayout rootView, @NonNull View bg,
      @NonNull TextView route, @NonNull TextView routeName) {
    this.rootView = rootView;
    this.bg = bg;
    this.route = route;
    this.routeName = routeName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RouteNameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RouteNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by the addView below instead of the inflater, so bind always works on
    // this layout's root. A true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.route_name, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RouteNameBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bg;
      // Typed as plain View, so any view type with this ID is accepted. Only its presence is
      // checked.
      View bg = ViewBindings.findChildViewById(rootView, id);
      if (bg == null) {
        break missingId;
      }

      id = R.id.route;
      TextView route = ViewBindings.findChildViewById(rootView, id);
      if (route == null) {
        break missingId;
      }

      // The resource ID route_name maps to the field routeName. Error messages use the resource
      // spelling.
      id = R.id.route_name;
      TextView routeName = ViewBindings.findChildViewById(rootView, id);
      if (routeName == null) {
        break missingId;
      }

      // The top view must be a ConstraintLayout, otherwise this cast throws ClassCastException
      // even though all three children were found.
      return new RouteNameBinding((ConstraintLayout) rootView, bg, route, routeName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
