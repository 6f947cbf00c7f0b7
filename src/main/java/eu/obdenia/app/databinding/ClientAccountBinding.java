/*
 * Binds the client_account layout: a FrameLayout root with seven TextViews, two LinearLayouts, a
 * RelativeLayout and a ViewPager. The inflate overloads create or attach the tree and hand its
 * root to bind, which walks the eleven required IDs in alphabetical field order inside a labeled
 * block. Each lookup first records its ID, so when one comes back null the block is left and the
 * exception names exactly that view. The private constructor is called only when all eleven are
 * found.
 */
package eu.obdenia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import eu.obdenia.app.R;

public final class ClientAccountBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which the ViewBinding interface requires.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView bonusesTab;

  @NonNull
  public final TextView clientCardTitle;

  @NonNull
  public final RelativeLayout confirmForm;

  @NonNull
  public final TextView ordersTab;

  @NonNull
  public final TextView settingsTab;

  @NonNull
  public final LinearLayout tabsLayout;

  @NonNull
  public final LinearLayout titleLayout;

  @NonNull
  public final TextView totalBonusesEuroTextView;

  @NonNull
  public final TextView totalBonusesTextView;

  @NonNull
  public final TextView userNameTextView;

  /**
   * Declared as the support ViewPager class, so a layout using a different view type at this ID
   * fails the assignment in bind with ClassCastException.
   */
  @NonNull
  public final ViewPager viewPager;

  private ClientAccountBinding(@NonNull FrameLayout rootView, @NonNull TextView bonusesTab,
      @NonNull TextView clientCardTitle, @NonNull RelativeLayout confirmForm,
      @NonNull TextView ordersTab, @NonNull TextView settingsTab, @NonNull LinearLayout tabsLayout,
      @NonNull LinearLayout titleLayout, @NonNull TextView totalBonusesEuroTextView,
      @NonNull TextView totalBonusesTextView, @NonNull TextView userNameTextView,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.bonusesTab = bonusesTab;
    this.clientCardTitle = clientCardTitle;
    this.confirmForm = confirmForm;
    this.ordersTab = ordersTab;
    this.settingsTab = settingsTab;
    this.tabsLayout = tabsLayout;
    this.titleLayout = titleLayout;
    this.totalBonusesEuroTextView = totalBonusesEuroTextView;
    this.totalBonusesTextView = totalBonusesTextView;
    this.userNameTextView = userNameTextView;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ClientAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root's layout params come from the layout file alone, and
    // attachToParent is false, so addView is never reached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClientAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.client_account, parent, false);
    // Attaching manually after inflating with false keeps the inflated root as the value passed
    // on, which bind needs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClientAccountBinding bind(@NonNull View rootView) {
    int id;
    // Example: if everything through ordersTab exists but settingsTab does not, id equals
    // R.id.settingsTab at the break and the later lookups are skipped.
    missingId: {
      id = R.id.bonusesTab;
      TextView bonusesTab = ViewBindings.findChildViewById(rootView, id);
      if (bonusesTab == null) {
        break missingId;
      }

      id = R.id.clientCardTitle;
      TextView clientCardTitle = ViewBindings.findChildViewById(rootView, id);
      if (clientCardTitle == null) {
        break missingId;
      }

      id = R.id.confirmForm;
      RelativeLayout confirmForm = ViewBindings.findChildViewById(rootView, id);
      if (confirmForm == null) {
        break missingId;
      }

      id = R.id.ordersTab;
      TextView ordersTab = ViewBindings.findChildViewById(rootView, id);
      if (ordersTab == null) {
        break missingId;
      }

      id = R.id.settingsTab;
      TextView settingsTab = ViewBindings.findChildViewById(rootView, id);
      if (settingsTab == null) {
        break missingId;
      }

      id = R.id.tabsLayout;
      LinearLayout tabsLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabsLayout == null) {
        break missingId;
      }

      id = R.id.titleLayout;
      LinearLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.totalBonusesEuroTextView;
      TextView totalBonusesEuroTextView = ViewBindings.findChildViewById(rootView, id);
      if (totalBonusesEuroTextView == null) {
        break missingId;
      }

      id = R.id.totalBonusesTextView;
      TextView totalBonusesTextView = ViewBindings.findChildViewById(rootView, id);
      if (totalBonusesTextView == null) {
        break missingId;
      }

      id = R.id.userNameTextView;
      TextView userNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (userNameTextView == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root cast assumes the layout's top element is a FrameLayout.
      return new ClientAccountBinding((FrameLayout) rootView, bonusesTab, clientCardTitle,
          confirmForm, ordersTab, settingsTab, tabsLayout, titleLayout, totalBonusesEuroTextView,
          totalBonusesTextView, userNameTextView, viewPager);
    }
    // getResourceName returns the package:type/entry form, so the message ends in something like
    // id/settingsTab.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
