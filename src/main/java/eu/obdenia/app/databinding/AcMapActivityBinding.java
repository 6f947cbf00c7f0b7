/*
 * Binds the ac_map_activity layout, whose RelativeLayout root holds a MapWrapperLayout and a
 * TextView, to typed fields. inflate builds the tree and calls bind, which looks up both children
 * and builds the binding only when both are present.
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

import com.bellenor.obdenia.lib.map.MapWrapperLayout;

import eu.obdenia.app.R;

public final class AcMapActivityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as MapWrapperLayout; a view of another class under this id makes the assignment in bind
   * throw ClassCastException.
   */
  @NonNull
  public final MapWrapperLayout mapWrapperLayout;

  @NonNull
  public final TextView txtTipZoomIn;

  private AcMapActivityBinding(@NonNull RelativeLayout rootView,
      @NonNull MapWrapperLayout mapWrapperLayout, @NonNull TextView txtTipZoomIn) {
    this.rootView = rootView;
    this.mapWrapperLayout = mapWrapperLayout;
    this.txtTipZoomIn = txtTipZoomIn;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AcMapActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcMapActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false; the root is added below only when attachToParent is true, and parent
    // must then be non-null.
    View root = inflater.inflate(R.layout.ac_map_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcMapActivityBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // Each step sets id before searching, so a break leaves id naming the missing view. If the map
    // wrapper is missing, the text view is never checked.
    missingId: {
      id = R.id.map_wrapper_layout;
      MapWrapperLayout mapWrapperLayout = ViewBindings.findChildViewById(rootView, id);
      if (mapWrapperLayout == null) {
        break missingId;
      }

      id = R.id.txt_tip_zoom_in;
      TextView txtTipZoomIn = ViewBindings.findChildViewById(rootView, id);
      if (txtTipZoomIn == null) {
        break missingId;
      }

      // Reached only when both views were found; the root must be a RelativeLayout for the cast.
      return new AcMapActivityBinding((RelativeLayout) rootView, mapWrapperLayout, txtTipZoomIn);
    }
    // getResourceName turns the failed id into its full name, for example one ending in
    // id/txt_tip_zoom_in.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
