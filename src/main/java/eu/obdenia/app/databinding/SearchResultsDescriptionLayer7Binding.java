/*
 * Holds typed references to the views of the search_results_description_layer_7 layout, which has
 * the same required children as layer 6 but a separate layout resource. Inflating always goes
 * through bind, so each public field is non-null once an instance exists; a missing child stops
 * binding with a NullPointerException.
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

public final class SearchResultsDescriptionLayer7Binding implements ViewBinding {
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

  private SearchResultsDescriptionLayer7Binding(@NonNull FrameLayout rootView,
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
  public static SearchResultsDescriptionLayer7Binding inflate(@NonNull LayoutInflater inflater) {
    // The short form inflates with no parent and no attachment, so the root gets no container
    // layout params until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchResultsDescriptionLayer7Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.search_results_description_layer_7, parent, false);
    // Attaching is done here rather than by the inflater, so the root is added to the parent
    // before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchResultsDescriptionLayer7Binding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup jumps past the return to the error code below, and id keeps the last ID
    // tried, which is the one reported.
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

      return new SearchResultsDescriptionLayer7Binding((FrameLayout) rootView, line1, line1Text,
          mainItemLayout, rvInfo);
    }
    // Reached only through a break, so id always names a child that findChildViewById did not find
    // under the root.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
