/*
 * A static factory of navigation actions from the profile screen. Five methods forward to
 * NavigationMainDirections for the app-wide actions and pass their arguments through unchanged.
 * Four wrap a profile-specific action id in ActionOnlyNavDirections, which carries no arguments.
 */
package com.bellenor.obdenia.activity.main.fragments.profile;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.bellenor.obdenia.activity.orders.OrderInfo;
import com.bellenor.obdenia.api.OrderResponse;

import eu.obdenia.app.NavigationMainDirections;
import eu.obdenia.app.R;

/**
 * Navigation entry points from the profile screen: its sub-screens, plus the global main actions.
 */
public class ProfileFragmentDirections {
  /**
   * No instances are made, because every member is static.
   */
  private ProfileFragmentDirections() {
  }

  @NonNull
  public static NavigationMainDirections.ActionOrders actionOrders(@Nullable OrderInfo orderInfo,
      @Nullable OrderResponse orderResponse) {
    // Both nullable arguments are passed on as given, and this method adds no check of its own.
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
  public static NavigationMainDirections.ActionQr actionQr(@Nullable OrderResponse orderResponse) {
    return NavigationMainDirections.actionQr(orderResponse);
  }

  @NonNull
  public static NavDirections actionProfileCredentials() {
    // ActionOnlyNavDirections returns an empty argument Bundle, so the destination of this action
    // receives no arguments from it.
    return new ActionOnlyNavDirections(R.id.action_profile_credentials);
  }

  @NonNull
  public static NavDirections actionProfileSettings() {
    return new ActionOnlyNavDirections(R.id.action_profile_settings);
  }

  @NonNull
  public static NavDirections actionProfilePassengers() {
    return new ActionOnlyNavDirections(R.id.action_profile_passengers);
  }

  @NonNull
  public static NavDirections actionProfileBonus() {
    return new ActionOnlyNavDirections(R.id.action_profile_bonus);
  }
}
