/*
 * Wraps the views of the search_results_description_layer_6 layout in typed fields. Both inflate
 * overloads end in bind, which looks up each required child under the root and builds the binding
 * only when all four are found; otherwise it throws with the missing ID's name.
 */
package eu.obdenia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import eu.obdenia.app.R;

public final class SearchResultsDescriptionLayer6Binding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RelativeLayout line1;

  @NonNull
  public final TextView line1Text;

  @NonNull
  public final RelativeLayout mainItemLayout;

  @NonNull
  public final RecyclerView rvInfo;

  private SearchResultsDescriptionLayer6Binding(@NonNull FrameLayout rootView,
      @NonNull RelativeLayout line1, @NonNull TextView line1Text,
      @NonNull RelativeLayout mainItemLayout, @NonNull RecyclerView rvInfo) {
    this.rootView = rootView;
    this.line1 = line1;
    this.line1Text = line1Text;
    this.mainItemLayout = mainItemLayout;
    this.rvInfo = rvInfo;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchResultsDescriptionLayer6Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchResultsDescriptionLayer6Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the inflater the parent but not attaching lets it build layout params for that
    // parent, and the view is then attached separately; a true attachToParent needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.search_results_description_layer_6, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchResultsDescriptionLayer6Binding bind(@NonNull View rootView) {
    int id;
    // Lookups run in a fixed order and the first null breaks out of the labelled block with id
    // still holding that view's ID; if only rvInfo is absent, the first three succeed and id ends
    // as R.id.rvInfo.
    missingId: {
      id = R.id.line_1;
      RelativeLayout line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.line_1_text;
      TextView line1Text = ViewBindings.findChildViewById(rootView, id);
      if (line1Text == null) {
        break missingId;
      }

      id = R.id.main_item_layout;
      RelativeLayout mainItemLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainItemLayout == null) {
        break missingId;
      }

      id = R.id.rvInfo;
      RecyclerView rvInfo = ViewBindings.findChildViewById(rootView, id);
      if (rvInfo == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a FrameLayout; any other root type raises
      // ClassCastException here.
      return new SearchResultsDescriptionLayer6Binding((FrameLayout) rootView, line1, line1Text,
          mainItemLayout, rvInfo);
    }
    // getResourceName turns the numeric ID into its package:type/entry name, so the message names
    // the view that is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
