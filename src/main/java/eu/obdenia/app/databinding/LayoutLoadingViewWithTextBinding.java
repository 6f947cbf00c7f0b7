/*
 * Binds the loading overlay layout, whose FrameLayout root doubles as loadingViewWithTextLayout.
 * Only guideline2 is looked up by id, so bind either returns a binding or throws naming that one
 * id. The inflate overloads delegate to bind.
 */
package eu.obdenia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import eu.obdenia.app.R;

public final class LayoutLoadingViewWithTextBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Guideline guideline2;

  /**
   * Same object as rootView, exposed under its own field name.
   */
  @NonNull
  public final FrameLayout loadingViewWithTextLayout;

  private LayoutLoadingViewWithTextBinding(@NonNull FrameLayout rootView,
      @NonNull Guideline guideline2, @NonNull FrameLayout loadingViewWithTextLayout) {
    this.rootView = rootView;
    this.guideline2 = guideline2;
    this.loadingViewWithTextLayout = loadingViewWithTextLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLoadingViewWithTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLoadingViewWithTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, supplies layout parameters only; attaching is left to the addView below,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_loading_view_with_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLoadingViewWithTextBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view, which is reported below.
    int id;
    missingId: {
      id = R.id.guideline2;
      // The sole required child; when it is absent, the message ends in id/guideline2.
      Guideline guideline2 = ViewBindings.findChildViewById(rootView, id);
      if (guideline2 == null) {
        break missingId;
      }

      // No lookup is needed because this view is the root; a root that is not a FrameLayout throws
      // ClassCastException here, before the constructor runs.
      FrameLayout loadingViewWithTextLayout = (FrameLayout) rootView;

      return new LayoutLoadingViewWithTextBinding((FrameLayout) rootView, guideline2,
          loadingViewWithTextLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
