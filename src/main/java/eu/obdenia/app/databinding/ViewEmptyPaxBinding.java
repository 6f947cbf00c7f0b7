/*
 * Wraps the view_empty_pax layout, whose root is itself the image view, in a binding holder.
 * inflate creates the layout and passes it to bind, which does no child lookup: it only checks the
 * root and casts it.
 */
package eu.obdenia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import eu.obdenia.app.R;

public final class ViewEmptyPaxBinding implements ViewBinding {
  @NonNull
  private final AppCompatImageView rootView;

  /**
   * This is the same object as rootView, since bind assigns the root to both fields.
   */
  @NonNull
  public final AppCompatImageView ivEmpty;

  private ViewEmptyPaxBinding(@NonNull AppCompatImageView rootView,
      @NonNull AppCompatImageView ivEmpty) {
    this.rootView = rootView;
    this.ivEmpty = ivEmpty;
  }

  @Override
  @NonNull
  public AppCompatImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewEmptyPaxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewEmptyPaxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_empty_pax, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewEmptyPaxBinding bind(@NonNull View rootView) {
    // Without this check, a null root would pass through the cast unchanged and give a holder
    // whose fields are both null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    AppCompatImageView ivEmpty = (AppCompatImageView) rootView;

    return new ViewEmptyPaxBinding((AppCompatImageView) rootView, ivEmpty);
  }
}
