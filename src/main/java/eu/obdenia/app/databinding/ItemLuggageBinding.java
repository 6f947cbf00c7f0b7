/*
 * Binds the item_luggage layout, a LinearLayout root with two text views, to typed fields. Both
 * inflate overloads create the tree and then call bind. bind finds the children by id and throws
 * if either is absent.
 */
package eu.obdenia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import eu.obdenia.app.R;

public final class ItemLuggageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Bound from the view with id line_1_text; line2Text below comes from line_2_text.
   */
  @NonNull
  public final TextView line1Text;

  @NonNull
  public final TextView line2Text;

  private ItemLuggageBinding(@NonNull LinearLayout rootView, @NonNull TextView line1Text,
      @NonNull TextView line2Text) {
    this.rootView = rootView;
    this.line1Text = line1Text;
    this.line2Text = line2Text;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLuggageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLuggageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach the view. attachToParent is applied by the addView call below,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_luggage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLuggageBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.line_1_text;
      TextView line1Text = ViewBindings.findChildViewById(rootView, id);
      if (line1Text == null) {
        break missingId;
      }

      id = R.id.line_2_text;
      TextView line2Text = ViewBindings.findChildViewById(rootView, id);
      if (line2Text == null) {
        break missingId;
      }

      // Unlike the other bindings in this package, this one casts the root to LinearLayout. A tree
      // whose root is another layout type throws ClassCastException.
      return new ItemLuggageBinding((LinearLayout) rootView, line1Text, line2Text);
    }
    // If line_1_text is missing, id is still R.id.line_1_text and line_2_text is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
