/*
 * Binds the order_activity_layer_3 layout, a LinearLayout root holding the active_bonuses and
 * dis_active_bonuses blocks with their texts and dividers, plus the active_line_3 row and its
 * checkbox. inflate creates the root unattached, optionally adds it to a parent, then calls bind.
 * bind resolves eleven child ids in order, wrapping the two dividers and the checkbox in their own
 * bindings as soon as each is found, and throws naming the first missing id.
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

public final class OrderActivityLayer3Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout activeBonuses;

  /**
   * Nested binding for the view under active_line_2_divider; the same wrapper class is used for
   * dis_line_2_divider, giving two separate instances.
   */
  @NonNull
  public final HorizontalDividerGrayListViewBinding activeLine2Divider;

  @NonNull
  public final TextView activeLine2Text;

  @NonNull
  public final RelativeLayout activeLine3;

  @NonNull
  public final CheckboxCustomBlueBinding activeLine3Checkbox;

  @NonNull
  public final TextView activeLine3Text;

  @NonNull
  public final RelativeLayout disActiveBonuses;

  @NonNull
  public final TextView disLine1;

  @NonNull
  public final TextView disLine2;

  @NonNull
  public final HorizontalDividerGrayListViewBinding disLine2Divider;

  @NonNull
  public final TextView disLine3;

  /**
   * Refers to the same object as the root, so changes made through either field affect the same
   * view.
   */
  @NonNull
  public final LinearLayout mainItemLayout;

  private OrderActivityLayer3Binding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout activeBonuses,
      @NonNull HorizontalDividerGrayListViewBinding activeLine2Divider,
      @NonNull TextView activeLine2Text, @NonNull RelativeLayout activeLine3,
      @NonNull CheckboxCustomBlueBinding activeLine3Checkbox, @NonNull TextView activeLine3Text,
      @NonNull RelativeLayout disActiveBonuses, @NonNull TextView disLine1,
      @NonNull TextView disLine2,
      @NonNull HorizontalDividerGrayListViewBinding disLine2Divider,
      @NonNull TextView disLine3, @NonNull LinearLayout mainItemLayout) {
    this.rootView = rootView;
    this.activeBonuses = activeBonuses;
    this.activeLine2Divider = activeLine2Divider;
    this.activeLine2Text = activeLine2Text;
    this.activeLine3 = activeLine3;
    this.activeLine3Checkbox = activeLine3Checkbox;
    this.activeLine3Text = activeLine3Text;
    this.disActiveBonuses = disActiveBonuses;
    this.disLine1 = disLine1;
    this.disLine2 = disLine2;
    this.disLine2Divider = disLine2Divider;
    this.disLine3 = disLine3;
    this.mainItemLayout = mainItemLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderActivityLayer3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderActivityLayer3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached; attachToParent true needs a non-null parent because addView is then
    // called on it.
    View root = inflater.inflate(R.layout.order_activity_layer_3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderActivityLayer3Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.active_bonuses;
      RelativeLayout activeBonuses = ViewBindings.findChildViewById(rootView, id);
      if (activeBonuses == null) {
        break missingId;
      }

      id = R.id.active_line_2_divider;
      // Found as a plain View and null-checked before wrapping, since the wrapper's bind receives
      // the view and not an id.
      View activeLine2Divider = ViewBindings.findChildViewById(rootView, id);
      if (activeLine2Divider == null) {
        break missingId;
      }
      // Wrapping happens right after the check, so if a later id is missing this nested binding is
      // simply discarded with the exception.
      HorizontalDividerGrayListViewBinding binding_activeLine2Divider = HorizontalDividerGrayListViewBinding.bind(activeLine2Divider);

      id = R.id.active_line_2_text;
      TextView activeLine2Text = ViewBindings.findChildViewById(rootView, id);
      if (activeLine2Text == null) {
        break missingId;
      }

      id = R.id.active_line_3;
      RelativeLayout activeLine3 = ViewBindings.findChildViewById(rootView, id);
      if (activeLine3 == null) {
        break missingId;
      }

      id = R.id.active_line_3_checkbox;
      View activeLine3Checkbox = ViewBindings.findChildViewById(rootView, id);
      if (activeLine3Checkbox == null) {
        break missingId;
      }
      // The field stores this wrapper object, not the view found on the line above.
      CheckboxCustomBlueBinding binding_activeLine3Checkbox = CheckboxCustomBlueBinding.bind(activeLine3Checkbox);

      id = R.id.active_line_3_text;
      TextView activeLine3Text = ViewBindings.findChildViewById(rootView, id);
      if (activeLine3Text == null) {
        break missingId;
      }

      // The dis_ ids are checked after all active_ ids, so a layout missing pieces of both groups
      // reports the active_ one first.
      id = R.id.dis_active_bonuses;
      RelativeLayout disActiveBonuses = ViewBindings.findChildViewById(rootView, id);
      if (disActiveBonuses == null) {
        break missingId;
      }

      id = R.id.dis_line_1;
      TextView disLine1 = ViewBindings.findChildViewById(rootView, id);
      if (disLine1 == null) {
        break missingId;
      }

      id = R.id.dis_line_2;
      TextView disLine2 = ViewBindings.findChildViewById(rootView, id);
      if (disLine2 == null) {
        break missingId;
      }

      id = R.id.dis_line_2_divider;
      View disLine2Divider = ViewBindings.findChildViewById(rootView, id);
      if (disLine2Divider == null) {
        break missingId;
      }
      HorizontalDividerGrayListViewBinding binding_disLine2Divider = HorizontalDividerGrayListViewBinding.bind(disLine2Divider);

      id = R.id.dis_line_3;
      TextView disLine3 = ViewBindings.findChildViewById(rootView, id);
      if (disLine3 == null) {
        break missingId;
      }

      // The root layout itself carries the main_item_layout id
      LinearLayout mainItemLayout = (LinearLayout) rootView;

      // mainItemLayout is not looked up by id because findChildViewById searches only the root's
      // children and would never return the root itself; both casts require rootView to be a
      // LinearLayout.
      return new OrderActivityLayer3Binding((LinearLayout) rootView, activeBonuses,
          binding_activeLine2Divider, activeLine2Text, activeLine3, binding_activeLine3Checkbox,
          activeLine3Text, disActiveBonuses, disLine1, disLine2, binding_disLine2Divider, disLine3,
          mainItemLayout);
    }
    // Only the eleven looked-up ids can reach here, since main_item_layout is taken from the root
    // without a check.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
