/*
 * Wraps the view_empty_bonus layout, whose root is itself an AppCompatImageView, so there are no
 * children to look up by id.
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

public final class ViewEmptyBonusBinding implements ViewBinding {
  @NonNull
  private final AppCompatImageView rootView;

  @NonNull
  public final AppCompatImageView ivEmpty;

  private ViewEmptyBonusBinding(@NonNull AppCompatImageView rootView,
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
  public static ViewEmptyBonusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewEmptyBonusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // This follows the same pattern as inflate in other bindings: the view is inflated without
    // attaching, then added to parent, which must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.view_empty_bonus, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewEmptyBonusBinding bind(@NonNull View rootView) {
    // The explicit null check matters because casting null below would succeed and build a binding
    // around a null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // ivEmpty and the root are the same object, so a root of any other class fails here with
    // ClassCastException.
    AppCompatImageView ivEmpty = (AppCompatImageView) rootView;

    return new ViewEmptyBonusBinding((AppCompatImageView) rootView, ivEmpty);
  }
}
