/*
 * Binds the search_results_description_layer_8 layout: three line rows, two of them with text
 * views, a main item layout, and an included divider that gets its own nested binding. Callers
 * inflate or bind, and bind resolves seven IDs in order before building the object. Any missing ID
 * aborts with a NullPointerException naming it, so every field of a returned instance is set. The
 * nested divider binding is created from the view found under this root.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import eu.obdenia.app.R;

public final class SearchResultsDescriptionLayer8Binding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RelativeLayout line1;

  @NonNull
  public final RelativeLayout line2;

  @NonNull
  public final TextView line2Text;

  @NonNull
  public final RelativeLayout line3;

  @NonNull
  public final TextView line3Text;

  @NonNull
  public final RelativeLayout mainItemLayout;

  /**
   * Binding for the included divider layout, not a plain view, so the divider's own children are
   * reached through this object.
   */
  @NonNull
  public final HorizontalDividerGrayListViewBinding searchResultsListItemLine1Divider;

  private SearchResultsDescriptionLayer8Binding(@NonNull FrameLayout rootView,
      @NonNull RelativeLayout line1, @NonNull RelativeLayout line2, @NonNull TextView line2Text,
      @NonNull RelativeLayout line3, @NonNull TextView line3Text,
      @NonNull RelativeLayout mainItemLayout,
      @NonNull HorizontalDividerGrayListViewBinding searchResultsListItemLine1Divider) {
    this.rootView = rootView;
    this.line1 = line1;
    this.line2 = line2;
    this.line2Text = line2Text;
    this.line3 = line3;
    this.line3Text = line3Text;
    this.mainItemLayout = mainItemLayout;
    this.searchResultsListItemLine1Divider = searchResultsListItemLine1Divider;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchResultsDescriptionLayer8Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchResultsDescriptionLayer8Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params during inflation; it is not attached unless
    // attachToParent is true, and then it must not be null.
    View root = inflater.inflate(R.layout.search_results_description_layer_8, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchResultsDescriptionLayer8Binding bind(@NonNull View rootView) {
    int id;
    // The seven lookups run in the order written; the first null breaks out of the labelled block,
    // so with line_3 missing, id stays R.id.line_3 and the later IDs are never looked up.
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

      id = R.id.line_2_text;
      TextView line2Text = ViewBindings.findChildViewById(rootView, id);
      if (line2Text == null) {
        break missingId;
      }

      id = R.id.line_3;
      RelativeLayout line3 = ViewBindings.findChildViewById(rootView, id);
      if (line3 == null) {
        break missingId;
      }

      id = R.id.line_3_text;
      TextView line3Text = ViewBindings.findChildViewById(rootView, id);
      if (line3Text == null) {
        break missingId;
      }

      id = R.id.main_item_layout;
      RelativeLayout mainItemLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainItemLayout == null) {
        break missingId;
      }

      id = R.id.search_results_list_item_line_1_divider;
      // Fetched as a plain View because the ID belongs to the include; its typed children are
      // resolved by the nested bind call below.
      View searchResultsListItemLine1Divider = ViewBindings.findChildViewById(rootView, id);
      if (searchResultsListItemLine1Divider == null) {
        break missingId;
      }
      // The nested bind runs its own required-view checks on the divider's subtree, so a fault
      // inside the included layout surfaces from that call rather than through this method's
      // missingId path.
      HorizontalDividerGrayListViewBinding binding_searchResultsListItemLine1Divider = HorizontalDividerGrayListViewBinding.bind(searchResultsListItemLine1Divider);

      // The root is cast to FrameLayout, so a layout whose root is another view type fails here
      // with ClassCastException.
      return new SearchResultsDescriptionLayer8Binding((FrameLayout) rootView, line1, line2,
          line2Text, line3, line3Text, mainItemLayout, binding_searchResultsListItemLine1Divider);
    }
    // Converts the failing ID into its resource name, for example a package:id/line_2 form, so the
    // exception message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
