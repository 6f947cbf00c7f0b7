/*
 * Builds the NavDirections objects for leaving OnBoardPhoneFragment: two actions carry one
 * required string argument each, and the third is taken from NavigationOnboardDirections. Each
 * action class keeps its argument in a private map, rejects null both on construction and in its
 * setter, and copies the map into a new Bundle whenever getArguments is called. Equality and hash
 * codes combine the argument value with the action id, so two actions with the same string and
 * destination compare equal.
 */
package com.bellenor.obdenia.activity.order;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import eu.obdenia.app.NavigationOnboardDirections;
import eu.obdenia.app.R;

import java.util.HashMap;

public class OnBoardPhoneFragmentDirections {
  /**
   * The class has no instances; callers use the static factories.
   */
  private OnBoardPhoneFragmentDirections() {
  }

  /**
   * Returns a new action for R.id.action_code with the phone as its only argument; a null phone
   * throws IllegalArgumentException from the constructor.
   */
  @NonNull
  public static ActionCode actionCode(@NonNull String phone) {
    return new ActionCode(phone);
  }

  /**
   * Same pattern for R.id.action_busy, carrying an error message string instead of a phone.
   */
  @NonNull
  public static ActionBusy actionBusy(@NonNull String error) {
    return new ActionBusy(error);
  }

  /**
   * Shares the success action defined in NavigationOnboardDirections, which
   * OnBoardSuccessFragmentDirections returns as well.
   */
  @NonNull
  public static NavDirections actionSuccess() {
    return NavigationOnboardDirections.actionSuccess();
  }

  public static class ActionCode implements NavDirections {
    /**
     * Holds the single "phone" entry that getArguments, getPhone, equals and hashCode all read.
     */
    private final HashMap arguments = new HashMap();

    private ActionCode(@NonNull String phone) {
      // @NonNull is only an annotation, so this check enforces it at runtime for Java callers.
      if (phone == null) {
        throw new IllegalArgumentException("Argument \"phone\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("phone", phone);
    }

    @NonNull
    public ActionCode setPhone(@NonNull String phone) {
      if (phone == null) {
        throw new IllegalArgumentException("Argument \"phone\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("phone", phone);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // The phone string is copied under the same key "phone" into a Bundle built fresh on every
      // call.
      if (arguments.containsKey("phone")) {
        String phone = (String) arguments.get("phone");
        __result.putString("phone", phone);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      // The destination id also takes part in equals and hashCode.
      return R.id.action_code;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getPhone() {
      return (String) arguments.get("phone");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionCode that = (ActionCode) object;
      // Compares key presence first, then the phone values with null handled on either side, then
      // the action id.
      if (arguments.containsKey("phone") != that.arguments.containsKey("phone")) {
        return false;
      }
      if (getPhone() != null ? !getPhone().equals(that.getPhone()) : that.getPhone() != null) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      // For phone "1" (hash 49): 31 * 1 + 49 = 80, then 31 * 80 + actionId = 2480 + actionId.
      result = 31 * result + (getPhone() != null ? getPhone().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionCode(actionId=" + getActionId() + "){"
          + "phone=" + getPhone()
          + "}";
    }
  }

  public static class ActionBusy implements NavDirections {
    /**
     * Holds the single "error" entry, mirroring ActionCode.
     */
    private final HashMap arguments = new HashMap();

    private ActionBusy(@NonNull String error) {
      if (error == null) {
        throw new IllegalArgumentException("Argument \"error\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("error", error);
    }

    @NonNull
    public ActionBusy setError(@NonNull String error) {
      if (error == null) {
        throw new IllegalArgumentException("Argument \"error\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("error", error);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("error")) {
        String error = (String) arguments.get("error");
        __result.putString("error", error);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      // Destination id compared in equals and mixed into hashCode exactly as in ActionCode.
      return R.id.action_busy;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getError() {
      return (String) arguments.get("error");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionBusy that = (ActionBusy) object;
      if (arguments.containsKey("error") != that.arguments.containsKey("error")) {
        return false;
      }
      if (getError() != null ? !getError().equals(that.getError()) : that.getError() != null) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getError() != null ? getError().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionBusy(actionId=" + getActionId() + "){"
          + "error=" + getError()
          + "}";
    }
  }
}
