/*
 * Wraps the new_order_activity layout, whose root must be a LinearLayout, in typed references to
 * its text views, checkboxes, edit fields, web view, scroll view and custom views. inflate loads
 * the layout, optionally adds it to a parent, and passes the root to bind. bind searches below the
 * root for twenty-three IDs in a fixed order; the first one not found stops the search and causes
 * a NullPointerException naming that ID. Otherwise the root is cast and all views go to the
 * private constructor, so every instance holds every field as non-null and the fields never change
 * afterwards.
 */
package eu.obdenia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bellenor.obdenia.lib.view.LoadingView;
import com.bellenor.obdenia.view.PopupMenuButton;

import eu.obdenia.app.R;

/**
 * Instances are immutable holders; they keep no state beyond the view references and run no logic
 * on them.
 */
public final class NewOrderActivityBinding implements ViewBinding {
  /**
   * The top-level LinearLayout of the layout, returned by getRoot. It is separate from
   * contentRoot, which is found below the root.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView backFrmWebviewBtn;

  @NonNull
  public final TextView bonusCardInfoTitle;

  /**
   * A custom view type: if the view under this ID has another class, the assignment in bind throws
   * ClassCastException rather than breaking to the missing-ID path.
   */
  @NonNull
  public final PopupMenuButton btnPhoneCountryCode;

  @NonNull
  public final RelativeLayout checkBoxAgreementLayout;

  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final CheckBox checkboxAgreement;

  @NonNull
  public final LinearLayout confirmBonusLayout;

  /**
   * Found by ID beneath the root, so it cannot be the root LinearLayout itself even though both
   * have the same type.
   */
  @NonNull
  public final LinearLayout contentRoot;

  @NonNull
  public final LinearLayout customersAgreementLayout;

  @NonNull
  public final TextView customersAgreementTxvw1;

  @NonNull
  public final TextView customersAgreementTxvw2;

  @NonNull
  public final TextView customersAgreementTxvw3;

  @NonNull
  public final TextView customersAgreementTxvw5;

  @NonNull
  public final WebView customersAgreementView;

  /**
   * Typed as plain View, so any view class under this ID satisfies the lookup.
   */
  @NonNull
  public final View dividerCardNumber;

  @NonNull
  public final EditText editCardNumber;

  @NonNull
  public final EditText editEmail;

  @NonNull
  public final EditText editPhone;

  /**
   * Like btnPhoneCountryCode, a custom class; the lookup result is cast on assignment, so the
   * layout must declare this exact type or a subclass.
   */
  @NonNull
  public final LoadingView loadingView;

  @NonNull
  public final LinearLayout rootPriceTotal;

  /**
   * Unlike in NavigationDrawerBinding, the ScrollView here is a child looked up by ID, not the
   * layout root.
   */
  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView totalBonusesTextView;

  @NonNull
  public final TextView txtPriceTotal;

  /**
   * Reached only from bind once all lookups have succeeded; the argument order must match the
   * field order passed there.
   */
  private NewOrderActivityBinding(@NonNull LinearLayout rootView,
      @NonNull TextView backFrmWebviewBtn, @NonNull TextView bonusCardInfoTitle,
      @NonNull PopupMenuButton btnPhoneCountryCode, @NonNull RelativeLayout checkBoxAgreementLayout,
      @NonNull CheckBox checkbox, @NonNull CheckBox checkboxAgreement,
      @NonNull LinearLayout confirmBonusLayout, @NonNull LinearLayout contentRoot,
      @NonNull LinearLayout customersAgreementLayout, @NonNull TextView customersAgreementTxvw1,
      @NonNull TextView customersAgreementTxvw2, @NonNull TextView customersAgreementTxvw3,
      @NonNull TextView customersAgreementTxvw5, @NonNull WebView customersAgreementView,
      @NonNull View dividerCardNumber, @NonNull EditText editCardNumber,
      @NonNull EditText editEmail, @NonNull EditText editPhone, @NonNull LoadingView loadingView,
      @NonNull LinearLayout rootPriceTotal, @NonNull ScrollView scrollView,
      @NonNull TextView totalBonusesTextView, @NonNull TextView txtPriceTotal) {
    this.rootView = rootView;
    this.backFrmWebviewBtn = backFrmWebviewBtn;
    this.bonusCardInfoTitle = bonusCardInfoTitle;
    this.btnPhoneCountryCode = btnPhoneCountryCode;
    this.checkBoxAgreementLayout = checkBoxAgreementLayout;
    this.checkbox = checkbox;
    this.checkboxAgreement = checkboxAgreement;
    this.confirmBonusLayout = confirmBonusLayout;
    this.contentRoot = contentRoot;
    this.customersAgreementLayout = customersAgreementLayout;
    this.customersAgreementTxvw1 = customersAgreementTxvw1;
    this.customersAgreementTxvw2 = customersAgreementTxvw2;
    this.customersAgreementTxvw3 = customersAgreementTxvw3;
    this.customersAgreementTxvw5 = customersAgreementTxvw5;
    this.customersAgreementView = customersAgreementView;
    this.dividerCardNumber = dividerCardNumber;
    this.editCardNumber = editCardNumber;
    this.editEmail = editEmail;
    this.editPhone = editPhone;
    this.loadingView = loadingView;
    this.rootPriceTotal = rootPriceTotal;
    this.scrollView = scrollView;
    this.totalBonusesTextView = totalBonusesTextView;
    this.txtPriceTotal = txtPriceTotal;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewOrderActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attaching; the caller adds getRoot() to a
    // window or container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewOrderActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching even when attachToParent is true, so the returned view is the
    // layout root that bind expects, not the parent.
    View root = inflater.inflate(R.layout.new_order_activity, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent, and the view is added before binding, so a
      // later binding failure leaves it attached.
      parent.addView(root);
    }
    // bind either returns a complete binding or throws, so inflate never returns a partly filled
    // instance.
    return bind(root);
  }

