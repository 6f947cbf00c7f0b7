/*
 * Hands out navigation actions: four forward unchanged to NavigationChangeOrderDirections, while
 * actionEdit builds a local ActionEdit that carries a required ApiOrderPassenger under the key
 * "passenger" for action R.id.action_edit. ActionEdit keeps the passenger in a map, turns it into
 * a Bundle in getArguments, and defines equals and hashCode over the passenger and the action ID,
 * so two actions holding equal passengers compare equal.
 */
package com.bellenor.obdenia.activity.order;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.bellenor.obdenia.api.ApiGetOrder.ApiOrderPassenger;
import com.bellenor.obdenia.api.RouteItem;

import eu.obdenia.app.NavigationChangeOrderDirections;
import eu.obdenia.app.NavigationChangeOrderDirections.ActionDate;
import eu.obdenia.app.NavigationChangeOrderDirections.ActionSeat;
import eu.obdenia.app.R;

import java.io.Serializable;
import java.util.HashMap;

public class ChangeOrderSelectPassengerFragmentDirections {
  private ChangeOrderSelectPassengerFragmentDirections() {
  }

  @NonNull
  public static ActionEdit actionEdit(@NonNull ApiOrderPassenger passenger) {
    return new ActionEdit(passenger);
  }

  @NonNull
  public static NavDirections actionPassengers() {
    return NavigationChangeOrderDirections.actionPassengers();
  }

  @NonNull
  public static ActionSeat actionSeat(@NonNull ChangeOrderData ticket, RouteItem route) {
    return NavigationChangeOrderDirections.actionSeat(ticket, route);
  }

  @NonNull
  public static ActionDate actionDate(@NonNull ChangeOrderData ticket) {
    return NavigationChangeOrderDirections.actionDate(ticket);
  }

  @NonNull
  public static NavDirections actionCalendar() {
    return NavigationChangeOrderDirections.actionCalendar();
  }

  public static class ActionEdit implements NavDirections {
    /**
     * Holds the single "passenger" entry; both the constructor and setPassenger refuse null, so
     * the stored passenger is always non-null.
     */
    private final HashMap arguments = new HashMap();

    private ActionEdit(@NonNull ApiOrderPassenger passenger) {
      if (passenger == null) {
        throw new IllegalArgumentException("Argument \"passenger\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("passenger", passenger);
    }

    /**
     * Replaces the passenger on this same object and returns it for chaining; no new action is
     * created, so earlier references see the change.
     */
    @NonNull
    public ActionEdit setPassenger(@NonNull ApiOrderPassenger passenger) {
      if (passenger == null) {
        throw new IllegalArgumentException("Argument \"passenger\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("passenger", passenger);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("passenger")) {
        ApiOrderPassenger passenger = (ApiOrderPassenger) arguments.get("passenger");
        // Parcelable is preferred when ApiOrderPassenger implements both interfaces; the test uses
        // only the class, so the same branch is picked on every call.
        if (Parcelable.class.isAssignableFrom(ApiOrderPassenger.class) || passenger == null) {
          __result.putParcelable("passenger", Parcelable.class.cast(passenger));
        } else if (Serializable.class.isAssignableFrom(ApiOrderPassenger.class)) {
          __result.putSerializable("passenger", Serializable.class.cast(passenger));
        } else {
          throw new UnsupportedOperationException(ApiOrderPassenger.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.action_edit;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ApiOrderPassenger getPassenger() {
      return (ApiOrderPassenger) arguments.get("passenger");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionEdit that = (ActionEdit) object;
      if (arguments.containsKey("passenger") != that.arguments.containsKey("passenger")) {
        return false;
      }
      if (getPassenger() != null ? !getPassenger().equals(that.getPassenger()) : that.getPassenger() != null) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getPassenger() != null ? getPassenger().hashCode() : 0);
      // For a passenger hashing to 7 the result is (31 * 1 + 7) * 31 + the action_edit ID, that is
      // 1178 plus the resource ID value.
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionEdit(actionId=" + getActionId() + "){"
          + "passenger=" + getPassenger()
          + "}";
    }
  }
}
