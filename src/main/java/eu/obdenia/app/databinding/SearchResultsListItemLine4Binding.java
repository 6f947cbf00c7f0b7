/*
 * Binds the search_results_list_item_line_4 layout, holding four of its child views by id next to
 * the RelativeLayout root. Both inflate overloads lead into bind, which searches the four ids in
 * order. It throws NullPointerException naming the first absent id instead of returning a partial
 * holder.
 */
package eu.obdenia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import eu.obdenia.app.R;

public final class SearchResultsListItemLine4Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView searchResItemLine3Elem11;

  /**
   * Typed RelativeLayout, so the view with this id must be a RelativeLayout or subclass, or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final RelativeLayout searchResItemLine3Elem2;

  @NonNull
  public final TextView searchResItemLine3Elem21;

  @NonNull
  public final TextView searchResItemLine3Elem221;

  private SearchResultsListItemLine4Binding(@NonNull RelativeLayout rootView,
      @NonNull ImageView searchResItemLine3Elem11,
      @NonNull RelativeLayout searchResItemLine3Elem2,
      @NonNull TextView searchResItemLine3Elem21,
      @NonNull TextView searchResItemLine3Elem221) {
    this.rootView = rootView;
    this.searchResItemLine3Elem11 = searchResItemLine3Elem11;
    this.searchResItemLine3Elem2 = searchResItemLine3Elem2;
    this.searchResItemLine3Elem21 = searchResItemLine3Elem21;
    this.searchResItemLine3Elem221 = searchResItemLine3Elem221;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchResultsListItemLine4Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchResultsListItemLine4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated with attach set to false; when attachment is requested it happens through
    // addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.search_results_list_item_line_4, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchResultsListItemLine4Binding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // If search_res_item_line_3_elem_1_1 is found but search_res_item_line_3_elem_2 is not, id
    // stays on the second, and that is the name reported below.
    missingId: {
      id = R.id.search_res_item_line_3_elem_1_1;
      ImageView searchResItemLine3Elem11 = ViewBindings.findChildViewById(rootView, id);
      if (searchResItemLine3Elem11 == null) {
        break missingId;
      }

      id = R.id.search_res_item_line_3_elem_2;
      RelativeLayout searchResItemLine3Elem2 = ViewBindings.findChildViewById(rootView, id);
      if (searchResItemLine3Elem2 == null) {
        break missingId;
      }

      id = R.id.search_res_item_line_3_elem_2_1;
      TextView searchResItemLine3Elem21 = ViewBindings.findChildViewById(rootView, id);
      if (searchResItemLine3Elem21 == null) {
        break missingId;
      }

      id = R.id.search_res_item_line_3_elem_2_2_1;
      TextView searchResItemLine3Elem221 = ViewBindings.findChildViewById(rootView, id);
      if (searchResItemLine3Elem221 == null) {
        break missingId;
      }

      // Runs only after all four lookups succeed; the RelativeLayout cast throws
      // ClassCastException if the root is another view type.
      return new SearchResultsListItemLine4Binding((RelativeLayout) rootView,
          searchResItemLine3Elem11, searchResItemLine3Elem2, searchResItemLine3Elem21,
          searchResItemLine3Elem221);
    }
    // The numeric id is turned into its full resource name so the exception message identifies the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
