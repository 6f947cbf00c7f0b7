/*
 * Inflates the fj_param_expanded_bus layout straight into a caller-supplied parent, so the parent,
 * not a new view, becomes the binding root. bind then looks for the chb_with_interchanges CheckBox
 * under that root and throws a NullPointerException naming the id when it is absent.
 */
package eu.obdenia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import eu.obdenia.app.R;

public final class FjParamExpandedBusBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final CheckBox chbWithInterchanges;

  private FjParamExpandedBusBinding(@NonNull View rootView,
      @NonNull CheckBox chbWithInterchanges) {
    this.rootView = rootView;
    this.chbWithInterchanges = chbWithInterchanges;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FjParamExpandedBusBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // parent is required here because the layout cannot be inflated without a view to attach it
    // to, and the annotation alone does not stop a null.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the layout's views to parent, so bind searches parent, and
    // the returned view is not needed.
    inflater.inflate(R.layout.fj_param_expanded_bus, parent);
    return bind(parent);
  }

  @NonNull
  public static FjParamExpandedBusBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.chb_with_interchanges;
      CheckBox chbWithInterchanges = ViewBindings.findChildViewById(rootView, id);
      if (chbWithInterchanges == null) {
        break missingId;
      }

      // No cast is applied, so a root of any View type works here.
      return new FjParamExpandedBusBinding(rootView, chbWithInterchanges);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
