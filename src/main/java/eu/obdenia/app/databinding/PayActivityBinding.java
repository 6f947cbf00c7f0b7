/*
 * Gives typed access to the views of the pay_activity layout through one object: the root
 * FrameLayout plus seventeen child views held in public final fields. Control runs from either
 * inflate overload, which builds the tree from the layout resource and may add it to a parent,
 * into bind, which finds each child by id and passes them all to the private constructor. bind can
 * also be called on its own for a tree that already exists. If any child is absent, bind throws
 * instead of returning, so a returned binding never holds a null view. The object keeps no other
 * state.
 */
package eu.obdenia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bellenor.obdenia.view.PopupMenuButton;

import eu.obdenia.app.R;

/**
 *
 * Класс, отвечающий за композит вью на экране платежа
 *
 */
@SuppressWarnings("all")
public final class PayActivityBinding implements ViewBinding {
  /**
   * Root of the inflated layout; bind casts the view it is given to FrameLayout, so a layout whose
   * top element is another type fails there with a ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Every view field below is set once by the constructor and never reassigned; bind reaches the
   * constructor only after all seventeen lookups have returned a view, which is why the fields can
   * carry NonNull.
   */
  @NonNull
  public final Button buttonChooseBankcard;

  @NonNull
  public final Button buttonChooseBanktransfer;

  @NonNull
  public final Button buttonChooseElectronicmoney;

  @NonNull
  public final Button buttonToPay;

  @NonNull
  public final ImageView imageChooseBankcard;

  @NonNull
  public final ImageView imageChooseBanktransfer;

  @NonNull
  public final ImageView imageChooseElectronicmoney;

  @NonNull
  public final ListView listBankCards;

  @NonNull
  public final ListView listBankTransfer;

  @NonNull
  public final ListView listElectronMoney;

  @NonNull
  public final RelativeLayout payActivityChooseCurrencyLayer;

  @NonNull
  public final RelativeLayout payActivityRelativelayoutwithvariants;

  @NonNull
  public final TextView payActivityTitlePaymentoptions;

  @NonNull
  public final PopupMenuButton popupChooseCurrency;

  @NonNull
  public final View sdlTitleDivider1;

  @NonNull
  public final View sdlTitleDivider2;

  @NonNull
  public final TextView titleChoosePaymentvariant;

  /**
   * Only bind calls this constructor, passing the views in the order the fields are declared; it
   * stores them without further checks.
   */
  private PayActivityBinding(@NonNull FrameLayout rootView, @NonNull Button buttonChooseBankcard,
      @NonNull Button buttonChooseBanktransfer, @NonNull Button buttonChooseElectronicmoney,
      @NonNull Button buttonToPay, @NonNull ImageView imageChooseBankcard,
      @NonNull ImageView imageChooseBanktransfer, @NonNull ImageView imageChooseElectronicmoney,
      @NonNull ListView listBankCards, @NonNull ListView listBankTransfer,
      @NonNull ListView listElectronMoney, @NonNull RelativeLayout payActivityChooseCurrencyLayer,
      @NonNull RelativeLayout payActivityRelativelayoutwithvariants,
      @NonNull TextView payActivityTitlePaymentoptions, @NonNull PopupMenuButton popupChooseCurrency,
      @NonNull View sdlTitleDivider1, @NonNull View sdlTitleDivider2,
      @NonNull TextView titleChoosePaymentvariant) {
    this.rootView = rootView;
    this.buttonChooseBankcard = buttonChooseBankcard;
    this.buttonChooseBanktransfer = buttonChooseBanktransfer;
    this.buttonChooseElectronicmoney = buttonChooseElectronicmoney;
    this.buttonToPay = buttonToPay;
    this.imageChooseBankcard = imageChooseBankcard;
    this.imageChooseBanktransfer = imageChooseBanktransfer;
    this.imageChooseElectronicmoney = imageChooseElectronicmoney;
    this.listBankCards = listBankCards;
    this.listBankTransfer = listBankTransfer;
    this.listElectronMoney = listElectronMoney;
    this.payActivityChooseCurrencyLayer = payActivityChooseCurrencyLayer;
    this.payActivityRelativelayoutwithvariants = payActivityRelativelayoutwithvariants;
    this.payActivityTitlePaymentoptions = payActivityTitlePaymentoptions;
    this.popupChooseCurrency = popupChooseCurrency;
    this.sdlTitleDivider1 = sdlTitleDivider1;
    this.sdlTitleDivider2 = sdlTitleDivider2;
    this.titleChoosePaymentvariant = titleChoosePaymentvariant;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the same FrameLayout that was passed to bind, narrowed from ViewBinding's View
    // return type so callers need no cast.
    return rootView;
  }

  @NonNull
  public static PayActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent with false leaves the new tree attached nowhere, and its root gets no
    // layout parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PayActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout parameters for the root from the
    // parent's type, but attachToRoot stays false so that adding the view is left to the explicit
    // step below.
    View root = inflater.inflate(R.layout.pay_activity, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it
    // directly; the view is added before bind runs, so a failing lookup throws after the tree is
    // already in the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PayActivityBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block on a missing view; id then names the view that was not found.
    int id;
    // The lookups run in a fixed order and the first missing view ends the search, so the error
    // reports only that first id; for example, if the first three buttons are found but
    // button_to_pay is not, id holds R.id.button_to_pay when the block is left.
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

      id = R.id.button_to_pay;
      Button buttonToPay = ViewBindings.findChildViewById(rootView, id);
      if (buttonToPay == null) {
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

      id = R.id.pay_activity_choose_currency_layer;
      RelativeLayout payActivityChooseCurrencyLayer = ViewBindings.findChildViewById(rootView, id);
      if (payActivityChooseCurrencyLayer == null) {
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

      id = R.id.popup_choose_currency;
      PopupMenuButton popupChooseCurrency = ViewBindings.findChildViewById(rootView, id);
      if (popupChooseCurrency == null) {
        break missingId;
      }

      id = R.id.sdl__titleDivider_1;
      View sdlTitleDivider1 = ViewBindings.findChildViewById(rootView, id);
      if (sdlTitleDivider1 == null) {
        break missingId;
      }

      id = R.id.sdl__titleDivider_2;
      View sdlTitleDivider2 = ViewBindings.findChildViewById(rootView, id);
      if (sdlTitleDivider2 == null) {
        break missingId;
      }

      id = R.id.title_choose_paymentvariant;
      TextView titleChoosePaymentvariant = ViewBindings.findChildViewById(rootView, id);
      if (titleChoosePaymentvariant == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups succeeded; the cast needs rootView itself to be a
      // FrameLayout, while the lookups searched only beneath it.
      return new PayActivityBinding((FrameLayout) rootView, buttonChooseBankcard,
          buttonChooseBanktransfer, buttonChooseElectronicmoney, buttonToPay, imageChooseBankcard,
          imageChooseBanktransfer, imageChooseElectronicmoney, listBankCards, listBankTransfer,
          listElectronMoney, payActivityChooseCurrencyLayer, payActivityRelativelayoutwithvariants,
          payActivityTitlePaymentoptions, popupChooseCurrency, sdlTitleDivider1, sdlTitleDivider2,
          titleChoosePaymentvariant);
    }
    // getResourceName turns the int id back into its full resource name, in the form
    // package:id/entry, so the message names the layout id rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing rather than returning null means callers get either a complete binding or no
    // binding at all.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
