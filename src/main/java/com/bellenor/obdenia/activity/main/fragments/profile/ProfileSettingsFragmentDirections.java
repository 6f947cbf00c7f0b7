/*
 * A static factory of navigation actions from the profile settings screen. Five methods forward to
 * NavigationMainDirections for the app-wide actions. actionProfileSelect returns an
 * ActionProfileSelect, which holds one required type string in a map and exposes it as a Bundle
 * under "type" with a fixed action id. Equality and hashing of that object cover the type and the
 * action id.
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
 * Navigation entry points from the profile settings: the chooser for one setting, plus the global main actions.
 */
public class ProfileSettingsFragmentDirections {
  /**
   * No instances are made, because every member is static.
   */
  private ProfileSettingsFragmentDirections() {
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
  public static ActionProfileSelect actionProfileSelect(@NonNull String type) {
    // The constructor throws on a null type, so the returned action always carries a String.
    return new ActionProfileSelect(type);
  }

  public static class ActionProfileSelect implements NavDirections {
    /**
     * Holds the single "type" entry, filled by the constructor and replaced by setType.
     */
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionProfileSelect(@NonNull String type) {
      // Checked at run time because Java callers can still pass null despite @NonNull.
      if (type == null) {
        throw new IllegalArgumentException("Argument \"type\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("type", type);
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ActionProfileSelect setType(@NonNull String type) {
      // Replaces the stored type and returns this action, so calls can be chained before
      // navigating.
      if (type == null) {
        throw new IllegalArgumentException("Argument \"type\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("type", type);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    @Override
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // The key must match what the settings chooser's arguments class reads, which is "type", or
      // its fromBundle throws for a missing argument.
      if (arguments.containsKey("type")) {
        String type = (String) arguments.get("type");
        __result.putString("type", type);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      // A fixed id, identical for every ActionProfileSelect.
      return R.id.action_profile_select;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getType() {
      return (String) arguments.get("type");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionProfileSelect that = (ActionProfileSelect) object;
      if (arguments.containsKey("type") != that.arguments.containsKey("type")) {
        return false;
      }
      // Equal strings make equal actions, even when they come from separate actionProfileSelect
      // calls.
      if (getType() != null ? !getType().equals(that.getType()) : that.getType() != null) {
        return false;
      }
      // When the classes match, both sides return the same constant, so the type decides equality.
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      // Seeds with 1, then folds in the type hash and the action id, each step times 31. For type
      // "x" (hash 120) the first step gives 151.
      result = 31 * result + (getType() != null ? getType().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionProfileSelect(actionId=" + getActionId() + "){"
          + "type=" + getType()
          + "}";
    }
  }
}
