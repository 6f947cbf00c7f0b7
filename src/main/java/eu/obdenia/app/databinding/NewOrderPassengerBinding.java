/*
 * Exposes the views of the new_order_passenger layout, but it does not keep a root of its own.
 * inflate adds the layout's views straight into the caller's parent and then binds that parent.
 * bind looks up 27 required ids beneath whatever view it is given, in a fixed order, and stores
 * each view in a final field. The first id it cannot find stops the process with a
 * NullPointerException naming that id, and no instance is built.
 */
package eu.obdenia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bellenor.obdenia.view.PopupMenuButton;

import eu.obdenia.app.R;

public final class NewOrderPassengerBinding implements ViewBinding {
  /**
   * Typed as plain View because bind accepts any view; after inflate this is the caller's parent,
   * so getRoot returns the caller's own container and not a view this layout created.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final Button btnBirthDay;

  /**
   * The lookup throws ClassCastException if the view under btn_citizenship is not a
   * PopupMenuButton; the same holds for btnDocType and btnTrainDiscount.
   */
  @NonNull
  public final PopupMenuButton btnCitizenship;

  @NonNull
  public final Button btnDocExpireDate;

  @NonNull
  public final PopupMenuButton btnDocType;

  @NonNull
  public final PopupMenuButton btnTrainDiscount;

  @NonNull
  public final CheckBox chbBaggageAnimal;

  @NonNull
  public final CheckBox chbBaggageOver;

  @NonNull
  public final CheckBox chbBedclothes;

  /**
   * Dividers are bound as plain View, so any view class satisfies these ids; bind only requires
   * that they exist.
   */
  @NonNull
  public final View dividerBaggage;

  @NonNull
  public final View dividerBaggageAnimal;

  @NonNull
  public final View dividerBedclothes;

  @NonNull
  public final View dividerBirthDay;

  @NonNull
  public final View dividerCitizenship;

  @NonNull
  public final View dividerDoc;

  @NonNull
  public final View dividerDocExpireDate;

  @NonNull
  public final View dividerGender;

  @NonNull
  public final View dividerMiddlename;

  @NonNull
  public final EditText editDocNumber;

  @NonNull
  public final EditText editMiddlename;

  @NonNull
  public final EditText editName;

  @NonNull
  public final EditText editSurname;

  @NonNull
  public final TextView headerTextLeft;

  /**
   * The two radio buttons and rgGender are bound separately by id; bind does not check that the
   * buttons are children of that group.
   */
  @NonNull
  public final RadioButton orderGenderFemale;

  @NonNull
  public final RadioButton orderGenderMale;

  @NonNull
  public final RadioGroup rgGender;

  /**
   * Only the presence of root_doc as a LinearLayout is checked; the document views such as
   * edit_doc_number are found beneath rootView, whether or not they sit inside it.
   */
  @NonNull
  public final LinearLayout rootDoc;

  @NonNull
  public final TableLayout trainSwitches;

