/*
 * Navigation argument holder for one required String, "error", stored in an untyped map.
 * fromBundle and fromSavedStateHandle throw IllegalArgumentException when the key is missing or
 * its value is null. toBundle and toSavedStateHandle write the value back under the same key. The
 * Builder copies an instance or takes a fresh error, and build() creates a new instance from its
 * map. equals and hashCode depend only on the error value.
 */
package com.bellenor.obdenia.activity.main.fragments.intro;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class IntroFragmentArgs implements NavArgs {
  @SuppressWarnings("unchecked")
  private final HashMap arguments = new HashMap();

  private IntroFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  private IntroFragmentArgs(HashMap argumentsMap) {
    // Copying the Builder's map means later Builder changes do not alter an instance that is
    // already built.
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static IntroFragmentArgs fromBundle(@NonNull Bundle bundle) {
    IntroFragmentArgs __result = new IntroFragmentArgs();
    // The class loader is set before any read, so the bundle can unparcel values of this app's
    // classes.
    bundle.setClassLoader(IntroFragmentArgs.class.getClassLoader());
    // A missing key and a present-but-null value both throw, so a returned instance always holds a
    // non-null error.
    if (bundle.containsKey("error")) {
      String error;
      error = bundle.getString("error");
      if (error == null) {
        throw new IllegalArgumentException("Argument \"error\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("error", error);
    } else {
      throw new IllegalArgumentException("Required argument \"error\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static IntroFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    IntroFragmentArgs __result = new IntroFragmentArgs();
    if (savedStateHandle.contains("error")) {
      String error;
      // The value is cast to String on assignment, so a non-String stored under "error" throws
      // ClassCastException here.
      error = savedStateHandle.get("error");
      if (error == null) {
        throw new IllegalArgumentException("Argument \"error\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("error", error);
    } else {
      throw new IllegalArgumentException("Required argument \"error\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @NonNull
  public String getError() {
    return (String) arguments.get("error");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("error")) {
      String error = (String) arguments.get("error");
      __result.putString("error", error);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("error")) {
      String error = (String) arguments.get("error");
      __result.set("error", error);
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
    IntroFragmentArgs that = (IntroFragmentArgs) object;
    // Instances are equal when key presence matches and the values are equal by equals(), which
    // agrees with hashCode.
    if (arguments.containsKey("error") != that.arguments.containsKey("error")) {
      return false;
    }
    if (getError() != null ? !getError().equals(that.getError()) : that.getError() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // With error "a", the result is 31 * 1 + 97 = 128.
    result = 31 * result + (getError() != null ? getError().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "IntroFragmentArgs{"
        + "error=" + getError()
        + "}";
  }

  /**
   * Collects the error value and creates new IntroFragmentArgs from it. A Builder can also start
   * as a copy of an existing instance.
   */
  public static final class Builder {
    @SuppressWarnings("unchecked")
    private final HashMap arguments = new HashMap();

    public Builder(@NonNull IntroFragmentArgs original) {
      // Copying keeps setError on this Builder from changing the original instance.
      this.arguments.putAll(original.arguments);
    }

    @SuppressWarnings("unchecked")
    public Builder(@NonNull String error) {
      // The explicit check still rejects null from Java callers, because @NonNull is not enforced
      // at run time.
      if (error == null) {
        throw new IllegalArgumentException("Argument \"error\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("error", error);
    }

    @NonNull
    public IntroFragmentArgs build() {
      IntroFragmentArgs result = new IntroFragmentArgs(arguments);
      return result;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public Builder setError(@NonNull String error) {
      if (error == null) {
        throw new IllegalArgumentException("Argument \"error\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("error", error);
      return this;
    }

    @NonNull
    public String getError() {
      return (String) arguments.get("error");
    }
  }
}
