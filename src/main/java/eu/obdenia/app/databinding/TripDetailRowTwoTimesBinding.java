/*
 * Holds typed references to the eleven required child views of the trip_detail_row_two_times
 * layout, in which a stop shows separate arrival and departure times inside their own container.
 * The other fields match those of the one-time row. The inflate overloads create the layout and
 * hand its root to bind. bind resolves each ID in declaration order and returns a holder only if
 * every view is present; otherwise it throws a NullPointerException naming the first ID it could
 * not find.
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

public final class TripDetailRowTwoTimesBinding implements ViewBinding {
  /**
   * Root of the row; bind casts the supplied view to LinearLayout, so rebinding a view whose root
   * has another type fails with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View changeDivider;

  @NonNull
  public final LinearLayout changeRoutes;

  @NonNull
  public final LinearLayout isTransplant;

  @NonNull
  public final PathSegment pathSegment;

  @NonNull
  public final PathSegment pathSegment2;

  @NonNull
  public final TextView stopName;

  /**
   * Arrival and departure times live in two separate TextViews, stopTimeArr and stopTimeDep, so
   * each can be set or hidden on its own.
   */
  @NonNull
  public final TextView stopTimeArr;

  @NonNull
  public final TextView stopTimeDep;

  /**
   * The container that holds the time views, bound so it can be handled as one unit, separately
   * from the individual times.
   */
  @NonNull
  public final LinearLayout stopTimeLayout;

  @NonNull
  public final TextView transferText1;

  @NonNull
  public final TextView transferText2;

  private TripDetailRowTwoTimesBinding(@NonNull LinearLayout rootView, @NonNull View changeDivider,
      @NonNull LinearLayout changeRoutes, @NonNull LinearLayout isTransplant,
      @NonNull PathSegment pathSegment, @NonNull PathSegment pathSegment2,
      @NonNull TextView stopName, @NonNull TextView stopTimeArr, @NonNull TextView stopTimeDep,
      @NonNull LinearLayout stopTimeLayout, @NonNull TextView transferText1,
      @NonNull TextView transferText2) {
    this.rootView = rootView;
    this.changeDivider = changeDivider;
    this.changeRoutes = changeRoutes;
    this.isTransplant = isTransplant;
    this.pathSegment = pathSegment;
    this.pathSegment2 = pathSegment2;
    this.stopName = stopName;
    this.stopTimeArr = stopTimeArr;
    this.stopTimeDep = stopTimeDep;
    this.stopTimeLayout = stopTimeLayout;
    this.transferText1 = transferText1;
    this.transferText2 = transferText2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TripDetailRowTwoTimesBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, so the resulting row carries no parent
    // layout parameters until the caller places it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TripDetailRowTwoTimesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, which keeps root pointing at the row itself. When
    // attachToParent is set, the row is added to the parent by hand on the next lines.
    View root = inflater.inflate(R.layout.trip_detail_row_two_times, parent, false);
    // A true flag with a null parent reaches addView on null, so callers that attach must pass a
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TripDetailRowTwoTimesBinding bind(@NonNull View rootView) {
    // Tracks the ID being looked up; a break leaves the labelled block with this value intact, and
    // the code after the block uses it to report which view was absent.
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

      // The three time-related lookups run between stop_name and transfer_text_1, so the reported
      // ID follows that order when more than one view is missing.
      id = R.id.stop_time_arr;
      TextView stopTimeArr = ViewBindings.findChildViewById(rootView, id);
      if (stopTimeArr == null) {
        break missingId;
      }

      id = R.id.stop_time_dep;
      TextView stopTimeDep = ViewBindings.findChildViewById(rootView, id);
      if (stopTimeDep == null) {
        break missingId;
      }

      id = R.id.stop_time_layout;
      LinearLayout stopTimeLayout = ViewBindings.findChildViewById(rootView, id);
      if (stopTimeLayout == null) {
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

      return new TripDetailRowTwoTimesBinding((LinearLayout) rootView, changeDivider, changeRoutes,
          isTransplant, pathSegment, pathSegment2, stopName, stopTimeArr, stopTimeDep,
          stopTimeLayout, transferText1, transferText2);
    }
    // Only a failed lookup gets here; getResourceName turns the integer ID into a readable
    // package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
