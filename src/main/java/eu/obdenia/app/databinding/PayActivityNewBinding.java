/*
 * Gives typed access to the views of the pay_activity_new layout through one object: a
 * ConstraintLayout root plus twenty-five child views in public final fields, among them a Google
 * Pay PayButton, a RecyclerView and four buttons of one custom type. Either inflate overload
 * builds the tree from the layout resource, may add it to a parent, and hands the root to bind.
 * bind looks up each child by id and either passes them all to the private constructor or throws,
 * naming the first missing id. bind also works alone on a tree built elsewhere, and the binding
 * holds only view references.
 */
package eu.obdenia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bellenor.obdenia.activity.account.view.CommonBlueButtonWithIcon;
import com.google.android.gms.wallet.button.PayButton;

import eu.obdenia.app.R;

/**
 *
 * Класс, отвечающий за композит вью на экране платежа
 *
 */
@SuppressWarnings("all")
public final class PayActivityNewBinding implements ViewBinding {
  /**
   * Root of the inflated layout; bind casts its argument to ConstraintLayout, so the layout's top
   * element has to be that type or the cast throws.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CommonBlueButtonWithIcon buttonMidView;

  @NonNull
  public final TextView currencyChoice;

  @NonNull
  public final ImageView currencyImage;

  /**
   * The Google Pay button from the Play services wallet library; like every other field it is
   * found by id in the same search and is never null once the binding exists.
   */
  @NonNull
  public final PayButton googlePayButton;

  /**
   * Its id constant is the same R.id value used by PayActivityBinding, because R.id ids are shared
   * across layouts; each bind searches only beneath the root it is given, so the shared value does
   * not mix the two screens' views.
   */
  @NonNull
  public final RelativeLayout payActivityChooseCurrencyLayer;

  @NonNull
  public final TextView paymentOrderInfoAbout;

  /**
   * A nested ConstraintLayout; bind searches the whole tree under the root, so views are found
   * wherever they sit inside nested layouts like this one.
   */
  @NonNull
  public final ConstraintLayout paymentOrderInfoLayout;

  @NonNull
  public final TextView paymentOrderInfoOrder;

  @NonNull
  public final TextView paymentOrderInfoPriceTotal;

  /**
   * The RecyclerView is only bound here; no adapter or layout manager is set in this class, so the
   * caller has to supply them before it shows any items.
   */
  @NonNull
  public final RecyclerView paymentOrderInfoRoutes;

  @NonNull
  public final RelativeLayout paymentSuperOption;

  @NonNull
  public final LinearLayout paymentSuperOptionLinLayout;

  @NonNull
  public final TextView paymentSuperOptionText;

  @NonNull
  public final TextView paymentTimeLeftHeader;

  @NonNull
  public final ImageView paymentTimeLeftImage;

  @NonNull
  public final ConstraintLayout paymentTimeLeftLayout;

  @NonNull
  public final TextView paymentTimeLeftText;

  @NonNull
  public final RelativeLayout promocodeInfo;

  @NonNull
  public final TextView promocodeText;

  @NonNull
  public final TextView promocodeValue;

  /**
   * Four separate fields with four separate ids; bind checks each one, so a layout missing any
   * single one of them fails the whole binding.
   */
  @NonNull
  public final CommonBlueButtonWithIcon superOptionButton1;

  @NonNull
  public final CommonBlueButtonWithIcon superOptionButton2;

  @NonNull
  public final CommonBlueButtonWithIcon superOptionButton3;

  @NonNull
  public final CommonBlueButtonWithIcon superOptionButton4;

  @NonNull
  public final TextView tvGooglePaySum;

