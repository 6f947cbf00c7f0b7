/*
 * Binds the views of the registration screen layout to typed public fields so callers can reach
 * them without repeated lookups. Callers get an instance from one of the inflate methods, which
 * build the view tree from the layout resource and pass its root to bind, or they call bind
 * directly on a root that already exists. bind finds each required child by id, wraps the
 * agreement sub-layout in its own binding, and only then calls the private constructor, so every
 * field of a returned instance holds a view. If any child is absent, construction stops with an
 * exception that names the first missing id.
 */
package eu.obdenia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bellenor.obdenia.activity.account.view.CommonBlueButton;
import com.bellenor.obdenia.activity.account.view.EditTextSpecialHint;

import eu.obdenia.app.R;

/**
 * Instances cannot change: each field is assigned once in the private constructor and refers to a
 * view inside the tree returned by getRoot.
 */
public final class AccountEntranceRegistrationLayoutBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which narrows the ViewBinding return type to
   * FrameLayout; bind casts the root it is given to that class, so a root of any other class fails
   * with ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CommonBlueButton buttonMidView;

  /**
   * Holds the nested binding for the agreement sub-layout, which bind builds from the view found
   * under that id, rather than the raw view.
   */
  @NonNull
  public final CustomersAgreementCheckboxTextLayoutBinding customersAgreementCheckboxTextLayout;

  @NonNull
  public final EditTextSpecialHint line1EditText;

  @NonNull
  public final RelativeLayout line1Layout;

  @NonNull
  public final EditTextSpecialHint line2EditText;

  @NonNull
  public final RelativeLayout line2Layout;

  @NonNull
  public final EditTextSpecialHint line3EditText;

  @NonNull
  public final RelativeLayout line3Layout;

  @NonNull
  public final EditTextSpecialHint line4EditText;

  @NonNull
  public final RelativeLayout line4Layout;

  /**
   * Only the container of the fifth line is bound; no edit text field for that line is held here.
   */
  @NonNull
  public final RelativeLayout line5Layout;

  @NonNull
  public final RelativeLayout mainLayout;

  @NonNull
  public final Button tab1;

  @NonNull
  public final View tab1Divider;

  @NonNull
  public final Button tab2;

  @NonNull
  public final LinearLayout tabsLayout;

  /**
   * Private so that instances come only from bind, after every view has been checked for null.
   */
  private AccountEntranceRegistrationLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull CommonBlueButton buttonMidView,
      @NonNull CustomersAgreementCheckboxTextLayoutBinding customersAgreementCheckboxTextLayout,
      @NonNull EditTextSpecialHint line1EditText, @NonNull RelativeLayout line1Layout,
      @NonNull EditTextSpecialHint line2EditText, @NonNull RelativeLayout line2Layout,
      @NonNull EditTextSpecialHint line3EditText, @NonNull RelativeLayout line3Layout,
      @NonNull EditTextSpecialHint line4EditText, @NonNull RelativeLayout line4Layout,
      @NonNull RelativeLayout line5Layout, @NonNull RelativeLayout mainLayout, @NonNull Button tab1,
      @NonNull View tab1Divider, @NonNull Button tab2, @NonNull LinearLayout tabsLayout) {
    this.rootView = rootView;
    this.buttonMidView = buttonMidView;
    this.customersAgreementCheckboxTextLayout = customersAgreementCheckboxTextLayout;
    this.line1EditText = line1EditText;
    this.line1Layout = line1Layout;
    this.line2EditText = line2EditText;
    this.line2Layout = line2Layout;
    this.line3EditText = line3EditText;
    this.line3Layout = line3Layout;
    this.line4EditText = line4EditText;
    this.line4Layout = line4Layout;
    this.line5Layout = line5Layout;
    this.mainLayout = mainLayout;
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
  public static AccountEntranceRegistrationLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attaching, so the returned root is detached and the caller must
    // add it to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AccountEntranceRegistrationLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false for attaching, because with true LayoutInflater returns the parent
    // instead of the inflated view, and bind needs the inflated root; the parent is still used to
    // build the root's layout params.
    View root = inflater.inflate(R.layout.account_entrance_registration_layout, parent, false);
    // If attachToParent is true, parent must not be null, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AccountEntranceRegistrationLayoutBinding bind(@NonNull View rootView) {
    // Any missing view leaves the block with its id, which is reported below.
    int id;
    // In this labelled block each lookup stores its id before searching, so a break leaves id set
    // to the missing view; the code after the block runs only on failure. Lookups run in a fixed
    // order, so if several views are absent only the earliest is reported.
    missingId: {
      id = R.id.button_mid_view;
      // findChildViewById returns the view with this id below rootView, or null; its generic
      // result is assigned to CommonBlueButton, so a view of another class under this id throws
      // ClassCastException and passes no null check.
      CommonBlueButton buttonMidView = ViewBindings.findChildViewById(rootView, id);
      if (buttonMidView == null) {
        break missingId;
      }

      id = R.id.customers_agreement_checkbox_text_layout;
      View customersAgreementCheckboxTextLayout = ViewBindings.findChildViewById(rootView, id);
      if (customersAgreementCheckboxTextLayout == null) {
        break missingId;
      }
      // Runs before the remaining ids are checked, so any exception from the nested bind surfaces
      // before a later missing id could be reported.
      CustomersAgreementCheckboxTextLayoutBinding customersAgreementCheckboxTextLayoutBinding = CustomersAgreementCheckboxTextLayoutBinding.bind(customersAgreementCheckboxTextLayout);

      id = R.id.line_1_edit_text;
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

      id = R.id.line_3_edit_text;
      EditTextSpecialHint line3EditText = ViewBindings.findChildViewById(rootView, id);
      if (line3EditText == null) {
        break missingId;
      }

      id = R.id.line_3_layout;
      RelativeLayout line3Layout = ViewBindings.findChildViewById(rootView, id);
      if (line3Layout == null) {
        break missingId;
      }

      id = R.id.line_4_edit_text;
      EditTextSpecialHint line4EditText = ViewBindings.findChildViewById(rootView, id);
      if (line4EditText == null) {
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

      id = R.id.tab_1;
      Button tab1 = ViewBindings.findChildViewById(rootView, id);
      if (tab1 == null) {
        break missingId;
      }

      id = R.id.tab_1_divider;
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

      // Reached only when all sixteen lookups succeeded; the root itself is cast, not looked up,
      // so it needs no id.
      return new AccountEntranceRegistrationLayoutBinding((FrameLayout) rootView, buttonMidView,
          customersAgreementCheckboxTextLayoutBinding, line1EditText, line1Layout, line2EditText,
          line2Layout, line3EditText, line3Layout, line4EditText, line4Layout, line5Layout,
          mainLayout, tab1, tab1Divider, tab2, tabsLayout);
    }
    // Example: if line_3_edit_text is absent, id still holds R.id.line_3_edit_text,
    // getResourceName turns it into a name of the form package:id/line_3_edit_text, and the
    // message ends with that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
