/*
 * Static factories for the navigation actions from this screen. actionPhone wraps the
 * R.id.action_phone action with no arguments, and actionSuccess reuses the shared onboard success
 * action.
 */
package com.bellenor.obdenia.activity.order;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import eu.obdenia.app.NavigationOnboardDirections;
import eu.obdenia.app.R;

public class OnBoardCodeFragmentDirections {
  private OnBoardCodeFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionPhone() {
    return new ActionOnlyNavDirections(R.id.action_phone);
  }

  @NonNull
  public static NavDirections actionSuccess() {
    return NavigationOnboardDirections.actionSuccess();
  }
}
