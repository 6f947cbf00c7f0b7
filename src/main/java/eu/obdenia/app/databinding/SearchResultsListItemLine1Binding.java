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

public final class SearchResultsListItemLine1Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView searchResItemLine1Elem1;

  @NonNull
  public final TextView searchResItemLine1Elem2;

  @NonNull
  public final ImageView searchResItemLine1Elem2Image;

  @NonNull
  public final TextView searchResItemLine1Elem3;

  @NonNull
  public final ImageView searchResItemLine1Elem3Image;

  /**
   * Reached only from bind, after all five widgets have been found.
   */
  private SearchResultsListItemLine1Binding(@NonNull RelativeLayout rootView,
      @NonNull TextView searchResItemLine1Elem1, @NonNull TextView searchResItemLine1Elem2,
      @NonNull ImageView searchResItemLine1Elem2Image, @NonNull TextView searchResItemLine1Elem3,
      @NonNull ImageView searchResItemLine1Elem3Image) {
    this.rootView = rootView;
    this.searchResItemLine1Elem1 = searchResItemLine1Elem1;
    this.searchResItemLine1Elem2 = searchResItemLine1Elem2;
    this.searchResItemLine1Elem2Image = searchResItemLine1Elem2Image;
    this.searchResItemLine1Elem3 = searchResItemLine1Elem3;
    this.searchResItemLine1Elem3Image = searchResItemLine1Elem3Image;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchResultsListItemLine1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchResultsListItemLine1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params here. Attaching, if requested, is done by
    // addView, so bind always receives the RelativeLayout root.
    View root = inflater.inflate(R.layout.search_results_list_item_line_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchResultsListItemLine1Binding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // Each lookup is cast to the field's widget type at assignment, so a view with the right id
      // but a different class throws ClassCastException instead of reaching the null check.
      id = R.id.search_res_item_line_1_elem_1;
      TextView searchResItemLine1Elem1 = ViewBindings.findChildViewById(rootView, id);
      if (searchResItemLine1Elem1 == null) {
        break missingId;
      }

      id = R.id.search_res_item_line_1_elem_2;
      TextView searchResItemLine1Elem2 = ViewBindings.findChildViewById(rootView, id);
      if (searchResItemLine1Elem2 == null) {
        break missingId;
      }

      id = R.id.search_res_item_line_1_elem_2_image;
      ImageView searchResItemLine1Elem2Image = ViewBindings.findChildViewById(rootView, id);
      if (searchResItemLine1Elem2Image == null) {
        break missingId;
      }

      id = R.id.search_res_item_line_1_elem_3;
      TextView searchResItemLine1Elem3 = ViewBindings.findChildViewById(rootView, id);
      if (searchResItemLine1Elem3 == null) {
        break missingId;
      }

      id = R.id.search_res_item_line_1_elem_3_image;
      ImageView searchResItemLine1Elem3Image = ViewBindings.findChildViewById(rootView, id);
      if (searchResItemLine1Elem3Image == null) {
        break missingId;
      }

      // The root cast requires the layout's root to be a RelativeLayout; it is checked only here,
      // after the children have been found.
      return new SearchResultsListItemLine1Binding((RelativeLayout) rootView,
          searchResItemLine1Elem1, searchResItemLine1Elem2, searchResItemLine1Elem2Image,
          searchResItemLine1Elem3, searchResItemLine1Elem3Image);
    }
    // For example, a layout lacking search_res_item_line_1_elem_3_image passes four lookups and
    // then breaks with id set to that image's id. That id becomes the name in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
