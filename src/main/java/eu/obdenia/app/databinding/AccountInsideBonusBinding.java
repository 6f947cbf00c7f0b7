/*
 * Binds the views of the bonus account layout to typed public fields: six text views, two line
 * containers, a main layout and a nested divider binding. The inflate methods build the view tree
 * from the layout resource and pass its root to bind, which callers may also use on a tree they
 * already have. bind searches below the root for each id in turn and, once every view has been
 * found, creates the binding through the private constructor. A missing view ends the search with
 * an exception that names its id.
 */
package eu.obdenia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import eu.obdenia.app.R;

/**
 * All fields are final and are assigned only once, in the constructor called by bind.
 */
public final class AccountInsideBonusBinding implements ViewBinding {
  /**
   * The root must be a FrameLayout; bind casts to it, so any other root class throws
   * ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView bonusesBalanceLabel;

  @NonNull
  public final TextView bonusesBalanceText;

  @NonNull
  public final TextView bonusesCardText;

  @NonNull
  public final TextView bonusesCardTextLabel;

  @NonNull
  public final TextView bonusesCostText;

  @NonNull
  public final TextView bonusesDescriptionText;

  /**
   * Holds the nested binding built from the divider view found under d1, not the view itself.
   */
  @NonNull
  public final HorizontalDividerGrayListViewBinding d1;

  @NonNull
  public final RelativeLayout line1Layout;

  @NonNull
  public final RelativeLayout line2Layout;

  /**
   * Found by searching below the root, so this is a different view from rootView.
   */
  @NonNull
  public final RelativeLayout mainLayout;

  private AccountInsideBonusBinding(@NonNull FrameLayout rootView,
      @NonNull TextView bonusesBalanceLabel, @NonNull TextView bonusesBalanceText,
      @NonNull TextView bonusesCardText, @NonNull TextView bonusesCardTextLabel,
      @NonNull TextView bonusesCostText, @NonNull TextView bonusesDescriptionText,
      @NonNull HorizontalDividerGrayListViewBinding d1, @NonNull RelativeLayout line1Layout,
      @NonNull RelativeLayout line2Layout, @NonNull RelativeLayout mainLayout) {
    this.rootView = rootView;
    this.bonusesBalanceLabel = bonusesBalanceLabel;
    this.bonusesBalanceText = bonusesBalanceText;
    this.bonusesCardText = bonusesCardText;
    this.bonusesCardTextLabel = bonusesCardTextLabel;
    this.bonusesCostText = bonusesCostText;
    this.bonusesDescriptionText = bonusesDescriptionText;
    this.d1 = d1;
    this.line1Layout = line1Layout;
    this.line2Layout = line2Layout;
    this.mainLayout = mainLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AccountInsideBonusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AccountInsideBonusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the code below, so the inflated view itself, not the parent, is
    // returned and bound.
    View root = inflater.inflate(R.layout.account_inside_bonus, parent, false);
    // A true attachToParent requires a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AccountInsideBonusBinding bind(@NonNull View rootView) {
    // Any missing view leaves the block with its id, which is reported below.
    int id;
    // Each step sets id before its lookup, so breaking out leaves the missing id for the error
    // path after the block.
    missingId: {
      id = R.id.bonuses_balance_label;
      // If a view with this id is not a TextView, the generic assignment throws ClassCastException
      // instead of returning null.
      TextView bonusesBalanceLabel = ViewBindings.findChildViewById(rootView, id);
      if (bonusesBalanceLabel == null) {
        break missingId;
      }

      id = R.id.bonuses_balance_text;
      TextView bonusesBalanceText = ViewBindings.findChildViewById(rootView, id);
      if (bonusesBalanceText == null) {
        break missingId;
      }

      id = R.id.bonuses_card_text;
      TextView bonusesCardText = ViewBindings.findChildViewById(rootView, id);
      if (bonusesCardText == null) {
        break missingId;
      }

      id = R.id.bonuses_card_text_label;
      TextView bonusesCardTextLabel = ViewBindings.findChildViewById(rootView, id);
      if (bonusesCardTextLabel == null) {
        break missingId;
      }

      id = R.id.bonuses_cost_text;
      TextView bonusesCostText = ViewBindings.findChildViewById(rootView, id);
      if (bonusesCostText == null) {
        break missingId;
      }

      id = R.id.bonuses_description_text;
      TextView bonusesDescriptionText = ViewBindings.findChildViewById(rootView, id);
      if (bonusesDescriptionText == null) {
        break missingId;
      }

      id = R.id.d1;
      View d1 = ViewBindings.findChildViewById(rootView, id);
      if (d1 == null) {
        break missingId;
      }
      // Runs before line_1_layout and the later ids are checked, so any exception from the nested
      // bind comes before a later missing id is reported.
      HorizontalDividerGrayListViewBinding d1Binding = HorizontalDividerGrayListViewBinding.bind(d1);

      id = R.id.line_1_layout;
      RelativeLayout line1Layout = ViewBindings.findChildViewById(rootView, id);
      if (line1Layout == null) {
        break missingId;
      }

      id = R.id.line_2_layout;
      RelativeLayout line2Layout = ViewBindings.findChildViewById(rootView, id);
      if (line2Layout == null) {
        break missingId;
      }

      id = R.id.main_layout;
      RelativeLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null) {
        break missingId;
      }

      // Reached only when all ten lookups returned views.
      return new AccountInsideBonusBinding((FrameLayout) rootView, bonusesBalanceLabel,
          bonusesBalanceText, bonusesCardText, bonusesCardTextLabel, bonusesCostText,
          bonusesDescriptionText, d1Binding, line1Layout, line2Layout, mainLayout);
    }
    // Example: if bonuses_cost_text is absent, the message ends with its resource name in
    // package:id/bonuses_cost_text form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
