/*
 * Binds one description line, a RelativeLayout root with an ImageView and a TextView inside it,
 * exposed as lineImage and lineText. bind checks line_image and then line_text. It throws a
 * NullPointerException with the resource name of the first id that is absent, so a returned object
 * always holds both views.
 */
package eu.obdenia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import eu.obdenia.app.R;

public final class SearchResultsDecriptionLayer1Line4Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Looked up by R.id.line_image; a view of another class under that id throws ClassCastException
   * on assignment.
   */
  @NonNull
  public final ImageView lineImage;

  @NonNull
  public final TextView lineText;

  private SearchResultsDecriptionLayer1Line4Binding(@NonNull RelativeLayout rootView,
      @NonNull ImageView lineImage, @NonNull TextView lineText) {
    this.rootView = rootView;
    this.lineImage = lineImage;
    this.lineText = lineText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchResultsDecriptionLayer1Line4Binding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the layout params written on the root in the layout file are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchResultsDecriptionLayer1Line4Binding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.search_results_decription_layer_1_line_4, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchResultsDecriptionLayer1Line4Binding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block with its id.
    int id;
    missingId: {
      id = R.id.line_image;
      ImageView lineImage = ViewBindings.findChildViewById(rootView, id);
      if (lineImage == null) {
        break missingId;
      }

      id = R.id.line_text;
      TextView lineText = ViewBindings.findChildViewById(rootView, id);
      if (lineText == null) {
        break missingId;
      }

      // The root is cast only after both lookups, so a missing child is reported before a wrong
      // root type.
      return new SearchResultsDecriptionLayer1Line4Binding((RelativeLayout) rootView, lineImage,
          lineText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
