/*
 * Exposes the navigation actions shared across the main graph to this screen. Each static method
 * returns the direction object that NavigationMainDirections builds for orders, profile, more,
 * support or QR. The class cannot be instantiated.
 */
package com.bellenor.obdenia.activity.main.fragments.splash;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavDirections;

import com.bellenor.obdenia.activity.orders.OrderInfo;
import com.bellenor.obdenia.api.OrderResponse;

import eu.obdenia.app.NavigationMainDirections;
import eu.obdenia.app.NavigationMainDirections.ActionOrders;
import eu.obdenia.app.NavigationMainDirections.ActionQr;

public class SplashCurrencyFragmentDirections {
  private SplashCurrencyFragmentDirections() {
  }

  @NonNull
  public static ActionOrders actionOrders(@Nullable OrderInfo orderInfo,
      @Nullable OrderResponse orderResponse) {
    // Both arguments may be null and are forwarded unchanged.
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
}
