/*
 * Binds the views of the pay_activity_system_instant_new_new layout to typed fields, so callers
 * reach them without their own lookups. Both inflate overloads end in bind. bind looks up all
 * fourteen child views by resource id, casts the root to LinearLayout and hands everything to the
 * private constructor. If any lookup fails it throws rather than returning a partial object. The
 * binding holds no other state, and its fields never change after construction.
 */
package eu.obdenia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import eu.obdenia.app.R;

/**
 * Instances come only from bind, since the constructor is private. Each public field is a view
 * found under the root, typed as bind assigns it.
 */
public final class PayActivitySystemInstantNewNewBinding implements ViewBinding {
  /**
   * Top view of the inflated tree; getRoot returns it typed as LinearLayout, so callers need no
   * cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnPay1;

  @NonNull
  public final Button btnPay2;

  @NonNull
  public final Button btnPay3;

  @NonNull
  public final ImageView icon1;

  @NonNull
  public final ImageView icon2;

  @NonNull
  public final ImageView icon3;

  @NonNull
  public final RelativeLayout payActivityBtnFrame1;

  @NonNull
  public final RelativeLayout payActivityBtnFrame2;

  @NonNull
  public final RelativeLayout payActivityBtnFrame3;

  @NonNull
  public final View paymentUnderline1;

  @NonNull
  public final View paymentUnderline2;

  /**
   * paymentUnderline21 and paymentUnderline31 bind payment_underline_2_1 and
   * payment_underline_3_1. The underscore between the digits is dropped in the field name, so
   * these are different views from paymentUnderline2 and paymentUnderline3.
   */
  @NonNull
  public final View paymentUnderline21;

  @NonNull
  public final View paymentUnderline3;

  @NonNull
  public final View paymentUnderline31;

  /**
   * Only bind calls this, after every view has been found; the constructor just stores the
   * references and does no checks of its own.
   */
  private PayActivitySystemInstantNewNewBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnPay1, @NonNull Button btnPay2, @NonNull Button btnPay3,
      @NonNull ImageView icon1, @NonNull ImageView icon2, @NonNull ImageView icon3,
      @NonNull RelativeLayout payActivityBtnFrame1, @NonNull RelativeLayout payActivityBtnFrame2,
      @NonNull RelativeLayout payActivityBtnFrame3, @NonNull View paymentUnderline1,
      @NonNull View paymentUnderline2, @NonNull View paymentUnderline21,
      @NonNull View paymentUnderline3, @NonNull View paymentUnderline31) {
    this.rootView = rootView;
    this.btnPay1 = btnPay1;
    this.btnPay2 = btnPay2;
    this.btnPay3 = btnPay3;
    this.icon1 = icon1;
    this.icon2 = icon2;
    this.icon3 = icon3;
    this.payActivityBtnFrame1 = payActivityBtnFrame1;
    this.payActivityBtnFrame2 = payActivityBtnFrame2;
    this.payActivityBtnFrame3 = payActivityBtnFrame3;
    this.paymentUnderline1 = paymentUnderline1;
    this.paymentUnderline2 = paymentUnderline2;
    this.paymentUnderline21 = paymentUnderline21;
    this.paymentUnderline3 = paymentUnderline3;
    this.paymentUnderline31 = paymentUnderline31;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PayActivitySystemInstantNewNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is not attached anywhere; the caller must add getRoot
    // to a view hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PayActivitySystemInstantNewNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent so the inflater can build layout params for the root, but always passes false
    // for attaching. If the inflater attached, it would return the parent, and bind would then
    // search the wrong tree.
    View root = inflater.inflate(R.layout.pay_activity_system_instant_new_new, parent, false);
    // With attachToParent true, parent must be non-null, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PayActivitySystemInstantNewNewBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds its resource id.
    int id;
    // The labelled block lets each failed lookup jump straight to the throw below; reaching the
    // return means all fourteen lookups succeeded.
    missingId: {
      // Lookups run in this fixed order, so when several views are missing, the first one in this
      // list is the one reported. A match whose class differs from the local's type fails with
      // ClassCastException at the assignment instead of yielding null.
      id = R.id.btn_pay_1;
      Button btnPay1 = ViewBindings.findChildViewById(rootView, id);
      if (btnPay1 == null) {
        break missingId;
      }

      id = R.id.btn_pay_2;
      Button btnPay2 = ViewBindings.findChildViewById(rootView, id);
      if (btnPay2 == null) {
        break missingId;
      }

      id = R.id.btn_pay_3;
      Button btnPay3 = ViewBindings.findChildViewById(rootView, id);
      if (btnPay3 == null) {
        break missingId;
      }

      id = R.id.icon_1;
      ImageView icon1 = ViewBindings.findChildViewById(rootView, id);
      if (icon1 == null) {
        break missingId;
      }

      id = R.id.icon_2;
      ImageView icon2 = ViewBindings.findChildViewById(rootView, id);
      if (icon2 == null) {
        break missingId;
      }

      id = R.id.icon_3;
      ImageView icon3 = ViewBindings.findChildViewById(rootView, id);
      if (icon3 == null) {
        break missingId;
      }

      id = R.id.pay_activity_btn_frame_1;
      RelativeLayout payActivityBtnFrame1 = ViewBindings.findChildViewById(rootView, id);
      if (payActivityBtnFrame1 == null) {
        break missingId;
      }

      id = R.id.pay_activity_btn_frame_2;
      RelativeLayout payActivityBtnFrame2 = ViewBindings.findChildViewById(rootView, id);
      if (payActivityBtnFrame2 == null) {
        break missingId;
      }

      id = R.id.pay_activity_btn_frame_3;
      RelativeLayout payActivityBtnFrame3 = ViewBindings.findChildViewById(rootView, id);
      if (payActivityBtnFrame3 == null) {
        break missingId;
      }

      id = R.id.payment_underline_1;
      View paymentUnderline1 = ViewBindings.findChildViewById(rootView, id);
      if (paymentUnderline1 == null) {
        break missingId;
      }

      id = R.id.payment_underline_2;
      View paymentUnderline2 = ViewBindings.findChildViewById(rootView, id);
      if (paymentUnderline2 == null) {
        break missingId;
      }

      id = R.id.payment_underline_2_1;
      View paymentUnderline21 = ViewBindings.findChildViewById(rootView, id);
      if (paymentUnderline21 == null) {
        break missingId;
      }

      id = R.id.payment_underline_3;
      View paymentUnderline3 = ViewBindings.findChildViewById(rootView, id);
      if (paymentUnderline3 == null) {
        break missingId;
      }

      id = R.id.payment_underline_3_1;
      View paymentUnderline31 = ViewBindings.findChildViewById(rootView, id);
      if (paymentUnderline31 == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is any other kind of view, even when all
      // the children were found.
      return new PayActivitySystemInstantNewNewBinding((LinearLayout) rootView, btnPay1, btnPay2,
          btnPay3, icon1, icon2, icon3, payActivityBtnFrame1, payActivityBtnFrame2,
          payActivityBtnFrame3, paymentUnderline1, paymentUnderline2, paymentUnderline21,
          paymentUnderline3, paymentUnderline31);
    }
    // getResourceName turns the numeric id into its full resource name. For example, if btn_pay_1
    // and btn_pay_2 are found but btn_pay_3 is not, id still holds R.id.btn_pay_3 here, and the
    // message ends with that name.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is reported as a NullPointerException, so callers that catch only other
    // exception types will not see a missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
