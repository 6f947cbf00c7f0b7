/*
 * Gives typed access to the left wall cell, built from seat_plan_view_seat_wall_left. It has the
 * same shape as the other wall bindings: a RelativeLayout root that also serves as seatLayout, and
 * a required wall_view child. inflate loads the layout and delegates to bind, which returns the
 * binding or throws naming wall_view.
 */
package eu.obdenia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import eu.obdenia.app.R;

public final class SeatPlanViewSeatWallLeftBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout seatLayout;

  @NonNull
  public final View wallView;

  private SeatPlanViewSeatWallLeftBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout seatLayout, @NonNull View wallView) {
    this.rootView = rootView;
    this.seatLayout = seatLayout;
    this.wallView = wallView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SeatPlanViewSeatWallLeftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SeatPlanViewSeatWallLeftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the result is the layout root; a true attachToParent then needs a
    // non-null parent for addView.
    View root = inflater.inflate(R.layout.seat_plan_view_seat_wall_left, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SeatPlanViewSeatWallLeftBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its id for the error below.
    int id;
    missingId: {
      // The root doubles as seatLayout, so both fields refer to one object. A non-RelativeLayout
      // root fails here with ClassCastException before any id check runs.
      RelativeLayout seatLayout = (RelativeLayout) rootView;

      id = R.id.wall_view;
      // Any View type is accepted for wall_view; only its presence is enforced.
      View wallView = ViewBindings.findChildViewById(rootView, id);
      if (wallView == null) {
        break missingId;
      }

      return new SeatPlanViewSeatWallLeftBinding((RelativeLayout) rootView, seatLayout, wallView);
    }
    // wall_view is the only id that can break out of the block, so it is the only name this
    // message can carry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
