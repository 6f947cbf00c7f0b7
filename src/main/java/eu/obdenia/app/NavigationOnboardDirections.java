/*
 * Gives the pay-on-board graph one static factory for its success action, whose directions carry
 * only that action id.
 */
package eu.obdenia.app;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

/**
 * Global action of the pay-on-board navigation graph.
 */
public class NavigationOnboardDirections {
  private NavigationOnboardDirections() {
  }

  @NonNull
  public static NavDirections actionSuccess() {
    return new ActionOnlyNavDirections(R.id.action_success);
  }
}
