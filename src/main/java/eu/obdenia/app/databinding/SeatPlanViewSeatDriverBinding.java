/*
 * Binds the seat_plan_view_seat_driver layout: a ConstraintLayout root and one AppCompatImageView
 * found by the service_icon id. inflate builds the tree, optionally adds it to a parent, and hands
 * it to bind. bind performs that single lookup and either builds the binding or throws a
 * NullPointerException carrying the id's resource name.
 */
package eu.obdenia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import eu.obdenia.app.R;

public final class SeatPlanViewSeatDriverBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView serviceIcon;

  private SeatPlanViewSeatDriverBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView serviceIcon) {
    this.rootView = rootView;
    this.serviceIcon = serviceIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SeatPlanViewSeatDriverBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the root's layout_ attributes stay unapplied until the caller attaches the
    // view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SeatPlanViewSeatDriverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the returned view the layout root rather than the parent, which the cast in bind
    // depends on.
    View root = inflater.inflate(R.layout.seat_plan_view_seat_driver, parent, false);
    if (attachToParent) {
      // parent must not be null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SeatPlanViewSeatDriverBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error message.
    int id;
    missingId: {
      id = R.id.service_icon;
      // Only one id is checked, so service_icon is the only name the error message can report.
      AppCompatImageView serviceIcon = ViewBindings.findChildViewById(rootView, id);
      if (serviceIcon == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; another root type fails with ClassCastException
      // after the icon lookup succeeds.
      return new SeatPlanViewSeatDriverBinding((ConstraintLayout) rootView, serviceIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
