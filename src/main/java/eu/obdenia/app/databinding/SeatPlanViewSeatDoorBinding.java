/*
 * Binds the seat_plan_view_seat_door layout, whose RelativeLayout root doubles as seatLayout and
 * must contain a view with the wall_view id. bind does no lookup for seatLayout; it takes the root
 * itself and then searches for wall_view. If wall_view is absent, its resource name goes into a
 * NullPointerException. inflate creates the tree and passes it to bind.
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

public final class SeatPlanViewSeatDoorBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout seatLayout;

  @NonNull
  public final View wallView;

  private SeatPlanViewSeatDoorBinding(@NonNull RelativeLayout rootView,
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
  public static SeatPlanViewSeatDoorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SeatPlanViewSeatDoorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the returned view the RelativeLayout root that bind casts; attaching happens by
    // hand below.
    View root = inflater.inflate(R.layout.seat_plan_view_seat_door, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SeatPlanViewSeatDoorBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error message.
    int id;
    missingId: {
      // seatLayout is the root cast to RelativeLayout, so seatLayout and getRoot() return the same
      // object. The cast runs before any id check, so a root of another type fails with
      // ClassCastException even when wall_view exists.
      RelativeLayout seatLayout = (RelativeLayout) rootView;

      id = R.id.wall_view;
      View wallView = ViewBindings.findChildViewById(rootView, id);
      if (wallView == null) {
        break missingId;
      }

      // wallView is kept as a plain View, so any view type carrying that id is accepted.
      return new SeatPlanViewSeatDoorBinding((RelativeLayout) rootView, seatLayout, wallView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
