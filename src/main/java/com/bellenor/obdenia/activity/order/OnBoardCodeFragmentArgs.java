/*
 * Carries the single required "phone" string into the SMS code screen and back out of it. Values
 * live in a raw HashMap keyed by argument name. fromBundle and fromSavedStateHandle fill the map
 * after rejecting a missing or null phone with IllegalArgumentException, and toBundle and
 * toSavedStateHandle copy it out again under the same key. The Builder keeps its own map, seeded
 * from an existing instance or from a non-null phone. build copies that map into a new instance,
 * so later setPhone calls on the builder do not change instances already built.
 */
package com.bellenor.obdenia.activity.order;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.util.HashMap;

/**
 * Navigation arguments for the SMS code screen with one required non-null String, "phone".
 */
public class OnBoardCodeFragmentArgs implements NavArgs {
  /**
   * Keyed by argument name; "phone" is the only key that any path in this class writes.
   */
  @SuppressWarnings("unchecked")
  private final HashMap arguments = new HashMap();

  /**
   * Left empty so the static factories can fill the map after their checks have passed.
   */
  private OnBoardCodeFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  private OnBoardCodeFragmentArgs(HashMap argumentsMap) {
    // Copies the entries, so the new instance does not share the builder's map.
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static OnBoardCodeFragmentArgs fromBundle(@NonNull Bundle bundle) {
    OnBoardCodeFragmentArgs __result = new OnBoardCodeFragmentArgs();
    // The class loader is set before any read, so values unparcelled from the bundle resolve
    // against this app's classes.
    bundle.setClassLoader(OnBoardCodeFragmentArgs.class.getClassLoader());
    // Presence and nullness are checked separately: a missing key and a key mapped to null both
    // throw, each with its own message.
    if (bundle.containsKey("phone")) {
      String phone;
      phone = bundle.getString("phone");
      if (phone == null) {
        throw new IllegalArgumentException("Argument \"phone\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("phone", phone);
    } else {
      throw new IllegalArgumentException("Required argument \"phone\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static OnBoardCodeFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    OnBoardCodeFragmentArgs __result = new OnBoardCodeFragmentArgs();
    // Applies the same two checks as fromBundle, this time against the handle's keys.
    if (savedStateHandle.contains("phone")) {
      String phone;
      phone = savedStateHandle.get("phone");
      if (phone == null) {
        throw new IllegalArgumentException("Argument \"phone\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("phone", phone);
    } else {
      throw new IllegalArgumentException("Required argument \"phone\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @NonNull
  public String getPhone() {
    // Never null for an instance from a factory or the Builder, because every path that stores
    // phone rejects null first.
    return (String) arguments.get("phone");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    // The containsKey guard leaves the bundle empty rather than writing a null when the key is
    // absent.
    if (arguments.containsKey("phone")) {
      String phone = (String) arguments.get("phone");
      __result.putString("phone", phone);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("phone")) {
      String phone = (String) arguments.get("phone");
      __result.set("phone", phone);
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
    OnBoardCodeFragmentArgs that = (OnBoardCodeFragmentArgs) object;
    // Compares presence first, then value, so two instances differ when only one of them holds the
    // key.
    if (arguments.containsKey("phone") != that.arguments.containsKey("phone")) {
      return false;
    }
    if (getPhone() != null ? !getPhone().equals(that.getPhone()) : that.getPhone() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Computes 31 * 1 plus the phone's hash; for phone "a" (hash 97) the result is 128.
    result = 31 * result + (getPhone() != null ? getPhone().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "OnBoardCodeFragmentArgs{"
        + "phone=" + getPhone()
        + "}";
  }

  /**
   * Edits a copy of an existing instance's arguments or starts from a phone number; setPhone
   * returns the builder for chaining.
   */
  public static final class Builder {
    @SuppressWarnings("unchecked")
    private final HashMap arguments = new HashMap();

    public Builder(@NonNull OnBoardCodeFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    @SuppressWarnings("unchecked")
    public Builder(@NonNull String phone) {
      if (phone == null) {
        throw new IllegalArgumentException("Argument \"phone\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("phone", phone);
    }

    @NonNull
    public OnBoardCodeFragmentArgs build() {
      // Each call makes a fresh instance from the current map, so one builder can produce several
      // independent instances.
      OnBoardCodeFragmentArgs result = new OnBoardCodeFragmentArgs(arguments);
      return result;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public Builder setPhone(@NonNull String phone) {
      if (phone == null) {
        throw new IllegalArgumentException("Argument \"phone\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("phone", phone);
      return this;
    }

    @NonNull
    public String getPhone() {
      return (String) arguments.get("phone");
    }
  }
}
