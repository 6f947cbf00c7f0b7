/*
 * Gives typed access to the right wall cell inflated from seat_plan_view_seat_wall_right. The
 * RelativeLayout root is exposed both through getRoot() and as seatLayout, and wall_view is the
 * one child that must exist. Inflation always goes through bind, which either builds the binding
 * or throws with wall_view's resource name.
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

public final class SeatPlanViewSeatWallRightBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout seatLayout;

  @NonNull
  public final View wallView;

  private SeatPlanViewSeatWallRightBinding(@NonNull RelativeLayout rootView,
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
  public static SeatPlanViewSeatWallRightBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent given, the view is inflated without container layout params and left for the
    // caller to attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SeatPlanViewSeatWallRightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing attach false keeps the return value as the layout root; attaching, when asked, is
    // done by the addView below.
    View root = inflater.inflate(R.layout.seat_plan_view_seat_wall_right, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SeatPlanViewSeatWallRightBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its id for the error below.
    int id;
    missingId: {
      // seatLayout comes from casting the root, not from an id lookup, so it can never be the
      // missing view reported below.
      RelativeLayout seatLayout = (RelativeLayout) rootView;

      id = R.id.wall_view;
      // The field is typed as plain View, so the layout may use any view class for wall_view.
      View wallView = ViewBindings.findChildViewById(rootView, id);
      if (wallView == null) {
        break missingId;
      }

      return new SeatPlanViewSeatWallRightBinding((RelativeLayout) rootView, seatLayout, wallView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown only when wall_view cannot be found under the root, with its full resource name in
    // the message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
