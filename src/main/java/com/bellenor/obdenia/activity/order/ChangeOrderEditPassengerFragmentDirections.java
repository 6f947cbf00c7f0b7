/*
 * Lets the passenger edit screen trigger the change-order graph's shared actions. Every method
 * forwards to NavigationChangeOrderDirections and returns its result. Seat needs non-null ticket
 * data and a route, and date needs the ticket.
 */
package com.bellenor.obdenia.activity.order;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.bellenor.obdenia.api.RouteItem;

import eu.obdenia.app.NavigationChangeOrderDirections;
import eu.obdenia.app.NavigationChangeOrderDirections.ActionDate;
import eu.obdenia.app.NavigationChangeOrderDirections.ActionSeat;

public class ChangeOrderEditPassengerFragmentDirections {
  private ChangeOrderEditPassengerFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionPassengers() {
    return NavigationChangeOrderDirections.actionPassengers();
  }

  @NonNull
  public static ActionSeat actionSeat(@NonNull ChangeOrderData ticket,
      @NonNull RouteItem route) {
    return NavigationChangeOrderDirections.actionSeat(ticket, route);
  }

  @NonNull
  public static ActionDate actionDate(@NonNull ChangeOrderData ticket) {
    // The ticket is passed on unchanged; no runtime null check happens at this point.
    return NavigationChangeOrderDirections.actionDate(ticket);
  }

  @NonNull
  public static NavDirections actionCalendar() {
    return NavigationChangeOrderDirections.actionCalendar();
  }
}
