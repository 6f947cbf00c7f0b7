/*
 * Wraps the views of the search_results_description_layer_3_1 layout in final fields for direct
 * access. The two inflate overloads inflate the layout detached, optionally add it to a parent,
 * then delegate to bind. bind looks up six children in the order line_1, line_1_image,
 * line_1_text, line_2, line_2_text, main_item_layout. It creates the binding only when every one
 * is found; on the first gap it throws a NullPointerException with that view's resource name.
 */
package eu.obdenia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import eu.obdenia.app.R;

public final class SearchResultsDescriptionLayer31Binding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RelativeLayout line1;

  /**
   * Typed as AppCompatImageView, so the view with ID line_1_image must be that class or a
   * subclass. The generic lookup result is cast on assignment in bind, and a plain ImageView there
   * would throw a ClassCastException.
   */
  @NonNull
  public final AppCompatImageView line1Image;

  @NonNull
  public final TextView line1Text;

  @NonNull
  public final RelativeLayout line2;

  @NonNull
  public final TextView line2Text;

  @NonNull
  public final RelativeLayout mainItemLayout;

  private SearchResultsDescriptionLayer31Binding(@NonNull FrameLayout rootView,
      @NonNull RelativeLayout line1, @NonNull AppCompatImageView line1Image,
      @NonNull TextView line1Text, @NonNull RelativeLayout line2, @NonNull TextView line2Text,
      @NonNull RelativeLayout mainItemLayout) {
    this.rootView = rootView;
    this.line1 = line1;
    this.line1Image = line1Image;
    this.line1Text = line1Text;
    this.line2 = line2;
    this.line2Text = line2Text;
    this.mainItemLayout = mainItemLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchResultsDescriptionLayer31Binding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attaching; the caller must add getRoot to a
    // hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchResultsDescriptionLayer31Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the returned view is the layout root that bind expects.
    // Attaching to parent, if requested, is done separately.
    View root = inflater.inflate(R.layout.search_results_description_layer_3_1, parent, false);
    if (attachToParent) {
      // Requires parent to be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchResultsDescriptionLayer31Binding bind(@NonNull View rootView) {
    // The first missing view breaks out with its ID for the error below.
    int id;
    missingId: {
      id = R.id.line_1;
      RelativeLayout line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.line_1_image;
      AppCompatImageView line1Image = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.line_2_text;
      TextView line2Text = ViewBindings.findChildViewById(rootView, id);
      if (line2Text == null) {
        break missingId;
      }

      id = R.id.main_item_layout;
      RelativeLayout mainItemLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainItemLayout == null) {
        break missingId;
      }

      return new SearchResultsDescriptionLayer31Binding((FrameLayout) rootView, line1, line1Image,
          line1Text, line2, line2Text, mainItemLayout);
    }
    // For example, if only line_2_text is absent, the first four lookups succeed and the message
    // ends with line_2_text's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
