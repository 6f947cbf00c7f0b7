/*
 * Binds the deep_link_activity_new view tree: a LinearLayout root, a scroll content LinearLayout,
 * and two included copies of the same search-results description layout. Each copy is wrapped in
 * its own SearchResultsDescriptionLayer1Binding, and each wrapper is bound to a different include
 * root. Because of this, the two fields refer to separate view subtrees even though they share a
 * type. inflate creates the tree and calls bind, which resolves the ids in order and throws a
 * NullPointerException naming the first one missing.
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

public final class DeepLinkActivityNewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SearchResultsDescriptionLayer1Binding contentLayoutLayer1Content1;

  /**
   * Same binding type as the field above but bound to the view with the air_back include id, so
   * its fields point at the second copy's views.
   */
  @NonNull
  public final SearchResultsDescriptionLayer1Binding contentLayoutLayer1Content1AirBack;

  @NonNull
  public final LinearLayout scrollViewContent;

  private DeepLinkActivityNewBinding(@NonNull LinearLayout rootView,
      @NonNull SearchResultsDescriptionLayer1Binding contentLayoutLayer1Content1,
      @NonNull SearchResultsDescriptionLayer1Binding contentLayoutLayer1Content1AirBack,
      @NonNull LinearLayout scrollViewContent) {
    this.rootView = rootView;
    this.contentLayoutLayer1Content1 = contentLayoutLayer1Content1;
    this.contentLayoutLayer1Content1AirBack = contentLayoutLayer1Content1AirBack;
    this.scrollViewContent = scrollViewContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeepLinkActivityNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeepLinkActivityNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.deep_link_activity_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeepLinkActivityNewBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // The first null lookup exits the block with id set to that view's id for the error message
    // below.
    missingId: {
      id = R.id.content_layout_layer_1_content_1;
      View contentLayoutLayer1Content1 = ViewBindings.findChildViewById(rootView, id);
      if (contentLayoutLayer1Content1 == null) {
        break missingId;
      }
      SearchResultsDescriptionLayer1Binding binding_contentLayoutLayer1Content1 = SearchResultsDescriptionLayer1Binding.bind(contentLayoutLayer1Content1);

      id = R.id.content_layout_layer_1_content_1_air_back;
      View contentLayoutLayer1Content1AirBack = ViewBindings.findChildViewById(rootView, id);
      if (contentLayoutLayer1Content1AirBack == null) {
        break missingId;
      }
      // Binding the second include separately from the first keeps both copies' same-named inner
      // views apart, since each nested bind searches only under its own include root.
      SearchResultsDescriptionLayer1Binding binding_contentLayoutLayer1Content1AirBack = SearchResultsDescriptionLayer1Binding.bind(contentLayoutLayer1Content1AirBack);

      id = R.id.scrollViewContent;
      LinearLayout scrollViewContent = ViewBindings.findChildViewById(rootView, id);
      if (scrollViewContent == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout, or this cast throws ClassCastException.
      return new DeepLinkActivityNewBinding((LinearLayout) rootView,
          binding_contentLayoutLayer1Content1, binding_contentLayoutLayer1Content1AirBack,
          scrollViewContent);
    }
    // Reached only when a lookup broke out; the numeric id is turned into its resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
