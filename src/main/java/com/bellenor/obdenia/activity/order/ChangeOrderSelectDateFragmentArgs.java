/*
 * Carries one required, non-null ChangeOrderData argument under the key "ticket", moving it
 * between an internal map and a Bundle or SavedStateHandle. fromBundle, fromSavedStateHandle, the
 * Builder's ticket constructor and setTicket reject a missing or null ticket with
 * IllegalArgumentException, and getTicket reads it back from the map. toBundle and
 * toSavedStateHandle write it under the same key, so their output can be passed straight back into
 * the matching from method.
 */
package com.bellenor.obdenia.activity.order;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.io.Serializable;
import java.util.HashMap;

public class ChangeOrderSelectDateFragmentArgs implements NavArgs {
  /**
   * Single-entry map keyed by the literal "ticket"; the factories, Builder and getters all use
   * this key, so changing it in one place alone breaks reading the value back.
   */
  private final HashMap arguments = new HashMap();

  private ChangeOrderSelectDateFragmentArgs() {
  }

  /**
   * Copies the builder's entries instead of keeping its map, so calling setTicket on a Builder
   * after build() leaves earlier results unchanged.
   */
  private ChangeOrderSelectDateFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @SuppressWarnings("unchecked")
  public static ChangeOrderSelectDateFragmentArgs fromBundle(Bundle bundle) {
    ChangeOrderSelectDateFragmentArgs __result = new ChangeOrderSelectDateFragmentArgs();
    // Sets this class's loader on the bundle before bundle.get, so the app's own classes can be
    // resolved when the entry is unmarshalled.
    bundle.setClassLoader(ChangeOrderSelectDateFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("ticket")) {
      ChangeOrderData ticket;
      // The test depends only on the ChangeOrderData type, so every call gives the same answer;
      // the throw is reached only if that class implements neither interface.
      if (Parcelable.class.isAssignableFrom(ChangeOrderData.class) || Serializable.class.isAssignableFrom(ChangeOrderData.class)) {
        ticket = (ChangeOrderData) bundle.get("ticket");
      } else {
        throw new UnsupportedOperationException(ChangeOrderData.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
      // A key present with a null value is rejected just like a missing key, so getTicket returns
      // non-null for every instance built here.
      if (ticket == null) {
        throw new IllegalArgumentException("Argument \"ticket\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("ticket", ticket);
    } else {
      throw new IllegalArgumentException("Required argument \"ticket\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public static ChangeOrderSelectDateFragmentArgs fromSavedStateHandle(
      SavedStateHandle savedStateHandle) {
    ChangeOrderSelectDateFragmentArgs __result = new ChangeOrderSelectDateFragmentArgs();
    // Unlike fromBundle, there is no interface check or class loader setup; the generic get is
    // cast on assignment, and only presence and non-null are enforced.
    if (savedStateHandle.contains("ticket")) {
      ChangeOrderData ticket;
      ticket = savedStateHandle.get("ticket");
      if (ticket == null) {
        throw new IllegalArgumentException("Argument \"ticket\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("ticket", ticket);
    } else {
      throw new IllegalArgumentException("Required argument \"ticket\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public ChangeOrderData getTicket() {
    return (ChangeOrderData) arguments.get("ticket");
  }

  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("ticket")) {
      ChangeOrderData ticket = (ChangeOrderData) arguments.get("ticket");
      // Parcelable is tried before Serializable, so a class implementing both is stored as
      // Parcelable; a null value also takes this branch because casting null succeeds, which keeps
      // the key present.
      if (Parcelable.class.isAssignableFrom(ChangeOrderData.class) || ticket == null) {
        __result.putParcelable("ticket", Parcelable.class.cast(ticket));
      } else if (Serializable.class.isAssignableFrom(ChangeOrderData.class)) {
        __result.putSerializable("ticket", Serializable.class.cast(ticket));
      } else {
        throw new UnsupportedOperationException(ChangeOrderData.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    return __result;
  }

  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("ticket")) {
      ChangeOrderData ticket = (ChangeOrderData) arguments.get("ticket");
      if (Parcelable.class.isAssignableFrom(ChangeOrderData.class) || ticket == null) {
        __result.set("ticket", Parcelable.class.cast(ticket));
      } else if (Serializable.class.isAssignableFrom(ChangeOrderData.class)) {
        __result.set("ticket", Serializable.class.cast(ticket));
      } else {
        throw new UnsupportedOperationException(ChangeOrderData.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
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
    ChangeOrderSelectDateFragmentArgs that = (ChangeOrderSelectDateFragmentArgs) object;
    // Key presence is compared before the values, because a missing key and a null value both make
    // getTicket return null.
    if (arguments.containsKey("ticket") != that.arguments.containsKey("ticket")) {
      return false;
    }
    if (getTicket() != null ? !getTicket().equals(that.getTicket()) : that.getTicket() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // For a ticket whose hashCode is 5 the result is 31 * 1 + 5 = 36; a null ticket gives 31.
    result = 31 * result + (getTicket() != null ? getTicket().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "ChangeOrderSelectDateFragmentArgs{"
        + "ticket=" + getTicket()
        + "}";
  }

  public static final class Builder {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public Builder(ChangeOrderData ticket) {
      if (ticket == null) {
        throw new IllegalArgumentException("Argument \"ticket\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("ticket", ticket);
    }

    public Builder(ChangeOrderSelectDateFragmentArgs original) {
      // Copies the original's entries, so edits on this Builder do not touch the original; the
      // ChangeOrderData object itself is shared, not cloned.
      this.arguments.putAll(original.arguments);
    }

    @SuppressWarnings("unchecked")
    public ChangeOrderSelectDateFragmentArgs build() {
      ChangeOrderSelectDateFragmentArgs result = new ChangeOrderSelectDateFragmentArgs(arguments);
      return result;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public Builder setTicket(@NonNull ChangeOrderData ticket) {
      if (ticket == null) {
        throw new IllegalArgumentException("Argument \"ticket\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("ticket", ticket);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ChangeOrderData getTicket() {
      return (ChangeOrderData) arguments.get("ticket");
    }
  }
}
