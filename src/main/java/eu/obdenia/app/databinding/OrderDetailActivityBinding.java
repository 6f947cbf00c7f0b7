/*
 * Holds typed references to the views of the order_detail_activity layout: a FrameLayout root,
 * three buttons, a nested container FrameLayout, a content LinearLayout, a LoadingView, a
 * ScrollView and ten text views. inflate creates the layout and passes its root to bind, and bind
 * also works on a view that is already inflated. bind looks up all seventeen children by id in a
 * fixed order. It then either passes them to the private constructor or throws a
 * NullPointerException naming the first id it could not find. The finished binding's fields are
 * final and never change.
 */
package eu.obdenia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bellenor.obdenia.lib.view.LoadingView;

import eu.obdenia.app.R;

public final class OrderDetailActivityBinding implements ViewBinding {
  /**
   * Private and reachable only through getRoot; typed as FrameLayout because bind casts the root
   * to that class.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button btnCancelOrder;

  @NonNull
  public final Button btnPay;

  /**
   * A separate FrameLayout found by id among the root's children; it is a different view from the
   * root even though both are FrameLayouts.
   */
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final LinearLayout contentRoot;

  /**
   * Typed as LoadingView, so the layout must use that class for loading_view or the assignment in
   * bind throws ClassCastException.
   */
  @NonNull
  public final LoadingView loadingView;

  @NonNull
  public final Button orderWasPaidButton;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView txtCustomerContactTitle;

  @NonNull
  public final TextView txtInfo;

  @NonNull
  public final TextView txtInfoTitle;

  @NonNull
  public final TextView txtOrderEmail;

  @NonNull
  public final TextView txtOrderNumber;

  @NonNull
  public final TextView txtOrderPhone;

  @NonNull
  public final TextView txtOrderState;

  @NonNull
  public final TextView txtPriceTotal;

  @NonNull
  public final TextView txtTicketsTitle;

  @NonNull
  public final TextView txtWww;

  /**
   * Private, so bind is the only way to create an instance, and every argument has passed its null
   * check by then.
   */
  private OrderDetailActivityBinding(@NonNull FrameLayout rootView, @NonNull Button btnCancelOrder,
      @NonNull Button btnPay, @NonNull FrameLayout container, @NonNull LinearLayout contentRoot,
      @NonNull LoadingView loadingView, @NonNull Button orderWasPaidButton,
      @NonNull ScrollView scrollView, @NonNull TextView txtCustomerContactTitle,
      @NonNull TextView txtInfo, @NonNull TextView txtInfoTitle, @NonNull TextView txtOrderEmail,
      @NonNull TextView txtOrderNumber, @NonNull TextView txtOrderPhone,
      @NonNull TextView txtOrderState, @NonNull TextView txtPriceTotal,
      @NonNull TextView txtTicketsTitle, @NonNull TextView txtWww) {
    this.rootView = rootView;
    this.btnCancelOrder = btnCancelOrder;
    this.btnPay = btnPay;
    this.container = container;
    this.contentRoot = contentRoot;
    this.loadingView = loadingView;
    this.orderWasPaidButton = orderWasPaidButton;
    this.scrollView = scrollView;
    this.txtCustomerContactTitle = txtCustomerContactTitle;
    this.txtInfo = txtInfo;
    this.txtInfoTitle = txtInfoTitle;
    this.txtOrderEmail = txtOrderEmail;
    this.txtOrderNumber = txtOrderNumber;
    this.txtOrderPhone = txtOrderPhone;
    this.txtOrderState = txtOrderState;
    this.txtPriceTotal = txtPriceTotal;
    this.txtTicketsTitle = txtTicketsTitle;
    this.txtWww = txtWww;
  }

  /**
   * Narrows ViewBinding's View return type to FrameLayout, so callers need no cast.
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
  public static OrderDetailActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is always inflated with attach set to false and the root is added by hand
   * afterwards, so bind receives the layout root and not the parent. When attachToParent is true,
   * parent must be non-null or addView throws.
   */
  @NonNull
  public static OrderDetailActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.order_detail_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderDetailActivityBinding bind(@NonNull View rootView) {
    // id is assigned before each lookup and left unchanged when a lookup fails, so after a break
    // it names the missing view.
    int id;
    missingId: {
      id = R.id.btn_cancel_order;
      // Each lookup's type comes from the assignment: findChildViewById is generic, so a widget of
      // the wrong class under an id throws ClassCastException here instead of breaking to the
      // error path.
      Button btnCancelOrder = ViewBindings.findChildViewById(rootView, id);
      if (btnCancelOrder == null) {
        break missingId;
      }

      id = R.id.btn_pay;
      Button btnPay = ViewBindings.findChildViewById(rootView, id);
      if (btnPay == null) {
        break missingId;
      }

      // Looked up below the root, so the container id must belong to a descendant view.
      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.content_root;
      LinearLayout contentRoot = ViewBindings.findChildViewById(rootView, id);
      if (contentRoot == null) {
        break missingId;
      }

      id = R.id.loading_view;
      LoadingView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.order_was_paid_button;
      Button orderWasPaidButton = ViewBindings.findChildViewById(rootView, id);
      if (orderWasPaidButton == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.txt_customer_contact_title;
      TextView txtCustomerContactTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtCustomerContactTitle == null) {
        break missingId;
      }

      id = R.id.txt_info;
      TextView txtInfo = ViewBindings.findChildViewById(rootView, id);
      if (txtInfo == null) {
        break missingId;
      }

      id = R.id.txt_info_title;
      TextView txtInfoTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtInfoTitle == null) {
        break missingId;
      }

      id = R.id.txt_order_email;
      TextView txtOrderEmail = ViewBindings.findChildViewById(rootView, id);
      if (txtOrderEmail == null) {
        break missingId;
      }

      id = R.id.txt_order_number;
      TextView txtOrderNumber = ViewBindings.findChildViewById(rootView, id);
      if (txtOrderNumber == null) {
        break missingId;
      }

      id = R.id.txt_order_phone;
      TextView txtOrderPhone = ViewBindings.findChildViewById(rootView, id);
      if (txtOrderPhone == null) {
        break missingId;
      }

      id = R.id.txt_order_state;
      TextView txtOrderState = ViewBindings.findChildViewById(rootView, id);
      if (txtOrderState == null) {
        break missingId;
      }

      id = R.id.txt_price_total;
      TextView txtPriceTotal = ViewBindings.findChildViewById(rootView, id);
      if (txtPriceTotal == null) {
        break missingId;
      }

      id = R.id.txt_tickets_title;
      TextView txtTicketsTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTicketsTitle == null) {
        break missingId;
      }

      id = R.id.txt_www;
      TextView txtWww = ViewBindings.findChildViewById(rootView, id);
      if (txtWww == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a FrameLayout.
      return new OrderDetailActivityBinding((FrameLayout) rootView, btnCancelOrder, btnPay,
          container, contentRoot, loadingView, orderWasPaidButton, scrollView,
          txtCustomerContactTitle, txtInfo, txtInfoTitle, txtOrderEmail, txtOrderNumber,
          txtOrderPhone, txtOrderState, txtPriceTotal, txtTicketsTitle, txtWww);
    }
    // Example: if only txt_www is absent, the first sixteen lookups succeed and the seventeenth
    // breaks with id equal to R.id.txt_www. If btn_pay and txt_info are both absent, only btn_pay
    // is reported, because the labelled block exits at the first failure. getResourceName turns
    // the id into its full package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a binding with unset views.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
