/*
 * Holds the single required String argument "error" for a navigation destination and moves it
 * between a Bundle, a SavedStateHandle and the Builder. Both readers reject a missing or null
 * value with IllegalArgumentException, and so do the Builder's setters, so every instance they
 * produce carries a non-null error. The value lives in a raw HashMap keyed by the argument name,
 * which toBundle, toSavedStateHandle, equals and hashCode all consult.
 */
package com.bellenor.obdenia.activity.order;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class OnBoardPhoneBusyFragmentArgs implements NavArgs {
  /**
   * Keyed by argument name. The empty constructor below is only used by the readers, which put the
   * key in before returning.
   */
  private final HashMap arguments = new HashMap();

  private OnBoardPhoneBusyFragmentArgs() {
  }

  private OnBoardPhoneBusyFragmentArgs(HashMap argumentsMap) {
    // putAll copies the entries, so later setError calls on the Builder leave an already built
    // instance unchanged.
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static OnBoardPhoneBusyFragmentArgs fromBundle(@NonNull Bundle bundle) {
    OnBoardPhoneBusyFragmentArgs __result = new OnBoardPhoneBusyFragmentArgs();
    // The class loader is set on the bundle before reading, so values are unparcelled with this
    // class's loader.
    bundle.setClassLoader(OnBoardPhoneBusyFragmentArgs.class.getClassLoader());
    // An absent key and a present key holding null both throw, since no default value exists.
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
  public static OnBoardPhoneBusyFragmentArgs fromSavedStateHandle(@NonNull SavedStateHandle savedStateHandle) {
    OnBoardPhoneBusyFragmentArgs __result = new OnBoardPhoneBusyFragmentArgs();
    // Same rule as fromBundle, read from the saved state instead.
    if (savedStateHandle.contains("error")) {
      String error;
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

  @SuppressWarnings("unchecked")
  @NonNull
  public String getError() {
    // Not null for instances made through the readers or the Builder, since each of them rejects
    // null.
    return (String) arguments.get("error");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    // The key is only written when present, so fromBundle can read this bundle back into an equal
    // instance.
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
    OnBoardPhoneBusyFragmentArgs that = (OnBoardPhoneBusyFragmentArgs) object;
    // Two instances are equal when both have or both lack the key and their values match by
    // String.equals.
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
    // Starts at 1, so a null error gives 31; otherwise the result is 31 plus the string's hash.
    result = 31 * result + (getError() != null ? getError().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "OnBoardPhoneBusyFragmentArgs{"
        + "error=" + getError()
        + "}";
  }

  public static final class Builder {
    private final HashMap arguments = new HashMap();

    /**
     * Copies the original's map, so changes made through this Builder leave the original
     * untouched.
     */
    public Builder(@NonNull OnBoardPhoneBusyFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    /**
     * Null is rejected here as in the readers, so build never yields a null error.
     */
    public Builder(@NonNull String error) {
      if (error == null) {
        throw new IllegalArgumentException("Argument \"error\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("error", error);
    }

    @NonNull
    public OnBoardPhoneBusyFragmentArgs build() {
      OnBoardPhoneBusyFragmentArgs result = new OnBoardPhoneBusyFragmentArgs(arguments);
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

    @SuppressWarnings({"unchecked","GetterOnBuilder"})
    @NonNull
    public String getError() {
      return (String) arguments.get("error");
    }
  }
}