  /**
   * The parameters follow the field order and are filled only from bind, so adding or removing a
   * view means changing the field, this signature and the call at the end of bind together.
   */
  private NewOrderPassengerBinding(@NonNull View rootView, @NonNull Button btnBirthDay,
      @NonNull PopupMenuButton btnCitizenship, @NonNull Button btnDocExpireDate,
      @NonNull PopupMenuButton btnDocType, @NonNull PopupMenuButton btnTrainDiscount,
      @NonNull CheckBox chbBaggageAnimal, @NonNull CheckBox chbBaggageOver,
      @NonNull CheckBox chbBedclothes, @NonNull View dividerBaggage,
      @NonNull View dividerBaggageAnimal, @NonNull View dividerBedclothes,
      @NonNull View dividerBirthDay, @NonNull View dividerCitizenship, @NonNull View dividerDoc,
      @NonNull View dividerDocExpireDate, @NonNull View dividerGender,
      @NonNull View dividerMiddlename, @NonNull EditText editDocNumber,
      @NonNull EditText editMiddlename, @NonNull EditText editName, @NonNull EditText editSurname,
      @NonNull TextView headerTextLeft, @NonNull RadioButton orderGenderFemale,
      @NonNull RadioButton orderGenderMale, @NonNull RadioGroup rgGender,
      @NonNull LinearLayout rootDoc, @NonNull TableLayout trainSwitches) {
    this.rootView = rootView;
    this.btnBirthDay = btnBirthDay;
    this.btnCitizenship = btnCitizenship;
    this.btnDocExpireDate = btnDocExpireDate;
    this.btnDocType = btnDocType;
    this.btnTrainDiscount = btnTrainDiscount;
    this.chbBaggageAnimal = chbBaggageAnimal;
    this.chbBaggageOver = chbBaggageOver;
    this.chbBedclothes = chbBedclothes;
    this.dividerBaggage = dividerBaggage;
    this.dividerBaggageAnimal = dividerBaggageAnimal;
    this.dividerBedclothes = dividerBedclothes;
    this.dividerBirthDay = dividerBirthDay;
    this.dividerCitizenship = dividerCitizenship;
    this.dividerDoc = dividerDoc;
    this.dividerDocExpireDate = dividerDocExpireDate;
    this.dividerGender = dividerGender;
    this.dividerMiddlename = dividerMiddlename;
    this.editDocNumber = editDocNumber;
    this.editMiddlename = editMiddlename;
    this.editName = editName;
    this.editSurname = editSurname;
    this.headerTextLeft = headerTextLeft;
    this.orderGenderFemale = orderGenderFemale;
    this.orderGenderMale = orderGenderMale;
    this.rgGender = rgGender;
    this.rootDoc = rootDoc;
    this.trainSwitches = trainSwitches;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static NewOrderPassengerBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Given a non-null root and no attach flag, LayoutInflater adds the inflated views to parent,
    // and the returned view is not used. If parent already holds views with any of these ids, the
    // lookups below may return those views instead.
    inflater.inflate(R.layout.new_order_passenger, parent);
    // Binding parent rather than the inflated result makes parent the root of this binding.
    return bind(parent);
  }

