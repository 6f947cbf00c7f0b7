/*
 * Binds a layout with a single required child. bind looks up one ImageView under the given root
 * and throws a NullPointerException naming its id if it is absent. Otherwise it stores the image
 * together with the root cast to RelativeLayout; the inflate overloads create that root from the
 * layout resource and hand it to bind.
 */
package eu.obdenia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import eu.obdenia.app.R;

public final class ServicesItemLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView line1Image;

  private ServicesItemLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView line1Image) {
    this.rootView = rootView;
    this.line1Image = line1Image;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ServicesItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ServicesItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and attaching afterwards keeps the returned view the layout root rather
    // than the parent, which bind needs.
    View root = inflater.inflate(R.layout.services_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ServicesItemLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.line_1_image;
      ImageView line1Image = ViewBindings.findChildViewById(rootView, id);
      if (line1Image == null) {
        break missingId;
      }

      // The RelativeLayout cast runs only after the image was found, so a root of another class
      // surfaces here as ClassCastException.
      return new ServicesItemLayoutBinding((RelativeLayout) rootView, line1Image);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
