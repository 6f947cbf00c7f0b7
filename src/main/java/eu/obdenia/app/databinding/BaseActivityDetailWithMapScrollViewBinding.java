/*
 * Binds base_activity_detail_with_map_scroll_view, whose root is a CustomScrollView that holds a
 * content frame and a header view. inflate inflates the layout and passes the root to bind, which
 * looks up the two children and takes the scroll view from the root itself. The binding is built
 * only when both lookups succeed.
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

import com.bellenor.obdenia.lib.view.CustomScrollView;

import eu.obdenia.app.R;

public final class BaseActivityDetailWithMapScrollViewBinding implements ViewBinding {
  @NonNull
  private final CustomScrollView rootView;

  @NonNull
  public final LinearLayout contentFrame;

  /**
   * Refers to the same object as rootView, since bind fills it from the root instead of by lookup;
   * scrollView and getRoot return the same view.
   */
  @NonNull
  public final CustomScrollView scrollView;

  /**
   * Typed as plain View, so any view class under scroll_view_header satisfies the lookup.
   */
  @NonNull
  public final View scrollViewHeader;

  private BaseActivityDetailWithMapScrollViewBinding(@NonNull CustomScrollView rootView,
      @NonNull LinearLayout contentFrame, @NonNull CustomScrollView scrollView,
      @NonNull View scrollViewHeader) {
    this.rootView = rootView;
    this.contentFrame = contentFrame;
    this.scrollView = scrollView;
    this.scrollViewHeader = scrollViewHeader;
  }

  @Override
  @NonNull
  public CustomScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseActivityDetailWithMapScrollViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseActivityDetailWithMapScrollViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches with addView only on request; attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.base_activity_detail_with_map_scroll_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseActivityDetailWithMapScrollViewBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.content_frame;
      LinearLayout contentFrame = ViewBindings.findChildViewById(rootView, id);
      if (contentFrame == null) {
        break missingId;
      }

      // Taken from the root with no lookup or null check, so this field can never be the one
      // reported missing.
      CustomScrollView scrollView = (CustomScrollView) rootView;

      id = R.id.scroll_view_header;
      View scrollViewHeader = ViewBindings.findChildViewById(rootView, id);
      if (scrollViewHeader == null) {
        break missingId;
      }

      return new BaseActivityDetailWithMapScrollViewBinding((CustomScrollView) rootView,
          contentFrame, scrollView, scrollViewHeader);
    }
    // id still holds content_frame or scroll_view_header, whichever lookup failed, and
    // getResourceName makes it readable for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
