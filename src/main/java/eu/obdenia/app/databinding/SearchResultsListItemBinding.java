/*
 * Wraps an inflated search_results_list_item layout: a LinearLayout root holding a click-target
 * LinearLayout, an embedded air-back block, and four line sections with two dividers between them.
 * inflate builds the tree and passes it to bind, which resolves each child by id in order. bind
 * keeps the click layout as a plain view and hands the other subtrees to their nested bindings,
 * including SearchResultsListItemAirBackBinding with its own lines and dividers. The first missing
 * id ends bind with a NullPointerException that names it; otherwise an unchangeable object exposes
 * every part.
 */
package eu.obdenia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import eu.obdenia.app.R;

public final class SearchResultsListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Refers to the root itself, the same object getRoot returns.
   */
  @NonNull
  public final LinearLayout mainItemLayout;

  /**
   * Unlike the other children, this one is kept as a bare LinearLayout with no nested binding,
   * because bind assigns the lookup result directly.
   */
  @NonNull
  public final LinearLayout mainItemLayoutClick;

  @NonNull
  public final SearchResultsListItemAirBackBinding searchResultsListItemAirBackLayout;

  @NonNull
  public final SearchResultsListItemLine1Binding searchResultsListItemLine1;

  /**
   * Uses HorizontalDividerGrayListView2Binding, which is a different divider binding type from the
   * one inside the air-back block.
   */
  @NonNull
  public final HorizontalDividerGrayListView2Binding searchResultsListItemLine1Divider;

  @NonNull
  public final SearchResultsListItemLine2Binding searchResultsListItemLine2;

  @NonNull
  public final HorizontalDividerGrayListView2Binding searchResultsListItemLine2Divider;

  @NonNull
  public final SearchResultsListItemLine3Binding searchResultsListItemLine3;

  @NonNull
  public final SearchResultsListItemLine4Binding searchResultsListItemLine4;

  /**
   * Called only from bind, once all eight child lookups have succeeded.
   */
  private SearchResultsListItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout mainItemLayout, @NonNull LinearLayout mainItemLayoutClick,
      @NonNull SearchResultsListItemAirBackBinding searchResultsListItemAirBackLayout,
      @NonNull SearchResultsListItemLine1Binding searchResultsListItemLine1,
      @NonNull HorizontalDividerGrayListView2Binding searchResultsListItemLine1Divider,
      @NonNull SearchResultsListItemLine2Binding searchResultsListItemLine2,
      @NonNull HorizontalDividerGrayListView2Binding searchResultsListItemLine2Divider,
      @NonNull SearchResultsListItemLine3Binding searchResultsListItemLine3,
      @NonNull SearchResultsListItemLine4Binding searchResultsListItemLine4) {
    this.rootView = rootView;
    this.mainItemLayout = mainItemLayout;
    this.mainItemLayoutClick = mainItemLayoutClick;
    this.searchResultsListItemAirBackLayout = searchResultsListItemAirBackLayout;
    this.searchResultsListItemLine1 = searchResultsListItemLine1;
    this.searchResultsListItemLine1Divider = searchResultsListItemLine1Divider;
    this.searchResultsListItemLine2 = searchResultsListItemLine2;
    this.searchResultsListItemLine2Divider = searchResultsListItemLine2Divider;
    this.searchResultsListItemLine3 = searchResultsListItemLine3;
    this.searchResultsListItemLine4 = searchResultsListItemLine4;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchResultsListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchResultsListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params for the root. Attaching is left to the addView below so
    // that bind gets the item root, not the parent.
    View root = inflater.inflate(R.layout.search_results_list_item, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchResultsListItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      LinearLayout mainItemLayout = (LinearLayout) rootView;

      id = R.id.main_item_layout_click;
      // findChildViewById is generic, so the result is cast to LinearLayout at this assignment. A
      // view with this id but of another type fails the cast here, before the null check.
      LinearLayout mainItemLayoutClick = ViewBindings.findChildViewById(rootView, id);
      if (mainItemLayoutClick == null) {
        break missingId;
      }

      id = R.id.search_results_list_item_air_back_layout;
      View searchResultsListItemAirBackLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchResultsListItemAirBackLayout == null) {
        break missingId;
      }
      // If the air-back subtree lacks one of its own children, this nested bind throws first,
      // naming that inner id rather than one from this layout.
      SearchResultsListItemAirBackBinding binding_searchResultsListItemAirBackLayout = SearchResultsListItemAirBackBinding.bind(searchResultsListItemAirBackLayout);

      id = R.id.search_results_list_item_line_1;
      View searchResultsListItemLine1 = ViewBindings.findChildViewById(rootView, id);
      if (searchResultsListItemLine1 == null) {
        break missingId;
      }
      SearchResultsListItemLine1Binding binding_searchResultsListItemLine1 = SearchResultsListItemLine1Binding.bind(searchResultsListItemLine1);

      id = R.id.search_results_list_item_line_1_divider;
      View searchResultsListItemLine1Divider = ViewBindings.findChildViewById(rootView, id);
      if (searchResultsListItemLine1Divider == null) {
        break missingId;
      }
      HorizontalDividerGrayListView2Binding binding_searchResultsListItemLine1Divider = HorizontalDividerGrayListView2Binding.bind(searchResultsListItemLine1Divider);

      id = R.id.search_results_list_item_line_2;
      View searchResultsListItemLine2 = ViewBindings.findChildViewById(rootView, id);
      if (searchResultsListItemLine2 == null) {
        break missingId;
      }
      SearchResultsListItemLine2Binding binding_searchResultsListItemLine2 = SearchResultsListItemLine2Binding.bind(searchResultsListItemLine2);

      id = R.id.search_results_list_item_line_2_divider;
      View searchResultsListItemLine2Divider = ViewBindings.findChildViewById(rootView, id);
      if (searchResultsListItemLine2Divider == null) {
        break missingId;
      }
      HorizontalDividerGrayListView2Binding binding_searchResultsListItemLine2Divider = HorizontalDividerGrayListView2Binding.bind(searchResultsListItemLine2Divider);

      id = R.id.search_results_list_item_line_3;
      View searchResultsListItemLine3 = ViewBindings.findChildViewById(rootView, id);
      if (searchResultsListItemLine3 == null) {
        break missingId;
      }
      SearchResultsListItemLine3Binding binding_searchResultsListItemLine3 = SearchResultsListItemLine3Binding.bind(searchResultsListItemLine3);

      id = R.id.search_results_list_item_line_4;
      View searchResultsListItemLine4 = ViewBindings.findChildViewById(rootView, id);
      if (searchResultsListItemLine4 == null) {
        break missingId;
      }
      SearchResultsListItemLine4Binding binding_searchResultsListItemLine4 = SearchResultsListItemLine4Binding.bind(searchResultsListItemLine4);

      return new SearchResultsListItemBinding((LinearLayout) rootView, mainItemLayout,
          mainItemLayoutClick, binding_searchResultsListItemAirBackLayout,
          binding_searchResultsListItemLine1, binding_searchResultsListItemLine1Divider,
          binding_searchResultsListItemLine2, binding_searchResultsListItemLine2Divider,
          binding_searchResultsListItemLine3, binding_searchResultsListItemLine4);
    }
    // For example, if only search_results_list_item_line_4 is missing, seven lookups succeed and
    // the eighth breaks out with id set to it. The message then reports that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
