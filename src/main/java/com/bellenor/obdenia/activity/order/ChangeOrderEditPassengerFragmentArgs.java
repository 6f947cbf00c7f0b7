/*
 * Carries one required argument, an order passenger object, for the passenger edit screen, and
 * converts it between Bundle, SavedStateHandle and a typed instance. Because the passenger is an
 * object type rather than a primitive, bundle reads and writes test at runtime whether its class
 * is Parcelable or Serializable and choose the matching Bundle call. If the class is neither, they
 * fail with UnsupportedOperationException. Builder starts from a passenger or an existing instance
 * and produces an independent copy.
 */
package com.bellenor.obdenia.activity.order;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import com.bellenor.obdenia.api.ApiGetOrder;

import java.io.Serializable;
import java.util.HashMap;

public class ChangeOrderEditPassengerFragmentArgs implements NavArgs {
  /**
   * Holds the single key "passenger"; the getter, converters, equals and hashCode all depend on
   * this exact spelling.
   */
  private final HashMap arguments = new HashMap();

  private ChangeOrderEditPassengerFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  private ChangeOrderEditPassengerFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static ChangeOrderEditPassengerFragmentArgs fromBundle(@NonNull Bundle bundle) {
    ChangeOrderEditPassengerFragmentArgs __result = new ChangeOrderEditPassengerFragmentArgs();
    // Sets the class loader before bundle.get, so a parcelled passenger can be unmarshalled with a
    // loader that knows its class.
    bundle.setClassLoader(ChangeOrderEditPassengerFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("passenger")) {
      ApiGetOrder.ApiOrderPassenger passenger;
      // Tests the declared class, not the stored value, so the outcome is the same on every call:
      // either every read takes the cast branch or every read throws.
      if (Parcelable.class.isAssignableFrom(ApiGetOrder.ApiOrderPassenger.class) || Serializable.class.isAssignableFrom(ApiGetOrder.ApiOrderPassenger.class)) {
        // bundle.get returns whatever was stored, so a value of another type fails this cast with
        // a ClassCastException.
        passenger = (ApiGetOrder.ApiOrderPassenger) bundle.get("passenger");
      } else {
        throw new UnsupportedOperationException(ApiGetOrder.ApiOrderPassenger.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
      // A present key that holds null is rejected like a missing one, so getPassenger never
      // returns null for a parsed instance.
      if (passenger == null) {
        throw new IllegalArgumentException("Argument \"passenger\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("passenger", passenger);
    }
    else {
      throw new IllegalArgumentException("Required argument \"passenger\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static ChangeOrderEditPassengerFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    ChangeOrderEditPassengerFragmentArgs __result = new ChangeOrderEditPassengerFragmentArgs();
    if (savedStateHandle.contains("passenger")) {
      ApiGetOrder.ApiOrderPassenger passenger;
      // Unlike fromBundle, no Parcelable or Serializable test runs here, because SavedStateHandle
      // returns the stored object directly.
      passenger = savedStateHandle.get("passenger");
      if (passenger == null) {
        throw new IllegalArgumentException("Argument \"passenger\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("passenger", passenger);
    }
    else {
      throw new IllegalArgumentException("Required argument \"passenger\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public ApiGetOrder.ApiOrderPassenger getPassenger() {
    return (ApiGetOrder.ApiOrderPassenger) arguments.get("passenger");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("passenger")) {
      ApiGetOrder.ApiOrderPassenger passenger = (ApiGetOrder.ApiOrderPassenger) arguments.get("passenger");
      // The null branch lets putParcelable store an explicit null, because Class.cast accepts null
      // even when the class is not Parcelable.
      if (Parcelable.class.isAssignableFrom(ApiGetOrder.ApiOrderPassenger.class) || passenger == null) {
        __result.putParcelable("passenger", (Parcelable) Parcelable.class.cast(passenger));
      } else if (Serializable.class.isAssignableFrom(ApiGetOrder.ApiOrderPassenger.class)) {
        __result.putSerializable("passenger", (Serializable) Serializable.class.cast(passenger));
      } else {
        throw new UnsupportedOperationException(ApiGetOrder.ApiOrderPassenger.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("passenger")) {
      ApiGetOrder.ApiOrderPassenger passenger = (ApiGetOrder.ApiOrderPassenger) arguments.get("passenger");
      if (Parcelable.class.isAssignableFrom(ApiGetOrder.ApiOrderPassenger.class) || passenger == null) {
        // Makes the same choice as toBundle, so the stored value has the type a bundle round trip
        // would give.
        __result.set("passenger", (Parcelable) Parcelable.class.cast(passenger));
      } else if (Serializable.class.isAssignableFrom(ApiGetOrder.ApiOrderPassenger.class)) {
        __result.set("passenger", (Serializable) Serializable.class.cast(passenger));
      } else {
        throw new UnsupportedOperationException(ApiGetOrder.ApiOrderPassenger.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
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
    ChangeOrderEditPassengerFragmentArgs that = (ChangeOrderEditPassengerFragmentArgs) object;
    // Equality defers to the passenger's own equals, so two instances match only as far as that
    // class defines value equality.
    if (arguments.containsKey("passenger") != that.arguments.containsKey("passenger")) {
      return false;
    }
    if (getPassenger() != null ? !getPassenger().equals(that.getPassenger()) : that.getPassenger() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Starting from 1, the result is 31 plus the passenger's hash, or exactly 31 when there is no
    // passenger.
    result = 31 * result + (getPassenger() != null ? getPassenger().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "ChangeOrderEditPassengerFragmentArgs{"
        + "passenger=" + getPassenger()
        + "}";
  }

  public static final class Builder {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public Builder(@NonNull ChangeOrderEditPassengerFragmentArgs original) {
      // Copies the original's map, so setters on this builder leave the original unchanged.
      this.arguments.putAll(original.arguments);
    }

    @SuppressWarnings("unchecked")
    public Builder(@NonNull ApiGetOrder.ApiOrderPassenger passenger) {
      if (passenger == null) {
        throw new IllegalArgumentException("Argument \"passenger\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("passenger", passenger);
    }

    @NonNull
    public ChangeOrderEditPassengerFragmentArgs build() {
      // The private constructor copies the map again, so later setPassenger calls do not affect
      // instances already built.
      ChangeOrderEditPassengerFragmentArgs result = new ChangeOrderEditPassengerFragmentArgs(arguments);
      return result;
    }

    @NonNull
    public Builder setPassenger(@NonNull ApiGetOrder.ApiOrderPassenger passenger) {
      if (passenger == null) {
        throw new IllegalArgumentException("Argument \"passenger\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("passenger", passenger);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ApiGetOrder.ApiOrderPassenger getPassenger() {
      return (ApiGetOrder.ApiOrderPassenger) arguments.get("passenger");
    }
  }
}
