/*
 * Binds the RelativeLayout at the root of the base_activity_detail_with_map_scroll_view_new layout
 * to typed fields. The inflate methods create the view hierarchy and pass its root to bind, which
 * wraps it so callers reach it through getRoot or contentFrame.
 */
package eu.obdenia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import eu.obdenia.app.R;

public final class BaseActivityDetailWithMapScrollViewNewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout contentFrame;

  private BaseActivityDetailWithMapScrollViewNewBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout contentFrame) {
    this.rootView = rootView;
    this.contentFrame = contentFrame;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseActivityDetailWithMapScrollViewNewBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseActivityDetailWithMapScrollViewNewBinding inflate(
      @NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attachToRoot false makes inflate return the inflated layout rather than the
    // parent, while the parent still supplies layout parameters; attaching is done separately
    // afterwards.
    View root = inflater.inflate(R.layout.base_activity_detail_with_map_scroll_view_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseActivityDetailWithMapScrollViewNewBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The content frame is the root view itself, so contentFrame and getRoot return the same
    // object.
    RelativeLayout contentFrame = (RelativeLayout) rootView;

    return new BaseActivityDetailWithMapScrollViewNewBinding((RelativeLayout) rootView,
        contentFrame);
  }
}
