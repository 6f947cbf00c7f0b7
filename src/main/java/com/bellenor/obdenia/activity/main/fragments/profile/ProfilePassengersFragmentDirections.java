/*
 * A static factory of navigation actions from the passenger list. Five methods forward to
 * NavigationMainDirections for the app-wide actions. actionProfilePassenger returns an
 * ActionProfilePassenger, which stores a required passenger string in a map. That object gives the
 * string back as a Bundle under "passenger" along with a fixed action id. Its equals and hashCode
 * use the passenger and the action id, so two actions for the same string compare equal.
 */
package com.bellenor.obdenia.activity.main.fragments.profile;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavDirections;

import com.bellenor.obdenia.activity.orders.OrderInfo;
import com.bellenor.obdenia.api.OrderResponse;

import eu.obdenia.app.NavigationMainDirections;
import eu.obdenia.app.R;

import java.util.HashMap;

/**
 * Navigation entry points from the passenger list: one passenger by its index ("-1" adds one), plus the global main actions.
 */
public class ProfilePassengersFragmentDirections {
  /**
   * No instances are made, because every member is static.
   */
  private ProfilePassengersFragmentDirections() {
  }

  @NonNull
  public static NavigationMainDirections.ActionOrders actionOrders(@Nullable OrderInfo orderInfo,
      @Nullable OrderResponse orderResponse) {
    return NavigationMainDirections.actionOrders(orderInfo, orderResponse);
  }

  @NonNull
  public static NavDirections actionProfile() {
    return NavigationMainDirections.actionProfile();
  }

  @NonNull
  public static NavDirections actionMore() {
    return NavigationMainDirections.actionMore();
  }

  @NonNull
  public static NavDirections actionSupport() {
    return NavigationMainDirections.actionSupport();
  }

  @NonNull
  public static NavigationMainDirections.ActionQr actionQr(@Nullable OrderResponse orderResponse) {
    return NavigationMainDirections.actionQr(orderResponse);
  }

  @NonNull
  public static ActionProfilePassenger actionProfilePassenger(@NonNull String passenger) {
    // The passenger is passed on as a string, not a number, and the constructor only checks it for
    // null.
    return new ActionProfilePassenger(passenger);
  }

  public static class ActionProfilePassenger implements NavDirections {
    /**
     * Keyed by argument name. The only entry is "passenger", and the constructor always fills it.
     */
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionProfilePassenger(@NonNull String passenger) {
      // Checked at run time because Java callers can still pass null despite @NonNull.
      if (passenger == null) {
        throw new IllegalArgumentException("Argument \"passenger\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("passenger", passenger);
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ActionProfilePassenger setPassenger(@NonNull String passenger) {
      // Same check as the constructor. The new value replaces the old one, and this action is
      // returned for chaining.
      if (passenger == null) {
        throw new IllegalArgumentException("Argument \"passenger\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("passenger", passenger);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    @Override
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // The key written here must match the one the passenger screen's arguments class reads in
      // fromBundle, or that read throws for a missing argument.
      if (arguments.containsKey("passenger")) {
        String passenger = (String) arguments.get("passenger");
        __result.putString("passenger", passenger);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      // A fixed id shared by every ActionProfilePassenger, whatever passenger it carries.
      return R.id.action_profile_passenger;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getPassenger() {
      return (String) arguments.get("passenger");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionProfilePassenger that = (ActionProfilePassenger) object;
      if (arguments.containsKey("passenger") != that.arguments.containsKey("passenger")) {
        return false;
      }
      // The strings are compared by value, so "0" and "00" count as different passengers.
      if (getPassenger() != null ? !getPassenger().equals(that.getPassenger()) : that.getPassenger() != null) {
        return false;
      }
      // When the classes match, both sides return the same constant, so this check never changes
      // the outcome on its own.
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      // Seeds with 1, then folds in the passenger hash and the action id, each step times 31. For
      // passenger "0" (hash 48) the first step gives 79.
      result = 31 * result + (getPassenger() != null ? getPassenger().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionProfilePassenger(actionId=" + getActionId() + "){"
          + "passenger=" + getPassenger()
          + "}";
    }
  }
}
