/*
 * Holds typed references to the order_activity_layer_6 layout: a ConstraintLayout root, a promo
 * button, a promo edit text and a promo title. inflate creates the layout and hands it to bind.
 * bind checks the three child ids in order, reuses the root itself as mainItemLayout, and either
 * builds the binding or throws, naming the missing id.
 */
package eu.obdenia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bellenor.obdenia.activity.account.view.CommonBlueButton;

import eu.obdenia.app.R;

public final class OrderActivityLayer6Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CommonBlueButton buttonPromo;

  /**
   * The same object as the root returned by getRoot, not a separate child.
   */
  @NonNull
  public final ConstraintLayout mainItemLayout;

  @NonNull
  public final EditText promoEditText;

  @NonNull
  public final TextView promoTitleText;

  private OrderActivityLayer6Binding(@NonNull ConstraintLayout rootView,
      @NonNull CommonBlueButton buttonPromo, @NonNull ConstraintLayout mainItemLayout,
      @NonNull EditText promoEditText, @NonNull TextView promoTitleText) {
    this.rootView = rootView;
    this.buttonPromo = buttonPromo;
    this.mainItemLayout = mainItemLayout;
    this.promoEditText = promoEditText;
    this.promoTitleText = promoTitleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderActivityLayer6Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is always inflated with attach set to false and added by hand, so bind gets the
   * layout root. When attachToParent is true, parent must be non-null or addView throws.
   */
  @NonNull
  public static OrderActivityLayer6Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.order_activity_layer_6, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderActivityLayer6Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.button_promo;
      CommonBlueButton buttonPromo = ViewBindings.findChildViewById(rootView, id);
      if (buttonPromo == null) {
        break missingId;
      }

      // This is the root itself, taken without any lookup, so it has no id check and can never be
      // reported missing.
      ConstraintLayout mainItemLayout = (ConstraintLayout) rootView;

      id = R.id.promo_edit_text;
      EditText promoEditText = ViewBindings.findChildViewById(rootView, id);
      if (promoEditText == null) {
        break missingId;
      }

      id = R.id.promo_title_text;
      TextView promoTitleText = ViewBindings.findChildViewById(rootView, id);
      if (promoTitleText == null) {
        break missingId;
      }

      return new OrderActivityLayer6Binding((ConstraintLayout) rootView, buttonPromo,
          mainItemLayout, promoEditText, promoTitleText);
    }
    // id still holds the id whose lookup failed. Example: if promo_title_text is absent, the
    // button and edit text are found, the third check breaks, and the message names
    // promo_title_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
