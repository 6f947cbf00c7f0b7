/*
 * Holds typed references to the views of the order_activity_layer_4 layout: a LinearLayout root,
 * two agreement checkbox rows, five agreement text views and a main item layout. An instance comes
 * from inflate, which inflates the layout and passes the root to bind, or from bind called
 * directly on a view that is already inflated. bind looks up each required child by id in a fixed
 * order. It then either builds the binding through the private constructor or throws, naming the
 * first id it could not find. All fields are final and point into that one view tree.
 */
package eu.obdenia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import eu.obdenia.app.R;

public final class OrderActivityLayer4Binding implements ViewBinding {
  /**
   * Private and exposed only through getRoot; it is typed as LinearLayout because bind casts the
   * root to that class.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout checkboxAgreement2LineLayout;

  /**
   * A nested binding rather than a plain view: bind wraps the found child with
   * CheckboxCustomBlueBinding.bind, so callers reach the checkbox's own views through this object.
   */
  @NonNull
  public final CheckboxCustomBlueBinding checkboxAgreementLine;

  @NonNull
  public final RelativeLayout checkboxAgreementLineLayout;

  @NonNull
  public final TextView customersAgreementTxvw1;

  @NonNull
  public final TextView customersAgreementTxvw2;

  @NonNull
  public final TextView customersAgreementTxvw3;

  @NonNull
  public final TextView customersAgreementTxvw4;

  @NonNull
  public final TextView customersAgreementTxvw5;

  @NonNull
  public final RelativeLayout mainItemLayout;

  /**
   * Private, so bind is the only way to create an instance, and bind calls it only after every
   * lookup has returned non-null.
   */
  private OrderActivityLayer4Binding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout checkboxAgreement2LineLayout,
      @NonNull CheckboxCustomBlueBinding checkboxAgreementLine,
      @NonNull RelativeLayout checkboxAgreementLineLayout, @NonNull TextView customersAgreementTxvw1,
      @NonNull TextView customersAgreementTxvw2, @NonNull TextView customersAgreementTxvw3,
      @NonNull TextView customersAgreementTxvw4, @NonNull TextView customersAgreementTxvw5,
      @NonNull RelativeLayout mainItemLayout) {
    this.rootView = rootView;
    this.checkboxAgreement2LineLayout = checkboxAgreement2LineLayout;
    this.checkboxAgreementLine = checkboxAgreementLine;
    this.checkboxAgreementLineLayout = checkboxAgreementLineLayout;
    this.customersAgreementTxvw1 = customersAgreementTxvw1;
    this.customersAgreementTxvw2 = customersAgreementTxvw2;
    this.customersAgreementTxvw3 = customersAgreementTxvw3;
    this.customersAgreementTxvw4 = customersAgreementTxvw4;
    this.customersAgreementTxvw5 = customersAgreementTxvw5;
    this.mainItemLayout = mainItemLayout;
  }

  /**
   * Narrows the View that ViewBinding declares to LinearLayout, so callers need no cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with no parent and no attaching.
   */
  @NonNull
  public static OrderActivityLayer4Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is always inflated with attach set to false, and the root is added by hand
   * afterwards, so bind receives the layout root and not the parent. When attachToParent is true,
   * parent must be non-null or addView throws.
   */
  @NonNull
  public static OrderActivityLayer4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.order_activity_layer_4, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderActivityLayer4Binding bind(@NonNull View rootView) {
    // id is assigned before each lookup and left alone when a lookup fails, so after a break it
    // still holds the id that was missing.
    int id;
    missingId: {
      id = R.id.checkbox_agreement_2_line_layout;
      RelativeLayout checkboxAgreement2LineLayout = ViewBindings.findChildViewById(rootView, id);
      if (checkboxAgreement2LineLayout == null) {
        break missingId;
      }

      id = R.id.checkbox_agreement_line;
      View checkboxAgreementLine = ViewBindings.findChildViewById(rootView, id);
      if (checkboxAgreementLine == null) {
        break missingId;
      }
      // The nested binding is built as soon as its view is found, before any later id is checked.
      CheckboxCustomBlueBinding binding_checkboxAgreementLine = CheckboxCustomBlueBinding.bind(checkboxAgreementLine);

      id = R.id.checkbox_agreement_line_layout;
      RelativeLayout checkboxAgreementLineLayout = ViewBindings.findChildViewById(rootView, id);
      if (checkboxAgreementLineLayout == null) {
        break missingId;
      }

      id = R.id.customersAgreementTxvw1;
      TextView customersAgreementTxvw1 = ViewBindings.findChildViewById(rootView, id);
      if (customersAgreementTxvw1 == null) {
        break missingId;
      }

      id = R.id.customersAgreementTxvw2;
      TextView customersAgreementTxvw2 = ViewBindings.findChildViewById(rootView, id);
      if (customersAgreementTxvw2 == null) {
        break missingId;
      }

      id = R.id.customersAgreementTxvw3;
      TextView customersAgreementTxvw3 = ViewBindings.findChildViewById(rootView, id);
      if (customersAgreementTxvw3 == null) {
        break missingId;
      }

      id = R.id.customersAgreementTxvw4;
      TextView customersAgreementTxvw4 = ViewBindings.findChildViewById(rootView, id);
      if (customersAgreementTxvw4 == null) {
        break missingId;
      }

      id = R.id.customersAgreementTxvw5;
      TextView customersAgreementTxvw5 = ViewBindings.findChildViewById(rootView, id);
      if (customersAgreementTxvw5 == null) {
        break missingId;
      }

      id = R.id.main_item_layout;
      RelativeLayout mainItemLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainItemLayout == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a LinearLayout.
      return new OrderActivityLayer4Binding((LinearLayout) rootView, checkboxAgreement2LineLayout,
          binding_checkboxAgreementLine, checkboxAgreementLineLayout, customersAgreementTxvw1,
          customersAgreementTxvw2, customersAgreementTxvw3, customersAgreementTxvw4,
          customersAgreementTxvw5, mainItemLayout);
    }
    // Example: if customersAgreementTxvw3 is absent, the first five lookups succeed and the sixth
    // breaks with id equal to R.id.customersAgreementTxvw3. getResourceName then turns that id
    // into its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
