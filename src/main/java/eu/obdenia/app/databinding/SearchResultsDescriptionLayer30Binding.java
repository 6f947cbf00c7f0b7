/*
 * Gives typed access to the views of the search_results_description_layer_3_0 layout: a
 * RelativeLayout container, a RecyclerView and a TextView. inflate builds the layout and hands its
 * root to bind. bind checks main_item_layout, photos and photos_title in that order and constructs
 * the binding only if all three exist. Otherwise it throws with the first missing ID.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import eu.obdenia.app.R;

public final class SearchResultsDescriptionLayer30Binding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RelativeLayout mainItemLayout;

  /**
   * Only the reference is held; this class sets no adapter or layout manager on the list.
   */
  @NonNull
  public final RecyclerView photos;

  @NonNull
  public final TextView photosTitle;

  private SearchResultsDescriptionLayer30Binding(@NonNull FrameLayout rootView,
      @NonNull RelativeLayout mainItemLayout, @NonNull RecyclerView photos,
      @NonNull TextView photosTitle) {
    this.rootView = rootView;
    this.mainItemLayout = mainItemLayout;
    this.photos = photos;
    this.photosTitle = photosTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchResultsDescriptionLayer30Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchResultsDescriptionLayer30Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout root is inflated unattached so that bind receives it and not the parent. Any
    // given parent contributes layout params only.
    View root = inflater.inflate(R.layout.search_results_description_layer_3_0, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent fails here with a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchResultsDescriptionLayer30Binding bind(@NonNull View rootView) {
    // The first missing view breaks out with its ID for the error below.
    int id;
    missingId: {
      id = R.id.main_item_layout;
      RelativeLayout mainItemLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainItemLayout == null) {
        break missingId;
      }

      id = R.id.photos;
      // The view carrying the photos ID must be a RecyclerView; a view of another type fails the
      // assignment with a ClassCastException.
      RecyclerView photos = ViewBindings.findChildViewById(rootView, id);
      if (photos == null) {
        break missingId;
      }

      id = R.id.photos_title;
      TextView photosTitle = ViewBindings.findChildViewById(rootView, id);
      if (photosTitle == null) {
        break missingId;
      }

      // The root cast requires a FrameLayout at the top of the layout.
      return new SearchResultsDescriptionLayer30Binding((FrameLayout) rootView, mainItemLayout,
          photos, photosTitle);
    }
    // For example, if photos is absent, the block exits at that lookup, and the message names
    // photos even when photos_title is missing too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
