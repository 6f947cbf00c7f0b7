/*
 * Holds the single required OrderResponse argument of the order QR screen and converts it between
 * Bundle, SavedStateHandle and typed form. fromBundle and fromSavedStateHandle read the value into
 * the private arguments map and throw IllegalArgumentException when the key is absent. toBundle
 * and toSavedStateHandle write the value back, trying the Parcelable path before the Serializable
 * one. Builder either copies an existing instance's map or seeds a new one, and build passes that
 * map to the private constructor. Because the constructor copies the entries, later Builder
 * changes do not reach an object that was already built.
 */
package com.bellenor.obdenia.activity.main.fragments.orders;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import com.bellenor.obdenia.api.OrderResponse;

import java.io.Serializable;
import java.util.HashMap;

public class OrderQrFragmentArgs implements NavArgs {
  /**
   * Keyed by the argument name "orderResponse"; every factory path and the Builder put this key,
   * so it is present in any instance that has been handed out.
   */
  private final HashMap arguments = new HashMap();

  /**
   * Starts with an empty map, which fromBundle and fromSavedStateHandle then fill.
   */
  private OrderQrFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  private OrderQrFragmentArgs(HashMap argumentsMap) {
    // Copies the entries into this instance's own map, so the Builder's map stays independent; the
    // OrderResponse object itself is shared, not copied.
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static OrderQrFragmentArgs fromBundle(@NonNull Bundle bundle) {
    OrderQrFragmentArgs __result = new OrderQrFragmentArgs();
    // Sets the class loader so that unparcelling can find app classes such as OrderResponse.
    bundle.setClassLoader(OrderQrFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("orderResponse")) {
      // Checks the declared class, not the stored value, so a null stored under the key also
      // passes and is kept as null.
      if (Parcelable.class.isAssignableFrom(OrderResponse.class) || Serializable.class.isAssignableFrom(OrderResponse.class)) {
        // Bundle.get returns the raw object; the cast throws ClassCastException if the key holds a
        // value of another type.
        OrderResponse orderResponse = (OrderResponse) bundle.get("orderResponse");
        __result.arguments.put("orderResponse", orderResponse);
      } else {
        throw new UnsupportedOperationException(OrderResponse.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      // The argument has no default, so a Bundle without the key cannot produce an instance.
      throw new IllegalArgumentException("Required argument \"orderResponse\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static OrderQrFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    OrderQrFragmentArgs __result = new OrderQrFragmentArgs();
    // SavedStateHandle holds objects directly, so no class loader or type check is applied; an
    // absent key still fails with IllegalArgumentException.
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
  public OrderResponse getOrderResponse() {
    // Returns whatever the factory or Builder stored under the key, without copying it.
    return (OrderResponse) arguments.get("orderResponse");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    // With the key absent the result is an empty Bundle; the key is always present for instances
    // built by this class.
    if (arguments.containsKey("orderResponse")) {
      OrderResponse orderResponse = (OrderResponse) arguments.get("orderResponse");
      // Parcelable takes priority when the class implements both interfaces; a null value always
      // takes this branch, because casting null succeeds for any type.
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
    if (arguments.containsKey("orderResponse")) {
      OrderResponse orderResponse = (OrderResponse) arguments.get("orderResponse");
      // Uses the same branch order as toBundle, so both outputs store the value the same way.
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
    OrderQrFragmentArgs that = (OrderQrFragmentArgs) object;
    // Compares presence of the key first, then the values null-safely through equals.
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
    // Gives 31 + h, where h is the OrderResponse hash code, or 31 when the value is null.
    result = 31 * result + (getOrderResponse() != null ? getOrderResponse().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "OrderQrFragmentArgs{"
        + "orderResponse=" + getOrderResponse()
        + "}";
  }

  /**
   * Mutable staging area for an OrderQrFragmentArgs, started either from an existing instance or
   * from a fresh OrderResponse.
   */
  public static final class Builder {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public Builder(@NonNull OrderQrFragmentArgs original) {
      // Copies the original's entries, so setters on this Builder leave the original unchanged.
      this.arguments.putAll(original.arguments);
    }

    @SuppressWarnings("unchecked")
    public Builder(@NonNull OrderResponse orderResponse) {
      this.arguments.put("orderResponse", orderResponse);
    }

    @NonNull
    public OrderQrFragmentArgs build() {
      // The constructor copies the map again, so one Builder can produce several independent
      // instances.
      OrderQrFragmentArgs result = new OrderQrFragmentArgs(arguments);
      return result;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public Builder setOrderResponse(@NonNull OrderResponse orderResponse) {
      // Replaces the stored value and returns this Builder for chaining.
      this.arguments.put("orderResponse", orderResponse);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public OrderResponse getOrderResponse() {
      return (OrderResponse) arguments.get("orderResponse");
    }
  }
}
