/*
 * Holds typed references to the views of the search_results_description_layer_2 layout. Both
 * inflate overloads end in bind, which looks up nine required child views by ID in a fixed order.
 * Only when all nine are found does bind pass them, with the FrameLayout root, to the private
 * constructor. Otherwise it throws a NullPointerException naming the first absent resource, so
 * every public field of an instance is set.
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

public final class SearchResultsDescriptionLayer2Binding implements ViewBinding {
  /**
   * Returned by getRoot. bind fills it by casting the view it is given, so that view must be a
   * FrameLayout or a ClassCastException is thrown.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RelativeLayout line1;

  @NonNull
  public final RelativeLayout line2;

  @NonNull
  public final RelativeLayout line3;

  @NonNull
  public final RelativeLayout line4;

  /**
   * line40Text, line41Text, line42Text and line4Image are each looked up from the root by their
   * own IDs rather than through line4, so each must carry its own ID in the layout.
   */
  @NonNull
  public final TextView line40Text;

  @NonNull
  public final TextView line41Text;

  @NonNull
  public final TextView line42Text;

  @NonNull
  public final ImageView line4Image;

  @NonNull
  public final RelativeLayout mainItemLayout;

  private SearchResultsDescriptionLayer2Binding(@NonNull FrameLayout rootView,
      @NonNull RelativeLayout line1, @NonNull RelativeLayout line2, @NonNull RelativeLayout line3,
      @NonNull RelativeLayout line4, @NonNull TextView line40Text, @NonNull TextView line41Text,
      @NonNull TextView line42Text, @NonNull ImageView line4Image,
      @NonNull RelativeLayout mainItemLayout) {
    this.rootView = rootView;
    this.line1 = line1;
    this.line2 = line2;
    this.line3 = line3;
    this.line4 = line4;
    this.line40Text = line40Text;
    this.line41Text = line41Text;
    this.line42Text = line42Text;
    this.line4Image = line4Image;
    this.mainItemLayout = mainItemLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchResultsDescriptionLayer2Binding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root is built without parent-derived layout params and is
    // returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchResultsDescriptionLayer2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false for attaching: with true, inflate would return the parent instead of the
    // layout root, and bind would search and cast the wrong view. A non-null parent here only
    // supplies layout params, and attaching happens by hand below.
    View root = inflater.inflate(R.layout.search_results_description_layer_2, parent, false);
    if (attachToParent) {
      // When attachToParent is true the parent must be non-null, or addView throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchResultsDescriptionLayer2Binding bind(@NonNull View rootView) {
    // The first missing view breaks out with its ID for the error below.
    int id;
    missingId: {
      id = R.id.line_1;
      RelativeLayout line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.line_2;
      RelativeLayout line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.line_3;
      RelativeLayout line3 = ViewBindings.findChildViewById(rootView, id);
      if (line3 == null) {
        break missingId;
      }

      id = R.id.line_4;
      RelativeLayout line4 = ViewBindings.findChildViewById(rootView, id);
      if (line4 == null) {
        break missingId;
      }

      id = R.id.line_4_0_text;
      TextView line40Text = ViewBindings.findChildViewById(rootView, id);
      if (line40Text == null) {
        break missingId;
      }

      id = R.id.line_4_1_text;
      TextView line41Text = ViewBindings.findChildViewById(rootView, id);
      if (line41Text == null) {
        break missingId;
      }

      id = R.id.line_4_2_text;
      TextView line42Text = ViewBindings.findChildViewById(rootView, id);
      if (line42Text == null) {
        break missingId;
      }

      id = R.id.line_4_image;
      ImageView line4Image = ViewBindings.findChildViewById(rootView, id);
      if (line4Image == null) {
        break missingId;
      }

      id = R.id.main_item_layout;
      RelativeLayout mainItemLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainItemLayout == null) {
        break missingId;
      }

      // Reached only after all nine lookups returned a view, which is what keeps every non-null
      // field truly non-null.
      return new SearchResultsDescriptionLayer2Binding((FrameLayout) rootView, line1, line2, line3,
          line4, line40Text, line41Text, line42Text, line4Image, mainItemLayout);
    }
    // id still holds the ID of the lookup that failed. For example, if line_3 and main_item_layout
    // are both absent, the block exits at line_3, and only line_3's full resource name appears in
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
