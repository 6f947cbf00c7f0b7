/*
 * Gives typed access to the views of the checkbox_custom_blue_with_text layout. Both inflate
 * overloads end in bind, which looks up each required child by ID, wraps the included checkbox
 * layout in its own binding, and passes everything to the private constructor. A missing view
 * makes bind throw, so a returned binding has no null fields.
 */
package eu.obdenia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import eu.obdenia.app.R;

public final class CheckboxCustomBlueWithTextBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout chbLayout1;

  /**
   * A nested binding rather than a View, so callers reach the included layout's children through
   * its fields.
   */
  @NonNull
  public final CheckboxCustomBlueBinding checkboxLayout1;

  @NonNull
  public final TextView checkboxText;

  private CheckboxCustomBlueWithTextBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout chbLayout1, @NonNull CheckboxCustomBlueBinding checkboxLayout1,
      @NonNull TextView checkboxText) {
    this.rootView = rootView;
    this.chbLayout1 = chbLayout1;
    this.checkboxLayout1 = checkboxLayout1;
    this.checkboxText = checkboxText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CheckboxCustomBlueWithTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CheckboxCustomBlueWithTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching happens below, and attachToParent
    // true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.checkbox_custom_blue_with_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CheckboxCustomBlueWithTextBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so a break leaves the first absent view's ID for the
    // message below.
    missingId: {
      id = R.id.chb_layout_1;
      RelativeLayout chbLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (chbLayout1 == null) {
        break missingId;
      }

      id = R.id.checkbox_layout_1;
      View checkboxLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (checkboxLayout1 == null) {
        break missingId;
      }
      // The included layout is bound here, before checkbox_text is checked.
      CheckboxCustomBlueBinding binding_checkboxLayout1 = CheckboxCustomBlueBinding.bind(checkboxLayout1);

      id = R.id.checkbox_text;
      TextView checkboxText = ViewBindings.findChildViewById(rootView, id);
      if (checkboxText == null) {
        break missingId;
      }

      return new CheckboxCustomBlueWithTextBinding((RelativeLayout) rootView, chbLayout1,
          binding_checkboxLayout1, checkboxText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
