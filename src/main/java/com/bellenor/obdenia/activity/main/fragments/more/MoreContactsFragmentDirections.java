/*
 * Builds the navigation requests offered by the contacts screen of the "more" section. Most
 * factory methods forward unchanged to NavigationMainDirections, so the shared top-level actions
 * (orders, profile, more, support, QR) behave the same here as elsewhere. actionMoreSupport wraps
 * a bare action id. actionMoreOffice returns an ActionMoreOffice, which carries a required string
 * id and exposes it as an argument Bundle next to its action id.
 */
package com.bellenor.obdenia.activity.main.fragments.more;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.bellenor.obdenia.activity.orders.OrderInfo;
import com.bellenor.obdenia.api.OrderResponse;

import eu.obdenia.app.NavigationMainDirections;
import eu.obdenia.app.R;

import java.util.HashMap;

public class MoreContactsFragmentDirections {
  /**
   * Private, so the class serves only as a holder of static factories.
   */
  private MoreContactsFragmentDirections() {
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
  public static NavDirections actionMoreSupport() {
    // Carries only the action id, so the destination receives no arguments.
    return new ActionOnlyNavDirections(R.id.action_more_support);
  }

  @NonNull
  public static ActionMoreOffice actionMoreOffice(@NonNull String id) {
    return new ActionMoreOffice(id);
  }

  @NonNull
  public static NavigationMainDirections.ActionQr actionQr(@NonNull OrderResponse orderResponse) {
    return NavigationMainDirections.actionQr(orderResponse);
  }

  /**
   * Navigation action with a single "id" argument; equality is by value over the id and the action
   * id, so two instances built with the same id compare equal.
   */
  public static class ActionMoreOffice implements NavDirections {
    /**
     * The constructor and setId are the only writers and both reject null, so the "id" key is
     * always present with a non-null value.
     */
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionMoreOffice(@NonNull String id) {
      // The @NonNull annotation is only a hint to tools; this check enforces the rule at runtime
      // with IllegalArgumentException.
      if (id == null) {
        throw new IllegalArgumentException("Argument \"id\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("id", id);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionMoreOffice setId(@NonNull String id) {
      if (id == null) {
        throw new IllegalArgumentException("Argument \"id\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("id", id);
      return this;
    }

    @NonNull
    @Override
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      // A fresh Bundle is built on every call, so callers may change it freely; for example, id
      // "42" yields a Bundle holding the single string entry id="42".
      Bundle __result = new Bundle();
      if (arguments.containsKey("id")) {
        String id = (String) arguments.get("id");
        __result.putString("id", id);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.action_more_office;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public String getId() {
      return (String) arguments.get("id");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionMoreOffice that = (ActionMoreOffice) object;
      if (arguments.containsKey("id") != that.arguments.containsKey("id")) {
        return false;
      }
      // Null-safe comparison of the ids; with the constructor's checks both sides are non-null in
      // practice.
      if (getId() != null ? !getId().equals(that.getId()) : that.getId() != null) {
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
      // Combines the id and the action id as 31 * (31 * 1 + h) + actionId, that is 961 + 31h +
      // actionId, where h is the id's hash code.
      result = 31 * result + (getId() != null ? getId().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionMoreOffice(actionId=" + getActionId() + "){"
          + "id=" + getId()
          + "}";
    }
  }
}
