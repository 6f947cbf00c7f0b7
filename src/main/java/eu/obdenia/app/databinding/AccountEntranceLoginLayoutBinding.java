/*
 * Gives typed access to the thirteen views of the account_entrance_login_layout layout, whose root
 * is a FrameLayout: two input lines with their containers, further row layouts, a recovery text,
 * two tab buttons with a divider and their container, and a CommonBlueButton. The inflate methods
 * create the tree and pass its root to bind. bind checks each id in a fixed order and throws at
 * the first one that is absent, naming it by resource name, so a returned binding holds no null
 * fields. The field set follows the ids bind looks up, one field per id.
 */
package eu.obdenia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bellenor.obdenia.activity.account.view.CommonBlueButton;
import com.bellenor.obdenia.activity.account.view.EditTextSpecialHint;

import eu.obdenia.app.R;

public final class AccountEntranceLoginLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CommonBlueButton buttonMidView;

  @NonNull
  public final EditTextSpecialHint line1EditText;

  @NonNull
  public final RelativeLayout line1Layout;

  @NonNull
  public final EditTextSpecialHint line2EditText;

  @NonNull
  public final RelativeLayout line2Layout;

  @NonNull
  public final RelativeLayout line4Layout;

  @NonNull
  public final RelativeLayout line5Layout;

  @NonNull
  public final RelativeLayout mainLayout;

  @NonNull
  public final TextView recoveryPasswordText;

  @NonNull
  public final Button tab1;

  /**
   * Declared as a plain View, so any view type with this id satisfies bind; the other fields
   * require their exact declared type or a subclass.
   */
  @NonNull
  public final View tab1Divider;

  @NonNull
  public final Button tab2;

  @NonNull
  public final LinearLayout tabsLayout;

  /**
   * Private and positional; bind is its only caller, and since many parameters share
   * RelativeLayout, EditTextSpecialHint or Button, swapped arguments would compile but bind the
   * wrong views.
   */
  private AccountEntranceLoginLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull CommonBlueButton buttonMidView, @NonNull EditTextSpecialHint line1EditText,
      @NonNull RelativeLayout line1Layout, @NonNull EditTextSpecialHint line2EditText,
      @NonNull RelativeLayout line2Layout, @NonNull RelativeLayout line4Layout,
      @NonNull RelativeLayout line5Layout, @NonNull RelativeLayout mainLayout,
      @NonNull TextView recoveryPasswordText, @NonNull Button tab1, @NonNull View tab1Divider,
      @NonNull Button tab2, @NonNull LinearLayout tabsLayout) {
    this.rootView = rootView;
    this.buttonMidView = buttonMidView;
    this.line1EditText = line1EditText;
    this.line1Layout = line1Layout;
    this.line2EditText = line2EditText;
    this.line2Layout = line2Layout;
    this.line4Layout = line4Layout;
    this.line5Layout = line5Layout;
    this.mainLayout = mainLayout;
    this.recoveryPasswordText = recoveryPasswordText;
    this.tab1 = tab1;
    this.tab1Divider = tab1Divider;
    this.tab2 = tab2;
    this.tabsLayout = tabsLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AccountEntranceLoginLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent, so the root is neither attached nor given layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AccountEntranceLoginLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the result is the inflated FrameLayout itself; when
    // attachToParent is true, addView then attaches it, and parent must not be null in that case.
    View root = inflater.inflate(R.layout.account_entrance_login_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AccountEntranceLoginLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run in this order; if recovery_password_text and tab_2 are both absent,
      // recovery_password_text is reported, because it is checked first and the block is left at
      // once.
      id = R.id.button_mid_view;
      CommonBlueButton buttonMidView = ViewBindings.findChildViewById(rootView, id);
      if (buttonMidView == null) {
        break missingId;
      }

      id = R.id.line_1_edit_text;
      // The generic lookup casts to the declared type; a view with this id that is not an
      // EditTextSpecialHint throws ClassCastException instead of reaching the null check.
      EditTextSpecialHint line1EditText = ViewBindings.findChildViewById(rootView, id);
      if (line1EditText == null) {
        break missingId;
      }

      id = R.id.line_1_layout;
      RelativeLayout line1Layout = ViewBindings.findChildViewById(rootView, id);
      if (line1Layout == null) {
        break missingId;
      }

      id = R.id.line_2_edit_text;
      EditTextSpecialHint line2EditText = ViewBindings.findChildViewById(rootView, id);
      if (line2EditText == null) {
        break missingId;
      }

      id = R.id.line_2_layout;
      RelativeLayout line2Layout = ViewBindings.findChildViewById(rootView, id);
      if (line2Layout == null) {
        break missingId;
      }

      id = R.id.line_4_layout;
      RelativeLayout line4Layout = ViewBindings.findChildViewById(rootView, id);
      if (line4Layout == null) {
        break missingId;
      }

      id = R.id.line_5_layout;
      RelativeLayout line5Layout = ViewBindings.findChildViewById(rootView, id);
      if (line5Layout == null) {
        break missingId;
      }

      id = R.id.main_layout;
      RelativeLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null) {
        break missingId;
      }

      id = R.id.recovery_password_text;
      TextView recoveryPasswordText = ViewBindings.findChildViewById(rootView, id);
      if (recoveryPasswordText == null) {
        break missingId;
      }

      id = R.id.tab_1;
      Button tab1 = ViewBindings.findChildViewById(rootView, id);
      if (tab1 == null) {
        break missingId;
      }

      id = R.id.tab_1_divider;
      // The lookup searches the root's children only, so if the root itself carried this id it
      // would not be found and bind would throw.
      View tab1Divider = ViewBindings.findChildViewById(rootView, id);
      if (tab1Divider == null) {
        break missingId;
      }

      id = R.id.tab_2;
      Button tab2 = ViewBindings.findChildViewById(rootView, id);
      if (tab2 == null) {
        break missingId;
      }

      id = R.id.tabs_layout;
      LinearLayout tabsLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabsLayout == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeeded; casting the root throws
      // ClassCastException if the layout's root is not a FrameLayout.
      return new AccountEntranceLoginLayoutBinding((FrameLayout) rootView, buttonMidView,
          line1EditText, line1Layout, line2EditText, line2Layout, line4Layout, line5Layout,
          mainLayout, recoveryPasswordText, tab1, tab1Divider, tab2, tabsLayout);
    }
    // getResourceName converts the id left by the last failed lookup into a readable name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
