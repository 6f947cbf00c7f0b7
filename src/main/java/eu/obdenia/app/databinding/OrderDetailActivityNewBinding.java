/*
 * Wraps the inflated order_detail_activity_new layout in an object that holds a typed, final
 * reference to each of its named child views, so callers reach them as fields instead of by id
 * lookups. Callers either use one of the two inflate methods, which both end in bind, or pass an
 * already inflated root straight to bind. bind finds every required view in a fixed order and
 * builds the instance only when all of them are present. Otherwise it throws a
 * NullPointerException naming the first id it could not find. Three included sub-layouts get their
 * own binding objects, and their bind calls run inside this one's.
 */
package eu.obdenia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import eu.obdenia.app.R;

/**
 * The constructor is private, so instances come only from bind. Every field is final and set once,
 * which ties a binding to the single view tree it was built from; a different tree needs a new
 * bind call.
 */
public final class OrderDetailActivityNewBinding implements ViewBinding {
  /**
   * The root passed to bind, returned unchanged by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout additionalTopInfo;

  @NonNull
  public final AppCompatButton btnCancelOrder;

  @NonNull
  public final ProgressBar btnCancelProgress;

  @NonNull
  public final AppCompatButton btnPay;

  @NonNull
  public final TextView buttonTitle;

  @NonNull
  public final TextView colon;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final FrameLayout contentLayoutLayer1;

  /**
   * Not a raw view but the binding built from the included layout found under
   * content_layout_layer_1_content_1, so that layout's children are reached through this object.
   */
  @NonNull
  public final OrderActivityLayer1Binding contentLayoutLayer1Content1;

  @NonNull
  public final TextView description;

  /**
   * Declared as plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View dividerView;

  @NonNull
  public final RelativeLayout downloadTicketLine;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final ConstraintLayout orderTotalPriceLayout;

  @NonNull
  public final LinearLayout orderWasPaidButton;

  @NonNull
  public final ImageView pdfTicketImage;

  @NonNull
  public final ImageView qrTicketImage;

  @NonNull
  public final RelativeLayout qrTicketLine;

  @NonNull
  public final AppCompatButton registerTicketLayout;

  @NonNull
  public final ConstraintLayout reklama;

  @NonNull
  public final ImageView routeImage;

  /**
   * Three fields of the same binding type, one per include, each built from the view found under
   * its own id.
   */
  @NonNull
  public final HorizontalDividerGrayListViewBinding searchSettingsFieldHorizontalDivider;

  @NonNull
  public final HorizontalDividerGrayListViewBinding searchSettingsFieldHorizontalDivider2;

  @NonNull
  public final HorizontalDividerGrayListViewBinding searchSettingsFieldHorizontalDivider3;

  @NonNull
  public final RelativeLayout showRouteLine;

  @NonNull
  public final TextView textCode;

  @NonNull
  public final TextView titleAd;

  @NonNull
  public final LinearLayout tripsLayout;

  @NonNull
  public final TextView txtOrderNumberNew;

  @NonNull
  public final TextView txtPriceBonusBadge;

  @NonNull
  public final TextView txtPriceTotalNew;

  @NonNull
  public final TextView txtWww;

  /**
   * Despite the name, this is a TextView, looked up under R.id.view.
   */
  @NonNull
  public final TextView view;

