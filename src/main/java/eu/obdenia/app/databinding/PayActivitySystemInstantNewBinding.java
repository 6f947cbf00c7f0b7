/*
 * Binds the twelve views of the pay_activity_system_instant_new layout, three numbered groups of a
 * pay button, an icon, a frame and an up frame, to typed fields under a LinearLayout root. inflate
 * builds the view tree and passes it to bind, which resolves each id in order and creates the
 * binding only when none is missing; otherwise it throws with the name of the first absent id.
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
 * Immutable after construction: every field is final and assigned once by the constructor that
 * bind calls.
 */
public final class PayActivitySystemInstantNewBinding implements ViewBinding {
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

  /**
   * The frame and up-frame fields for each number are separate ids looked up on their own, so bind
   * does not check how they are nested.
   */
  @NonNull
  public final RelativeLayout payActivityBtnFrame1;

  @NonNull
  public final RelativeLayout payActivityBtnFrame2;

  @NonNull
  public final RelativeLayout payActivityBtnFrame3;

  @NonNull
  public final RelativeLayout payActivityBtnUpFrame1;

  @NonNull
  public final RelativeLayout payActivityBtnUpFrame2;

  @NonNull
  public final RelativeLayout payActivityBtnUpFrame3;

  /**
   * Private, so an instance exists only after bind has found all twelve views.
   */
  private PayActivitySystemInstantNewBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnPay1, @NonNull Button btnPay2, @NonNull Button btnPay3,
      @NonNull ImageView icon1, @NonNull ImageView icon2, @NonNull ImageView icon3,
      @NonNull RelativeLayout payActivityBtnFrame1, @NonNull RelativeLayout payActivityBtnFrame2,
      @NonNull RelativeLayout payActivityBtnFrame3,
      @NonNull RelativeLayout payActivityBtnUpFrame1,
      @NonNull RelativeLayout payActivityBtnUpFrame2,
      @NonNull RelativeLayout payActivityBtnUpFrame3) {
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
    this.payActivityBtnUpFrame1 = payActivityBtnUpFrame1;
    this.payActivityBtnUpFrame2 = payActivityBtnUpFrame2;
    this.payActivityBtnUpFrame3 = payActivityBtnUpFrame3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PayActivitySystemInstantNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root gets no parent layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PayActivitySystemInstantNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout parameters; attaching happens below. attachToParent
    // true requires a non-null parent.
    View root = inflater.inflate(R.layout.pay_activity_system_instant_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks buttons, then icons, then frames, then up frames. For example, a missing icon_2 leaves
   * id at R.id.icon_2 after btn_pay_1 through icon_1 have been found.
   */
  @NonNull
  public static PayActivitySystemInstantNewBinding bind(@NonNull View rootView) {
    // The first missing view leaves the block with its id kept for the error message.
    int id;
    missingId: {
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

      id = R.id.pay_activity_btn_up_frame_1;
      RelativeLayout payActivityBtnUpFrame1 = ViewBindings.findChildViewById(rootView, id);
      if (payActivityBtnUpFrame1 == null) {
        break missingId;
      }

      id = R.id.pay_activity_btn_up_frame_2;
      RelativeLayout payActivityBtnUpFrame2 = ViewBindings.findChildViewById(rootView, id);
      if (payActivityBtnUpFrame2 == null) {
        break missingId;
      }

      id = R.id.pay_activity_btn_up_frame_3;
      RelativeLayout payActivityBtnUpFrame3 = ViewBindings.findChildViewById(rootView, id);
      if (payActivityBtnUpFrame3 == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new PayActivitySystemInstantNewBinding((LinearLayout) rootView, btnPay1, btnPay2,
          btnPay3, icon1, icon2, icon3, payActivityBtnFrame1, payActivityBtnFrame2,
          payActivityBtnFrame3, payActivityBtnUpFrame1, payActivityBtnUpFrame2, payActivityBtnUpFrame3);
    }
    // Builds the message from the resource name of the first id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
