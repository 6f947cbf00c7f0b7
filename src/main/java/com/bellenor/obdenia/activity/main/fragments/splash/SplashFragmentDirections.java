/*
 * Builds the navigation directions that lead away from this screen. GotoIntro carries an error
 * string and GotoCurrency carries an error string and an int step; the shared main-graph actions
 * are forwarded to NavigationMainDirections. Each direction keeps its arguments in a map, lets
 * callers replace them through chained setters, and turns them into a Bundle via getArguments
 * alongside a fixed action id from R.id. Equality and hashing cover both the arguments and the
 * action id.
 */
package com.bellenor.obdenia.activity.main.fragments.splash;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavDirections;

import com.bellenor.obdenia.activity.orders.OrderInfo;
import com.bellenor.obdenia.api.OrderResponse;

import eu.obdenia.app.NavigationMainDirections;
import eu.obdenia.app.NavigationMainDirections.ActionOrders;
import eu.obdenia.app.NavigationMainDirections.ActionQr;
import eu.obdenia.app.R;

import java.util.HashMap;

public class SplashFragmentDirections {
  private SplashFragmentDirections() {
  }

  @NonNull
  public static GotoIntro gotoIntro(@NonNull String error) {
    // These factories are the only way to create the two directions, because their constructors
    // are private; both reject a null error at construction.
    return new GotoIntro(error);
  }

  @NonNull
  public static GotoCurrency gotoCurrency(@NonNull String error, int step) {
    return new GotoCurrency(error, step);
  }

  @NonNull
  public static ActionOrders actionOrders(@Nullable OrderInfo orderInfo,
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
  public static ActionQr actionQr(@Nullable OrderResponse orderResponse) {
    return NavigationMainDirections.actionQr(orderResponse);
  }

  public static class GotoIntro implements NavDirections {
    /**
     * Holds only the "error" key, which is always present because the constructor sets it and
     * setError never removes it.
     */
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private GotoIntro(@NonNull String error) {
      // Runtime check, since @NonNull does not stop a null caller; it fails at once instead of
      // sending a null argument on to the destination.
      if (error == null) {
        throw new IllegalArgumentException("Argument \"error\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("error", error);
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public GotoIntro setError(@NonNull String error) {
      if (error == null) {
        throw new IllegalArgumentException("Argument \"error\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("error", error);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    @Override
    public Bundle getArguments() {
      // A fresh Bundle is built on each call, so changes the caller makes to it never reach this
      // object's map.
      Bundle __result = new Bundle();
      if (arguments.containsKey("error")) {
        String error = (String) arguments.get("error");
        __result.putString("error", error);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      // NavController looks up this id when navigating, so it must name an action reachable from
      // the current destination.
      return R.id.goto_intro;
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
      GotoIntro that = (GotoIntro) object;
      if (arguments.containsKey("error") != that.arguments.containsKey("error")) {
        return false;
      }
      if (getError() != null ? !getError().equals(that.getError()) : that.getError() != null) {
        return false;
      }
      // Directions that carry the same error text but have different action ids are not equal.
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getError() != null ? getError().hashCode() : 0);
      // With error "x" (hash 120) the value before this line is 31*1+120 = 151, and the result is
      // 31*151 plus the action id.
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "GotoIntro(actionId=" + getActionId() + "){"
          + "error=" + getError()
          + "}";
    }
  }

  public static class GotoCurrency implements NavDirections {
    /**
     * Holds "error" and "step", and the constructor sets both, so getStep's unboxing always finds
     * a value.
     */
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private GotoCurrency(@NonNull String error, int step) {
      if (error == null) {
        throw new IllegalArgumentException("Argument \"error\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("error", error);
      // step is autoboxed to Integer for storage, then unboxed again by getStep and getArguments.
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
      // There is no range check, so any int is passed on unchanged.
      this.arguments.put("step", step);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    @Override
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("error")) {
        String error = (String) arguments.get("error");
        __result.putString("error", error);
      }
      if (arguments.containsKey("step")) {
        int step = (int) arguments.get("step");
        // The keys "error" and "step" match the ones SplashCurrencyFragmentArgs.fromBundle reads,
        // so a bundle built here passes its required-argument checks.
        __result.putInt("step", step);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.goto_currency;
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

    @Override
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
      // Step is compared as a primitive; the key checks just before this guarantee that both sides
      // hold a value.
      if (getStep() != that.getStep()) {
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
      result = 31 * result + getStep();
      // For error "x" and step 2 the value before this line is 4683, so the result is 31*4683 =
      // 145173 plus the action id.
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "GotoCurrency(actionId=" + getActionId() + "){"
          + "error=" + getError()
          + ", step=" + getStep()
          + "}";
    }
  }
}
