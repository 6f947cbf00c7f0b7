/*
 * Binds the agent_account layout to typed view references. The inflate overloads build the tree
 * and pass its root to bind, which can also be used on a tree inflated elsewhere. bind finds seven
 * required children by id and stores them, with the root, in final fields set once by the private
 * constructor. If a child is absent, binding stops with a NullPointerException naming that id. A
 * layout edit that drops or renames one of these ids therefore fails at bind time, not later when
 * the view is used.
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

public final class AgentAccountBinding implements ViewBinding {
  /**
   * Top of the bound tree, returned by getRoot. bind casts whatever view it receives to
   * FrameLayout, so a root of any other class throws ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView agentNameTextView;

  @NonNull
  public final TextView bonusesTab;

  @NonNull
  public final RelativeLayout confirmForm;

  @NonNull
  public final TextView ordersTab;

  @NonNull
  public final TextView settingsTab;

  @NonNull
  public final LinearLayout tabsLayout;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Private, so a binding only comes from bind, after every lookup has returned a view.
   */
  private AgentAccountBinding(@NonNull FrameLayout rootView, @NonNull TextView agentNameTextView,
      @NonNull TextView bonusesTab, @NonNull RelativeLayout confirmForm,
      @NonNull TextView ordersTab, @NonNull TextView settingsTab, @NonNull LinearLayout tabsLayout,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.agentNameTextView = agentNameTextView;
    this.bonusesTab = bonusesTab;
    this.confirmForm = confirmForm;
    this.ordersTab = ordersTab;
    this.settingsTab = settingsTab;
    this.tabsLayout = tabsLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AgentAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AgentAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Handing parent to the inflater with attach set to false lets it build layout params for that
    // parent without adding the view. The add is then done by hand, so attachToParent set to true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.agent_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AgentAccountBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one leaves the block with its id.
    int id;
    missingId: {
      id = R.id.agentNameTextView;
      // findChildViewById searches the descendants of rootView, not rootView itself. Its result is
      // cast to TextView at this assignment, so a view of another class under this id throws
      // ClassCastException instead of reaching the null check.
      TextView agentNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (agentNameTextView == null) {
        break missingId;
      }

      id = R.id.bonusesTab;
      TextView bonusesTab = ViewBindings.findChildViewById(rootView, id);
      if (bonusesTab == null) {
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

      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new AgentAccountBinding((FrameLayout) rootView, agentNameTextView, bonusesTab,
          confirmForm, ordersTab, settingsTab, tabsLayout, viewPager);
    }
    // For example, if both ordersTab and viewPager are absent, the search stops at ordersTab. That
    // id's full resource name, in package:type/entry form, goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
