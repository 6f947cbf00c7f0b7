/*
 * Builds the NavDirections for the change-order graph's global actions. Passengers and calendar
 * carry only an action id, while seat and date carry a ChangeOrderData ticket, and seat also
 * carries an optional RouteItem. Each argument class keeps its values in a raw HashMap keyed by
 * argument name. getArguments copies them into a Bundle under the same names, choosing
 * putParcelable or putSerializable from each argument's declared class. The navigation controller
 * reads getActionId and getArguments, and the getters, equals, hashCode and toString read the same
 * map.
 */
package eu.obdenia.app;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.bellenor.obdenia.activity.order.ChangeOrderData;
import com.bellenor.obdenia.api.RouteItem;

import java.io.Serializable;
import java.util.HashMap;

/**
 * Global actions of the change-order navigation graph.
 */
public class NavigationChangeOrderDirections {
  /**
   * Private so that the class is used only through its static factories.
   */
  private NavigationChangeOrderDirections() {
  }

  @NonNull
  public static NavDirections actionPassengers() {
    return new ActionOnlyNavDirections(R.id.action_passengers);
  }

  @NonNull
  public static NavDirections actionCalendar() {
    return new ActionOnlyNavDirections(R.id.action_calendar);
  }

  @NonNull
  public static ActionSeat actionSeat(@NonNull ChangeOrderData ticket, @Nullable RouteItem route) {
    return new ActionSeat(ticket, route);
  }

  @NonNull
  public static ActionDate actionDate(@NonNull ChangeOrderData ticket) {
    return new ActionDate(ticket);
  }

  public static class ActionSeat implements NavDirections {
    /**
     * Its keys double as the Bundle keys that getArguments writes.
     */
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionSeat(@NonNull ChangeOrderData ticket, @Nullable RouteItem route) {
      // The annotation does not stop a Java caller from passing null, so this check enforces it at
      // runtime; getTicket relies on it.
      if (ticket == null) {
        throw new IllegalArgumentException("Argument \"ticket\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("ticket", ticket);
      // Stored even when null, so the key is always present and getArguments writes a null "route"
      // entry rather than leaving it out.
      this.arguments.put("route", route);
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ActionSeat setTicket(@NonNull ChangeOrderData ticket) {
      if (ticket == null) {
        throw new IllegalArgumentException("Argument \"ticket\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("ticket", ticket);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ActionSeat setRoute(@Nullable RouteItem route) {
      this.arguments.put("route", route);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    @Override
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("ticket")) {
        ChangeOrderData ticket = (ChangeOrderData) arguments.get("ticket");
        // The test is on the declared class, not on the object, and a null value takes the
        // putParcelable branch because casting null always succeeds. A class that is neither
        // Parcelable nor Serializable makes this throw UnsupportedOperationException when the
        // bundle is built, not when the action is created.
        if (Parcelable.class.isAssignableFrom(ChangeOrderData.class) || ticket == null) {
          __result.putParcelable("ticket", Parcelable.class.cast(ticket));
        } else if (Serializable.class.isAssignableFrom(ChangeOrderData.class)) {
          __result.putSerializable("ticket", Serializable.class.cast(ticket));
        } else {
          throw new UnsupportedOperationException(ChangeOrderData.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      if (arguments.containsKey("route")) {
        RouteItem route = (RouteItem) arguments.get("route");
        if (Parcelable.class.isAssignableFrom(RouteItem.class) || route == null) {
          __result.putParcelable("route", Parcelable.class.cast(route));
        } else if (Serializable.class.isAssignableFrom(RouteItem.class)) {
          __result.putSerializable("route", Serializable.class.cast(route));
        } else {
          throw new UnsupportedOperationException(RouteItem.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.action_seat;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ChangeOrderData getTicket() {
      // Never null, since both the constructor and setTicket reject null.
      return (ChangeOrderData) arguments.get("ticket");
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public RouteItem getRoute() {
      return (RouteItem) arguments.get("route");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionSeat that = (ActionSeat) object;
      // The constructor puts both keys, so for two ActionSeat objects these presence checks always
      // match and the value checks decide.
      if (arguments.containsKey("ticket") != that.arguments.containsKey("ticket")) {
        return false;
      }
      if (getTicket() != null ? !getTicket().equals(that.getTicket()) : that.getTicket() != null) {
        return false;
      }
      if (arguments.containsKey("route") != that.arguments.containsKey("route")) {
        return false;
      }
      // Two null routes count as equal; otherwise RouteItem.equals decides.
      if (getRoute() != null ? !getRoute().equals(that.getRoute()) : that.getRoute() != null) {
        return false;
      }
      // Always equal once the classes match, because the id is a constant for each class.
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      // Folds the same values that equals compares, with multiplier 31 from seed 1. For example, a
      // ticket hash of 5 and a null route give ((31+5)*31+0)*31 + action id = 34596 + action id,
      // wrapping on int overflow.
      result = 31 * result + (getTicket() != null ? getTicket().hashCode() : 0);
      result = 31 * result + (getRoute() != null ? getRoute().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionSeat(actionId=" + getActionId() + "){"
          + "ticket=" + getTicket()
          + ", route=" + getRoute()
          + "}";
    }
  }

  /**
   * Same scheme as ActionSeat, with the single required ticket argument.
   */
  public static class ActionDate implements NavDirections {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionDate(@NonNull ChangeOrderData ticket) {
      if (ticket == null) {
        throw new IllegalArgumentException("Argument \"ticket\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("ticket", ticket);
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ActionDate setTicket(@NonNull ChangeOrderData ticket) {
      if (ticket == null) {
        throw new IllegalArgumentException("Argument \"ticket\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("ticket", ticket);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    @Override
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("ticket")) {
        ChangeOrderData ticket = (ChangeOrderData) arguments.get("ticket");
        // As in ActionSeat, the branch follows ChangeOrderData's declared type; the ticket here is
        // never null because the constructor and setter reject null.
        if (Parcelable.class.isAssignableFrom(ChangeOrderData.class) || ticket == null) {
          __result.putParcelable("ticket", Parcelable.class.cast(ticket));
        } else if (Serializable.class.isAssignableFrom(ChangeOrderData.class)) {
          __result.putSerializable("ticket", Serializable.class.cast(ticket));
        } else {
          throw new UnsupportedOperationException(ChangeOrderData.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.action_date;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ChangeOrderData getTicket() {
      return (ChangeOrderData) arguments.get("ticket");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionDate that = (ActionDate) object;
      if (arguments.containsKey("ticket") != that.arguments.containsKey("ticket")) {
        return false;
      }
      if (getTicket() != null ? !getTicket().equals(that.getTicket()) : that.getTicket() != null) {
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
      result = 31 * result + (getTicket() != null ? getTicket().hashCode() : 0);
      // Same fold as ActionSeat without a route term: a ticket hash h gives (31+h)*31 + action id.
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionDate(actionId=" + getActionId() + "){"
          + "ticket=" + getTicket()
          + "}";
    }
  }
}
