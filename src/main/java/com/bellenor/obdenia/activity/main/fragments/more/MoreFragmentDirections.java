/*
 * Builds the navigation requests of the main "more" screen. The orders, profile, more, support and
 * QR actions forward to NavigationMainDirections. The support, contacts, language and currency
 * actions are local and wrap only their action ids. Those local actions lead to the screens whose
 * direction classes sit beside this one, and each of those screens exposes the shared actions
 * again.
 */
package com.bellenor.obdenia.activity.main.fragments.more;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.bellenor.obdenia.activity.orders.OrderInfo;
import com.bellenor.obdenia.api.OrderResponse;

import eu.obdenia.app.NavigationMainDirections;
import eu.obdenia.app.R;

public class MoreFragmentDirections {
  /**
   * Private, so the class is used only through its static factories.
   */
  private MoreFragmentDirections() {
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
  public static NavDirections actionMoreSupport() {
    // Each local action here carries no arguments, so the target screens start without any
    // argument data.
    return new ActionOnlyNavDirections(R.id.action_more_support);
  }

  @NonNull
  public static NavDirections actionMoreContacts() {
    return new ActionOnlyNavDirections(R.id.action_more_contacts);
  }

  @NonNull
  public static NavDirections actionMoreLang() {
    return new ActionOnlyNavDirections(R.id.action_more_lang);
  }

  @NonNull
  public static NavDirections actionMoreCurrency() {
    return new ActionOnlyNavDirections(R.id.action_more_currency);
  }

  @NonNull
  public static NavigationMainDirections.ActionQr actionQr(@NonNull OrderResponse orderResponse) {
    return NavigationMainDirections.actionQr(orderResponse);
  }
}
