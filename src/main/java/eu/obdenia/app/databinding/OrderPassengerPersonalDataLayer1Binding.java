/*
 * Binds the passenger personal-data form layout, whose root is a RelativeLayout, and exposes its
 * input widgets, header texts and containers as typed fields. Most fields use the app's own
 * EditTextSpecialHint and CustomDoubleRadioButton classes, so the layout must declare those exact
 * classes under the matching ids. inflate builds the view tree and passes it to bind, which
 * resolves fourteen child views in a fixed order. bind returns a complete binding or throws on the
 * first view it cannot find, so no instance exists with a missing field.
 */
package eu.obdenia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public final class OrderPassengerPersonalDataLayer1Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Every EditTextSpecialHint field, including this one, is resolved by id and held without being
   * configured; any hints, listeners or input types are left for the caller to set.
   */
  @NonNull
  public final EditTextSpecialHint btnBirthDay;

  @NonNull
  public final EditTextSpecialHint btnDocExpireDate;

  @NonNull
  public final EditTextSpecialHint citizenshipEtf;

  @NonNull
  public final EditTextSpecialHint documentNumberEtr;

  @NonNull
  public final EditTextSpecialHint documentTypeEtf;

  @NonNull
  public final EditTextSpecialHint editMiddlename;

  @NonNull
  public final EditTextSpecialHint editName;

  @NonNull
  public final EditTextSpecialHint editSurname;

  /**
   * Held with its declared CustomDoubleRadioButton type, so callers can use that class's own
   * methods without casting.
   */
  @NonNull
  public final CustomDoubleRadioButton genderRadioButton;

  @NonNull
  public final TextView headerTextLeft;

  @NonNull
  public final TextView headerTextRight;

  /**
   * Held separately from headerTextRight, which is looked up on its own, so both the wrapper and
   * the text inside it can be reached directly.
   */
  @NonNull
  public final RelativeLayout headerTextRightWrapper;

  /**
   * A LinearLayout container reached by id; the binding exposes it but adds no children to it.
   */
  @NonNull
  public final LinearLayout personalDataContentLayer;

  @NonNull
  public final EditTextSpecialHint visaEtf;

  private OrderPassengerPersonalDataLayer1Binding(@NonNull RelativeLayout rootView,
      @NonNull EditTextSpecialHint btnBirthDay, @NonNull EditTextSpecialHint btnDocExpireDate,
      @NonNull EditTextSpecialHint citizenshipEtf, @NonNull EditTextSpecialHint documentNumberEtr,
      @NonNull EditTextSpecialHint documentTypeEtf, @NonNull EditTextSpecialHint editMiddlename,
      @NonNull EditTextSpecialHint editName, @NonNull EditTextSpecialHint editSurname,
      @NonNull CustomDoubleRadioButton genderRadioButton, @NonNull TextView headerTextLeft,
      @NonNull TextView headerTextRight, @NonNull RelativeLayout headerTextRightWrapper,
      @NonNull LinearLayout personalDataContentLayer,
      @NonNull EditTextSpecialHint visaEtf) {
    this.rootView = rootView;
    this.btnBirthDay = btnBirthDay;
    this.btnDocExpireDate = btnDocExpireDate;
    this.citizenshipEtf = citizenshipEtf;
    this.documentNumberEtr = documentNumberEtr;
    this.documentTypeEtf = documentTypeEtf;
    this.editMiddlename = editMiddlename;
    this.editName = editName;
    this.editSurname = editSurname;
    this.genderRadioButton = genderRadioButton;
    this.headerTextLeft = headerTextLeft;
    this.headerTextRight = headerTextRight;
    this.headerTextRightWrapper = headerTextRightWrapper;
    this.personalDataContentLayer = personalDataContentLayer;
    this.visaEtf = visaEtf;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderPassengerPersonalDataLayer1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderPassengerPersonalDataLayer1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that LayoutInflater returns the form's own root; if
    // attachToParent is true the root is added to the parent afterwards, and that parent must be
    // non-null.
    View root = inflater.inflate(R.layout.order_passenger_personal_data_layer_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderPassengerPersonalDataLayer1Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Any null lookup breaks out of this labeled block past the return, so the code after the
    // block runs only on failure and uses whatever id was set last.
    missingId: {
      id = R.id.btn_birth_day;
      EditTextSpecialHint btnBirthDay = ViewBindings.findChildViewById(rootView, id);
      if (btnBirthDay == null) {
        break missingId;
      }

      id = R.id.btn_doc_expire_date;
      EditTextSpecialHint btnDocExpireDate = ViewBindings.findChildViewById(rootView, id);
      if (btnDocExpireDate == null) {
        break missingId;
      }

      id = R.id.citizenship_etf;
      EditTextSpecialHint citizenshipEtf = ViewBindings.findChildViewById(rootView, id);
      if (citizenshipEtf == null) {
        break missingId;
      }

      id = R.id.document_number_etr;
      EditTextSpecialHint documentNumberEtr = ViewBindings.findChildViewById(rootView, id);
      if (documentNumberEtr == null) {
        break missingId;
      }

      id = R.id.document_type_etf;
      EditTextSpecialHint documentTypeEtf = ViewBindings.findChildViewById(rootView, id);
      if (documentTypeEtf == null) {
        break missingId;
      }

      id = R.id.edit_middlename;
      EditTextSpecialHint editMiddlename = ViewBindings.findChildViewById(rootView, id);
      if (editMiddlename == null) {
        break missingId;
      }

      id = R.id.edit_name;
      EditTextSpecialHint editName = ViewBindings.findChildViewById(rootView, id);
      if (editName == null) {
        break missingId;
      }

      id = R.id.edit_surname;
      EditTextSpecialHint editSurname = ViewBindings.findChildViewById(rootView, id);
      if (editSurname == null) {
        break missingId;
      }

      id = R.id.gender_radio_button;
      // findChildViewById is generic and the result is cast to the declared variable type on
      // assignment, so a view with this id that is not a CustomDoubleRadioButton throws
      // ClassCastException here instead of giving null.
      CustomDoubleRadioButton genderRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (genderRadioButton == null) {
        break missingId;
      }

      id = R.id.header_text_left;
      TextView headerTextLeft = ViewBindings.findChildViewById(rootView, id);
      if (headerTextLeft == null) {
        break missingId;
      }

      id = R.id.header_text_right;
      TextView headerTextRight = ViewBindings.findChildViewById(rootView, id);
      if (headerTextRight == null) {
        break missingId;
      }

      id = R.id.header_text_right_wrapper;
      RelativeLayout headerTextRightWrapper = ViewBindings.findChildViewById(rootView, id);
      if (headerTextRightWrapper == null) {
        break missingId;
      }

      id = R.id.personal_data_content_layer;
      LinearLayout personalDataContentLayer = ViewBindings.findChildViewById(rootView, id);
      if (personalDataContentLayer == null) {
        break missingId;
      }

      id = R.id.visa_etf;
      EditTextSpecialHint visaEtf = ViewBindings.findChildViewById(rootView, id);
      if (visaEtf == null) {
        break missingId;
      }

      // All fourteen views are non-null at this point; the root cast throws ClassCastException if
      // the view passed to bind is not a RelativeLayout.
      return new OrderPassengerPersonalDataLayer1Binding((RelativeLayout) rootView, btnBirthDay,
          btnDocExpireDate, citizenshipEtf, documentNumberEtr, documentTypeEtf, editMiddlename,
          editName, editSurname, genderRadioButton, headerTextLeft, headerTextRight,
          headerTextRightWrapper, personalDataContentLayer, visaEtf);
    }
    // Example: if the eight EditTextSpecialHint and radio-button lookups succeed but
    // header_text_left is missing, id equals R.id.header_text_left, and the message ends with that
    // id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
