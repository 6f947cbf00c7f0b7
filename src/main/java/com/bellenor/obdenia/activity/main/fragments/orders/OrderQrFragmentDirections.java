/*
 * Supplies the navigation requests reachable from the order QR screen. Each method forwards
 * unchanged to NavigationMainDirections, so from here the user can reach only the shared orders,
 * profile, more, support and QR destinations, including another QR screen for a given
 * OrderResponse.
 */
package com.bellenor.obdenia.activity.main.fragments.orders;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavDirections;

import com.bellenor.obdenia.activity.orders.OrderInfo;
import com.bellenor.obdenia.api.OrderResponse;

import eu.obdenia.app.NavigationMainDirections;

public class OrderQrFragmentDirections {
  /**
   * Private, so the class works only through its static methods.
   */
  private OrderQrFragmentDirections() {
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
  public static NavigationMainDirections.ActionQr actionQr(@NonNull OrderResponse orderResponse) {
    return NavigationMainDirections.actionQr(orderResponse);
  }
}
