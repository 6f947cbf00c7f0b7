/*
 * Holds one passenger screen's single argument, passenger, and converts it between a raw map, a
 * Bundle and a SavedStateHandle. Both factory methods refuse a missing key or a null value with
 * IllegalArgumentException, so the instances they return always carry a String. Builder either
 * takes the string or copies an existing instance. The result can then be re-exported with
 * toBundle or toSavedStateHandle. Equality and hashing depend on that one value.
 */
package com.bellenor.obdenia.activity.main.fragments.profile;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.util.HashMap;

/**
 * Navigation arguments for one passenger's screen with one required non-null String, "passenger".
 */
public class ProfilePassengerFragmentArgs implements NavArgs {
  /**
   * Maps the name "passenger" to its String. Each public path that creates an instance fills this
   * entry.
   */
  @SuppressWarnings("unchecked")
  private final HashMap arguments = new HashMap();

  private ProfilePassengerFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  private ProfilePassengerFragmentArgs(HashMap argumentsMap) {
    // Used only by Builder.build. The entries are copied, so the builder can go on changing
    // without affecting this instance.
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static ProfilePassengerFragmentArgs fromBundle(@NonNull Bundle bundle) {
    ProfilePassengerFragmentArgs __result = new ProfilePassengerFragmentArgs();
    // Sets the app's class loader before the first read, so unparcelling the Bundle can resolve
    // this app's classes.
    bundle.setClassLoader(ProfilePassengerFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("passenger")) {
      String passenger;
      passenger = bundle.getString("passenger");
      // A present but null value fails here, separately from a missing key, which fails at the
      // else branch below.
      if (passenger == null) {
        throw new IllegalArgumentException("Argument \"passenger\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("passenger", passenger);
    } else {
      // For example, an empty Bundle lands here and throws, because the argument has no default.
      throw new IllegalArgumentException("Required argument \"passenger\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static ProfilePassengerFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    ProfilePassengerFragmentArgs __result = new ProfilePassengerFragmentArgs();
    if (savedStateHandle.contains("passenger")) {
      String passenger;
      passenger = savedStateHandle.get("passenger");
      if (passenger == null) {
        throw new IllegalArgumentException("Argument \"passenger\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("passenger", passenger);
    } else {
      throw new IllegalArgumentException("Required argument \"passenger\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @NonNull
  public String getPassenger() {
    // Only Builder.getPassenger can return null, and only if no passenger was set, which neither
    // Builder constructor allows.
    return (String) arguments.get("passenger");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    // With the value present, the output read back through fromBundle gives an instance equal to
    // this one.
    if (arguments.containsKey("passenger")) {
      String passenger = (String) arguments.get("passenger");
      __result.putString("passenger", passenger);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("passenger")) {
      String passenger = (String) arguments.get("passenger");
      // Uses the same key as toBundle, so fromSavedStateHandle reads this handle back into an
      // equal instance.
      __result.set("passenger", passenger);
    }
    return __result;
  }

  @Override
  @SuppressWarnings("unchecked")
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    ProfilePassengerFragmentArgs that = (ProfilePassengerFragmentArgs) object;
    // A key that is present on one side and absent on the other makes the two unequal before the
    // values are compared.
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
    // Seeds with 1 and adds the passenger string's hash times 31. For passenger "a" (hash 97) the
    // result is 31 + 97 = 128.
    result = 31 * result + (getPassenger() != null ? getPassenger().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "ProfilePassengerFragmentArgs{"
        + "passenger=" + getPassenger()
        + "}";
  }

  public static final class Builder {
    @SuppressWarnings("unchecked")
    private final HashMap arguments = new HashMap();

    /**
     * Starts from a copy of the original's entries, so setPassenger here leaves the original
     * unchanged.
     */
    public Builder(@NonNull ProfilePassengerFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    @SuppressWarnings("unchecked")
    public Builder(@NonNull String passenger) {
      // A null from a Java caller is rejected at once, so build never sees a missing value.
      if (passenger == null) {
        throw new IllegalArgumentException("Argument \"passenger\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("passenger", passenger);
    }

    @NonNull
    public ProfilePassengerFragmentArgs build() {
      // Each call creates a new instance from the builder's current entries, so one builder can
      // produce several independent argument sets.
      ProfilePassengerFragmentArgs result = new ProfilePassengerFragmentArgs(arguments);
      return result;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public Builder setPassenger(@NonNull String passenger) {
      if (passenger == null) {
        throw new IllegalArgumentException("Argument \"passenger\" is marked as non-null but was passed a null value.");
      }
      // Replaces any earlier value under the same key and returns this builder for chaining.
      this.arguments.put("passenger", passenger);
      return this;
    }

    @NonNull
    public String getPassenger() {
      return (String) arguments.get("passenger");
    }
  }
}