  @NonNull
  public static NewOrderActivityBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Labeled block: every null result breaks out here, leaving id set to the ID that failed,
    // since each assignment to id comes before its lookup.
    missingId: {
      id = R.id.backFrmWebviewBtn;
      TextView backFrmWebviewBtn = ViewBindings.findChildViewById(rootView, id);
      if (backFrmWebviewBtn == null) {
        break missingId;
      }

      id = R.id.bonusCardInfoTitle;
      TextView bonusCardInfoTitle = ViewBindings.findChildViewById(rootView, id);
      if (bonusCardInfoTitle == null) {
        break missingId;
      }

      id = R.id.btn_phone_country_code;
      PopupMenuButton btnPhoneCountryCode = ViewBindings.findChildViewById(rootView, id);
      if (btnPhoneCountryCode == null) {
        break missingId;
      }

      id = R.id.checkBoxAgreementLayout;
      RelativeLayout checkBoxAgreementLayout = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxAgreementLayout == null) {
        break missingId;
      }

      // checkbox and checkboxAgreement are separate IDs, each required, so the layout must contain
      // both.
      id = R.id.checkbox;
      CheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.checkboxAgreement;
      CheckBox checkboxAgreement = ViewBindings.findChildViewById(rootView, id);
      if (checkboxAgreement == null) {
        break missingId;
      }

      id = R.id.confirmBonusLayout;
      LinearLayout confirmBonusLayout = ViewBindings.findChildViewById(rootView, id);
      if (confirmBonusLayout == null) {
        break missingId;
      }

      id = R.id.content_root;
      LinearLayout contentRoot = ViewBindings.findChildViewById(rootView, id);
      if (contentRoot == null) {
        break missingId;
      }

      id = R.id.customersAgreementLayout;
      LinearLayout customersAgreementLayout = ViewBindings.findChildViewById(rootView, id);
      if (customersAgreementLayout == null) {
        break missingId;
      }

      id = R.id.customersAgreementTxvw1;
      TextView customersAgreementTxvw1 = ViewBindings.findChildViewById(rootView, id);
      if (customersAgreementTxvw1 == null) {
        break missingId;
      }

      id = R.id.customersAgreementTxvw2;
      TextView customersAgreementTxvw2 = ViewBindings.findChildViewById(rootView, id);
      if (customersAgreementTxvw2 == null) {
        break missingId;
      }

      id = R.id.customersAgreementTxvw3;
      TextView customersAgreementTxvw3 = ViewBindings.findChildViewById(rootView, id);
      if (customersAgreementTxvw3 == null) {
        break missingId;
      }

      id = R.id.customersAgreementTxvw5;
      TextView customersAgreementTxvw5 = ViewBindings.findChildViewById(rootView, id);
      if (customersAgreementTxvw5 == null) {
        break missingId;
      }

      // The WebView must be present in the layout even if it is hidden, since a null result here
      // aborts the whole binding.
      id = R.id.customersAgreementView;
      WebView customersAgreementView = ViewBindings.findChildViewById(rootView, id);
      if (customersAgreementView == null) {
        break missingId;
      }

      id = R.id.divider_card_number;
      View dividerCardNumber = ViewBindings.findChildViewById(rootView, id);
      if (dividerCardNumber == null) {
        break missingId;
      }

      id = R.id.edit_card_number;
      EditText editCardNumber = ViewBindings.findChildViewById(rootView, id);
      if (editCardNumber == null) {
        break missingId;
      }

      id = R.id.edit_email;
      EditText editEmail = ViewBindings.findChildViewById(rootView, id);
      if (editEmail == null) {
        break missingId;
      }

      id = R.id.edit_phone;
      EditText editPhone = ViewBindings.findChildViewById(rootView, id);
      if (editPhone == null) {
        break missingId;
      }

      id = R.id.loading_view;
      LoadingView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.root_price_total;
      LinearLayout rootPriceTotal = ViewBindings.findChildViewById(rootView, id);
      if (rootPriceTotal == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.totalBonusesTextView;
      TextView totalBonusesTextView = ViewBindings.findChildViewById(rootView, id);
      if (totalBonusesTextView == null) {
        break missingId;
      }

      id = R.id.txt_price_total;
      TextView txtPriceTotal = ViewBindings.findChildViewById(rootView, id);
      if (txtPriceTotal == null) {
        break missingId;
      }

      // The root cast happens only after all twenty-three lookups pass, so a missing child is
      // reported before a wrong root type would raise ClassCastException.
      return new NewOrderActivityBinding((LinearLayout) rootView, backFrmWebviewBtn,
          bonusCardInfoTitle, btnPhoneCountryCode, checkBoxAgreementLayout, checkbox,
          checkboxAgreement, confirmBonusLayout, contentRoot, customersAgreementLayout,
          customersAgreementTxvw1, customersAgreementTxvw2, customersAgreementTxvw3,
          customersAgreementTxvw5, customersAgreementView, dividerCardNumber, editCardNumber,
          editEmail, editPhone, loadingView, rootPriceTotal, scrollView, totalBonusesTextView,
          txtPriceTotal);
    }
    // For example, if edit_email is absent, id still holds R.id.edit_email and getResourceName
    // returns its full name, which the message then reports.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown instead of returning null, so callers need no null check
    // but must treat this as a layout mismatch.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
