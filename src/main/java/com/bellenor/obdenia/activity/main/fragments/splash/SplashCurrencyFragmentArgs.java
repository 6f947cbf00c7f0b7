/*
 * Holds the two required navigation arguments, a non-null error string and an int step, in one
 * untyped map, and converts them to and from a Bundle or SavedStateHandle. fromBundle and
 * fromSavedStateHandle are the read paths, and they reject input that lacks either key. toBundle
 * and toSavedStateHandle write back only the keys present in the map. Builder starts from plain
 * values or from an existing instance, lets the caller change them, and builds a new, independent
 * instance.
 */
package com.bellenor.obdenia.activity.main.fragments.splash;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class SplashCurrencyFragmentArgs implements NavArgs {
  /**
   * Keys are "error" (String) and "step" (boxed Integer); every getter, converter, equals and
   * hashCode reads them by these exact spellings.
   */
  private final HashMap arguments = new HashMap();

  private SplashCurrencyFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  private SplashCurrencyFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static SplashCurrencyFragmentArgs fromBundle(@NonNull Bundle bundle) {
    SplashCurrencyFragmentArgs __result = new SplashCurrencyFragmentArgs();
    // Sets the class loader before any value is read, so parcelled values in the bundle can be
    // resolved with this app's classes.
    bundle.setClassLoader(SplashCurrencyFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("error")) {
      String error;
      error = bundle.getString("error");
      // A present key that maps to null is rejected just like a missing key, so getError never
      // returns null for a parsed instance.
      if (error == null) {
        throw new IllegalArgumentException("Argument \"error\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("error", error);
    }
    else {
      throw new IllegalArgumentException("Required argument \"error\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("step")) {
      int step;
      // containsKey only proves the key exists; if it holds a non-int value, Bundle.getInt returns
      // 0 rather than failing.
      step = bundle.getInt("step");
      __result.arguments.put("step", step);
    }
    else {
      throw new IllegalArgumentException("Required argument \"step\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static SplashCurrencyFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    SplashCurrencyFragmentArgs __result = new SplashCurrencyFragmentArgs();
    // No class loader step is needed here, because SavedStateHandle hands back the stored objects
    // directly.
    if (savedStateHandle.contains("error")) {
      String error;
      error = savedStateHandle.get("error");
      if (error == null) {
        throw new IllegalArgumentException("Argument \"error\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("error", error);
    }
    else {
      throw new IllegalArgumentException("Required argument \"error\" is missing and does not have an android:defaultValue");
    }
    if (savedStateHandle.contains("step")) {
      int step;
      // Assigning to an int unboxes the stored value, so a present key that holds null ends in a
      // NullPointerException rather than the IllegalArgumentException used for error.
      step = savedStateHandle.get("step");
      __result.arguments.put("step", step);
    }
    else {
      throw new IllegalArgumentException("Required argument \"step\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public String getError() {
    return (String) arguments.get("error");
  }

  @SuppressWarnings("unchecked")
  public int getStep() {
    // Every creation path stores step, so this unboxing cast always finds a value.
    return (int) arguments.get("step");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    // Writes only the keys that are present, so the result mirrors the map and fromBundle can read
    // it back unchanged.
    if (arguments.containsKey("error")) {
      String error = (String) arguments.get("error");
      __result.putString("error", error);
    }
    if (arguments.containsKey("step")) {
      int step = (int) arguments.get("step");
      __result.putInt("step", step);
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
    if (arguments.containsKey("step")) {
      int step = (int) arguments.get("step");
      __result.set("step", step);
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
    SplashCurrencyFragmentArgs that = (SplashCurrencyFragmentArgs) object;
    // Two instances are equal only if they hold the same keys with equal values; the null-aware
    // comparison also covers an absent error key.
    if (arguments.containsKey("error") != that.arguments.containsKey("error")) {
      return false;
    }
    if (getError() != null ? !getError().equals(that.getError()) : that.getError() != null) {
      return false;
    }
    if (arguments.containsKey("step") != that.arguments.containsKey("step")) {
      return false;
    }
    if (getStep() != that.getStep()) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Uses the 31-based combination: error "x" (hash 120) with step 2 gives 31*(31*1+120)+2 =
    // 4683.
    result = 31 * result + (getError() != null ? getError().hashCode() : 0);
    result = 31 * result + getStep();
    return result;
  }

  @Override
  public String toString() {
    return "SplashCurrencyFragmentArgs{"
        + "error=" + getError()
        + ", step=" + getStep()
        + "}";
  }

  public static final class Builder {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public Builder(@NonNull SplashCurrencyFragmentArgs original) {
      // Starts from a copy of an existing instance's map, so setters here leave the original
      // untouched.
      this.arguments.putAll(original.arguments);
    }

    @SuppressWarnings("unchecked")
    public Builder(@NonNull String error, int step) {
      // Checked at runtime because @NonNull is only an annotation and does not stop a caller from
      // passing null.
      if (error == null) {
        throw new IllegalArgumentException("Argument \"error\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("error", error);
      this.arguments.put("step", step);
    }

    @NonNull
    public SplashCurrencyFragmentArgs build() {
      SplashCurrencyFragmentArgs result = new SplashCurrencyFragmentArgs(arguments);
      return result;
    }

    @NonNull
    public Builder setError(@NonNull String error) {
      if (error == null) {
        throw new IllegalArgumentException("Argument \"error\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("error", error);
      return this;
    }

    @NonNull
    public Builder setStep(int step) {
      // There is no range check, so any int, including negatives, is stored as given.
      this.arguments.put("step", step);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getError() {
      return (String) arguments.get("error");
    }

    @SuppressWarnings("unchecked")
    public int getStep() {
      return (int) arguments.get("step");
    }
  }
}
