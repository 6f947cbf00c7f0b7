/*
 * Carries two navigation arguments: a required, non-null ChangeOrderData under "ticket" and a
 * RouteItem under "route" whose key must be present but whose value may be null. fromBundle and
 * fromSavedStateHandle check both keys and throw IllegalArgumentException when either key is
 * missing or the ticket is null. The Builder fills both entries in its constructor, and build()
 * copies them into a fresh instance. toBundle and toSavedStateHandle write both keys back,
 * including a null route, so a round trip through the matching from method succeeds.
 */
package com.bellenor.obdenia.activity.order;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import com.bellenor.obdenia.api.RouteItem;

import java.io.Serializable;
import java.util.HashMap;

public class ChangeOrderSelectSeatFragmentArgs implements NavArgs {
  /**
   * Map holding "ticket" and "route"; a "route" entry mapped to null is a valid state, distinct
   * from the key being absent.
   */
  private final HashMap arguments = new HashMap();

  private ChangeOrderSelectSeatFragmentArgs() {
  }

  private ChangeOrderSelectSeatFragmentArgs(HashMap argumentsMap) {
    // Takes a copy of the builder's map, so later setTicket or setRoute calls on the Builder do
    // not reach this instance.
    this.arguments.putAll(argumentsMap);
  }

  @SuppressWarnings("unchecked")
  public static ChangeOrderSelectSeatFragmentArgs fromBundle(Bundle bundle) {
    ChangeOrderSelectSeatFragmentArgs __result = new ChangeOrderSelectSeatFragmentArgs();
    // Needed before bundle.get so the app's own ChangeOrderData and RouteItem classes can be
    // resolved while the bundle is unmarshalled.
    bundle.setClassLoader(ChangeOrderSelectSeatFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("ticket")) {
      ChangeOrderData ticket;
      if (Parcelable.class.isAssignableFrom(ChangeOrderData.class) || Serializable.class.isAssignableFrom(ChangeOrderData.class)) {
        ticket = (ChangeOrderData) bundle.get("ticket");
      } else {
        throw new UnsupportedOperationException(ChangeOrderData.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
      // Ticket is the only value checked for null; route below is stored as it is.
      if (ticket == null) {
        throw new IllegalArgumentException("Argument \"ticket\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("ticket", ticket);
    } else {
      throw new IllegalArgumentException("Required argument \"ticket\" is missing and does not have an android:defaultValue");
    }
    // Route is required as a key even though null is accepted as its value: a bundle without
    // "route" throws, while one with "route" mapped to null yields getRoute() == null.
    if (bundle.containsKey("route")) {
      RouteItem route;
      // As with ticket, the test depends only on the RouteItem type, so the throw is reached only
      // if RouteItem implements neither interface.
      if (Parcelable.class.isAssignableFrom(RouteItem.class) || Serializable.class.isAssignableFrom(RouteItem.class)) {
        route = (RouteItem) bundle.get("route");
      } else {
        throw new UnsupportedOperationException(RouteItem.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
      __result.arguments.put("route", route);
    } else {
      throw new IllegalArgumentException("Required argument \"route\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public static ChangeOrderSelectSeatFragmentArgs fromSavedStateHandle(
      SavedStateHandle savedStateHandle) {
    ChangeOrderSelectSeatFragmentArgs __result = new ChangeOrderSelectSeatFragmentArgs();
    if (savedStateHandle.contains("ticket")) {
      ChangeOrderData ticket;
      ticket = savedStateHandle.get("ticket");
      if (ticket == null) {
        throw new IllegalArgumentException("Argument \"ticket\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("ticket", ticket);
    } else {
      throw new IllegalArgumentException("Required argument \"ticket\" is missing and does not have an android:defaultValue");
    }
    if (savedStateHandle.contains("route")) {
      RouteItem route;
      // No null check, matching fromBundle; only a missing key fails, and the generic get is cast
      // to RouteItem on assignment.
      route = savedStateHandle.get("route");
      __result.arguments.put("route", route);
    } else {
      throw new IllegalArgumentException("Required argument \"route\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public ChangeOrderData getTicket() {
    return (ChangeOrderData) arguments.get("ticket");
  }

  @SuppressWarnings("unchecked")
  public RouteItem getRoute() {
    // May return null, since none of the paths that store route reject a null value.
    return (RouteItem) arguments.get("route");
  }

  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("ticket")) {
      ChangeOrderData ticket = (ChangeOrderData) arguments.get("ticket");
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
      // A null route goes through putParcelable, which keeps the "route" key in the bundle;
      // dropping it would make fromBundle throw the missing-argument error on the way back.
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

  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("ticket")) {
      ChangeOrderData ticket = (ChangeOrderData) arguments.get("ticket");
      // Same branch order as toBundle: Parcelable first, then Serializable, with a null ticket or
      // route also taking the first branch.
      if (Parcelable.class.isAssignableFrom(ChangeOrderData.class) || ticket == null) {
        __result.set("ticket", Parcelable.class.cast(ticket));
      } else if (Serializable.class.isAssignableFrom(ChangeOrderData.class)) {
        __result.set("ticket", Serializable.class.cast(ticket));
      } else {
        throw new UnsupportedOperationException(ChangeOrderData.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    if (arguments.containsKey("route")) {
      RouteItem route = (RouteItem) arguments.get("route");
      if (Parcelable.class.isAssignableFrom(RouteItem.class) || route == null) {
        __result.set("route", Parcelable.class.cast(route));
      } else if (Serializable.class.isAssignableFrom(RouteItem.class)) {
        __result.set("route", Serializable.class.cast(route));
      } else {
        throw new UnsupportedOperationException(RouteItem.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    return __result;
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    ChangeOrderSelectSeatFragmentArgs that = (ChangeOrderSelectSeatFragmentArgs) object;
    if (arguments.containsKey("ticket") != that.arguments.containsKey("ticket")) {
      return false;
    }
    if (getTicket() != null ? !getTicket().equals(that.getTicket()) : that.getTicket() != null) {
      return false;
    }
    // Key presence is checked apart from the value, because a null route and a missing route key
    // both make getRoute return null and would otherwise compare equal.
    if (arguments.containsKey("route") != that.arguments.containsKey("route")) {
      return false;
    }
    if (getRoute() != null ? !getRoute().equals(that.getRoute()) : that.getRoute() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    result = 31 * result + (getTicket() != null ? getTicket().hashCode() : 0);
    // With a ticket hashing to 2 and a route hashing to 3 the result is (31 * 1 + 2) * 31 + 3 =
    // 1026; a null route adds 0, giving 1023.
    result = 31 * result + (getRoute() != null ? getRoute().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "ChangeOrderSelectSeatFragmentArgs{"
        + "ticket=" + getTicket()
        + ", route=" + getRoute()
        + "}";
  }

  public static final class Builder {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public Builder(ChangeOrderData ticket, RouteItem route) {
      if (ticket == null) {
        throw new IllegalArgumentException("Argument \"ticket\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("ticket", ticket);
      // Unlike ticket, route is stored even when null, so the built instance still has the "route"
      // key and toBundle writes it.
      this.arguments.put("route", route);
    }

    public Builder(ChangeOrderSelectSeatFragmentArgs original) {
      // Copies the map entries, so changes on this Builder leave the original untouched; the
      // ticket and route objects themselves are shared.
      this.arguments.putAll(original.arguments);
    }

    @SuppressWarnings("unchecked")
    public ChangeOrderSelectSeatFragmentArgs build() {
      ChangeOrderSelectSeatFragmentArgs result = new ChangeOrderSelectSeatFragmentArgs(arguments);
      return result;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public Builder setTicket(@NonNull ChangeOrderData ticket) {
      if (ticket == null) {
        throw new IllegalArgumentException("Argument \"ticket\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("ticket", ticket);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public Builder setRoute(RouteItem route) {
      this.arguments.put("route", route);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ChangeOrderData getTicket() {
      return (ChangeOrderData) arguments.get("ticket");
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public RouteItem getRoute() {
      return (RouteItem) arguments.get("route");
    }
  }
}