  /**
   * Called only from bind, with arguments in field declaration order; several parameters share a
   * type such as TextView, so a misordered call would still compile and silently put views in the
   * wrong fields.
   */
  private PayActivityNewBinding(@NonNull ConstraintLayout rootView,
      @NonNull CommonBlueButtonWithIcon buttonMidView, @NonNull TextView currencyChoice,
      @NonNull ImageView currencyImage, @NonNull PayButton googlePayButton,
      @NonNull RelativeLayout payActivityChooseCurrencyLayer,
      @NonNull TextView paymentOrderInfoAbout,
      @NonNull ConstraintLayout paymentOrderInfoLayout, @NonNull TextView paymentOrderInfoOrder,
      @NonNull TextView paymentOrderInfoPriceTotal, @NonNull RecyclerView paymentOrderInfoRoutes,
      @NonNull RelativeLayout paymentSuperOption,
      @NonNull LinearLayout paymentSuperOptionLinLayout,
      @NonNull TextView paymentSuperOptionText, @NonNull TextView paymentTimeLeftHeader,
      @NonNull ImageView paymentTimeLeftImage,
      @NonNull ConstraintLayout paymentTimeLeftLayout, @NonNull TextView paymentTimeLeftText,
      @NonNull RelativeLayout promocodeInfo, @NonNull TextView promocodeText,
      @NonNull TextView promocodeValue, @NonNull CommonBlueButtonWithIcon superOptionButton1,
      @NonNull CommonBlueButtonWithIcon superOptionButton2,
      @NonNull CommonBlueButtonWithIcon superOptionButton3,
      @NonNull CommonBlueButtonWithIcon superOptionButton4, @NonNull TextView tvGooglePaySum) {
    this.rootView = rootView;
    this.buttonMidView = buttonMidView;
    this.currencyChoice = currencyChoice;
    this.currencyImage = currencyImage;
    this.googlePayButton = googlePayButton;
    this.payActivityChooseCurrencyLayer = payActivityChooseCurrencyLayer;
    this.paymentOrderInfoAbout = paymentOrderInfoAbout;
    this.paymentOrderInfoLayout = paymentOrderInfoLayout;
    this.paymentOrderInfoOrder = paymentOrderInfoOrder;
    this.paymentOrderInfoPriceTotal = paymentOrderInfoPriceTotal;
    this.paymentOrderInfoRoutes = paymentOrderInfoRoutes;
    this.paymentSuperOption = paymentSuperOption;
    this.paymentSuperOptionLinLayout = paymentSuperOptionLinLayout;
    this.paymentSuperOptionText = paymentSuperOptionText;
    this.paymentTimeLeftHeader = paymentTimeLeftHeader;
    this.paymentTimeLeftImage = paymentTimeLeftImage;
    this.paymentTimeLeftLayout = paymentTimeLeftLayout;
    this.paymentTimeLeftText = paymentTimeLeftText;
    this.promocodeInfo = promocodeInfo;
    this.promocodeText = promocodeText;
    this.promocodeValue = promocodeValue;
    this.superOptionButton1 = superOptionButton1;
    this.superOptionButton2 = superOptionButton2;
    this.superOptionButton3 = superOptionButton3;
    this.superOptionButton4 = superOptionButton4;
    this.tvGooglePaySum = tvGooglePaySum;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the root as ConstraintLayout, narrowing ViewBinding's View return type so callers
    // need no cast.
    return rootView;
  }

