/*
 * Binds the payment_sub_options_layout layout, whose root is a ConstraintLayout, to typed fields
 * for a custom blue button, two linear layouts and a header text view. inflate creates the tree
 * and passes it to bind. bind resolves the four children by id in a fixed order, then either
 * builds the binding through the private constructor or throws, naming the first missing id.
 * Nothing else is stored, and the fields are fixed once built.
 */
package eu.obdenia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bellenor.obdenia.activity.account.view.CommonBlueButtonWithIcon;

import eu.obdenia.app.R;

public final class PaymentSubOptionsLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A view class from outside the databinding package. bind needs the view under button_mid_view
   * to be this class or a subclass, or the assignment throws ClassCastException.
   */
  @NonNull
  public final CommonBlueButtonWithIcon buttonMidView;

  @NonNull
  public final LinearLayout mainLinearLayer;

  /**
   * Bound to main_linear_layer_0, a different view from main_linear_layer.
   */
  @NonNull
  public final LinearLayout mainLinearLayer0;

  @NonNull
  public final TextView paymentTimeLeftHeader;

  private PaymentSubOptionsLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull CommonBlueButtonWithIcon buttonMidView, @NonNull LinearLayout mainLinearLayer,
      @NonNull LinearLayout mainLinearLayer0, @NonNull TextView paymentTimeLeftHeader) {
    this.rootView = rootView;
    this.buttonMidView = buttonMidView;
    this.mainLinearLayer = mainLinearLayer;
    this.mainLinearLayer0 = mainLinearLayer0;
    this.paymentTimeLeftHeader = paymentTimeLeftHeader;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PaymentSubOptionsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaymentSubOptionsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so bind receives the layout's own root. addView below then
    // attaches it when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.payment_sub_options_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaymentSubOptionsLayoutBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds its resource id.
    int id;
    missingId: {
      // If button_mid_view is missing, the later ids are not checked, and this id is the one named
      // in the exception.
      id = R.id.button_mid_view;
      CommonBlueButtonWithIcon buttonMidView = ViewBindings.findChildViewById(rootView, id);
      if (buttonMidView == null) {
        break missingId;
      }

      id = R.id.main_linear_layer;
      LinearLayout mainLinearLayer = ViewBindings.findChildViewById(rootView, id);
      if (mainLinearLayer == null) {
        break missingId;
      }

      id = R.id.main_linear_layer_0;
      LinearLayout mainLinearLayer0 = ViewBindings.findChildViewById(rootView, id);
      if (mainLinearLayer0 == null) {
        break missingId;
      }

      id = R.id.payment_time_left_header;
      TextView paymentTimeLeftHeader = ViewBindings.findChildViewById(rootView, id);
      if (paymentTimeLeftHeader == null) {
        break missingId;
      }

      // The root of the tree must be a ConstraintLayout; any other root class throws
      // ClassCastException here.
      return new PaymentSubOptionsLayoutBinding((ConstraintLayout) rootView, buttonMidView,
          mainLinearLayer, mainLinearLayer0, paymentTimeLeftHeader);
    }
    // For example, a missing payment_time_left_header leaves id at R.id.payment_time_left_header.
    // getResourceName then gives its full package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
