/*
 * Binds the vertical_divider_gray_list_view layout, whose FrameLayout root must hold one child
 * with the ID divider_view. Either inflate overload builds the tree and attaches it only on
 * request, then bind finds the child and wraps both views in the binding.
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

import eu.obdenia.app.R;

public final class VerticalDividerGrayListViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final View dividerView;

  private VerticalDividerGrayListViewBinding(@NonNull FrameLayout rootView,
      @NonNull View dividerView) {
    this.rootView = rootView;
    this.dividerView = dividerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VerticalDividerGrayListViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VerticalDividerGrayListViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the layout root, not the parent, is what bind receives; a true flag
    // with a null parent fails at addView.
    View root = inflater.inflate(R.layout.vertical_divider_gray_list_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VerticalDividerGrayListViewBinding bind(@NonNull View rootView) {
    View dividerView = ViewBindings.findChildViewById(rootView, R.id.divider_view);
    // With a single required view no labeled block is needed; the error names divider_view's
    // resource directly.
    if (dividerView == null) {
      throw new NullPointerException("Missing required view with ID: "
          .concat(rootView.getResources().getResourceName(R.id.divider_view)));
    }

    // Throws ClassCastException if the root is not a FrameLayout.
    return new VerticalDividerGrayListViewBinding((FrameLayout) rootView, dividerView);
  }
}
