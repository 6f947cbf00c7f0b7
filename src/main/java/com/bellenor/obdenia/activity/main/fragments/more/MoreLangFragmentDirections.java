/*
 * Supplies the navigation requests reachable from the language screen of the "more" section. Every
 * method delegates unchanged to NavigationMainDirections, so this screen has no local actions and
 * offers only the shared orders, profile, more, support and QR destinations.
 */
package com.bellenor.obdenia.activity.main.fragments.more;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavDirections;

import com.bellenor.obdenia.activity.orders.OrderInfo;
import com.bellenor.obdenia.api.OrderResponse;

import eu.obdenia.app.NavigationMainDirections;

public class MoreLangFragmentDirections {
  /**
   * Private, so no instances exist; callers use the static methods.
   */
  private MoreLangFragmentDirections() {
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
