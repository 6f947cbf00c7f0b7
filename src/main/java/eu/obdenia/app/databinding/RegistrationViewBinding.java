/*
 * Wraps the registration_view layout, whose tree holds text fields, labels, a checkbox, a WebView
 * and several layouts. inflate creates the tree and hands its root to bind, which resolves sixteen
 * child views by ID in a fixed order and stores them, with the FrameLayout root, in final public
 * fields. A failed lookup throws before any binding is built, so code holding a binding can use
 * every field without null checks. bind can also be called on a tree that was built elsewhere.
 */
package eu.obdenia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import eu.obdenia.app.R;

public final class RegistrationViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView backFrmWebviewBtn;

  @NonNull
  public final TextView birthDateTextView;

  @NonNull
  public final RelativeLayout checkBoxAgreementLayout;

  @NonNull
  public final CheckBox checkboxAgreement;

  @NonNull
  public final LinearLayout confirmForm;

  @NonNull
  public final LinearLayout customersAgreementLayout;

  @NonNull
  public final TextView customersAgreementTxvw1;

  @NonNull
  public final TextView customersAgreementTxvw2;

  @NonNull
  public final TextView customersAgreementTxvw3;

  @NonNull
  public final WebView customersAgreementView;

  @NonNull
  public final EditText emailEditText;

  @NonNull
  public final EditText nameEditText;

  @NonNull
  public final TextView pageTitleTextView;

  @NonNull
  public final TextView registerBtn;

  @NonNull
  public final RelativeLayout registrationViewLy;

  @NonNull
  public final EditText surnameEditText;

  /**
   * Reached only from bind, after all sixteen lookups succeeded. The argument order must match the
   * order of the fields bind passes in.
   */
  private RegistrationViewBinding(@NonNull FrameLayout rootView,
      @NonNull TextView backFrmWebviewBtn, @NonNull TextView birthDateTextView,
      @NonNull RelativeLayout checkBoxAgreementLayout, @NonNull CheckBox checkboxAgreement,
      @NonNull LinearLayout confirmForm, @NonNull LinearLayout customersAgreementLayout,
      @NonNull TextView customersAgreementTxvw1, @NonNull TextView customersAgreementTxvw2,
      @NonNull TextView customersAgreementTxvw3, @NonNull WebView customersAgreementView,
      @NonNull EditText emailEditText, @NonNull EditText nameEditText,
      @NonNull TextView pageTitleTextView, @NonNull TextView registerBtn,
      @NonNull RelativeLayout registrationViewLy, @NonNull EditText surnameEditText) {
    this.rootView = rootView;
    this.backFrmWebviewBtn = backFrmWebviewBtn;
    this.birthDateTextView = birthDateTextView;
    this.checkBoxAgreementLayout = checkBoxAgreementLayout;
    this.checkboxAgreement = checkboxAgreement;
    this.confirmForm = confirmForm;
    this.customersAgreementLayout = customersAgreementLayout;
    this.customersAgreementTxvw1 = customersAgreementTxvw1;
    this.customersAgreementTxvw2 = customersAgreementTxvw2;
    this.customersAgreementTxvw3 = customersAgreementTxvw3;
    this.customersAgreementView = customersAgreementView;
    this.emailEditText = emailEditText;
    this.nameEditText = nameEditText;
    this.pageTitleTextView = pageTitleTextView;
    this.registerBtn = registerBtn;
    this.registrationViewLy = registrationViewLy;
    this.surnameEditText = surnameEditText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RegistrationViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build layout parameters from, so the root's
    // own layout_ attributes are dropped and the root stays detached until the caller adds it
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RegistrationViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never delegated to the inflater. The manual addView below means bind always
    // receives the layout's own root, and a true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.registration_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RegistrationViewBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every lookup, so a break leaves it naming the view that failed.
    // Lookups run in field order and stop at the first gap: if birthDateTextView and confirmForm
    // are both missing, only birthDateTextView is reported.
    missingId: {
      id = R.id.backFrmWebviewBtn;
      TextView backFrmWebviewBtn = ViewBindings.findChildViewById(rootView, id);
      if (backFrmWebviewBtn == null) {
        break missingId;
      }

      id = R.id.birthDateTextView;
      TextView birthDateTextView = ViewBindings.findChildViewById(rootView, id);
      if (birthDateTextView == null) {
        break missingId;
      }

      id = R.id.checkBoxAgreementLayout;
      RelativeLayout checkBoxAgreementLayout = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxAgreementLayout == null) {
        break missingId;
      }

      // The resource ID is spelled checkbox_agreement while the field is checkboxAgreement. The
      // error message uses the resource spelling.
      id = R.id.checkbox_agreement;
      CheckBox checkboxAgreement = ViewBindings.findChildViewById(rootView, id);
      if (checkboxAgreement == null) {
        break missingId;
      }

      id = R.id.confirmForm;
      LinearLayout confirmForm = ViewBindings.findChildViewById(rootView, id);
      if (confirmForm == null) {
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

      id = R.id.customersAgreementView;
      // The generic lookup is cast to WebView at this assignment, so a view with this ID of
      // another type raises ClassCastException here instead of reaching the missing-view path.
      WebView customersAgreementView = ViewBindings.findChildViewById(rootView, id);
      if (customersAgreementView == null) {
        break missingId;
      }

      id = R.id.emailEditText;
      EditText emailEditText = ViewBindings.findChildViewById(rootView, id);
      if (emailEditText == null) {
        break missingId;
      }

      id = R.id.nameEditText;
      EditText nameEditText = ViewBindings.findChildViewById(rootView, id);
      if (nameEditText == null) {
        break missingId;
      }

      id = R.id.pageTitleTextView;
      TextView pageTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (pageTitleTextView == null) {
        break missingId;
      }

      id = R.id.registerBtn;
      TextView registerBtn = ViewBindings.findChildViewById(rootView, id);
      if (registerBtn == null) {
        break missingId;
      }

      id = R.id.registration_view_ly;
      RelativeLayout registrationViewLy = ViewBindings.findChildViewById(rootView, id);
      if (registrationViewLy == null) {
        break missingId;
      }

      id = R.id.surnameEditText;
      EditText surnameEditText = ViewBindings.findChildViewById(rootView, id);
      if (surnameEditText == null) {
        break missingId;
      }

      // The root itself is cast to FrameLayout. A tree whose top view is another type fails with
      // ClassCastException even when all sixteen children were found.
      return new RegistrationViewBinding((FrameLayout) rootView, backFrmWebviewBtn, birthDateTextView,
          checkBoxAgreementLayout, checkboxAgreement, confirmForm, customersAgreementLayout,
          customersAgreementTxvw1, customersAgreementTxvw2, customersAgreementTxvw3,
          customersAgreementView, emailEditText, nameEditText, pageTitleTextView, registerBtn,
          registrationViewLy, surnameEditText);
    }
    // getResourceName gives the package:type/entry form of the ID, and that name is attached to a
    // NullPointerException so the failure names the exact view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
