/*
 * Binds the four text views of the trip_detail_header layout inside a parent the caller provides.
 * Unlike the other bindings here, inflate always adds the layout's content to that parent, and the
 * binding's root is the parent itself. bind therefore searches the parent's whole subtree, and it
 * either returns the binding or throws, naming the first missing ID.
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

public final class TripDetailHeaderBinding implements ViewBinding {
  /**
   * Typed as View because it is whatever view bind receives, after inflate the caller's parent,
   * not a view created from this layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView durationDistance;

  @NonNull
  public final TextView icon;

  @NonNull
  public final TextView tripDesc;

  @NonNull
  public final TextView tripName;

  private TripDetailHeaderBinding(@NonNull View rootView, @NonNull TextView durationDistance,
      @NonNull TextView icon, @NonNull TextView tripDesc, @NonNull TextView tripName) {
    this.rootView = rootView;
    this.durationDistance = durationDistance;
    this.icon = icon;
    this.tripDesc = tripDesc;
    this.tripName = tripName;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * There is no detached variant: parent is required, and the explicit check throws before
   * anything is inflated.
   */
  @NonNull
  public static TripDetailHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate adds the inflated content to parent; its return value is not kept
    // because bind searches from parent.
    inflater.inflate(R.layout.trip_detail_header, parent);
    return bind(parent);
  }

  @NonNull
  public static TripDetailHeaderBinding bind(@NonNull View rootView) {
    // Each lookup keeps its ID so that a missing view can be reported by name.
    int id;
    // The first null lookup breaks out with id still set to that view's ID; for example, a missing
    // trip_desc is reported as trip_desc, and trip_name is never checked.
    missingId: {
      id = R.id.duration_distance;
      TextView durationDistance = ViewBindings.findChildViewById(rootView, id);
      if (durationDistance == null) {
        break missingId;
      }

      id = R.id.icon;
      TextView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.trip_desc;
      TextView tripDesc = ViewBindings.findChildViewById(rootView, id);
      if (tripDesc == null) {
        break missingId;
      }

      id = R.id.trip_name;
      TextView tripName = ViewBindings.findChildViewById(rootView, id);
      if (tripName == null) {
        break missingId;
      }

      // rootView is stored uncast, so getRoot returns the parent given to inflate, or the view
      // given to bind.
      return new TripDetailHeaderBinding(rootView, durationDistance, icon, tripDesc, tripName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
