/*
 * Navigation directions from the intro fragment. gotoCurrency returns a GotoCurrency action
 * carrying error and step under action id R.id.goto_currency. The other factories pass straight
 * through to NavigationMainDirections for the orders, profile, more, support and QR actions. The
 * private constructor leaves only the static factories for use.
 */
package com.bellenor.obdenia.activity.main.fragments.intro;

import android.os.Bundle;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavDirections;

import com.bellenor.obdenia.activity.orders.OrderInfo;
import com.bellenor.obdenia.api.OrderResponse;

import eu.obdenia.app.NavigationMainDirections;
import eu.obdenia.app.R;

import java.util.HashMap;

public class IntroFragmentDirections {
  private IntroFragmentDirections() {
  }

  @NonNull
  public static GotoCurrency gotoCurrency(@NonNull String error, int step) {
    return new GotoCurrency(error, step);
  }

  @NonNull
  public static NavigationMainDirections.ActionOrders actionOrders(@Nullable OrderInfo orderInfo,
      @Nullable OrderResponse orderResponse) {
    return NavigationMainDirections.actionOrders(orderInfo, orderResponse);
  }

  @NonNull
  public static NavDirections actionProfile() {
    return NavigationMainDirections.actionProfile();
  }

  @NonNull
  public static NavDirections actionMore() {
    return NavigationMainDirections.actionMore();
  }

  @NonNull
  public static NavDirections actionSupport() {
    return NavigationMainDirections.actionSupport();
  }

  @NonNull
  public static NavigationMainDirections.ActionQr actionQr(
      @Nullable OrderResponse orderResponse) {
    return NavigationMainDirections.actionQr(orderResponse);
  }

  /**
   * Holds error and step in an untyped map. getArguments turns that map into a Bundle for the
   * navigation action.
   */
  public static class GotoCurrency implements NavDirections {
    @SuppressWarnings("unchecked")
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private GotoCurrency(@NonNull String error, int step) {
      if (error == null) {
        throw new IllegalArgumentException("Argument \"error\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("error", error);
      // step is stored as a boxed Integer and unboxed again by the int casts in getArguments and
      // getStep.
      this.arguments.put("step", step);
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public GotoCurrency setError(@NonNull String error) {
      if (error == null) {
        throw new IllegalArgumentException("Argument \"error\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("error", error);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public GotoCurrency setStep(int step) {
      this.arguments.put("step", step);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      // A new Bundle is built on each call, so editing the returned Bundle does not change this
      // action.
      Bundle __result = new Bundle();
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

    @Override
    @IdRes
    public int getActionId() {
      return R.id.goto_currency;
    }

    @SuppressWarnings({"unchecked", "GrazieInspection"})
    @NonNull
    public String getError() {
      return (String) arguments.get("error");
    }

    @SuppressWarnings({"unchecked", "GrazieInspection"})
    public int getStep() {
      // Both the constructor and setStep always put "step", so this unboxing never meets a missing
      // value.
      return (int) arguments.get("step");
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
      GotoCurrency that = (GotoCurrency) object;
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
      // The action id is compared as well, so two actions with the same arguments count as equal
      // only for the same destination action.
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getError() != null ? getError().hashCode() : 0);
      // With error "a" and step 2, the value is ((31 + 97) * 31 + 2) * 31 = 123070 before the
      // action id is added. The int arithmetic wraps on overflow.
      result = 31 * result + getStep();
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Prints, for example, GotoCurrency(actionId=<id>){error=a, step=2}.
      return "GotoCurrency(actionId=" + getActionId() + "){"
          + "error=" + getError()
          + ", step=" + getStep()
          + "}";
    }
  }
}
