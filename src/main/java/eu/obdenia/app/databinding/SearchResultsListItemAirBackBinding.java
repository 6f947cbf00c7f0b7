/*
 * Wraps an inflated search_results_list_item_air_back layout whose root is a LinearLayout. It
 * gives typed access to three line sections and three dividers, and each of these is held as its
 * own nested binding. Either inflate call builds the view tree and hands it to bind, which looks
 * up each child by id in a fixed order and passes each subtree to that nested binding's own bind.
 * The object cannot change once built, and getRoot returns the same LinearLayout that
 * mainItemLayout holds.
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

public final class SearchResultsListItemAirBackBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView: bind casts the root itself rather than looking up a child, so no id
   * check guards this field.
   */
  @NonNull
  public final LinearLayout mainItemLayout;

  @NonNull
  public final SearchResultsListItemLine1Binding searchResultsListItemLine1;

  @NonNull
  public final HorizontalDividerGrayListViewBinding searchResultsListItemLine1Divider;

  @NonNull
  public final SearchResultsListItemLine2Binding searchResultsListItemLine2;

  @NonNull
  public final HorizontalDividerGrayListViewBinding searchResultsListItemLine2Divider;

  @NonNull
  public final HorizontalDividerGrayListViewBinding searchResultsListItemLine2DividerBack;

  @NonNull
  public final SearchResultsListItemLine3Binding searchResultsListItemLine3;

  /**
   * Only bind calls this constructor, and only after every lookup has succeeded, so every field is
   * set and non-null.
   */
  private SearchResultsListItemAirBackBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout mainItemLayout,
      @NonNull SearchResultsListItemLine1Binding searchResultsListItemLine1,
      @NonNull HorizontalDividerGrayListViewBinding searchResultsListItemLine1Divider,
      @NonNull SearchResultsListItemLine2Binding searchResultsListItemLine2,
      @NonNull HorizontalDividerGrayListViewBinding searchResultsListItemLine2Divider,
      @NonNull HorizontalDividerGrayListViewBinding searchResultsListItemLine2DividerBack,
      @NonNull SearchResultsListItemLine3Binding searchResultsListItemLine3) {
    this.rootView = rootView;
    this.mainItemLayout = mainItemLayout;
    this.searchResultsListItemLine1 = searchResultsListItemLine1;
    this.searchResultsListItemLine1Divider = searchResultsListItemLine1Divider;
    this.searchResultsListItemLine2 = searchResultsListItemLine2;
    this.searchResultsListItemLine2Divider = searchResultsListItemLine2Divider;
    this.searchResultsListItemLine2DividerBack = searchResultsListItemLine2DividerBack;
    this.searchResultsListItemLine3 = searchResultsListItemLine3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchResultsListItemAirBackBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the layout's root attributes are not turned into layout params, and the
    // new tree is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchResultsListItemAirBackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching is
    // always false here and is done by hand below, so bind always receives the layout's own root
    // rather than the parent.
    View root = inflater.inflate(R.layout.search_results_list_item_air_back, parent, false);
    // A true flag needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchResultsListItemAirBackBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this block with id still holding the missing view's id; only a
    // run in which every lookup succeeds reaches the return.
    missingId: {
      // Casting the root throws ClassCastException if the view passed in is not a LinearLayout.
      LinearLayout mainItemLayout = (LinearLayout) rootView;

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
      HorizontalDividerGrayListViewBinding binding_searchResultsListItemLine1Divider = HorizontalDividerGrayListViewBinding.bind(searchResultsListItemLine1Divider);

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
      HorizontalDividerGrayListViewBinding binding_searchResultsListItemLine2Divider = HorizontalDividerGrayListViewBinding.bind(searchResultsListItemLine2Divider);

      id = R.id.search_results_list_item_line_2_divider_back;
      View searchResultsListItemLine2DividerBack = ViewBindings.findChildViewById(rootView, id);
      if (searchResultsListItemLine2DividerBack == null) {
        break missingId;
      }
      HorizontalDividerGrayListViewBinding binding_searchResultsListItemLine2DividerBack = HorizontalDividerGrayListViewBinding.bind(searchResultsListItemLine2DividerBack);

      id = R.id.search_results_list_item_line_3;
      View searchResultsListItemLine3 = ViewBindings.findChildViewById(rootView, id);
      if (searchResultsListItemLine3 == null) {
        break missingId;
      }
      SearchResultsListItemLine3Binding binding_searchResultsListItemLine3 = SearchResultsListItemLine3Binding.bind(searchResultsListItemLine3);

      return new SearchResultsListItemAirBackBinding((LinearLayout) rootView, mainItemLayout,
          binding_searchResultsListItemLine1, binding_searchResultsListItemLine1Divider,
          binding_searchResultsListItemLine2, binding_searchResultsListItemLine2Divider,
          binding_searchResultsListItemLine2DividerBack, binding_searchResultsListItemLine3);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