  /**
   * Receives views already resolved by bind, in the order bind finds them. It does no checks of
   * its own, so bind is the one place where presence is verified.
   */
  private OrderDetailActivityNewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout additionalTopInfo, @NonNull AppCompatButton btnCancelOrder,
      @NonNull ProgressBar btnCancelProgress, @NonNull AppCompatButton btnPay,
      @NonNull TextView buttonTitle, @NonNull TextView colon, @NonNull FrameLayout container,
      @NonNull FrameLayout contentLayoutLayer1,
      @NonNull OrderActivityLayer1Binding contentLayoutLayer1Content1,
      @NonNull TextView description, @NonNull View dividerView,
      @NonNull RelativeLayout downloadTicketLine, @NonNull ImageView imageView2,
      @NonNull ConstraintLayout orderTotalPriceLayout, @NonNull LinearLayout orderWasPaidButton,
      @NonNull ImageView pdfTicketImage, @NonNull ImageView qrTicketImage,
      @NonNull RelativeLayout qrTicketLine, @NonNull AppCompatButton registerTicketLayout,
      @NonNull ConstraintLayout reklama, @NonNull ImageView routeImage,
      @NonNull HorizontalDividerGrayListViewBinding searchSettingsFieldHorizontalDivider,
      @NonNull HorizontalDividerGrayListViewBinding searchSettingsFieldHorizontalDivider2,
      @NonNull HorizontalDividerGrayListViewBinding searchSettingsFieldHorizontalDivider3,
      @NonNull RelativeLayout showRouteLine, @NonNull TextView textCode,
      @NonNull TextView titleAd, @NonNull LinearLayout tripsLayout,
      @NonNull TextView txtOrderNumberNew, @NonNull TextView txtPriceBonusBadge,
      @NonNull TextView txtPriceTotalNew, @NonNull TextView txtWww, @NonNull TextView view) {
    this.rootView = rootView;
    this.additionalTopInfo = additionalTopInfo;
    this.btnCancelOrder = btnCancelOrder;
    this.btnCancelProgress = btnCancelProgress;
    this.btnPay = btnPay;
    this.buttonTitle = buttonTitle;
    this.colon = colon;
    this.container = container;
    this.contentLayoutLayer1 = contentLayoutLayer1;
    this.contentLayoutLayer1Content1 = contentLayoutLayer1Content1;
    this.description = description;
    this.dividerView = dividerView;
    this.downloadTicketLine = downloadTicketLine;
    this.imageView2 = imageView2;
    this.orderTotalPriceLayout = orderTotalPriceLayout;
    this.orderWasPaidButton = orderWasPaidButton;
    this.pdfTicketImage = pdfTicketImage;
    this.qrTicketImage = qrTicketImage;
    this.qrTicketLine = qrTicketLine;
    this.registerTicketLayout = registerTicketLayout;
    this.reklama = reklama;
    this.routeImage = routeImage;
    this.searchSettingsFieldHorizontalDivider = searchSettingsFieldHorizontalDivider;
    this.searchSettingsFieldHorizontalDivider2 = searchSettingsFieldHorizontalDivider2;
    this.searchSettingsFieldHorizontalDivider3 = searchSettingsFieldHorizontalDivider3;
    this.showRouteLine = showRouteLine;
    this.textCode = textCode;
    this.titleAd = titleAd;
    this.tripsLayout = tripsLayout;
    this.txtOrderNumberNew = txtOrderNumberNew;
    this.txtPriceBonusBadge = txtPriceBonusBadge;
    this.txtPriceTotalNew = txtPriceTotalNew;
    this.txtWww = txtWww;
    this.view = view;
  }

  /**
   * Returns the LinearLayout that bind received, which is the view a caller attaches or sets as
   * content.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderDetailActivityNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, so the attach branch below never runs on this path.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderDetailActivityNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets the inflater use parent only to build layout params for the root. When
    // attachToRoot is true, inflate returns the parent rather than the new root, so attaching by
    // hand below keeps the layout's own root as the view handed to bind.
    View root = inflater.inflate(R.layout.order_detail_activity_new, parent, false);
    // With attachToParent true, a non-null parent is required, since it is dereferenced here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required child of rootView by id and builds the binding only when all are found;
   * nothing is inflated here. For example, if btn_pay is absent, the block is left right after
   * that lookup with id still holding R.id.btn_pay. The exception names that id, and none of the
   * later ids are checked.
   */
  @NonNull
  public static OrderDetailActivityNewBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported below.
    int id;
    // Leaving this labeled block early skips the return at its end, so control falls through to
    // the throw. Completing the block always returns.
    missingId: {
      // id is assigned before each lookup so that, at any break, it holds exactly the id whose
      // lookup failed.
      id = R.id.additional_top_info;
      // findChildViewById searches within rootView's children. Its generic result is cast to the
      // declared type, so a view of an unrelated class under this id fails with ClassCastException
      // rather than producing null.
      LinearLayout additionalTopInfo = ViewBindings.findChildViewById(rootView, id);
      if (additionalTopInfo == null) {
        break missingId;
      }

      id = R.id.btn_cancel_order;
      AppCompatButton btnCancelOrder = ViewBindings.findChildViewById(rootView, id);
      if (btnCancelOrder == null) {
        break missingId;
      }

      id = R.id.btn_cancel_progress;
      ProgressBar btnCancelProgress = ViewBindings.findChildViewById(rootView, id);
      if (btnCancelProgress == null) {
        break missingId;
      }

      id = R.id.btn_pay;
      AppCompatButton btnPay = ViewBindings.findChildViewById(rootView, id);
      if (btnPay == null) {
        break missingId;
      }

      id = R.id.button_title;
      TextView buttonTitle = ViewBindings.findChildViewById(rootView, id);
      if (buttonTitle == null) {
        break missingId;
      }

      id = R.id.colon;
      TextView colon = ViewBindings.findChildViewById(rootView, id);
      if (colon == null) {
        break missingId;
      }

      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.content_layout_layer_1;
      FrameLayout contentLayoutLayer1 = ViewBindings.findChildViewById(rootView, id);
      if (contentLayoutLayer1 == null) {
        break missingId;
      }

      id = R.id.content_layout_layer_1_content_1;
      // Fetched as a plain View because it is the root of an included layout, which is wrapped on
      // the next step.
      View contentLayoutLayer1Content1 = ViewBindings.findChildViewById(rootView, id);
      if (contentLayoutLayer1Content1 == null) {
        break missingId;
      }
      // The include is bound as soon as it is found. Any failure inside
      // OrderActivityLayer1Binding.bind surfaces here, before the remaining ids of this layout are
      // checked.
      OrderActivityLayer1Binding binding_contentLayoutLayer1Content1 = OrderActivityLayer1Binding.bind(contentLayoutLayer1Content1);

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.divider_view;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      id = R.id.download_ticket_line;
      RelativeLayout downloadTicketLine = ViewBindings.findChildViewById(rootView, id);
      if (downloadTicketLine == null) {
        break missingId;
      }

      id = R.id.imageView2;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.order_total_price_layout;
      ConstraintLayout orderTotalPriceLayout = ViewBindings.findChildViewById(rootView, id);
      if (orderTotalPriceLayout == null) {
        break missingId;
      }

      id = R.id.order_was_paid_button;
      LinearLayout orderWasPaidButton = ViewBindings.findChildViewById(rootView, id);
      if (orderWasPaidButton == null) {
        break missingId;
      }

      id = R.id.pdf_ticket_image;
      ImageView pdfTicketImage = ViewBindings.findChildViewById(rootView, id);
      if (pdfTicketImage == null) {
        break missingId;
      }

      id = R.id.qr_ticket_image;
      ImageView qrTicketImage = ViewBindings.findChildViewById(rootView, id);
      if (qrTicketImage == null) {
        break missingId;
      }

      id = R.id.qr_ticket_line;
      RelativeLayout qrTicketLine = ViewBindings.findChildViewById(rootView, id);
      if (qrTicketLine == null) {
        break missingId;
      }

      id = R.id.register_ticket_layout;
      AppCompatButton registerTicketLayout = ViewBindings.findChildViewById(rootView, id);
      if (registerTicketLayout == null) {
        break missingId;
      }

      id = R.id.reklama;
      ConstraintLayout reklama = ViewBindings.findChildViewById(rootView, id);
      if (reklama == null) {
        break missingId;
      }

      id = R.id.route_image;
      ImageView routeImage = ViewBindings.findChildViewById(rootView, id);
      if (routeImage == null) {
        break missingId;
      }

      id = R.id.search_settings_field_horizontal_divider;
      View searchSettingsFieldHorizontalDivider = ViewBindings.findChildViewById(rootView, id);
      if (searchSettingsFieldHorizontalDivider == null) {
        break missingId;
      }
      // Each of the three dividers is wrapped in its own HorizontalDividerGrayListViewBinding
      // right after its lookup. A failure for the second one therefore comes after the first has
      // already been bound.
      HorizontalDividerGrayListViewBinding binding_searchSettingsFieldHorizontalDivider = HorizontalDividerGrayListViewBinding.bind(searchSettingsFieldHorizontalDivider);

      id = R.id.search_settings_field_horizontal_divider_2;
      View searchSettingsFieldHorizontalDivider2 = ViewBindings.findChildViewById(rootView, id);
      if (searchSettingsFieldHorizontalDivider2 == null) {
        break missingId;
      }
      HorizontalDividerGrayListViewBinding binding_searchSettingsFieldHorizontalDivider2 = HorizontalDividerGrayListViewBinding.bind(searchSettingsFieldHorizontalDivider2);

      id = R.id.search_settings_field_horizontal_divider_3;
      View searchSettingsFieldHorizontalDivider3 = ViewBindings.findChildViewById(rootView, id);
      if (searchSettingsFieldHorizontalDivider3 == null) {
        break missingId;
      }
      HorizontalDividerGrayListViewBinding binding_searchSettingsFieldHorizontalDivider3 = HorizontalDividerGrayListViewBinding.bind(searchSettingsFieldHorizontalDivider3);

      id = R.id.show_route_line;
      RelativeLayout showRouteLine = ViewBindings.findChildViewById(rootView, id);
      if (showRouteLine == null) {
        break missingId;
      }

      id = R.id.textCode;
      TextView textCode = ViewBindings.findChildViewById(rootView, id);
      if (textCode == null) {
        break missingId;
      }

      id = R.id.title_ad;
      TextView titleAd = ViewBindings.findChildViewById(rootView, id);
      if (titleAd == null) {
        break missingId;
      }

      id = R.id.trips_layout;
      LinearLayout tripsLayout = ViewBindings.findChildViewById(rootView, id);
      if (tripsLayout == null) {
        break missingId;
      }

      id = R.id.txt_order_number_new;
      TextView txtOrderNumberNew = ViewBindings.findChildViewById(rootView, id);
      if (txtOrderNumberNew == null) {
        break missingId;
      }

      id = R.id.txt_price_bonus_badge;
      TextView txtPriceBonusBadge = ViewBindings.findChildViewById(rootView, id);
      if (txtPriceBonusBadge == null) {
        break missingId;
      }

      id = R.id.txt_price_total_new;
      TextView txtPriceTotalNew = ViewBindings.findChildViewById(rootView, id);
      if (txtPriceTotalNew == null) {
        break missingId;
      }

      id = R.id.txt_www;
      TextView txtWww = ViewBindings.findChildViewById(rootView, id);
      if (txtWww == null) {
        break missingId;
      }

      id = R.id.view;
      // The view under R.id.view must be a TextView or a subclass, since the result is assigned to
      // a TextView.
      TextView view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // Reached only when every lookup returned non-null. rootView is cast to LinearLayout only
      // here, so a root of another type throws ClassCastException after all the children were
      // found.
      return new OrderDetailActivityNewBinding((LinearLayout) rootView, additionalTopInfo,
          btnCancelOrder, btnCancelProgress, btnPay, buttonTitle, colon, container,
          contentLayoutLayer1, binding_contentLayoutLayer1Content1, description, dividerView,
          downloadTicketLine, imageView2, orderTotalPriceLayout, orderWasPaidButton, pdfTicketImage,
          qrTicketImage, qrTicketLine, registerTicketLayout, reklama, routeImage,
          binding_searchSettingsFieldHorizontalDivider, binding_searchSettingsFieldHorizontalDivider2,
          binding_searchSettingsFieldHorizontalDivider3, showRouteLine, textCode, titleAd,
          tripsLayout, txtOrderNumberNew, txtPriceBonusBadge, txtPriceTotalNew, txtWww, view);
    }
    // getResourceName turns the numeric id into its full name in the form package:id/entry, which
    // makes the message readable instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Reporting a missing view as a NullPointerException keeps the contract that every @NonNull
    // field of a returned binding is set.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