  /**
   * Works on any view whose descendants carry all 27 ids; rootView is never cast, so its own type
   * is not constrained here.
   */
  @NonNull
  public static NewOrderPassengerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Labeled block: each id is stored before its lookup, so a break leaves id naming the first
    // missing view for the error below, while success returns from inside the block.
    missingId: {
      id = R.id.btn_birth_day;
      // findChildViewById returns null when nothing matches, and its result is cast to the
      // declared type, so a view of the wrong class fails with ClassCastException instead.
      Button btnBirthDay = ViewBindings.findChildViewById(rootView, id);
      if (btnBirthDay == null) {
        break missingId;
      }

      id = R.id.btn_citizenship;
      PopupMenuButton btnCitizenship = ViewBindings.findChildViewById(rootView, id);
      if (btnCitizenship == null) {
        break missingId;
      }

      id = R.id.btn_doc_expire_date;
      Button btnDocExpireDate = ViewBindings.findChildViewById(rootView, id);
      if (btnDocExpireDate == null) {
        break missingId;
      }

      id = R.id.btn_doc_type;
      PopupMenuButton btnDocType = ViewBindings.findChildViewById(rootView, id);
      if (btnDocType == null) {
        break missingId;
      }

      id = R.id.btn_train_discount;
      PopupMenuButton btnTrainDiscount = ViewBindings.findChildViewById(rootView, id);
      if (btnTrainDiscount == null) {
        break missingId;
      }

      id = R.id.chb_baggage_animal;
      CheckBox chbBaggageAnimal = ViewBindings.findChildViewById(rootView, id);
      if (chbBaggageAnimal == null) {
        break missingId;
      }

      id = R.id.chb_baggage_over;
      CheckBox chbBaggageOver = ViewBindings.findChildViewById(rootView, id);
      if (chbBaggageOver == null) {
        break missingId;
      }

      id = R.id.chb_bedclothes;
      CheckBox chbBedclothes = ViewBindings.findChildViewById(rootView, id);
      if (chbBedclothes == null) {
        break missingId;
      }

      id = R.id.divider_baggage;
      View dividerBaggage = ViewBindings.findChildViewById(rootView, id);
      if (dividerBaggage == null) {
        break missingId;
      }

      id = R.id.divider_baggage_animal;
      View dividerBaggageAnimal = ViewBindings.findChildViewById(rootView, id);
      if (dividerBaggageAnimal == null) {
        break missingId;
      }

      id = R.id.divider_bedclothes;
      View dividerBedclothes = ViewBindings.findChildViewById(rootView, id);
      if (dividerBedclothes == null) {
        break missingId;
      }

      id = R.id.divider_birth_day;
      View dividerBirthDay = ViewBindings.findChildViewById(rootView, id);
      if (dividerBirthDay == null) {
        break missingId;
      }

      id = R.id.divider_citizenship;
      View dividerCitizenship = ViewBindings.findChildViewById(rootView, id);
      if (dividerCitizenship == null) {
        break missingId;
      }

      id = R.id.divider_doc;
      View dividerDoc = ViewBindings.findChildViewById(rootView, id);
      if (dividerDoc == null) {
        break missingId;
      }

      id = R.id.divider_doc_expire_date;
      View dividerDocExpireDate = ViewBindings.findChildViewById(rootView, id);
      if (dividerDocExpireDate == null) {
        break missingId;
      }

      id = R.id.divider_gender;
      View dividerGender = ViewBindings.findChildViewById(rootView, id);
      if (dividerGender == null) {
        break missingId;
      }

      id = R.id.divider_middlename;
      View dividerMiddlename = ViewBindings.findChildViewById(rootView, id);
      if (dividerMiddlename == null) {
        break missingId;
      }

      id = R.id.edit_doc_number;
      EditText editDocNumber = ViewBindings.findChildViewById(rootView, id);
      if (editDocNumber == null) {
        break missingId;
      }

      id = R.id.edit_middlename;
      EditText editMiddlename = ViewBindings.findChildViewById(rootView, id);
      if (editMiddlename == null) {
        break missingId;
      }

      id = R.id.edit_name;
      EditText editName = ViewBindings.findChildViewById(rootView, id);
      if (editName == null) {
        break missingId;
      }

      id = R.id.edit_surname;
      EditText editSurname = ViewBindings.findChildViewById(rootView, id);
      if (editSurname == null) {
        break missingId;
      }

      id = R.id.header_text_left;
      TextView headerTextLeft = ViewBindings.findChildViewById(rootView, id);
      if (headerTextLeft == null) {
        break missingId;
      }

      id = R.id.order_gender_female;
      RadioButton orderGenderFemale = ViewBindings.findChildViewById(rootView, id);
      if (orderGenderFemale == null) {
        break missingId;
      }

      id = R.id.order_gender_male;
      RadioButton orderGenderMale = ViewBindings.findChildViewById(rootView, id);
      if (orderGenderMale == null) {
        break missingId;
      }

      id = R.id.rg_gender;
      RadioGroup rgGender = ViewBindings.findChildViewById(rootView, id);
      if (rgGender == null) {
        break missingId;
      }

      id = R.id.root_doc;
      LinearLayout rootDoc = ViewBindings.findChildViewById(rootView, id);
      if (rootDoc == null) {
        break missingId;
      }

      id = R.id.train_switches;
      TableLayout trainSwitches = ViewBindings.findChildViewById(rootView, id);
      if (trainSwitches == null) {
        break missingId;
      }

      // Several arguments share type View or EditText, so swapping two of them still compiles but
      // puts the wrong view in a field; keep this order identical to the constructor's.
      return new NewOrderPassengerBinding(rootView, btnBirthDay, btnCitizenship, btnDocExpireDate,
          btnDocType, btnTrainDiscount, chbBaggageAnimal, chbBaggageOver, chbBedclothes,
          dividerBaggage, dividerBaggageAnimal, dividerBedclothes, dividerBirthDay, dividerCitizenship,
          dividerDoc, dividerDocExpireDate, dividerGender, dividerMiddlename, editDocNumber,
          editMiddlename, editName, editSurname, headerTextLeft, orderGenderFemale, orderGenderMale,
          rgGender, rootDoc, trainSwitches);
    }
    // For example, if only train_switches is missing, all 26 earlier lookups succeed, id still
    // holds R.id.train_switches, and its full resource name, of the form
    // package:id/train_switches, ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
