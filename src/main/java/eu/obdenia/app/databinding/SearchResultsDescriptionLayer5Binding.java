/*
 * Holds typed references to four views of the search_results_description_layer_5 layout, namely
 * two RelativeLayouts named line_, a LinearLayout and main_item_layout, plus the FrameLayout root.
 * inflate builds the layout detached, attaches it when asked, and passes it to bind. bind looks
 * the views up in a fixed order and returns a binding only if all are found. Otherwise it throws a
 * NullPointerException with the first missing view's resource name.
 */
package eu.obdenia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import eu.obdenia.app.R;

public final class SearchResultsDescriptionLayer5Binding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RelativeLayout line1;

  @NonNull
  public final RelativeLayout line2;

  /**
   * A LinearLayout found by the ID line_2_linear_layout. bind looks it up from the root, not from
   * inside line2, so only its ID matters to the lookup.
   */
  @NonNull
  public final LinearLayout line2LinearLayout;

  @NonNull
  public final RelativeLayout mainItemLayout;

  private SearchResultsDescriptionLayer5Binding(@NonNull FrameLayout rootView,
      @NonNull RelativeLayout line1, @NonNull RelativeLayout line2,
      @NonNull LinearLayout line2LinearLayout, @NonNull RelativeLayout mainItemLayout) {
    this.rootView = rootView;
    this.line1 = line1;
    this.line2 = line2;
    this.line2LinearLayout = line2LinearLayout;
    this.mainItemLayout = mainItemLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchResultsDescriptionLayer5Binding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached and without a parent for layout params; the caller adds getRoot
    // where needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchResultsDescriptionLayer5Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout root is inflated unattached so that bind gets it rather than the parent; a given
    // parent only shapes the root's layout params.
    View root = inflater.inflate(R.layout.search_results_description_layer_5, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true, otherwise a NullPointerException is
      // thrown.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchResultsDescriptionLayer5Binding bind(@NonNull View rootView) {
    // The first missing view breaks out with its ID for the error below.
    int id;
    missingId: {
      id = R.id.line_1;
      RelativeLayout line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.line_2;
      RelativeLayout line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.line_2_linear_layout;
      // Cast on assignment: a view with this ID that is not a LinearLayout throws a
      // ClassCastException here.
      LinearLayout line2LinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (line2LinearLayout == null) {
        break missingId;
      }

      id = R.id.main_item_layout;
      RelativeLayout mainItemLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainItemLayout == null) {
        break missingId;
      }

      // The cast needs the layout's root element to be a FrameLayout.
      return new SearchResultsDescriptionLayer5Binding((FrameLayout) rootView, line1, line2,
          line2LinearLayout, mainItemLayout);
    }
    // For example, if line_2 is absent, the block exits at that lookup and the message names
    // line_2, whatever the state of the two lookups after it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
