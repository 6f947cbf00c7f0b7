/*
 * Binds the search_result_middle_part_layout tree to typed fields: a RelativeLayout root holding a
 * CustomRecyclerView for the result list and an included top filters section. inflate creates the
 * tree and calls bind. bind checks the two child ids in order and throws a NullPointerException
 * naming the first one that is missing.
 */
package eu.obdenia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bellenor.obdenia.activity.search.CustomRecyclerView;

import eu.obdenia.app.R;

public final class SearchResultMiddlePartLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Same object as rootView; bind takes it from the root by a cast, not by id.
   */
  @NonNull
  public final RelativeLayout mainContentLayout;

  /**
   * Found by id with its type taken from this field, so a view of another class under
   * search_result_list_view fails with ClassCastException when it is assigned.
   */
  @NonNull
  public final CustomRecyclerView searchResultListView;

  /**
   * Nested binding for the filters section, produced by SearchResultsTopFiltersLayerBinding.bind.
   */
  @NonNull
  public final SearchResultsTopFiltersLayerBinding settingsSearchMidPartLayout;

  private SearchResultMiddlePartLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout mainContentLayout,
      @NonNull CustomRecyclerView searchResultListView,
      @NonNull SearchResultsTopFiltersLayerBinding settingsSearchMidPartLayout) {
    this.rootView = rootView;
    this.mainContentLayout = mainContentLayout;
    this.searchResultListView = searchResultListView;
    this.settingsSearchMidPartLayout = settingsSearchMidPartLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchResultMiddlePartLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchResultMiddlePartLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching is done by addView, which needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.search_result_middle_part_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchResultMiddlePartLayoutBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block with its id.
    int id;
    missingId: {
      // Cast before any lookup, so a root that is not a RelativeLayout fails first with
      // ClassCastException.
      RelativeLayout mainContentLayout = (RelativeLayout) rootView;

      id = R.id.search_result_list_view;
      CustomRecyclerView searchResultListView = ViewBindings.findChildViewById(rootView, id);
      if (searchResultListView == null) {
        break missingId;
      }

      id = R.id.settings_search_mid_part_layout;
      View settingsSearchMidPartLayout = ViewBindings.findChildViewById(rootView, id);
      if (settingsSearchMidPartLayout == null) {
        break missingId;
      }
      SearchResultsTopFiltersLayerBinding binding_settingsSearchMidPartLayout = SearchResultsTopFiltersLayerBinding.bind(settingsSearchMidPartLayout);

      return new SearchResultMiddlePartLayoutBinding((RelativeLayout) rootView, mainContentLayout,
          searchResultListView, binding_settingsSearchMidPartLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
