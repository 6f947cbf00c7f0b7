/*
 * Static factory for four navigation actions, each forwarding to NavigationChangeOrderDirections
 * and returning its result unchanged, so action IDs and argument handling are defined there; the
 * private constructor keeps the class from being instantiated.
 */
package com.bellenor.obdenia.activity.order;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.bellenor.obdenia.api.RouteItem;

import eu.obdenia.app.NavigationChangeOrderDirections;
import eu.obdenia.app.NavigationChangeOrderDirections.ActionDate;
import eu.obdenia.app.NavigationChangeOrderDirections.ActionSeat;

public class ChangeOrderSelectSeatFragmentDirections {
  private ChangeOrderSelectSeatFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionPassengers() {
    return NavigationChangeOrderDirections.actionPassengers();
  }

  @NonNull
  public static ActionSeat actionSeat(@NonNull ChangeOrderData ticket, RouteItem route) {
    return NavigationChangeOrderDirections.actionSeat(ticket, route);
  }

  @NonNull
  public static ActionDate actionDate(@NonNull ChangeOrderData ticket) {
    return NavigationChangeOrderDirections.actionDate(ticket);
  }

  @NonNull
  public static NavDirections actionCalendar() {
    return NavigationChangeOrderDirections.actionCalendar();
  }
}