  @NonNull
  public static PayActivityNewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated without layout parameters from any container and is
    // left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PayActivityNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater derive the root's layout parameters from it, while
    // attaching is done by the explicit addView below instead of by the inflater.
    View root = inflater.inflate(R.layout.pay_activity_new, parent, false);
    // parent must be non-null when attachToParent is true; the view is added before bind runs, so
    // a missing child throws after the tree is already attached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PayActivityNewBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block on a missing view; id then names the view that was not found.
    int id;
    // The 25 lookups run in declaration order and stop at the first miss; for example, if
    // button_mid_view and currency_choice are found but currency_image is absent, id equals
    // R.id.currency_image when the break happens and the later views are never searched.
    missingId: {
      id = R.id.button_mid_view;
      CommonBlueButtonWithIcon buttonMidView = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.googlePayButton;
      PayButton googlePayButton = ViewBindings.findChildViewById(rootView, id);
      if (googlePayButton == null) {
        break missingId;
      }

      id = R.id.pay_activity_choose_currency_layer;
      RelativeLayout payActivityChooseCurrencyLayer = ViewBindings.findChildViewById(rootView, id);
      if (payActivityChooseCurrencyLayer == null) {
        break missingId;
      }

      id = R.id.payment_order_info_about;
      TextView paymentOrderInfoAbout = ViewBindings.findChildViewById(rootView, id);
      if (paymentOrderInfoAbout == null) {
        break missingId;
      }

      id = R.id.payment_order_info_layout;
      ConstraintLayout paymentOrderInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (paymentOrderInfoLayout == null) {
        break missingId;
      }

      id = R.id.payment_order_info_order;
      TextView paymentOrderInfoOrder = ViewBindings.findChildViewById(rootView, id);
      if (paymentOrderInfoOrder == null) {
        break missingId;
      }

      id = R.id.payment_order_info_price_total;
      TextView paymentOrderInfoPriceTotal = ViewBindings.findChildViewById(rootView, id);
      if (paymentOrderInfoPriceTotal == null) {
        break missingId;
      }

      id = R.id.payment_order_info_routes;
      RecyclerView paymentOrderInfoRoutes = ViewBindings.findChildViewById(rootView, id);
      if (paymentOrderInfoRoutes == null) {
        break missingId;
      }

      id = R.id.payment_super_option;
      RelativeLayout paymentSuperOption = ViewBindings.findChildViewById(rootView, id);
      if (paymentSuperOption == null) {
        break missingId;
      }

      id = R.id.payment_super_option_lin_layout;
      LinearLayout paymentSuperOptionLinLayout = ViewBindings.findChildViewById(rootView, id);
      if (paymentSuperOptionLinLayout == null) {
        break missingId;
      }

      id = R.id.payment_super_option_text;
      TextView paymentSuperOptionText = ViewBindings.findChildViewById(rootView, id);
      if (paymentSuperOptionText == null) {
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

      id = R.id.payment_time_left_layout;
      ConstraintLayout paymentTimeLeftLayout = ViewBindings.findChildViewById(rootView, id);
      if (paymentTimeLeftLayout == null) {
        break missingId;
      }

      id = R.id.payment_time_left_text;
      TextView paymentTimeLeftText = ViewBindings.findChildViewById(rootView, id);
      if (paymentTimeLeftText == null) {
        break missingId;
      }

      id = R.id.promocode_info;
      RelativeLayout promocodeInfo = ViewBindings.findChildViewById(rootView, id);
      if (promocodeInfo == null) {
        break missingId;
      }

      id = R.id.promocode_text;
      TextView promocodeText = ViewBindings.findChildViewById(rootView, id);
      if (promocodeText == null) {
        break missingId;
      }

      id = R.id.promocode_value;
      TextView promocodeValue = ViewBindings.findChildViewById(rootView, id);
      if (promocodeValue == null) {
        break missingId;
      }

      id = R.id.super_option_button_1;
      CommonBlueButtonWithIcon superOptionButton1 = ViewBindings.findChildViewById(rootView, id);
      if (superOptionButton1 == null) {
        break missingId;
      }

      id = R.id.super_option_button_2;
      CommonBlueButtonWithIcon superOptionButton2 = ViewBindings.findChildViewById(rootView, id);
      if (superOptionButton2 == null) {
        break missingId;
      }

      id = R.id.super_option_button_3;
      CommonBlueButtonWithIcon superOptionButton3 = ViewBindings.findChildViewById(rootView, id);
      if (superOptionButton3 == null) {
        break missingId;
      }

      id = R.id.super_option_button_4;
      CommonBlueButtonWithIcon superOptionButton4 = ViewBindings.findChildViewById(rootView, id);
      if (superOptionButton4 == null) {
        break missingId;
      }

      // Last lookup; passing it is the only way control reaches the constructor call below.
      id = R.id.tvGooglePaySum;
      TextView tvGooglePaySum = ViewBindings.findChildViewById(rootView, id);
      if (tvGooglePaySum == null) {
        break missingId;
      }

      // The cast is applied to rootView itself, which the lookups above never checked, since they
      // only search beneath it.
      return new PayActivityNewBinding((ConstraintLayout) rootView, buttonMidView, currencyChoice,
          currencyImage, googlePayButton, payActivityChooseCurrencyLayer, paymentOrderInfoAbout,
          paymentOrderInfoLayout, paymentOrderInfoOrder, paymentOrderInfoPriceTotal,
          paymentOrderInfoRoutes, paymentSuperOption, paymentSuperOptionLinLayout,
          paymentSuperOptionText, paymentTimeLeftHeader, paymentTimeLeftImage,
          paymentTimeLeftLayout, paymentTimeLeftText, promocodeInfo, promocodeText, promocodeValue,
          superOptionButton1, superOptionButton2, superOptionButton3, superOptionButton4,
          tvGooglePaySum);
    }
    // getResourceName converts the saved int back to a name in package:id/entry form, so the
    // message shows which layout id was absent, such as one ending in id/currency_image in the
    // example above.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means a caller gets either a binding with every field set
    // or an exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
