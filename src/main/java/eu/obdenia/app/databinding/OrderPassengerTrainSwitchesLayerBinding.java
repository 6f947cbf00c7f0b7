/*
 * Wraps the order_passenger_train_switches_layer layout in a typed holder, so callers reach its
 * rows and checkboxes without repeating id lookups. Callers either use an inflate method, which
 * always ends in bind, or pass an already inflated view straight to bind. bind looks up every
 * required view in a fixed order and wraps the two included checkbox rows in their own
 * CheckboxCustomBlueBinding. Only after all of that does it call the private constructor, so every
 * instance holds a complete set of non-null references. The first id that cannot be found stops
 * the whole bind with a NullPointerException that names that id.
 */
package eu.obdenia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bellenor.obdenia.activity.account.view.CheckBoxCustomed;

import eu.obdenia.app.R;

public final class OrderPassengerTrainSwitchesLayerBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot. bind casts the view it receives to
   * RelativeLayout, so this is the same object the caller passed in.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout chbAnimalLineLayout;

  /**
   * Held as a binding of an included layout rather than as a plain view, so the row's own views
   * are reached through this object.
   */
  @NonNull
  public final CheckboxCustomBlueBinding chbBedclothesLine;

  @NonNull
  public final RelativeLayout chbBedclothesLineLayout;

  @NonNull
  public final RelativeLayout chbBedclothesLineLayout1;

  @NonNull
  public final RelativeLayout chbEquipmentLineLayout;

  @NonNull
  public final CheckboxCustomBlueBinding chbTrainBaggageLine;

  @NonNull
  public final RelativeLayout chbTrainBaggageLineLayout;

  @NonNull
  public final RelativeLayout chbTrainBaggageLineLayout1;

  @NonNull
  public final CheckBoxCustomed checkBoxAnimal;

  @NonNull
  public final CheckBoxCustomed checkBoxEquipment;

  @NonNull
  public final LinearLayout trainSwitchesContentLayer;

  /**
   * Only bind calls this, and only after every lookup succeeded, so each field is assigned once
   * with a non-null reference.
   */
  private OrderPassengerTrainSwitchesLayerBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout chbAnimalLineLayout, @NonNull CheckboxCustomBlueBinding chbBedclothesLine,
      @NonNull RelativeLayout chbBedclothesLineLayout,
      @NonNull RelativeLayout chbBedclothesLineLayout1,
      @NonNull RelativeLayout chbEquipmentLineLayout,
      @NonNull CheckboxCustomBlueBinding chbTrainBaggageLine,
      @NonNull RelativeLayout chbTrainBaggageLineLayout,
      @NonNull RelativeLayout chbTrainBaggageLineLayout1,
      @NonNull CheckBoxCustomed checkBoxAnimal, @NonNull CheckBoxCustomed checkBoxEquipment,
      @NonNull LinearLayout trainSwitchesContentLayer) {
    this.rootView = rootView;
    this.chbAnimalLineLayout = chbAnimalLineLayout;
    this.chbBedclothesLine = chbBedclothesLine;
    this.chbBedclothesLineLayout = chbBedclothesLineLayout;
    this.chbBedclothesLineLayout1 = chbBedclothesLineLayout1;
    this.chbEquipmentLineLayout = chbEquipmentLineLayout;
    this.chbTrainBaggageLine = chbTrainBaggageLine;
    this.chbTrainBaggageLineLayout = chbTrainBaggageLineLayout;
    this.chbTrainBaggageLineLayout1 = chbTrainBaggageLineLayout1;
    this.checkBoxAnimal = checkBoxAnimal;
    this.checkBoxEquipment = checkBoxEquipment;
    this.trainSwitchesContentLayer = trainSwitchesContentLayer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the inflater has no container from which to build layout params
   * for the root.
   */
  @NonNull
  public static OrderPassengerTrainSwitchesLayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderPassengerTrainSwitchesLayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and adding the view by hand still lets the inflater use parent to build the
    // root's layout params, while attachment follows attachToParent alone. When attachToParent is
    // true, parent must be non-null, because addView is called on it.
    View root = inflater.inflate(R.layout.order_passenger_train_switches_layer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderPassengerTrainSwitchesLayerBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below with its id.
    int id;
    // id is declared outside the labeled block so the error path after it can still read the id of
    // the last lookup attempted.
    missingId: {
      id = R.id.chb_animal_line_layout;
      RelativeLayout chbAnimalLineLayout = ViewBindings.findChildViewById(rootView, id);
      if (chbAnimalLineLayout == null) {
        break missingId;
      }

      id = R.id.chb_bedclothes_line;
      View chbBedclothesLine = ViewBindings.findChildViewById(rootView, id);
      if (chbBedclothesLine == null) {
        break missingId;
      }
      // The include is first found as a plain View and wrapped only after its null check passes,
      // so the wrapper never receives null.
      CheckboxCustomBlueBinding binding_chbBedclothesLine = CheckboxCustomBlueBinding.bind(chbBedclothesLine);

      id = R.id.chb_bedclothes_line_layout;
      RelativeLayout chbBedclothesLineLayout = ViewBindings.findChildViewById(rootView, id);
      if (chbBedclothesLineLayout == null) {
        break missingId;
      }

      id = R.id.chb_bedclothes_line_layout_1;
      RelativeLayout chbBedclothesLineLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (chbBedclothesLineLayout1 == null) {
        break missingId;
      }

      id = R.id.chb_equipment_line_layout;
      RelativeLayout chbEquipmentLineLayout = ViewBindings.findChildViewById(rootView, id);
      if (chbEquipmentLineLayout == null) {
        break missingId;
      }

      id = R.id.chb_train_baggage_line;
      View chbTrainBaggageLine = ViewBindings.findChildViewById(rootView, id);
      if (chbTrainBaggageLine == null) {
        break missingId;
      }
      CheckboxCustomBlueBinding binding_chbTrainBaggageLine = CheckboxCustomBlueBinding.bind(chbTrainBaggageLine);

      id = R.id.chb_train_baggage_line_layout;
      RelativeLayout chbTrainBaggageLineLayout = ViewBindings.findChildViewById(rootView, id);
      if (chbTrainBaggageLineLayout == null) {
        break missingId;
      }

      id = R.id.chb_train_baggage_line_layout_1;
      RelativeLayout chbTrainBaggageLineLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (chbTrainBaggageLineLayout1 == null) {
        break missingId;
      }

      id = R.id.checkBoxAnimal;
      CheckBoxCustomed checkBoxAnimal = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxAnimal == null) {
        break missingId;
      }

      id = R.id.checkBoxEquipment;
      CheckBoxCustomed checkBoxEquipment = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxEquipment == null) {
        break missingId;
      }

      id = R.id.train_switches_content_layer;
      LinearLayout trainSwitchesContentLayer = ViewBindings.findChildViewById(rootView, id);
      if (trainSwitchesContentLayer == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a RelativeLayout. Any other root type throws
      // ClassCastException here, after all lookups have passed.
      return new OrderPassengerTrainSwitchesLayerBinding((RelativeLayout) rootView,
          chbAnimalLineLayout, binding_chbBedclothesLine, chbBedclothesLineLayout,
          chbBedclothesLineLayout1, chbEquipmentLineLayout, binding_chbTrainBaggageLine,
          chbTrainBaggageLineLayout, chbTrainBaggageLineLayout1, checkBoxAnimal,
          checkBoxEquipment, trainSwitchesContentLayer);
    }
    // Example: chb_animal_line_layout and chb_bedclothes_line are present but
    // chb_bedclothes_line_layout is absent. id still holds R.id.chb_bedclothes_line_layout when
    // the break lands here, and the message ends with that resource's name. Views later in the
    // order are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
