/*
 * Keeps typed references to the nine required child views of the trip_detail_row_one_time layout,
 * so callers can fill in the stop name, one stop time, the transfer texts and the path segments
 * without repeated lookups. Both inflate overloads build the layout and pass its root to bind.
 * bind looks up every child by ID and constructs the holder only when all of them are found.
 * Otherwise it throws, naming the first missing ID, so a layout that drops or renames one of these
 * views fails as soon as it is bound.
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

import com.bellenor.obdenia.view.PathSegment;

import eu.obdenia.app.R;

public final class TripDetailRowOneTimeBinding implements ViewBinding {
  /**
   * Typed as LinearLayout because bind casts the view it receives. A root of another type fails
   * with ClassCastException, but only after every child lookup has succeeded.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View changeDivider;

  @NonNull
  public final LinearLayout changeRoutes;

  @NonNull
  public final LinearLayout isTransplant;

  /**
   * Bound from path_segment, while pathSegment2 comes from path_segment_2; nothing here tells the
   * two PathSegment views apart except those IDs.
   */
  @NonNull
  public final PathSegment pathSegment;

  @NonNull
  public final PathSegment pathSegment2;

  @NonNull
  public final TextView stopName;

  @NonNull
  public final TextView stopTime;

  @NonNull
  public final TextView transferText1;

  @NonNull
  public final TextView transferText2;

  /**
   * Private so that instances come only from bind, which supplies a found view for every argument.
   */
  private TripDetailRowOneTimeBinding(@NonNull LinearLayout rootView, @NonNull View changeDivider,
      @NonNull LinearLayout changeRoutes, @NonNull LinearLayout isTransplant,
      @NonNull PathSegment pathSegment, @NonNull PathSegment pathSegment2,
      @NonNull TextView stopName, @NonNull TextView stopTime, @NonNull TextView transferText1,
      @NonNull TextView transferText2) {
    this.rootView = rootView;
    this.changeDivider = changeDivider;
    this.changeRoutes = changeRoutes;
    this.isTransplant = isTransplant;
    this.pathSegment = pathSegment;
    this.pathSegment2 = pathSegment2;
    this.stopName = stopName;
    this.stopTime = stopTime;
    this.transferText1 = transferText1;
    this.transferText2 = transferText2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TripDetailRowOneTimeBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the row is neither attached nor given layout parameters from a parent;
    // the caller must add getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TripDetailRowOneTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always off here so that the inflater returns the row rather than the parent.
    // The parent only supplies layout parameters, and the addView below does the attaching.
    View root = inflater.inflate(R.layout.trip_detail_row_one_time, parent, false);
    // Passing true needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TripDetailRowOneTimeBinding bind(@NonNull View rootView) {
    // Assigned before each lookup so that, after a break out of the labelled block, it still holds
    // the ID that was not found; lookups after the first failure never run.
    int id;
    missingId: {
      id = R.id.change_divider;
      View changeDivider = ViewBindings.findChildViewById(rootView, id);
      if (changeDivider == null) {
        break missingId;
      }

      id = R.id.change_routes;
      LinearLayout changeRoutes = ViewBindings.findChildViewById(rootView, id);
      if (changeRoutes == null) {
        break missingId;
      }

      id = R.id.is_transplant;
      LinearLayout isTransplant = ViewBindings.findChildViewById(rootView, id);
      if (isTransplant == null) {
        break missingId;
      }

      id = R.id.path_segment;
      PathSegment pathSegment = ViewBindings.findChildViewById(rootView, id);
      if (pathSegment == null) {
        break missingId;
      }

      id = R.id.path_segment_2;
      PathSegment pathSegment2 = ViewBindings.findChildViewById(rootView, id);
      if (pathSegment2 == null) {
        break missingId;
      }

      id = R.id.stop_name;
      TextView stopName = ViewBindings.findChildViewById(rootView, id);
      if (stopName == null) {
        break missingId;
      }

      id = R.id.stop_time;
      TextView stopTime = ViewBindings.findChildViewById(rootView, id);
      if (stopTime == null) {
        break missingId;
      }

      id = R.id.transfer_text_1;
      TextView transferText1 = ViewBindings.findChildViewById(rootView, id);
      if (transferText1 == null) {
        break missingId;
      }

      id = R.id.transfer_text_2;
      TextView transferText2 = ViewBindings.findChildViewById(rootView, id);
      if (transferText2 == null) {
        break missingId;
      }

      return new TripDetailRowOneTimeBinding((LinearLayout) rootView, changeDivider, changeRoutes,
          isTransplant, pathSegment, pathSegment2, stopName, stopTime, transferText1,
          transferText2);
    }
    // Reached only through a break. getResourceName turns the numeric ID into its
    // package:type/name form for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
