/*
 * Holds the office screen's single argument, id, in a raw map and moves it between that map, a
 * Bundle and a SavedStateHandle. fromBundle and fromSavedStateHandle throw
 * IllegalArgumentException when the key is absent or its value is null, so the instances they
 * return hold a non-null id. Builder starts from a string or from an existing instance. equals and
 * hashCode look only at id.
 */
package com.bellenor.obdenia.activity.main.fragments.more;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.util.HashMap;

/**
 * Navigation arguments for the office screen with one required non-null String, "id".
 */
public class MoreOfficeFragmentArgs implements NavArgs {
  /**
   * Keyed by argument name. Each public path that creates an instance puts a non-null String under
   * "id".
   */
  @SuppressWarnings("unchecked")
  private final HashMap arguments = new HashMap();

  private MoreOfficeFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  private MoreOfficeFragmentArgs(HashMap argumentsMap) {
    // Copies the builder's entries, so a later setId on the same Builder leaves an instance that
    // was already built unchanged.
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static MoreOfficeFragmentArgs fromBundle(@NonNull Bundle bundle) {
    MoreOfficeFragmentArgs __result = new MoreOfficeFragmentArgs();
    // Sets the class loader before any read, so the Bundle unparcels its contents with this app's
    // classes.
    bundle.setClassLoader(MoreOfficeFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("id")) {
      String id;
      id = bundle.getString("id");
      // A key that is present but null, as after putString("id", null), is rejected with its own
      // message instead of being stored.
      if (id == null) {
        throw new IllegalArgumentException("Argument \"id\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("id", id);
    } else {
      throw new IllegalArgumentException("Required argument \"id\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static MoreOfficeFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    MoreOfficeFragmentArgs __result = new MoreOfficeFragmentArgs();
    if (savedStateHandle.contains("id")) {
      String id;
      id = savedStateHandle.get("id");
      if (id == null) {
        throw new IllegalArgumentException("Argument \"id\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("id", id);
    } else {
      throw new IllegalArgumentException("Required argument \"id\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @NonNull
  public String getId() {
    return (String) arguments.get("id");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    // The guard matters only for an empty map. When an id is present, the result goes back through
    // fromBundle into an equal instance.
    if (arguments.containsKey("id")) {
      String id = (String) arguments.get("id");
      __result.putString("id", id);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("id")) {
      String id = (String) arguments.get("id");
      __result.set("id", id);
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
    MoreOfficeFragmentArgs that = (MoreOfficeFragmentArgs) object;
    // Presence is compared first, then value. Two instances without id both yield a null getId and
    // count as equal.
    if (arguments.containsKey("id") != that.arguments.containsKey("id")) {
      return false;
    }
    if (getId() != null ? !getId().equals(that.getId()) : that.getId() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Seeds with 1 and adds the id's hash times 31, so equal instances hash alike. For id "7" the
    // result is 31 + 55 = 86.
    result = 31 * result + (getId() != null ? getId().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "MoreOfficeFragmentArgs{"
        + "id=" + getId()
        + "}";
  }

  public static final class Builder {
    @SuppressWarnings("unchecked")
    private final HashMap arguments = new HashMap();

    /**
     * Copies the instance's map, so setId on this builder does not touch the original.
     */
    public Builder(@NonNull MoreOfficeFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    @SuppressWarnings("unchecked")
    public Builder(@NonNull String id) {
      // Checked at run time because Java callers can still pass null despite @NonNull.
      if (id == null) {
        throw new IllegalArgumentException("Argument \"id\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("id", id);
    }

    @NonNull
    public MoreOfficeFragmentArgs build() {
      MoreOfficeFragmentArgs result = new MoreOfficeFragmentArgs(arguments);
      return result;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public Builder setId(@NonNull String id) {
      if (id == null) {
        throw new IllegalArgumentException("Argument \"id\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("id", id);
      return this;
    }

    @NonNull
    public String getId() {
      return (String) arguments.get("id");
    }
  }
}
