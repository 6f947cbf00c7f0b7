/*
 * Exposes the one success action for OnBoardSuccessFragment by returning the shared action from
 * NavigationOnboardDirections.
 */
package com.bellenor.obdenia.activity.order;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import eu.obdenia.app.NavigationOnboardDirections;

public class OnBoardSuccessFragmentDirections {
  private OnBoardSuccessFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionSuccess() {
    return NavigationOnboardDirections.actionSuccess();
  }
}
