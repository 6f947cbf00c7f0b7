/*
 * Gives typed access to the LinearLayout with id main_background_view inside the
 * account_activity_inside_change_login_pass layout. inflate builds the tree and passes its root to
 * bind, which returns a binding only if that child exists and otherwise throws with its resource
 * name.
 */
package eu.obdenia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import eu.obdenia.app.R;

public final class AccountActivityInsideChangeLoginPassBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout mainBackgroundView;

  /**
   * Private, so a binding exists only after bind has found the child view.
   */
  private AccountActivityInsideChangeLoginPassBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout mainBackgroundView) {
    this.rootView = rootView;
    this.mainBackgroundView = mainBackgroundView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AccountActivityInsideChangeLoginPassBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AccountActivityInsideChangeLoginPassBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the returned root is the inflated view itself; with
    // attachToParent true, it is then added to parent, which must not be null.
    View root = inflater.inflate(R.layout.account_activity_inside_change_login_pass, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AccountActivityInsideChangeLoginPassBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.main_background_view;
      // The child is looked up below the root; a root that is itself a LinearLayout with this id
      // does not satisfy the lookup, so both references name different views.
      LinearLayout mainBackgroundView = ViewBindings.findChildViewById(rootView, id);
      if (mainBackgroundView == null) {
        break missingId;
      }

      // Casts the root to LinearLayout; a layout with another root type fails here with
      // ClassCastException.
      return new AccountActivityInsideChangeLoginPassBinding((LinearLayout) rootView,
          mainBackgroundView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
