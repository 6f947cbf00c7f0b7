/*
 * Binds the ac_activity layout, whose root is a FrameLayout, to typed fields. Two of its children
 * are roots of included layouts, each wrapped in its own SearchTextViewBinding; the other two are
 * a NonScrollListView and a LoadingView. inflate builds the tree and delegates to bind. bind finds
 * each view, builds the nested bindings as it goes, and returns a binding only when all four are
 * present.
 */
package eu.obdenia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bellenor.obdenia.lib.view.LoadingView;
import com.bellenor.obdenia.view.settingsView.NonScrollListView;

import eu.obdenia.app.R;

public final class AcActivityBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Nested binding over the first included subtree; that subtree's views are reached through this
   * object, not through direct fields.
   */
  @NonNull
  public final SearchTextViewBinding layoutFrom;

  @NonNull
  public final SearchTextViewBinding layoutTo;

  @NonNull
  public final NonScrollListView listView;

  @NonNull
  public final LoadingView loadingView;

  private AcActivityBinding(@NonNull FrameLayout rootView, @NonNull SearchTextViewBinding layoutFrom,
      @NonNull SearchTextViewBinding layoutTo, @NonNull NonScrollListView listView,
      @NonNull LoadingView loadingView) {
    this.rootView = rootView;
    this.layoutFrom = layoutFrom;
    this.layoutTo = layoutTo;
    this.listView = listView;
    this.loadingView = loadingView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AcActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; when attachToParent is true, the root is added below, and
    // parent must then be non-null.
    View root = inflater.inflate(R.layout.ac_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcActivityBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.layoutFrom;
      // Found as a plain View because only its subtree matters here; typed access comes from the
      // nested binding created next.
      View layoutFrom = ViewBindings.findChildViewById(rootView, id);
      if (layoutFrom == null) {
        break missingId;
      }
      // A missing view inside the included layout is reported by SearchTextViewBinding.bind
      // itself. Whatever it throws leaves this method directly and skips the missingId handling
      // below.
      SearchTextViewBinding binding_layoutFrom = SearchTextViewBinding.bind(layoutFrom);

      id = R.id.layoutTo;
      View layoutTo = ViewBindings.findChildViewById(rootView, id);
      if (layoutTo == null) {
        break missingId;
      }
      // A second, independent nested binding, built over the subtree found under R.id.layoutTo.
      SearchTextViewBinding binding_layoutTo = SearchTextViewBinding.bind(layoutTo);

      id = R.id.listView;
      NonScrollListView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.loading_view;
      LoadingView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded; the cast requires the layout root to be a
      // FrameLayout.
      return new AcActivityBinding((FrameLayout) rootView, binding_layoutFrom, binding_layoutTo,
          listView, loadingView);
    }
    // The name comes from the id the failed step set, so the message points at the first absent
    // view, for example one ending in id/loading_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
