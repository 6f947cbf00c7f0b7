/*
 * Binds the views of the search_results_description_layer_3 layout to final fields so callers can
 * use them without repeated lookups. inflate creates the view tree and delegates to bind. bind
 * requires five children, in order line_1, line_1_image, line_1_text, line_2 and main_item_layout,
 * and throws a NullPointerException naming the first one not found. The root itself must be a
 * FrameLayout.
 */
package eu.obdenia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import eu.obdenia.app.R;

public final class SearchResultsDescriptionLayer3Binding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RelativeLayout line1;

  @NonNull
  public final ImageView line1Image;

  @NonNull
  public final TextView line1Text;

  /**
   * Held as a container only; no child of line_2 is looked up here.
   */
  @NonNull
  public final RelativeLayout line2;

  @NonNull
  public final RelativeLayout mainItemLayout;

  private SearchResultsDescriptionLayer3Binding(@NonNull FrameLayout rootView,
      @NonNull RelativeLayout line1, @NonNull ImageView line1Image, @NonNull TextView line1Text,
      @NonNull RelativeLayout line2, @NonNull RelativeLayout mainItemLayout) {
    this.rootView = rootView;
    this.line1 = line1;
    this.line1Image = line1Image;
    this.line1Text = line1Text;
    this.line2 = line2;
    this.mainItemLayout = mainItemLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchResultsDescriptionLayer3Binding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument overload with a null parent and false, which leaves the
    // root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchResultsDescriptionLayer3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attaching off keeps the returned view equal to the layout root, which bind
    // must receive. A given parent still lends its layout params.
    View root = inflater.inflate(R.layout.search_results_description_layer_3, parent, false);
    if (attachToParent) {
      // Attaching is requested but parent is null: addView then throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchResultsDescriptionLayer3Binding bind(@NonNull View rootView) {
    // The first missing view breaks out with its ID for the error below.
    int id;
    missingId: {
      id = R.id.line_1;
      RelativeLayout line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.line_1_image;
      // The view with ID line_1_image must be an ImageView or subclass, or the assignment throws a
      // ClassCastException before the null check.
      ImageView line1Image = ViewBindings.findChildViewById(rootView, id);
      if (line1Image == null) {
        break missingId;
      }

      id = R.id.line_1_text;
      TextView line1Text = ViewBindings.findChildViewById(rootView, id);
      if (line1Text == null) {
        break missingId;
      }

      id = R.id.line_2;
      RelativeLayout line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.main_item_layout;
      RelativeLayout mainItemLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainItemLayout == null) {
        break missingId;
      }

      // Every lookup above returned non-null, so the constructor gets no null argument.
      return new SearchResultsDescriptionLayer3Binding((FrameLayout) rootView, line1, line1Image,
          line1Text, line2, mainItemLayout);
    }
    // For example, with line_1_text absent, the block exits there, and the message names
    // line_1_text even if line_2 is also absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
