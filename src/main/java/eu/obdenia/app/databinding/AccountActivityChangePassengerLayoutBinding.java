/*
 * Gives typed access to the single SpreadingButton in the account_activity_change_passenger_layout
 * layout, whose root is a FrameLayout. inflate builds the tree and hands its root to bind, which
 * either finds the button or throws with the resource name of its id.
 */
package eu.obdenia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bellenor.obdenia.activity.account.view.SpreadingButton;

import eu.obdenia.app.R;

public final class AccountActivityChangePassengerLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final SpreadingButton accountConfigLayout;

  /**
   * Private; bind is the only caller, and it passes a button it has already checked for null.
   */
  private AccountActivityChangePassengerLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull SpreadingButton accountConfigLayout) {
    this.rootView = rootView;
    this.accountConfigLayout = accountConfigLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AccountActivityChangePassengerLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AccountActivityChangePassengerLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; attaching happens afterwards through addView,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.account_activity_change_passenger_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AccountActivityChangePassengerLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.account_config_layout;
      // The lookup searches the root's children, so a root that is not a ViewGroup yields null
      // here and bind throws for this id.
      SpreadingButton accountConfigLayout = ViewBindings.findChildViewById(rootView, id);
      if (accountConfigLayout == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a FrameLayout, even when the button
      // was found.
      return new AccountActivityChangePassengerLayoutBinding((FrameLayout) rootView,
          accountConfigLayout);
    }
    // getResourceName turns the numeric id into a readable name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
