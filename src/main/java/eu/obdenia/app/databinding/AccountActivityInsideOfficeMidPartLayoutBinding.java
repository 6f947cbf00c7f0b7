/*
 * Gives typed access to the seven views of the account_activity_inside_office_mid_part_layout
 * layout: four SpreadingButton rows, an image, and a RelativeLayout with its text. The inflate
 * methods create the tree and pass its root to bind. bind looks up each id in a fixed order, stops
 * at the first one that is absent and throws with that id's resource name, so every field of a
 * returned binding refers to a view that was present. The root must be a LinearLayout because bind
 * casts it.
 */
package eu.obdenia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bellenor.obdenia.activity.account.view.SpreadingButton;

import eu.obdenia.app.R;

public final class AccountActivityInsideOfficeMidPartLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SpreadingButton accountBonusLayout;

  @NonNull
  public final SpreadingButton accountChangeLoginLayout;

  @NonNull
  public final SpreadingButton accountConfigLayout;

  @NonNull
  public final SpreadingButton accountMyPassengersLayout;

  @NonNull
  public final ImageView firstElementImage2;

  @NonNull
  public final RelativeLayout logOutButton;

  @NonNull
  public final TextView logOutButtonText;

  /**
   * Private; the argument order here must match the order bind passes its found views in, since
   * several parameters share the SpreadingButton type and a swap would still compile.
   */
  private AccountActivityInsideOfficeMidPartLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull SpreadingButton accountBonusLayout,
      @NonNull SpreadingButton accountChangeLoginLayout,
      @NonNull SpreadingButton accountConfigLayout,
      @NonNull SpreadingButton accountMyPassengersLayout, @NonNull ImageView firstElementImage2,
      @NonNull RelativeLayout logOutButton, @NonNull TextView logOutButtonText) {
    this.rootView = rootView;
    this.accountBonusLayout = accountBonusLayout;
    this.accountChangeLoginLayout = accountChangeLoginLayout;
    this.accountConfigLayout = accountConfigLayout;
    this.accountMyPassengersLayout = accountMyPassengersLayout;
    this.firstElementImage2 = firstElementImage2;
    this.logOutButton = logOutButton;
    this.logOutButtonText = logOutButtonText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AccountActivityInsideOfficeMidPartLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Creates a detached root with no parent layout params; the caller is responsible for adding
    // it to a view tree.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AccountActivityInsideOfficeMidPartLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned root as the inflated LinearLayout
    // rather than the parent; addView below attaches it when asked, which requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.account_activity_inside_office_mid_part_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AccountActivityInsideOfficeMidPartLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // The checks run in this order, so when several views are absent, the first one in this
      // sequence is the one reported; if account_config_layout and log_out_button are both
      // missing, account_config_layout is named.
      id = R.id.account_bonus_layout;
      SpreadingButton accountBonusLayout = ViewBindings.findChildViewById(rootView, id);
      if (accountBonusLayout == null) {
        break missingId;
      }

      id = R.id.account_change_login_layout;
      SpreadingButton accountChangeLoginLayout = ViewBindings.findChildViewById(rootView, id);
      if (accountChangeLoginLayout == null) {
        break missingId;
      }

      id = R.id.account_config_layout;
      SpreadingButton accountConfigLayout = ViewBindings.findChildViewById(rootView, id);
      if (accountConfigLayout == null) {
        break missingId;
      }

      id = R.id.account_my_passengers_layout;
      SpreadingButton accountMyPassengersLayout = ViewBindings.findChildViewById(rootView, id);
      if (accountMyPassengersLayout == null) {
        break missingId;
      }

      id = R.id.first_element_image_2;
      // findChildViewById returns whatever type the variable declares; a view with this id that is
      // not an ImageView causes a ClassCastException here rather than the missing-view exception.
      ImageView firstElementImage2 = ViewBindings.findChildViewById(rootView, id);
      if (firstElementImage2 == null) {
        break missingId;
      }

      id = R.id.log_out_button;
      RelativeLayout logOutButton = ViewBindings.findChildViewById(rootView, id);
      if (logOutButton == null) {
        break missingId;
      }

      id = R.id.log_out_button_text;
      TextView logOutButtonText = ViewBindings.findChildViewById(rootView, id);
      if (logOutButtonText == null) {
        break missingId;
      }

      // Runs only when all seven lookups succeeded; the root cast fails with ClassCastException if
      // the layout's root is not a LinearLayout.
      return new AccountActivityInsideOfficeMidPartLayoutBinding((LinearLayout) rootView,
          accountBonusLayout, accountChangeLoginLayout, accountConfigLayout,
          accountMyPassengersLayout, firstElementImage2, logOutButton, logOutButtonText);
    }
    // Reached only through a break; getResourceName converts the stored id into its resource name
    // so the message identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
