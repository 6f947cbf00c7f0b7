/*
 * Gives typed access to a wall cell: a RelativeLayout root exposed twice, as getRoot() and as
 * seatLayout, plus one required child with id wall_view. inflate loads seat_plan_view_seat_wall
 * and passes the root to bind. bind resolves wall_view and throws with that id's resource name if
 * it is absent.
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

public final class SeatPlanViewSeatWallBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout seatLayout;

  @NonNull
  public final View wallView;

  private SeatPlanViewSeatWallBinding(@NonNull RelativeLayout rootView,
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
  public static SeatPlanViewSeatWallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SeatPlanViewSeatWallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the returned view is the RelativeLayout root; with attachToParent true,
    // parent must be non-null for the addView step.
    View root = inflater.inflate(R.layout.seat_plan_view_seat_wall, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SeatPlanViewSeatWallBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its id for the error below.
    int id;
    missingId: {
      // seatLayout is the root cast, not a looked-up child, so it cannot trigger the missing-view
      // error. A root that is not a RelativeLayout throws ClassCastException instead.
      RelativeLayout seatLayout = (RelativeLayout) rootView;

      id = R.id.wall_view;
      // wall_view may be any View subclass; the lookup only requires that it exists under the
      // root.
      View wallView = ViewBindings.findChildViewById(rootView, id);
      if (wallView == null) {
        break missingId;
      }

      return new SeatPlanViewSeatWallBinding((RelativeLayout) rootView, seatLayout, wallView);
    }
    // Reached only when wall_view is absent, since it is the single lookup that can break out.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
