/*
 * Binds the deep_link_activity view tree: a LinearLayout root holding a header, a ScrollView with
 * its content LinearLayout, and a RelativeLayout. It also covers an included search-results
 * description layout, which is wrapped in a SearchResultsDescriptionLayer1Binding. inflate creates
 * the tree and passes it to bind, which checks each required id in order. bind either returns a
 * filled instance or throws a NullPointerException that names the first id not found.
 */
package eu.obdenia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import eu.obdenia.app.R;

public final class DeepLinkActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout contentLayoutLayer1;

  /**
   * Wraps the included layout found under content_layout_layer_1_content_1; its children are
   * reached through this nested binding's fields.
   */
  @NonNull
  public final SearchResultsDescriptionLayer1Binding contentLayoutLayer1Content1;

  @NonNull
  public final LinearLayout headerLayout;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final LinearLayout scrollViewContent;

  private DeepLinkActivityBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout contentLayoutLayer1,
      @NonNull SearchResultsDescriptionLayer1Binding contentLayoutLayer1Content1,
      @NonNull LinearLayout headerLayout, @NonNull ScrollView scrollView,
      @NonNull LinearLayout scrollViewContent) {
    this.rootView = rootView;
    this.contentLayoutLayer1 = contentLayoutLayer1;
    this.contentLayoutLayer1Content1 = contentLayoutLayer1Content1;
    this.headerLayout = headerLayout;
    this.scrollView = scrollView;
    this.scrollViewContent = scrollViewContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeepLinkActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeepLinkActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; the inflater never attaches, and the explicit
    // addView below does so when requested.
    View root = inflater.inflate(R.layout.deep_link_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeepLinkActivityBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // Each failed lookup leaves id at the missing view's id and jumps past the return to the error
    // path.
    missingId: {
      id = R.id.content_layout_layer_1;
      RelativeLayout contentLayoutLayer1 = ViewBindings.findChildViewById(rootView, id);
      if (contentLayoutLayer1 == null) {
        break missingId;
      }

      id = R.id.content_layout_layer_1_content_1;
      // Looked up as a plain View since it is the root of an included layout, then wrapped below.
      View contentLayoutLayer1Content1 = ViewBindings.findChildViewById(rootView, id);
      if (contentLayoutLayer1Content1 == null) {
        break missingId;
      }
      // The nested bind runs before headerLayout and the scroll views are looked up, so the
      // included layout is bound even if a later lookup fails and the whole call throws.
      SearchResultsDescriptionLayer1Binding binding_contentLayoutLayer1Content1 = SearchResultsDescriptionLayer1Binding.bind(contentLayoutLayer1Content1);

      id = R.id.headerLayout;
      LinearLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.scrollViewContent;
      LinearLayout scrollViewContent = ViewBindings.findChildViewById(rootView, id);
      if (scrollViewContent == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a LinearLayout; otherwise it throws
      // ClassCastException.
      return new DeepLinkActivityBinding((LinearLayout) rootView, contentLayoutLayer1,
          binding_contentLayoutLayer1Content1, headerLayout, scrollView, scrollViewContent);
    }
    // For example, if scroll_view is absent, id is R.id.scroll_view here and the message carries
    // its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
