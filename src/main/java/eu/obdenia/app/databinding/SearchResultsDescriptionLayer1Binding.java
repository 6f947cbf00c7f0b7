/*
 * Binds the first description section: a FrameLayout root holding route layouts, a route
 * description button, three list-item lines each followed by a gray divider, and a class line.
 * bind looks up the eleven ids in a fixed order. It wraps the line, divider and class views in
 * their own bindings and builds the object only after every lookup passes.
 * SearchResultDescriptionMiddlePartLayoutBinding.bind calls this bind on its
 * content_layout_layer_1_content_1 view, so a failure here also aborts that outer bind.
 */
package eu.obdenia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import eu.obdenia.app.R;

public final class SearchResultsDescriptionLayer1Binding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The first four children are plain views held directly; every field after
   * routeDescriptionLayer10 comes from an included layout and is held as its binding.
   */
  @NonNull
  public final RelativeLayout layoutForRoutes;

  @NonNull
  public final RelativeLayout mainItemLayout;

  @NonNull
  public final ImageButton routeDescriptionButton;

  @NonNull
  public final RelativeLayout routeDescriptionLayer10;

  @NonNull
  public final SearchResultsListItemLine1Binding searchResultsListItemLine1;

  /**
   * The three divider fields share HorizontalDividerGrayListView2Binding, but each wraps a
   * different view found under its own id, so they are separate instances.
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
  public final HorizontalDividerGrayListView2Binding searchResultsListItemLine3Divider;

  /**
   * Bound from the last id that bind checks.
   */
  @NonNull
  public final SearchResultsListItemLineClassBinding searchResultsListItemLineClass;

  /**
   * Takes the root plus the eleven children, in the same order in which bind finds them.
   */
  private SearchResultsDescriptionLayer1Binding(@NonNull FrameLayout rootView,
      @NonNull RelativeLayout layoutForRoutes, @NonNull RelativeLayout mainItemLayout,
      @NonNull ImageButton routeDescriptionButton, @NonNull RelativeLayout routeDescriptionLayer10,
      @NonNull SearchResultsListItemLine1Binding searchResultsListItemLine1,
      @NonNull HorizontalDividerGrayListView2Binding searchResultsListItemLine1Divider,
      @NonNull SearchResultsListItemLine2Binding searchResultsListItemLine2,
      @NonNull HorizontalDividerGrayListView2Binding searchResultsListItemLine2Divider,
      @NonNull SearchResultsListItemLine3Binding searchResultsListItemLine3,
      @NonNull HorizontalDividerGrayListView2Binding searchResultsListItemLine3Divider,
      @NonNull SearchResultsListItemLineClassBinding searchResultsListItemLineClass) {
    this.rootView = rootView;
    this.layoutForRoutes = layoutForRoutes;
    this.mainItemLayout = mainItemLayout;
    this.routeDescriptionButton = routeDescriptionButton;
    this.routeDescriptionLayer10 = routeDescriptionLayer10;
    this.searchResultsListItemLine1 = searchResultsListItemLine1;
    this.searchResultsListItemLine1Divider = searchResultsListItemLine1Divider;
    this.searchResultsListItemLine2 = searchResultsListItemLine2;
    this.searchResultsListItemLine2Divider = searchResultsListItemLine2Divider;
    this.searchResultsListItemLine3 = searchResultsListItemLine3;
    this.searchResultsListItemLine3Divider = searchResultsListItemLine3Divider;
    this.searchResultsListItemLineClass = searchResultsListItemLineClass;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchResultsDescriptionLayer1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchResultsDescriptionLayer1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The middle part layout does not call this method; its bind wraps the already-inflated
    // included view through bind.
    View root = inflater.inflate(R.layout.search_results_description_layer_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchResultsDescriptionLayer1Binding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block with its id.
    int id;
    // Lookup order decides which id is reported when several are absent. With both
    // main_item_layout and search_results_list_item_line_3 missing, the message names
    // main_item_layout.
    missingId: {
      id = R.id.layout_for_routes;
      RelativeLayout layoutForRoutes = ViewBindings.findChildViewById(rootView, id);
      if (layoutForRoutes == null) {
        break missingId;
      }

      id = R.id.main_item_layout;
      RelativeLayout mainItemLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainItemLayout == null) {
        break missingId;
      }

      id = R.id.route_description_button;
      ImageButton routeDescriptionButton = ViewBindings.findChildViewById(rootView, id);
      if (routeDescriptionButton == null) {
        break missingId;
      }

      id = R.id.route_description_layer_1_0;
      RelativeLayout routeDescriptionLayer10 = ViewBindings.findChildViewById(rootView, id);
      if (routeDescriptionLayer10 == null) {
        break missingId;
      }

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

      id = R.id.search_results_list_item_line_3_divider;
      View searchResultsListItemLine3Divider = ViewBindings.findChildViewById(rootView, id);
      if (searchResultsListItemLine3Divider == null) {
        break missingId;
      }
      HorizontalDividerGrayListView2Binding binding_searchResultsListItemLine3Divider = HorizontalDividerGrayListView2Binding.bind(searchResultsListItemLine3Divider);

      id = R.id.search_results_list_item_line_class;
      View searchResultsListItemLineClass = ViewBindings.findChildViewById(rootView, id);
      if (searchResultsListItemLineClass == null) {
        break missingId;
      }
      SearchResultsListItemLineClassBinding binding_searchResultsListItemLineClass = SearchResultsListItemLineClassBinding.bind(searchResultsListItemLineClass);

      // The FrameLayout cast comes after all lookups, so a wrong root type is reported only when
      // every child is present.
      return new SearchResultsDescriptionLayer1Binding((FrameLayout) rootView, layoutForRoutes,
          mainItemLayout, routeDescriptionButton, routeDescriptionLayer10,
          binding_searchResultsListItemLine1, binding_searchResultsListItemLine1Divider,
          binding_searchResultsListItemLine2, binding_searchResultsListItemLine2Divider,
          binding_searchResultsListItemLine3, binding_searchResultsListItemLine3Divider,
          binding_searchResultsListItemLineClass);
    }
    // Reached only through a break, with id still holding the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
