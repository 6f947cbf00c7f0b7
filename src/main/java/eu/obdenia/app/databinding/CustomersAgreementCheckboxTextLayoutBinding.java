/*
 * Binds the customers_agreement_checkbox_text_layout view tree: a FrameLayout root, two
 * RelativeLayouts, three TextViews and an included checkbox layout. That included layout is
 * wrapped in its own CheckboxCustomBlackBinding rather than exposed as a raw view. inflate builds
 * the tree and hands it to bind, which looks up each id in a fixed order. bind then either
 * constructs the binding or throws a NullPointerException naming the first id it could not find.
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

public final class CustomersAgreementCheckboxTextLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RelativeLayout chbLayout1;

  @NonNull
  public final RelativeLayout checkBoxAgreementLayout;

  /**
   * A nested binding, not a View: callers reach the included checkbox layout's children through
   * this object's own fields.
   */
  @NonNull
  public final CheckboxCustomBlackBinding checkboxLayout1;

  @NonNull
  public final TextView customersAgreementTxvw1;

  @NonNull
  public final TextView customersAgreementTxvw2;

  @NonNull
  public final TextView customersAgreementTxvw3;

  private CustomersAgreementCheckboxTextLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull RelativeLayout chbLayout1, @NonNull RelativeLayout checkBoxAgreementLayout,
      @NonNull CheckboxCustomBlackBinding checkboxLayout1,
      @NonNull TextView customersAgreementTxvw1, @NonNull TextView customersAgreementTxvw2,
      @NonNull TextView customersAgreementTxvw3) {
    this.rootView = rootView;
    this.chbLayout1 = chbLayout1;
    this.checkBoxAgreementLayout = checkBoxAgreementLayout;
    this.checkboxLayout1 = checkboxLayout1;
    this.customersAgreementTxvw1 = customersAgreementTxvw1;
    this.customersAgreementTxvw2 = customersAgreementTxvw2;
    this.customersAgreementTxvw3 = customersAgreementTxvw3;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomersAgreementCheckboxTextLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomersAgreementCheckboxTextLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params for the root; attaching happens below and only when
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.customers_agreement_checkbox_text_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomersAgreementCheckboxTextLayoutBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // The first null lookup breaks out with id left at the missing view's id, which the code after
    // the block reports.
    missingId: {
      id = R.id.chb_layout_1;
      RelativeLayout chbLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (chbLayout1 == null) {
        break missingId;
      }

      id = R.id.checkBoxAgreementLayout;
      RelativeLayout checkBoxAgreementLayout = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxAgreementLayout == null) {
        break missingId;
      }

      id = R.id.checkbox_layout_1;
      // Fetched as a plain View because this id marks the root of the included layout; its inner
      // views are resolved by the nested bind below.
      View checkboxLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (checkboxLayout1 == null) {
        break missingId;
      }
      // The nested binding is built as soon as the include root is found, before the three text
      // views are checked; if one of those later lookups fails, this binding is dropped along with
      // the rest.
      CheckboxCustomBlackBinding binding_checkboxLayout1 = CheckboxCustomBlackBinding.bind(checkboxLayout1);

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

      // rootView must itself be a FrameLayout, or this cast throws ClassCastException even though
      // every child lookup succeeded.
      return new CustomersAgreementCheckboxTextLayoutBinding((FrameLayout) rootView, chbLayout1,
          checkBoxAgreementLayout, binding_checkboxLayout1, customersAgreementTxvw1,
          customersAgreementTxvw2, customersAgreementTxvw3);
    }
    // Only reached via break: the id is converted to its resource name so the exception message
    // identifies which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
