/*
 * Holds typed references to the views of the order_activity_layer_5 layout: a FrameLayout root, a
 * facture checkbox row, nine EditTextSpecialHint input fields, a facture data content layer, a
 * main item layout and a CustomDoubleRadioButton. inflate inflates the layout and hands its root
 * to bind, and bind can also be called on a view that is already inflated. bind looks up each
 * required child by id in a fixed order, starting with the checkbox. It either builds the binding
 * through the private constructor or throws a NullPointerException naming the first id it could
 * not find. Once built, the binding never changes its references.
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

import com.bellenor.obdenia.activity.account.view.CustomDoubleRadioButton;
import com.bellenor.obdenia.activity.account.view.EditTextSpecialHint;

import eu.obdenia.app.R;

public final class OrderActivityLayer5Binding implements ViewBinding {
  /**
   * Private and reachable only through getRoot; typed as FrameLayout because bind casts the root
   * to that class.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * A nested binding: bind wraps the checkbox_facture_line child with
   * CheckboxCustomBlueBinding.bind instead of storing the view itself.
   */
  @NonNull
  public final CheckboxCustomBlueBinding checkboxFactureLine;

  @NonNull
  public final RelativeLayout checkboxFactureLineLayout;

  @NonNull
  public final RelativeLayout checkboxFactureTextLayout;

  @NonNull
  public final TextView customersFactureTxvw1;

  /**
   * Each EditTextSpecialHint field is taken from findChildViewById, whose generic return type is
   * fixed by the assignment. A widget of another class under that id therefore fails with
   * ClassCastException in bind, not later.
   */
  @NonNull
  public final EditTextSpecialHint editCity;

  @NonNull
  public final EditTextSpecialHint editCompany;

  @NonNull
  public final EditTextSpecialHint editCompanyId;

  @NonNull
  public final EditTextSpecialHint editCompanyInn;

  @NonNull
  public final EditTextSpecialHint editHouse;

  @NonNull
  public final EditTextSpecialHint editName;

  @NonNull
  public final EditTextSpecialHint editPostal;

  @NonNull
  public final EditTextSpecialHint editState;

  @NonNull
  public final EditTextSpecialHint editStreet;

  @NonNull
  public final LinearLayout factureDataContentLayer;

  /**
   * Found as a child by id, unlike the root, which is a separate FrameLayout.
   */
  @NonNull
  public final RelativeLayout mainItemLayout;

  @NonNull
  public final CustomDoubleRadioButton typeRadioButton;

  /**
   * Private, so bind is the only way to create an instance, and every argument has already passed
   * its null check.
   */
  private OrderActivityLayer5Binding(@NonNull FrameLayout rootView,
      @NonNull CheckboxCustomBlueBinding checkboxFactureLine,
      @NonNull RelativeLayout checkboxFactureLineLayout,
      @NonNull RelativeLayout checkboxFactureTextLayout, @NonNull TextView customersFactureTxvw1,
      @NonNull EditTextSpecialHint editCity, @NonNull EditTextSpecialHint editCompany,
      @NonNull EditTextSpecialHint editCompanyId, @NonNull EditTextSpecialHint editCompanyInn,
      @NonNull EditTextSpecialHint editHouse, @NonNull EditTextSpecialHint editName,
      @NonNull EditTextSpecialHint editPostal, @NonNull EditTextSpecialHint editState,
      @NonNull EditTextSpecialHint editStreet, @NonNull LinearLayout factureDataContentLayer,
      @NonNull RelativeLayout mainItemLayout, @NonNull CustomDoubleRadioButton typeRadioButton) {
    this.rootView = rootView;
    this.checkboxFactureLine = checkboxFactureLine;
    this.checkboxFactureLineLayout = checkboxFactureLineLayout;
    this.checkboxFactureTextLayout = checkboxFactureTextLayout;
    this.customersFactureTxvw1 = customersFactureTxvw1;
    this.editCity = editCity;
    this.editCompany = editCompany;
    this.editCompanyId = editCompanyId;
    this.editCompanyInn = editCompanyInn;
    this.editHouse = editHouse;
    this.editName = editName;
    this.editPostal = editPostal;
    this.editState = editState;
    this.editStreet = editStreet;
    this.factureDataContentLayer = factureDataContentLayer;
    this.mainItemLayout = mainItemLayout;
    this.typeRadioButton = typeRadioButton;
  }

  /**
   * Narrows ViewBinding's View return type to FrameLayout.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with no parent and no attaching.
   */
  @NonNull
  public static OrderActivityLayer5Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is always inflated with attach set to false and added by hand afterwards, so bind
   * gets the layout root and not the parent. When attachToParent is true, parent must be non-null
   * or addView throws.
   */
  @NonNull
  public static OrderActivityLayer5Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.order_activity_layer_5, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderActivityLayer5Binding bind(@NonNull View rootView) {
    // id is set before each lookup and not changed once a lookup fails, so after a break it holds
    // the id that was missing.
    int id;
    missingId: {
      id = R.id.checkbox_facture_line;
      View checkboxFactureLine = ViewBindings.findChildViewById(rootView, id);
      if (checkboxFactureLine == null) {
        break missingId;
      }
      // Built right after its view is found, so this nested binding exists before the other
      // fourteen ids are checked.
      CheckboxCustomBlueBinding binding_checkboxFactureLine = CheckboxCustomBlueBinding.bind(checkboxFactureLine);

      id = R.id.checkbox_facture_line_layout;
      RelativeLayout checkboxFactureLineLayout = ViewBindings.findChildViewById(rootView, id);
      if (checkboxFactureLineLayout == null) {
        break missingId;
      }

      id = R.id.checkbox_facture_text_layout;
      RelativeLayout checkboxFactureTextLayout = ViewBindings.findChildViewById(rootView, id);
      if (checkboxFactureTextLayout == null) {
        break missingId;
      }

      id = R.id.customersFactureTxvw1;
      TextView customersFactureTxvw1 = ViewBindings.findChildViewById(rootView, id);
      if (customersFactureTxvw1 == null) {
        break missingId;
      }

      id = R.id.edit_city;
      EditTextSpecialHint editCity = ViewBindings.findChildViewById(rootView, id);
      if (editCity == null) {
        break missingId;
      }

      id = R.id.edit_company;
      EditTextSpecialHint editCompany = ViewBindings.findChildViewById(rootView, id);
      if (editCompany == null) {
        break missingId;
      }

      id = R.id.edit_company_id;
      EditTextSpecialHint editCompanyId = ViewBindings.findChildViewById(rootView, id);
      if (editCompanyId == null) {
        break missingId;
      }

      id = R.id.edit_company_inn;
      EditTextSpecialHint editCompanyInn = ViewBindings.findChildViewById(rootView, id);
      if (editCompanyInn == null) {
        break missingId;
      }

      id = R.id.edit_house;
      EditTextSpecialHint editHouse = ViewBindings.findChildViewById(rootView, id);
      if (editHouse == null) {
        break missingId;
      }

      id = R.id.edit_name;
      EditTextSpecialHint editName = ViewBindings.findChildViewById(rootView, id);
      if (editName == null) {
        break missingId;
      }

      id = R.id.edit_postal;
      EditTextSpecialHint editPostal = ViewBindings.findChildViewById(rootView, id);
      if (editPostal == null) {
        break missingId;
      }

      id = R.id.edit_state;
      EditTextSpecialHint editState = ViewBindings.findChildViewById(rootView, id);
      if (editState == null) {
        break missingId;
      }

      id = R.id.edit_street;
      EditTextSpecialHint editStreet = ViewBindings.findChildViewById(rootView, id);
      if (editStreet == null) {
        break missingId;
      }

      id = R.id.facture_data_content_layer;
      LinearLayout factureDataContentLayer = ViewBindings.findChildViewById(rootView, id);
      if (factureDataContentLayer == null) {
        break missingId;
      }

      id = R.id.main_item_layout;
      RelativeLayout mainItemLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainItemLayout == null) {
        break missingId;
      }

      id = R.id.type_radio_button;
      CustomDoubleRadioButton typeRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (typeRadioButton == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a FrameLayout.
      return new OrderActivityLayer5Binding((FrameLayout) rootView, binding_checkboxFactureLine,
          checkboxFactureLineLayout, checkboxFactureTextLayout, customersFactureTxvw1, editCity,
          editCompany, editCompanyId, editCompanyInn, editHouse, editName, editPostal, editState,
          editStreet, factureDataContentLayer, mainItemLayout, typeRadioButton);
    }
    // Example: if edit_postal is absent, the first ten lookups succeed and the eleventh breaks
    // with id equal to R.id.edit_postal. If edit_state and edit_street are both absent, only
    // edit_state is reported, because the labelled block exits at the first failure.
    // getResourceName turns the id into its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
