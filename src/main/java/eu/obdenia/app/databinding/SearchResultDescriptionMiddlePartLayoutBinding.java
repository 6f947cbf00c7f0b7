/*
 * Wraps the inflated search_result_description_middle_part_layout tree, a LinearLayout root, in an
 * object whose fields point straight at its sections, so callers reach them without further id
 * lookups. Both inflate overloads build the tree from the layout resource and pass it to bind.
 * bind finds each section's id under the root and wraps it in that section's own binding by
 * calling its bind, and only then runs the private constructor. A missing section makes bind throw
 * a NullPointerException naming its id, so a returned object has every field filled.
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

/**
 * Instances come only from bind, directly or through inflate, because the constructor is private;
 * every field is final and set once.
 */
public final class SearchResultDescriptionMiddlePartLayoutBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to LinearLayout; getRoot returns it.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each contentLayout field holds a nested binding for one included section, built by that
   * section's bind, so the section's inner views are reached through that binding's own fields.
   */
  @NonNull
  public final SearchResultsDescriptionLayer1Binding contentLayoutLayer1Content1;

  @NonNull
  public final SearchResultsDescriptionLayer2Binding contentLayoutLayer2Content1;

  @NonNull
  public final SearchResultsDescriptionLayer3Binding contentLayoutLayer3Content1;

  /**
   * Bound from content_layout_layer_3_content_1_0 and typed as
   * SearchResultsDescriptionLayer30Binding; the next field uses the id ending 1_1 and the Layer31
   * type.
   */
  @NonNull
  public final SearchResultsDescriptionLayer30Binding contentLayoutLayer3Content10;

  @NonNull
  public final SearchResultsDescriptionLayer31Binding contentLayoutLayer3Content11;

  @NonNull
  public final SearchResultsDescriptionLayer4Binding contentLayoutLayer4Content1;

  @NonNull
  public final SearchResultsDescriptionLayer5Binding contentLayoutLayer5Content1;

  @NonNull
  public final SearchResultsDescriptionLayer6Binding contentLayoutLayer6Content1;

  /**
   * Second section in the layer 6 group, bound from content_layout_layer_6_content_2 with its own
   * Layer62 binding type.
   */
  @NonNull
  public final SearchResultsDescriptionLayer62Binding contentLayoutLayer6Content2;

  @NonNull
  public final SearchResultsDescriptionLayer7Binding contentLayoutLayer7Content1;

  @NonNull
  public final SearchResultsDescriptionLayer8Binding contentLayoutLayer8Content1;

  /**
   * Same object as rootView, because bind casts the root itself rather than looking up a child, so
   * mainLayout and getRoot() return one view.
   */
  @NonNull
  public final LinearLayout mainLayout;

  /**
   * Binding for the air_back section, which bind looks up last, after the mainLayout cast.
   */
  @NonNull
  public final SearchResultDescriptionMiddlePartLayoutAirBackBinding searchResultDescriptionMiddlePartLayoutAirBackLayout;

  /**
   * Only stores views that bind has already found; it performs no lookups or null checks of its
   * own.
   */
  private SearchResultDescriptionMiddlePartLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull SearchResultsDescriptionLayer1Binding contentLayoutLayer1Content1,
      @NonNull SearchResultsDescriptionLayer2Binding contentLayoutLayer2Content1,
      @NonNull SearchResultsDescriptionLayer3Binding contentLayoutLayer3Content1,
      @NonNull SearchResultsDescriptionLayer30Binding contentLayoutLayer3Content10,
      @NonNull SearchResultsDescriptionLayer31Binding contentLayoutLayer3Content11,
      @NonNull SearchResultsDescriptionLayer4Binding contentLayoutLayer4Content1,
      @NonNull SearchResultsDescriptionLayer5Binding contentLayoutLayer5Content1,
      @NonNull SearchResultsDescriptionLayer6Binding contentLayoutLayer6Content1,
      @NonNull SearchResultsDescriptionLayer62Binding contentLayoutLayer6Content2,
      @NonNull SearchResultsDescriptionLayer7Binding contentLayoutLayer7Content1,
      @NonNull SearchResultsDescriptionLayer8Binding contentLayoutLayer8Content1,
      @NonNull LinearLayout mainLayout,
      @NonNull SearchResultDescriptionMiddlePartLayoutAirBackBinding searchResultDescriptionMiddlePartLayoutAirBackLayout) {
    this.rootView = rootView;
    this.contentLayoutLayer1Content1 = contentLayoutLayer1Content1;
    this.contentLayoutLayer2Content1 = contentLayoutLayer2Content1;
    this.contentLayoutLayer3Content1 = contentLayoutLayer3Content1;
    this.contentLayoutLayer3Content10 = contentLayoutLayer3Content10;
    this.contentLayoutLayer3Content11 = contentLayoutLayer3Content11;
    this.contentLayoutLayer4Content1 = contentLayoutLayer4Content1;
    this.contentLayoutLayer5Content1 = contentLayoutLayer5Content1;
    this.contentLayoutLayer6Content1 = contentLayoutLayer6Content1;
    this.contentLayoutLayer6Content2 = contentLayoutLayer6Content2;
    this.contentLayoutLayer7Content1 = contentLayoutLayer7Content1;
    this.contentLayoutLayer8Content1 = contentLayoutLayer8Content1;
    this.mainLayout = mainLayout;
    this.searchResultDescriptionMiddlePartLayoutAirBackLayout = searchResultDescriptionMiddlePartLayoutAirBackLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchResultDescriptionMiddlePartLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout attributes are not turned into layout params, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchResultDescriptionMiddlePartLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the parent only supplies layout params for the root;
    // attaching, when asked for, is done separately by addView.
    View root = inflater.inflate(R.layout.search_result_description_middle_part_layout, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so if a child is missing the exception is thrown while the root
    // is already in the parent.
    return bind(root);
  }

  /**
   * rootView must be a LinearLayout, and every required id must be present below it.
   */
  @NonNull
  public static SearchResultDescriptionMiddlePartLayoutBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block with its id.
    int id;
    // id is set before every lookup, so on break it holds the id that failed. For example, if
    // content_layout_layer_3_content_1_0 is missing, the first three sub-bindings are built and
    // dropped, and the message names that id.
    missingId: {
      id = R.id.content_layout_layer_1_content_1;
      View contentLayoutLayer1Content1 = ViewBindings.findChildViewById(rootView, id);
      if (contentLayoutLayer1Content1 == null) {
        break missingId;
      }
      // A nested bind can throw for a missing inner view, such as layout_for_routes inside this
      // section; that message names the inner id, not content_layout_layer_1_content_1.
      SearchResultsDescriptionLayer1Binding binding_contentLayoutLayer1Content1 = SearchResultsDescriptionLayer1Binding.bind(contentLayoutLayer1Content1);

      id = R.id.content_layout_layer_2_content_1;
      View contentLayoutLayer2Content1 = ViewBindings.findChildViewById(rootView, id);
      if (contentLayoutLayer2Content1 == null) {
        break missingId;
      }
      SearchResultsDescriptionLayer2Binding binding_contentLayoutLayer2Content1 = SearchResultsDescriptionLayer2Binding.bind(contentLayoutLayer2Content1);

      id = R.id.content_layout_layer_3_content_1;
      View contentLayoutLayer3Content1 = ViewBindings.findChildViewById(rootView, id);
      if (contentLayoutLayer3Content1 == null) {
        break missingId;
      }
      SearchResultsDescriptionLayer3Binding binding_contentLayoutLayer3Content1 = SearchResultsDescriptionLayer3Binding.bind(contentLayoutLayer3Content1);

      id = R.id.content_layout_layer_3_content_1_0;
      View contentLayoutLayer3Content10 = ViewBindings.findChildViewById(rootView, id);
      if (contentLayoutLayer3Content10 == null) {
        break missingId;
      }
      SearchResultsDescriptionLayer30Binding binding_contentLayoutLayer3Content10 = SearchResultsDescriptionLayer30Binding.bind(contentLayoutLayer3Content10);

      id = R.id.content_layout_layer_3_content_1_1;
      View contentLayoutLayer3Content11 = ViewBindings.findChildViewById(rootView, id);
      if (contentLayoutLayer3Content11 == null) {
        break missingId;
      }
      SearchResultsDescriptionLayer31Binding binding_contentLayoutLayer3Content11 = SearchResultsDescriptionLayer31Binding.bind(contentLayoutLayer3Content11);

      id = R.id.content_layout_layer_4_content_1;
      View contentLayoutLayer4Content1 = ViewBindings.findChildViewById(rootView, id);
      if (contentLayoutLayer4Content1 == null) {
        break missingId;
      }
      SearchResultsDescriptionLayer4Binding binding_contentLayoutLayer4Content1 = SearchResultsDescriptionLayer4Binding.bind(contentLayoutLayer4Content1);

      id = R.id.content_layout_layer_5_content_1;
      View contentLayoutLayer5Content1 = ViewBindings.findChildViewById(rootView, id);
      if (contentLayoutLayer5Content1 == null) {
        break missingId;
      }
      SearchResultsDescriptionLayer5Binding binding_contentLayoutLayer5Content1 = SearchResultsDescriptionLayer5Binding.bind(contentLayoutLayer5Content1);

      id = R.id.content_layout_layer_6_content_1;
      View contentLayoutLayer6Content1 = ViewBindings.findChildViewById(rootView, id);
      if (contentLayoutLayer6Content1 == null) {
        break missingId;
      }
      SearchResultsDescriptionLayer6Binding binding_contentLayoutLayer6Content1 = SearchResultsDescriptionLayer6Binding.bind(contentLayoutLayer6Content1);

      id = R.id.content_layout_layer_6_content_2;
      View contentLayoutLayer6Content2 = ViewBindings.findChildViewById(rootView, id);
      if (contentLayoutLayer6Content2 == null) {
        break missingId;
      }
      SearchResultsDescriptionLayer62Binding binding_contentLayoutLayer6Content2 = SearchResultsDescriptionLayer62Binding.bind(contentLayoutLayer6Content2);

      id = R.id.content_layout_layer_7_content_1;
      View contentLayoutLayer7Content1 = ViewBindings.findChildViewById(rootView, id);
      if (contentLayoutLayer7Content1 == null) {
        break missingId;
      }
      SearchResultsDescriptionLayer7Binding binding_contentLayoutLayer7Content1 = SearchResultsDescriptionLayer7Binding.bind(contentLayoutLayer7Content1);

      id = R.id.content_layout_layer_8_content_1;
      View contentLayoutLayer8Content1 = ViewBindings.findChildViewById(rootView, id);
      if (contentLayoutLayer8Content1 == null) {
        break missingId;
      }
      SearchResultsDescriptionLayer8Binding binding_contentLayoutLayer8Content1 = SearchResultsDescriptionLayer8Binding.bind(contentLayoutLayer8Content1);

      // The root is cast without a lookup, so a root of another class throws ClassCastException
      // here, not the missing-id exception.
      LinearLayout mainLayout = (LinearLayout) rootView;

      id = R.id.search_result_description_middle_part_layout_air_back_layout;
      View searchResultDescriptionMiddlePartLayoutAirBackLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchResultDescriptionMiddlePartLayoutAirBackLayout == null) {
        break missingId;
      }
      SearchResultDescriptionMiddlePartLayoutAirBackBinding binding_searchResultDescriptionMiddlePartLayoutAirBackLayout = SearchResultDescriptionMiddlePartLayoutAirBackBinding.bind(searchResultDescriptionMiddlePartLayoutAirBackLayout);

      // Reached only when every lookup succeeded, so no constructor argument is null.
      return new SearchResultDescriptionMiddlePartLayoutBinding((LinearLayout) rootView,
          binding_contentLayoutLayer1Content1, binding_contentLayoutLayer2Content1,
          binding_contentLayoutLayer3Content1, binding_contentLayoutLayer3Content10,
          binding_contentLayoutLayer3Content11, binding_contentLayoutLayer4Content1,
          binding_contentLayoutLayer5Content1, binding_contentLayoutLayer6Content1,
          binding_contentLayoutLayer6Content2, binding_contentLayoutLayer7Content1,
          binding_contentLayoutLayer8Content1, mainLayout,
          binding_searchResultDescriptionMiddlePartLayoutAirBackLayout);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // If only content_layout_layer_8_content_1 is absent, the message names that entry, because
    // all earlier lookups passed.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
