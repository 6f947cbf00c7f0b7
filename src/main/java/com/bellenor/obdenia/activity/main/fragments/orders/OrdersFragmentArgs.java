/*
 * Holds the two required arguments of the orders screen, an OrderInfo and an OrderResponse, and
 * converts them between Bundle, SavedStateHandle and typed form. Both fromBundle and
 * fromSavedStateHandle read orderInfo first and then orderResponse into the private arguments map,
 * and throw IllegalArgumentException at the first missing key. toBundle and toSavedStateHandle
 * write each present value back, trying Parcelable before Serializable. Builder seeds or copies
 * the same map, and build hands it to the private constructor, which copies the entries. The
 * Builder therefore needs both values from the start, and later setter calls never reach an
 * instance that was already built.
 */
package com.bellenor.obdenia.activity.main.fragments.orders;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import com.bellenor.obdenia.activity.orders.OrderInfo;
import com.bellenor.obdenia.api.OrderResponse;

import java.io.Serializable;
import java.util.HashMap;

public class OrdersFragmentArgs implements NavArgs {
  /**
   * Keyed by "orderInfo" and "orderResponse"; the factories and both Builder constructors put both
   * keys, so every instance handed out holds both.
   */
  private final HashMap arguments = new HashMap();

  /**
   * Starts empty; the static factories fill the map before returning it.
   */
  private OrdersFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  private OrdersFragmentArgs(HashMap argumentsMap) {
    // Copies the entries so the Builder and the built instance do not share a map; the value
    // objects themselves are shared.
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static OrdersFragmentArgs fromBundle(@NonNull Bundle bundle) {
    OrdersFragmentArgs __result = new OrdersFragmentArgs();
    // Sets the class loader so that unparcelling can resolve app classes such as OrderInfo and
    // OrderResponse.
    bundle.setClassLoader(OrdersFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("orderInfo")) {
      // The check is on the declared class, not the value, so a null stored under the key passes
      // and is kept as null.
      if (Parcelable.class.isAssignableFrom(OrderInfo.class) || Serializable.class.isAssignableFrom(OrderInfo.class)) {
        // Bundle.get returns the raw object; the cast throws ClassCastException if the key holds
        // an unrelated type.
        OrderInfo orderInfo = (OrderInfo) bundle.get("orderInfo");
        __result.arguments.put("orderInfo", orderInfo);
      } else {
        throw new UnsupportedOperationException(OrderInfo.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      // orderInfo is checked before orderResponse, so a Bundle missing both reports orderInfo as
      // the missing argument.
      throw new IllegalArgumentException("Required argument \"orderInfo\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("orderResponse")) {
      if (Parcelable.class.isAssignableFrom(OrderResponse.class) || Serializable.class.isAssignableFrom(OrderResponse.class)) {
        OrderResponse orderResponse = (OrderResponse) bundle.get("orderResponse");
        __result.arguments.put("orderResponse", orderResponse);
      } else {
        throw new UnsupportedOperationException(OrderResponse.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      // Reached only when orderInfo was present; neither argument has a default, so partial input
      // cannot build an instance.
      throw new IllegalArgumentException("Required argument \"orderResponse\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static OrdersFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    OrdersFragmentArgs __result = new OrdersFragmentArgs();
    // SavedStateHandle stores objects directly, so no class loader or type check is applied; the
    // presence checks and their order match fromBundle.
    if (savedStateHandle.contains("orderInfo")) {
      OrderInfo orderInfo = savedStateHandle.get("orderInfo");
      __result.arguments.put("orderInfo", orderInfo);
    } else {
      throw new IllegalArgumentException("Required argument \"orderInfo\" is missing and does not have an android:defaultValue");
    }
    if (savedStateHandle.contains("orderResponse")) {
      OrderResponse orderResponse = savedStateHandle.get("orderResponse");
      __result.arguments.put("orderResponse", orderResponse);
    } else {
      throw new IllegalArgumentException("Required argument \"orderResponse\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public OrderInfo getOrderInfo() {
    // Returns the stored value as is; no copy is made.
    return (OrderInfo) arguments.get("orderInfo");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public OrderResponse getOrderResponse() {
    return (OrderResponse) arguments.get("orderResponse");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    // Each key is written only if present; for instances from this class both are present, so the
    // Bundle holds two entries.
    if (arguments.containsKey("orderInfo")) {
      OrderInfo orderInfo = (OrderInfo) arguments.get("orderInfo");
      // Parcelable wins when the class implements both interfaces; a null value always lands here,
      // because casting null succeeds for any type.
      if (Parcelable.class.isAssignableFrom(OrderInfo.class) || orderInfo == null) {
        __result.putParcelable("orderInfo", (Parcelable) Parcelable.class.cast(orderInfo));
      } else if (Serializable.class.isAssignableFrom(OrderInfo.class)) {
        __result.putSerializable("orderInfo", (Serializable) Serializable.class.cast(orderInfo));
      } else {
        throw new UnsupportedOperationException(OrderInfo.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    if (arguments.containsKey("orderResponse")) {
      OrderResponse orderResponse = (OrderResponse) arguments.get("orderResponse");
      // Same branch rules as for orderInfo, applied independently, so the two values may be stored
      // by different mechanisms.
      if (Parcelable.class.isAssignableFrom(OrderResponse.class) || orderResponse == null) {
        __result.putParcelable("orderResponse", (Parcelable) Parcelable.class.cast(orderResponse));
      } else if (Serializable.class.isAssignableFrom(OrderResponse.class)) {
        __result.putSerializable("orderResponse", (Serializable) Serializable.class.cast(orderResponse));
      } else {
        throw new UnsupportedOperationException(OrderResponse.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __result = new SavedStateHandle();
    // Mirrors toBundle step for step, so both outputs store each value the same way.
    if (arguments.containsKey("orderInfo")) {
      OrderInfo orderInfo = (OrderInfo) arguments.get("orderInfo");
      if (Parcelable.class.isAssignableFrom(OrderInfo.class) || orderInfo == null) {
        __result.set("orderInfo", (Parcelable) Parcelable.class.cast(orderInfo));
      } else if (Serializable.class.isAssignableFrom(OrderInfo.class)) {
        __result.set("orderInfo", (Serializable) Serializable.class.cast(orderInfo));
      } else {
        throw new UnsupportedOperationException(OrderInfo.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    if (arguments.containsKey("orderResponse")) {
      OrderResponse orderResponse = (OrderResponse) arguments.get("orderResponse");
      if (Parcelable.class.isAssignableFrom(OrderResponse.class) || orderResponse == null) {
        __result.set("orderResponse", (Parcelable) Parcelable.class.cast(orderResponse));
      } else if (Serializable.class.isAssignableFrom(OrderResponse.class)) {
        __result.set("orderResponse", (Serializable) Serializable.class.cast(orderResponse));
      } else {
        throw new UnsupportedOperationException(OrderResponse.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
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
    OrdersFragmentArgs that = (OrdersFragmentArgs) object;
    // For each argument in turn, compares key presence first and then the value null-safely; the
    // first difference ends the comparison.
    if (arguments.containsKey("orderInfo") != that.arguments.containsKey("orderInfo")) {
      return false;
    }
    if (getOrderInfo() != null ? !getOrderInfo().equals(that.getOrderInfo()) : that.getOrderInfo() != null) {
      return false;
    }
    if (arguments.containsKey("orderResponse") != that.arguments.containsKey("orderResponse")) {
      return false;
    }
    if (getOrderResponse() != null ? !getOrderResponse().equals(that.getOrderResponse()) : that.getOrderResponse() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Folds the two hash codes in order as 31 * (31 + a) + b, that is 961 + 31a + b, where a and b
    // are the OrderInfo and OrderResponse hash codes, each taken as 0 when null.
    result = 31 * result + (getOrderInfo() != null ? getOrderInfo().hashCode() : 0);
    result = 31 * result + (getOrderResponse() != null ? getOrderResponse().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "OrdersFragmentArgs{"
        + "orderInfo=" + getOrderInfo()
        + ", orderResponse=" + getOrderResponse()
        + "}";
  }

  /**
   * Mutable staging area for an OrdersFragmentArgs, started from an existing instance or from both
   * required values.
   */
  public static final class Builder {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public Builder(@NonNull OrdersFragmentArgs original) {
      // Copies the original's entries, so setters here do not change the original.
      this.arguments.putAll(original.arguments);
    }

    /**
     * Both values are required at construction, so every built instance holds both keys.
     */
    @SuppressWarnings("unchecked")
    public Builder(@NonNull OrderInfo orderInfo, @NonNull OrderResponse orderResponse) {
      this.arguments.put("orderInfo", orderInfo);
      this.arguments.put("orderResponse", orderResponse);
    }

    @NonNull
    public OrdersFragmentArgs build() {
      // The constructor copies the map, so one Builder can build several independent instances,
      // each reflecting the setter calls made before its build.
      OrdersFragmentArgs result = new OrdersFragmentArgs(arguments);
      return result;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public Builder setOrderInfo(@NonNull OrderInfo orderInfo) {
      // Replaces only orderInfo, leaving orderResponse as it was, and returns this Builder for
      // chaining.
      this.arguments.put("orderInfo", orderInfo);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public Builder setOrderResponse(@NonNull OrderResponse orderResponse) {
      // Replaces only orderResponse and returns this Builder for chaining.
      this.arguments.put("orderResponse", orderResponse);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public OrderInfo getOrderInfo() {
      return (OrderInfo) arguments.get("orderInfo");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public OrderResponse getOrderResponse() {
      // Reads from the Builder's own map, so the value reflects the latest setter call, not any
      // instance already built.
      return (OrderResponse) arguments.get("orderResponse");
    }
  }
}
