/*
 * Binds the views of the search_results_description_layer_6_2 layout: the FrameLayout root, two
 * RelativeLayouts and a RecyclerView. The inflate overloads inflate the layout detached, attach it
 * on request, and call bind. bind requires line_1, line_1_text and main_item_layout in that order,
 * and throws a NullPointerException naming the first one not found.
 */
package eu.obdenia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import eu.obdenia.app.R;

public final class SearchResultsDescriptionLayer62Binding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RelativeLayout line1;

  /**
   * Typed as a RecyclerView, so the view with ID line_1_text must be one; bind sets no adapter or
   * layout manager on it.
   */
  @NonNull
  public final RecyclerView line1Text;

  @NonNull
  public final RelativeLayout mainItemLayout;

  private SearchResultsDescriptionLayer62Binding(@NonNull FrameLayout rootView,
      @NonNull RelativeLayout line1, @NonNull RecyclerView line1Text,
      @NonNull RelativeLayout mainItemLayout) {
    this.rootView = rootView;
    this.line1 = line1;
    this.line1Text = line1Text;
    this.mainItemLayout = mainItemLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchResultsDescriptionLayer62Binding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and no attaching: the root comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchResultsDescriptionLayer62Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the layout root that bind needs, even when a parent is
    // given for layout params.
    View root = inflater.inflate(R.layout.search_results_description_layer_6_2, parent, false);
    if (attachToParent) {
      // Attaching with a null parent fails here with a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchResultsDescriptionLayer62Binding bind(@NonNull View rootView) {
    // The first missing view breaks out with its ID for the error below.
    int id;
    missingId: {
      id = R.id.line_1;
      RelativeLayout line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.line_1_text;
      RecyclerView line1Text = ViewBindings.findChildViewById(rootView, id);
      if (line1Text == null) {
        break missingId;
      }

      id = R.id.main_item_layout;
      RelativeLayout mainItemLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainItemLayout == null) {
        break missingId;
      }

      // Reached only with all three views found; the root must also be a FrameLayout for the cast.
      return new SearchResultsDescriptionLayer62Binding((FrameLayout) rootView, line1, line1Text,
          mainItemLayout);
    }
    // For example, if line_1_text is missing, the message names it even when main_item_layout is
    // missing too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
