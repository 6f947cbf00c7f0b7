/*
 * Builds the NavDirections for the main graph's global actions. Profile, more and support carry
 * only an action id; orders takes an optional OrderInfo and OrderResponse, and qr takes an
 * optional OrderResponse. The two argument classes keep their values in a raw HashMap keyed by
 * argument name. getArguments turns the map into a Bundle under the same names, picking
 * putParcelable or putSerializable from each argument's declared class. Equality and hashing use
 * the stored values plus the action id, so two directions with equal arguments compare equal.
 */
package eu.obdenia.app;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.bellenor.obdenia.activity.orders.OrderInfo;
import com.bellenor.obdenia.api.OrderResponse;

import java.io.Serializable;
import java.util.HashMap;

/**
 * Global actions of the main navigation graph, shared by every screen of the bottom navigation.
 */
public class NavigationMainDirections {
  /**
   * No instances; callers use the static methods.
   */
  private NavigationMainDirections() {
  }

  @NonNull
  public static NavDirections actionProfile() {
    // ActionOnlyNavDirections holds just the id, so these three destinations get no arguments from
    // here.
    return new ActionOnlyNavDirections(R.id.action_profile);
  }

  @NonNull
  public static NavDirections actionMore() {
    return new ActionOnlyNavDirections(R.id.action_more);
  }

  @NonNull
  public static NavDirections actionSupport() {
    return new ActionOnlyNavDirections(R.id.action_support);
  }

  @NonNull
  public static ActionOrders actionOrders(@Nullable OrderInfo orderInfo, @Nullable OrderResponse orderResponse) {
    return new ActionOrders(orderInfo, orderResponse);
  }

  @NonNull
  public static ActionQr actionQr(@Nullable OrderResponse orderResponse) {
    return new ActionQr(orderResponse);
  }

  public static class ActionOrders implements NavDirections {
    /**
     * An untyped map whose getters cast back to the declared types, so only the matching setter
     * should write each key.
     */
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionOrders(@Nullable OrderInfo orderInfo, @Nullable OrderResponse orderResponse) {
      // Both keys are put even for null values, so getArguments always writes both entries and
      // equals always finds both keys.
      this.arguments.put("orderInfo", orderInfo);
      this.arguments.put("orderResponse", orderResponse);
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ActionOrders setOrderInfo(@Nullable OrderInfo orderInfo) {
      this.arguments.put("orderInfo", orderInfo);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ActionOrders setOrderResponse(@Nullable OrderResponse orderResponse) {
      this.arguments.put("orderResponse", orderResponse);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    @Override
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("orderInfo")) {
        OrderInfo orderInfo = (OrderInfo) arguments.get("orderInfo");
        // The type test uses OrderInfo.class rather than the runtime object, and a null value
        // always goes through putParcelable because a null cast cannot fail. If OrderInfo is
        // neither Parcelable nor Serializable, building the bundle throws
        // UnsupportedOperationException.
        if (Parcelable.class.isAssignableFrom(OrderInfo.class) || orderInfo == null) {
          __result.putParcelable("orderInfo", Parcelable.class.cast(orderInfo));
        } else if (Serializable.class.isAssignableFrom(OrderInfo.class)) {
          __result.putSerializable("orderInfo", Serializable.class.cast(orderInfo));
        } else {
          throw new UnsupportedOperationException(OrderInfo.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      if (arguments.containsKey("orderResponse")) {
        OrderResponse orderResponse = (OrderResponse) arguments.get("orderResponse");
        // Same choice for OrderResponse; both branches store the value under the key
        // "orderResponse".
        if (Parcelable.class.isAssignableFrom(OrderResponse.class) || orderResponse == null) {
          __result.putParcelable("orderResponse", Parcelable.class.cast(orderResponse));
        } else if (Serializable.class.isAssignableFrom(OrderResponse.class)) {
          __result.putSerializable("orderResponse", Serializable.class.cast(orderResponse));
        } else {
          throw new UnsupportedOperationException(OrderResponse.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.action_orders;
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public OrderInfo getOrderInfo() {
      // May return null, either because null was passed in or because it was set later through
      // setOrderInfo.
      return (OrderInfo) arguments.get("orderInfo");
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public OrderResponse getOrderResponse() {
      return (OrderResponse) arguments.get("orderResponse");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionOrders that = (ActionOrders) object;
      if (arguments.containsKey("orderInfo") != that.arguments.containsKey("orderInfo")) {
        return false;
      }
      // Null-safe comparison: two nulls match; otherwise OrderInfo.equals decides.
      if (getOrderInfo() != null ? !getOrderInfo().equals(that.getOrderInfo()) : that.getOrderInfo() != null) {
        return false;
      }
      if (arguments.containsKey("orderResponse") != that.arguments.containsKey("orderResponse")) {
        return false;
      }
      if (getOrderResponse() != null ? !getOrderResponse().equals(that.getOrderResponse()) : that.getOrderResponse() != null) {
        return false;
      }
      // Cannot differ once getClass has matched, because action_orders is fixed.
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      // Seed 1 and multiplier 31, with 0 for a null value. For example, with both values null the
      // result is 29791 plus the action id.
      result = 31 * result + (getOrderInfo() != null ? getOrderInfo().hashCode() : 0);
      result = 31 * result + (getOrderResponse() != null ? getOrderResponse().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionOrders(actionId=" + getActionId() + "){"
          + "orderInfo=" + getOrderInfo()
          + ", orderResponse=" + getOrderResponse()
          + "}";
    }
  }

  /**
   * Like ActionOrders, but with only the optional OrderResponse, for the qr action.
   */
  public static class ActionQr implements NavDirections {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionQr(@Nullable OrderResponse orderResponse) {
      // The key is stored even for a null response, so the Bundle always has an "orderResponse"
      // entry.
      this.arguments.put("orderResponse", orderResponse);
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ActionQr setOrderResponse(@Nullable OrderResponse orderResponse) {
      this.arguments.put("orderResponse", orderResponse);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    @Override
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("orderResponse")) {
        OrderResponse orderResponse = (OrderResponse) arguments.get("orderResponse");
        if (Parcelable.class.isAssignableFrom(OrderResponse.class) || orderResponse == null) {
          __result.putParcelable("orderResponse", Parcelable.class.cast(orderResponse));
        } else if (Serializable.class.isAssignableFrom(OrderResponse.class)) {
          __result.putSerializable("orderResponse", Serializable.class.cast(orderResponse));
        } else {
          throw new UnsupportedOperationException(OrderResponse.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.action_qr;
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public OrderResponse getOrderResponse() {
      // Null when the factory or the setter received null.
      return (OrderResponse) arguments.get("orderResponse");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionQr that = (ActionQr) object;
      // Both instances always hold the key because the constructor puts it, so the value check
      // below decides.
      if (arguments.containsKey("orderResponse") != that.arguments.containsKey("orderResponse")) {
        return false;
      }
      if (getOrderResponse() != null ? !getOrderResponse().equals(that.getOrderResponse()) : that.getOrderResponse() != null) {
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
      // With a null response this is 961 plus the action id.
      result = 31 * result + (getOrderResponse() != null ? getOrderResponse().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionQr(actionId=" + getActionId() + "){"
          + "orderResponse=" + getOrderResponse()
          + "}";
    }
  }
}
