/*
 * Holds the settings chooser's single argument, type, in a raw map and moves it between that map,
 * a Bundle and a SavedStateHandle. Both factory methods throw IllegalArgumentException for a
 * missing key or a null value, so every instance they return holds a String. Builder starts from a
 * string or from an existing instance and can replace the value before build. equals and hashCode
 * depend on type alone.
 */
package com.bellenor.obdenia.activity.main.fragments.profile;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.util.HashMap;

/**
 * Navigation arguments for the settings chooser with one required non-null String, "type".
 */
public class ProfileSettingsSelectFragmentArgs implements NavArgs {
  /**
   * Keyed by argument name. Each public way of making an instance leaves a non-null String under
   * "type".
   */
  @SuppressWarnings("unchecked")
  private final HashMap arguments = new HashMap();

  private ProfileSettingsSelectFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  private ProfileSettingsSelectFragmentArgs(HashMap argumentsMap) {
    // Called only by Builder.build. The copy keeps the instance independent of later setType calls
    // on that builder.
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static ProfileSettingsSelectFragmentArgs fromBundle(@NonNull Bundle bundle) {
    ProfileSettingsSelectFragmentArgs __result = new ProfileSettingsSelectFragmentArgs();
    // Sets the class loader before any read, so the Bundle unparcels with this app's classes.
    bundle.setClassLoader(ProfileSettingsSelectFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("type")) {
      String type;
      type = bundle.getString("type");
      // A key present with a null value is rejected here, apart from the missing-key case below.
      if (type == null) {
        throw new IllegalArgumentException("Argument \"type\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("type", type);
    } else {
      // For example, a Bundle without "type" lands here, because the argument has no default.
      throw new IllegalArgumentException("Required argument \"type\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static ProfileSettingsSelectFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    ProfileSettingsSelectFragmentArgs __result = new ProfileSettingsSelectFragmentArgs();
    if (savedStateHandle.contains("type")) {
      String type;
      type = savedStateHandle.get("type");
      if (type == null) {
        throw new IllegalArgumentException("Argument \"type\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("type", type);
    } else {
      throw new IllegalArgumentException("Required argument \"type\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @NonNull
  public String getType() {
    return (String) arguments.get("type");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    // With a value present, fromBundle on the result gives back an equal instance.
    if (arguments.containsKey("type")) {
      String type = (String) arguments.get("type");
      __result.putString("type", type);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("type")) {
      String type = (String) arguments.get("type");
      // Uses the same key as toBundle, so fromSavedStateHandle reads the handle back into an equal
      // instance.
      __result.set("type", type);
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
    ProfileSettingsSelectFragmentArgs that = (ProfileSettingsSelectFragmentArgs) object;
    // Presence is compared first, so an instance holding a type never equals one without it.
    if (arguments.containsKey("type") != that.arguments.containsKey("type")) {
      return false;
    }
    if (getType() != null ? !getType().equals(that.getType()) : that.getType() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Seeds with 1 and adds the type's hash times 31. For type "x" (hash 120) the result is 31 +
    // 120 = 151.
    result = 31 * result + (getType() != null ? getType().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "ProfileSettingsSelectFragmentArgs{"
        + "type=" + getType()
        + "}";
  }

  public static final class Builder {
    @SuppressWarnings("unchecked")
    private final HashMap arguments = new HashMap();

    /**
     * Copies the original's entries, so setType on the builder leaves the original unchanged.
     */
    public Builder(@NonNull ProfileSettingsSelectFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    @SuppressWarnings("unchecked")
    public Builder(@NonNull String type) {
      // A null from a Java caller fails here, so build never produces an instance without a type.
      if (type == null) {
        throw new IllegalArgumentException("Argument \"type\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("type", type);
    }

    @NonNull
    public ProfileSettingsSelectFragmentArgs build() {
      // Each call creates a separate instance from the builder's current entries.
      ProfileSettingsSelectFragmentArgs result = new ProfileSettingsSelectFragmentArgs(arguments);
      return result;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public Builder setType(@NonNull String type) {
      if (type == null) {
        throw new IllegalArgumentException("Argument \"type\" is marked as non-null but was passed a null value.");
      }
      // Overwrites any earlier value and returns this builder for chaining.
      this.arguments.put("type", type);
      return this;
    }

    @NonNull
    public String getType() {
      return (String) arguments.get("type");
    }
  }
}
