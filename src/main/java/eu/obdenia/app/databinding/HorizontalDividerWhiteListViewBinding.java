/*
 * Keeps a reference to the divider view of the white list divider layout. The one-argument inflate
 * delegates to the full inflate, which inflates the layout, attaches it if asked, and hands the
 * root to bind for the id lookup.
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

public final class HorizontalDividerWhiteListViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Non-null once constructed, since bind throws before construction if the lookup fails.
   */
  @NonNull
  public final View dividerView;

  private HorizontalDividerWhiteListViewBinding(@NonNull FrameLayout rootView,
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
  public static HorizontalDividerWhiteListViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HorizontalDividerWhiteListViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.horizontal_divider_white_list_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind receives the inflated root, not the parent, so the lookup is scoped to this layout.
    return bind(root);
  }

  @NonNull
  public static HorizontalDividerWhiteListViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.divider_view;
      // findChildViewById searches beneath the root for the id and returns null when nothing
      // matches.
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      return new HorizontalDividerWhiteListViewBinding((FrameLayout) rootView, dividerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
