/*
 * Binds a layout whose LinearLayout root contains eight sections, each wrapped in its own nested
 * binding type from Layer1 to Layer8. bind finds each section's view by id and converts it at once
 * with the matching nested binding's bind. Only after all eight succeed does it pass the nested
 * bindings and the root to the private constructor. Callers reach inner views through the nested
 * binding fields rather than raw views, and any section that cannot be found makes bind throw
 * instead of returning a partial object.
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

public final class SearchResultDescriptionMiddlePartLayoutAirBackBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds a binding object, not a view. It is built from the child found under
   * content_layout_layer_1_content_1, and the same pattern repeats for layers 2 to 8.
   */
  @NonNull
  public final SearchResultsDescriptionLayer1Binding contentLayoutLayer1Content1;

  @NonNull
  public final SearchResultsDescriptionLayer2Binding contentLayoutLayer2Content1;

  @NonNull
  public final SearchResultsDescriptionLayer3Binding contentLayoutLayer3Content1;

  @NonNull
  public final SearchResultsDescriptionLayer4Binding contentLayoutLayer4Content1;

  @NonNull
  public final SearchResultsDescriptionLayer5Binding contentLayoutLayer5Content1;

  @NonNull
  public final SearchResultsDescriptionLayer6Binding contentLayoutLayer6Content1;

  @NonNull
  public final SearchResultsDescriptionLayer7Binding contentLayoutLayer7Content1;

  @NonNull
  public final SearchResultsDescriptionLayer8Binding contentLayoutLayer8Content1;

  /**
   * The root itself, assigned from rootView in bind; it is the same object getRoot returns.
   */
  @NonNull
  public final LinearLayout mainLayout;

  /**
   * Private, with bind as its sole caller, which passes the root twice: once as rootView and once
   * as mainLayout.
   */
  private SearchResultDescriptionMiddlePartLayoutAirBackBinding(@NonNull LinearLayout rootView,
      @NonNull SearchResultsDescriptionLayer1Binding contentLayoutLayer1Content1,
      @NonNull SearchResultsDescriptionLayer2Binding contentLayoutLayer2Content1,
      @NonNull SearchResultsDescriptionLayer3Binding contentLayoutLayer3Content1,
      @NonNull SearchResultsDescriptionLayer4Binding contentLayoutLayer4Content1,
      @NonNull SearchResultsDescriptionLayer5Binding contentLayoutLayer5Content1,
      @NonNull SearchResultsDescriptionLayer6Binding contentLayoutLayer6Content1,
      @NonNull SearchResultsDescriptionLayer7Binding contentLayoutLayer7Content1,
      @NonNull SearchResultsDescriptionLayer8Binding contentLayoutLayer8Content1,
      @NonNull LinearLayout mainLayout) {
    this.rootView = rootView;
    this.contentLayoutLayer1Content1 = contentLayoutLayer1Content1;
    this.contentLayoutLayer2Content1 = contentLayoutLayer2Content1;
    this.contentLayoutLayer3Content1 = contentLayoutLayer3Content1;
    this.contentLayoutLayer4Content1 = contentLayoutLayer4Content1;
    this.contentLayoutLayer5Content1 = contentLayoutLayer5Content1;
    this.contentLayoutLayer6Content1 = contentLayoutLayer6Content1;
    this.contentLayoutLayer7Content1 = contentLayoutLayer7Content1;
    this.contentLayoutLayer8Content1 = contentLayoutLayer8Content1;
    this.mainLayout = mainLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchResultDescriptionMiddlePartLayoutAirBackBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates detached; the view is in no hierarchy until the caller adds getRoot somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchResultDescriptionMiddlePartLayoutAirBackBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent only supplies layout params here; setting attachToParent without a parent
    // ends in a NullPointerException from addView.
    View root = inflater.inflate(R.layout.search_result_description_middle_part_layout_air_back, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchResultDescriptionMiddlePartLayoutAirBackBinding bind(@NonNull View rootView) {
    // After a break, id is left set to the last id tried, which is the one whose lookup returned
    // null.
    int id;
    missingId: {
      id = R.id.content_layout_layer_1_content_1;
      // Typed as plain View because the binding keeps only the nested binding built from it, not
      // the view.
      View contentLayoutLayer1Content1 = ViewBindings.findChildViewById(rootView, id);
      if (contentLayoutLayer1Content1 == null) {
        break missingId;
      }
      // The nested bind runs immediately, before the next section is looked up, so sections are
      // converted strictly in order from 1 to 8.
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

      // The cast happens after all eight sections were bound, so a root of another type is
      // reported by ClassCastException only once every section was found.
      LinearLayout mainLayout = (LinearLayout) rootView;

      // The local View references are discarded here; only the binding_ variables and the root are
      // kept.
      return new SearchResultDescriptionMiddlePartLayoutAirBackBinding((LinearLayout) rootView,
          binding_contentLayoutLayer1Content1, binding_contentLayoutLayer2Content1,
          binding_contentLayoutLayer3Content1, binding_contentLayoutLayer4Content1,
          binding_contentLayoutLayer5Content1, binding_contentLayoutLayer6Content1,
          binding_contentLayoutLayer7Content1, binding_contentLayoutLayer8Content1, mainLayout);
    }
    // The message names the first absent layer, for example
    // eu.obdenia.app:id/content_layout_layer_5_content_1. Layers 1 to 4 were already bound by
    // then, and those bindings are dropped.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
