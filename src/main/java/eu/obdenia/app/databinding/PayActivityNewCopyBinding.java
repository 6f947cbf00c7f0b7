/*
 * Binds the views of the pay_activity_new_copy layout to typed, non-null fields so callers can
 * reach them without doing their own lookups. Either inflate overload builds the view tree and
 * hands its root to bind. bind looks up thirty-one child views by id in a fixed order and builds
 * the object only once every lookup has succeeded. Each field is final and set once by the private
 * constructor, so a binding always refers to the tree it was bound to; inflating again gives a new
 * binding rather than updating an old one. The root must be a LinearLayout, and getRoot returns it
 * for use as a content view or child.
 */
package eu.obdenia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bellenor.obdenia.activity.account.view.CommonBlueButton;

import eu.obdenia.app.R;

/**
 * Keeps one reference per bound view. All fields except rootView are public and final, so callers
 * read them directly but cannot reassign them.
 */
public final class PayActivityNewCopyBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which narrows ViewBinding's View return type to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button buttonChooseBankcard;

  @NonNull
  public final Button buttonChooseBanktransfer;

  @NonNull
  public final Button buttonChooseElectronicmoney;

  /**
   * Typed as CommonBlueButton rather than Button. Because findChildViewById's result is cast to
   * the declared type, a layout whose button_mid_view is some other view class fails with
   * ClassCastException, not with the missing-view error.
   */
  @NonNull
  public final CommonBlueButton buttonMidView;

  @NonNull
  public final TextView currencyChoice;

  @NonNull
  public final ImageView currencyImage;

  @NonNull
  public final ImageView imageChooseBankcard;

  @NonNull
  public final ImageView imageChooseBanktransfer;

  @NonNull
  public final ImageView imageChooseElectronicmoney;

  /**
   * The three ListViews are only bound here; no adapter is set, so list contents come from
   * whatever code holds the binding.
   */
  @NonNull
  public final ListView listBankCards;

  @NonNull
  public final ListView listBankTransfer;

  @NonNull
  public final ListView listElectronMoney;

  /**
   * The underline fields are plain View, so any view class with these ids passes bind. The names
   * 21 and 31 come from the ids middle_part_underline_2_1 and middle_part_underline_3_1 with the
   * underscores removed.
   */
  @NonNull
  public final View middlePartUnderline1;

  @NonNull
  public final View middlePartUnderline2;

  @NonNull
  public final View middlePartUnderline21;

  @NonNull
  public final View middlePartUnderline3;

  @NonNull
  public final View middlePartUnderline31;

  @NonNull
  public final RelativeLayout payActivityChooseCurrencyLayer;

  @NonNull
  public final RelativeLayout payActivityPaymentSubType;

  @NonNull
  public final RelativeLayout payActivityRelativelayoutwithvariants;

  @NonNull
  public final TextView payActivityTitlePaymentoptions;

  @NonNull
  public final TextView paymentTimeLeftHeader;

  @NonNull
  public final ImageView paymentTimeLeftImage;

  @NonNull
  public final TextView paymentTimeLeftText;

  /**
   * Each numbered layout has a matching text field; the two ids are looked up separately, so bind
   * does not check that the text sits inside its layout.
   */
  @NonNull
  public final RelativeLayout paymentType1Layout;

  @NonNull
  public final TextView paymentType1LayoutText;

  @NonNull
  public final RelativeLayout paymentType2Layout;

  @NonNull
  public final TextView paymentType2LayoutText;

  @NonNull
  public final RelativeLayout paymentType3Layout;

  @NonNull
  public final TextView paymentType3LayoutText;

  @NonNull
  public final TextView titleChoosePaymentvariant;

  /**
   * Private, so only bind creates instances, and every argument has already been checked as
   * non-null. The arguments follow the same order as the lookups in bind.
   */
  private PayActivityNewCopyBinding(@NonNull LinearLayout rootView,
      @NonNull Button buttonChooseBankcard, @NonNull Button buttonChooseBanktransfer,
      @NonNull Button buttonChooseElectronicmoney, @NonNull CommonBlueButton buttonMidView,
      @NonNull TextView currencyChoice, @NonNull ImageView currencyImage,
      @NonNull ImageView imageChooseBankcard, @NonNull ImageView imageChooseBanktransfer,
      @NonNull ImageView imageChooseElectronicmoney, @NonNull ListView listBankCards,
      @NonNull ListView listBankTransfer, @NonNull ListView listElectronMoney,
      @NonNull View middlePartUnderline1, @NonNull View middlePartUnderline2,
      @NonNull View middlePartUnderline21, @NonNull View middlePartUnderline3,
      @NonNull View middlePartUnderline31, @NonNull RelativeLayout payActivityChooseCurrencyLayer,
      @NonNull RelativeLayout payActivityPaymentSubType,
      @NonNull RelativeLayout payActivityRelativelayoutwithvariants,
      @NonNull TextView payActivityTitlePaymentoptions, @NonNull TextView paymentTimeLeftHeader,
      @NonNull ImageView paymentTimeLeftImage, @NonNull TextView paymentTimeLeftText,
      @NonNull RelativeLayout paymentType1Layout, @NonNull TextView paymentType1LayoutText,
      @NonNull RelativeLayout paymentType2Layout, @NonNull TextView paymentType2LayoutText,
      @NonNull RelativeLayout paymentType3Layout, @NonNull TextView paymentType3LayoutText,
      @NonNull TextView titleChoosePaymentvariant) {
    this.rootView = rootView;
    this.buttonChooseBankcard = buttonChooseBankcard;
    this.buttonChooseBanktransfer = buttonChooseBanktransfer;
    this.buttonChooseElectronicmoney = buttonChooseElectronicmoney;
    this.buttonMidView = buttonMidView;
    this.currencyChoice = currencyChoice;
    this.currencyImage = currencyImage;
    this.imageChooseBankcard = imageChooseBankcard;
    this.imageChooseBanktransfer = imageChooseBanktransfer;
    this.imageChooseElectronicmoney = imageChooseElectronicmoney;
    this.listBankCards = listBankCards;
    this.listBankTransfer = listBankTransfer;
    this.listElectronMoney = listElectronMoney;
    this.middlePartUnderline1 = middlePartUnderline1;
    this.middlePartUnderline2 = middlePartUnderline2;
    this.middlePartUnderline21 = middlePartUnderline21;
    this.middlePartUnderline3 = middlePartUnderline3;
    this.middlePartUnderline31 = middlePartUnderline31;
    this.payActivityChooseCurrencyLayer = payActivityChooseCurrencyLayer;
    this.payActivityPaymentSubType = payActivityPaymentSubType;
    this.payActivityRelativelayoutwithvariants = payActivityRelativelayoutwithvariants;
    this.payActivityTitlePaymentoptions = payActivityTitlePaymentoptions;
    this.paymentTimeLeftHeader = paymentTimeLeftHeader;
    this.paymentTimeLeftImage = paymentTimeLeftImage;
    this.paymentTimeLeftText = paymentTimeLeftText;
    this.paymentType1Layout = paymentType1Layout;
    this.paymentType1LayoutText = paymentType1LayoutText;
    this.paymentType2Layout = paymentType2Layout;
    this.paymentType2LayoutText = paymentType2LayoutText;
    this.paymentType3Layout = paymentType3Layout;
    this.paymentType3LayoutText = paymentType3LayoutText;
    this.titleChoosePaymentvariant = titleChoosePaymentvariant;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same root object that was passed to bind, not a copy.
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): with no parent, the root's XML layout parameters are
   * not resolved against a parent, and the view is not attached anywhere.
   */
  @NonNull
  public static PayActivityNewCopyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PayActivityNewCopyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout parameters for the
    // root from parent, while attaching is done separately below. Because of this, bind always
    // gets the inflated root itself, whether or not it is attached.
    View root = inflater.inflate(R.layout.pay_activity_new_copy, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on a tree that was inflated elsewhere, for example a view that is already part of an
   * activity. Lookups run in field order and stop at the first miss. For example, if
   * currency_choice is absent, the four buttons before it are found, id is left at
   * R.id.currency_choice, and the exception names that resource.
   */
  @NonNull
  public static PayActivityNewCopyBinding bind(@NonNull View rootView) {
    // The first missing view leaves the block with its id kept for the error message.
    int id;
    // Code after this labeled block runs only through a break, so reaching the lines below it
    // always means that id holds a missing view.
    missingId: {
      id = R.id.button_choose_bankcard;
      Button buttonChooseBankcard = ViewBindings.findChildViewById(rootView, id);
      if (buttonChooseBankcard == null) {
        break missingId;
      }

      id = R.id.button_choose_banktransfer;
      Button buttonChooseBanktransfer = ViewBindings.findChildViewById(rootView, id);
      if (buttonChooseBanktransfer == null) {
        break missingId;
      }

      id = R.id.button_choose_electronicmoney;
      Button buttonChooseElectronicmoney = ViewBindings.findChildViewById(rootView, id);
      if (buttonChooseElectronicmoney == null) {
        break missingId;
      }

      id = R.id.button_mid_view;
      CommonBlueButton buttonMidView = ViewBindings.findChildViewById(rootView, id);
      if (buttonMidView == null) {
        break missingId;
      }

      id = R.id.currency_choice;
      TextView currencyChoice = ViewBindings.findChildViewById(rootView, id);
      if (currencyChoice == null) {
        break missingId;
      }

      id = R.id.currency_image;
      ImageView currencyImage = ViewBindings.findChildViewById(rootView, id);
      if (currencyImage == null) {
        break missingId;
      }

      id = R.id.image_choose_bankcard;
      ImageView imageChooseBankcard = ViewBindings.findChildViewById(rootView, id);
      if (imageChooseBankcard == null) {
        break missingId;
      }

      id = R.id.image_choose_banktransfer;
      ImageView imageChooseBanktransfer = ViewBindings.findChildViewById(rootView, id);
      if (imageChooseBanktransfer == null) {
        break missingId;
      }

      id = R.id.image_choose_electronicmoney;
      ImageView imageChooseElectronicmoney = ViewBindings.findChildViewById(rootView, id);
      if (imageChooseElectronicmoney == null) {
        break missingId;
      }

      id = R.id.list_bank_cards;
      ListView listBankCards = ViewBindings.findChildViewById(rootView, id);
      if (listBankCards == null) {
        break missingId;
      }

      id = R.id.list_bank_transfer;
      ListView listBankTransfer = ViewBindings.findChildViewById(rootView, id);
      if (listBankTransfer == null) {
        break missingId;
      }

      id = R.id.list_electron_money;
      ListView listElectronMoney = ViewBindings.findChildViewById(rootView, id);
      if (listElectronMoney == null) {
        break missingId;
      }

      id = R.id.middle_part_underline_1;
      View middlePartUnderline1 = ViewBindings.findChildViewById(rootView, id);
      if (middlePartUnderline1 == null) {
        break missingId;
      }

      id = R.id.middle_part_underline_2;
      View middlePartUnderline2 = ViewBindings.findChildViewById(rootView, id);
      if (middlePartUnderline2 == null) {
        break missingId;
      }

      id = R.id.middle_part_underline_2_1;
      View middlePartUnderline21 = ViewBindings.findChildViewById(rootView, id);
      if (middlePartUnderline21 == null) {
        break missingId;
      }

      id = R.id.middle_part_underline_3;
      View middlePartUnderline3 = ViewBindings.findChildViewById(rootView, id);
      if (middlePartUnderline3 == null) {
        break missingId;
      }

      id = R.id.middle_part_underline_3_1;
      View middlePartUnderline31 = ViewBindings.findChildViewById(rootView, id);
      if (middlePartUnderline31 == null) {
        break missingId;
      }

      id = R.id.pay_activity_choose_currency_layer;
      RelativeLayout payActivityChooseCurrencyLayer = ViewBindings.findChildViewById(rootView, id);
      if (payActivityChooseCurrencyLayer == null) {
        break missingId;
      }

      id = R.id.pay_activity_payment_sub_type;
      RelativeLayout payActivityPaymentSubType = ViewBindings.findChildViewById(rootView, id);
      if (payActivityPaymentSubType == null) {
        break missingId;
      }

      id = R.id.pay_activity_relativelayoutwithvariants;
      RelativeLayout payActivityRelativelayoutwithvariants = ViewBindings.findChildViewById(rootView, id);
      if (payActivityRelativelayoutwithvariants == null) {
        break missingId;
      }

      id = R.id.pay_activity_title_paymentoptions;
      TextView payActivityTitlePaymentoptions = ViewBindings.findChildViewById(rootView, id);
      if (payActivityTitlePaymentoptions == null) {
        break missingId;
      }

      id = R.id.payment_time_left_header;
      TextView paymentTimeLeftHeader = ViewBindings.findChildViewById(rootView, id);
      if (paymentTimeLeftHeader == null) {
        break missingId;
      }

      id = R.id.payment_time_left_image;
      ImageView paymentTimeLeftImage = ViewBindings.findChildViewById(rootView, id);
      if (paymentTimeLeftImage == null) {
        break missingId;
      }

      id = R.id.payment_time_left_text;
      TextView paymentTimeLeftText = ViewBindings.findChildViewById(rootView, id);
      if (paymentTimeLeftText == null) {
        break missingId;
      }

      id = R.id.payment_type_1_layout;
      RelativeLayout paymentType1Layout = ViewBindings.findChildViewById(rootView, id);
      if (paymentType1Layout == null) {
        break missingId;
      }

      id = R.id.payment_type_1_layout_text;
      TextView paymentType1LayoutText = ViewBindings.findChildViewById(rootView, id);
      if (paymentType1LayoutText == null) {
        break missingId;
      }

      id = R.id.payment_type_2_layout;
      RelativeLayout paymentType2Layout = ViewBindings.findChildViewById(rootView, id);
      if (paymentType2Layout == null) {
        break missingId;
      }

      id = R.id.payment_type_2_layout_text;
      TextView paymentType2LayoutText = ViewBindings.findChildViewById(rootView, id);
      if (paymentType2LayoutText == null) {
        break missingId;
      }

      id = R.id.payment_type_3_layout;
      RelativeLayout paymentType3Layout = ViewBindings.findChildViewById(rootView, id);
      if (paymentType3Layout == null) {
        break missingId;
      }

      id = R.id.payment_type_3_layout_text;
      TextView paymentType3LayoutText = ViewBindings.findChildViewById(rootView, id);
      if (paymentType3LayoutText == null) {
        break missingId;
      }

      id = R.id.title_choose_paymentvariant;
      TextView titleChoosePaymentvariant = ViewBindings.findChildViewById(rootView, id);
      if (titleChoosePaymentvariant == null) {
        break missingId;
      }

      // Reached only when all thirty-one lookups returned views. The cast to LinearLayout throws
      // ClassCastException if the layout root is of another type.
      return new PayActivityNewCopyBinding((LinearLayout) rootView, buttonChooseBankcard,
          buttonChooseBanktransfer, buttonChooseElectronicmoney, buttonMidView, currencyChoice,
          currencyImage, imageChooseBankcard, imageChooseBanktransfer, imageChooseElectronicmoney,
          listBankCards, listBankTransfer, listElectronMoney, middlePartUnderline1,
          middlePartUnderline2, middlePartUnderline21, middlePartUnderline3, middlePartUnderline31,
          payActivityChooseCurrencyLayer, payActivityPaymentSubType, payActivityRelativelayoutwithvariants,
          payActivityTitlePaymentoptions, paymentTimeLeftHeader, paymentTimeLeftImage,
          paymentTimeLeftText, paymentType1Layout, paymentType1LayoutText, paymentType2Layout,
          paymentType2LayoutText, paymentType3Layout, paymentType3LayoutText,
          titleChoosePaymentvariant);
    }
    // getResourceName turns the numeric id into its package:id/entry form, for example ending in
    // id/currency_choice, so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException, so callers see the same exception type that a null view
    // dereference would raise.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
