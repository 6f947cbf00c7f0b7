/*
 * Binds a small layout of a title row (text and icon) above a RecyclerView to typed final fields.
 * inflate builds the layout and then calls bind, or bind is called directly on an existing view.
 * bind checks each child id in order and throws, naming the first missing one, before anything is
 * constructed.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import eu.obdenia.app.R;

public final class SearchActivityHistoryLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView historyTitle;

  @NonNull
  public final RelativeLayout historyTitleLayout;

  @NonNull
  public final RecyclerView searchHistoryListView;

  /**
   * This is the same object as rootView, taken from the root by a cast and not found by id.
   */
  @NonNull
  public final RelativeLayout searchHistoryListViewMainLayout;

  @NonNull
  public final ImageView titleIcon;

  private SearchActivityHistoryLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView historyTitle, @NonNull RelativeLayout historyTitleLayout,
      @NonNull RecyclerView searchHistoryListView,
      @NonNull RelativeLayout searchHistoryListViewMainLayout, @NonNull ImageView titleIcon) {
    this.rootView = rootView;
    this.historyTitle = historyTitle;
    this.historyTitleLayout = historyTitleLayout;
    this.searchHistoryListView = searchHistoryListView;
    this.searchHistoryListViewMainLayout = searchHistoryListViewMainLayout;
    this.titleIcon = titleIcon;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchActivityHistoryLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true, since addView is called on it. Inflation
   * never attaches by itself; the parent only supplies layout params.
   */
  @NonNull
  public static SearchActivityHistoryLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.search_activity_history_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchActivityHistoryLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.history_title;
      TextView historyTitle = ViewBindings.findChildViewById(rootView, id);
      if (historyTitle == null) {
        break missingId;
      }

      id = R.id.history_title_layout;
      RelativeLayout historyTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (historyTitleLayout == null) {
        break missingId;
      }

      id = R.id.search_history_list_view;
      RecyclerView searchHistoryListView = ViewBindings.findChildViewById(rootView, id);
      if (searchHistoryListView == null) {
        break missingId;
      }

      // The root itself is stored here, so no lookup or break happens. The cast fails with
      // ClassCastException if the root is not a RelativeLayout.
      RelativeLayout searchHistoryListViewMainLayout = (RelativeLayout) rootView;

      id = R.id.title_icon;
      ImageView titleIcon = ViewBindings.findChildViewById(rootView, id);
      if (titleIcon == null) {
        break missingId;
      }

      return new SearchActivityHistoryLayoutBinding((RelativeLayout) rootView, historyTitle,
          historyTitleLayout, searchHistoryListView, searchHistoryListViewMainLayout, titleIcon);
    }
    // Example: if title_icon is the only missing view, id equals R.id.title_icon and the message
    // ends with its resource name, such as package:id/title_icon.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
