/*
 * Binds a screen whose FrameLayout root holds one plain RelativeLayout and seven included
 * sub-layouts. Each sub-layout is found by id and then handed to its own binding class's bind, so
 * one call builds the whole tree of binding objects. Lookups and nested binds run in a fixed
 * order, and the first failure anywhere stops the process. A missing include is reported by this
 * class. A view missing inside an include is reported by that include's own bind, with that inner
 * id in the message.
 */
package eu.obdenia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import eu.obdenia.app.R;

public final class SearchActivityMainScreenBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Included sub-layouts are held as their binding objects, not as bare views; the views inside
   * them are reached through those objects' fields.
   */
  @NonNull
  public final SearchActivityDirectionsAndTimeLayoutBinding directionsAndTimeLayout;

  @NonNull
  public final RelativeLayout mainLayout;

  @NonNull
  public final SearchActivityAboutAppLayoutBinding searchAboutAppLayout;

  @NonNull
  public final SearchActivityHistoryLayoutBinding searchHistoryLayout;

  /**
   * Uses the same binding class as searchHistoryLayout but binds a separate included view, so the
   * two objects share no views.
   */
  @NonNull
  public final SearchActivityHistoryLayoutBinding searchPopularLayout;

  @NonNull
  public final SearchActivityTransportTypeLayoutBinding searchTypeTransportLayout;

  @NonNull
  public final SearchActivitySubscribeLayoutBinding subscribeLayout;

  @NonNull
  public final UkLayoutBinding ukLayout;

  private SearchActivityMainScreenBinding(@NonNull FrameLayout rootView,
      @NonNull SearchActivityDirectionsAndTimeLayoutBinding directionsAndTimeLayout,
      @NonNull RelativeLayout mainLayout,
      @NonNull SearchActivityAboutAppLayoutBinding searchAboutAppLayout,
      @NonNull SearchActivityHistoryLayoutBinding searchHistoryLayout,
      @NonNull SearchActivityHistoryLayoutBinding searchPopularLayout,
      @NonNull SearchActivityTransportTypeLayoutBinding searchTypeTransportLayout,
      @NonNull SearchActivitySubscribeLayoutBinding subscribeLayout,
      @NonNull UkLayoutBinding ukLayout) {
    this.rootView = rootView;
    this.directionsAndTimeLayout = directionsAndTimeLayout;
    this.mainLayout = mainLayout;
    this.searchAboutAppLayout = searchAboutAppLayout;
    this.searchHistoryLayout = searchHistoryLayout;
    this.searchPopularLayout = searchPopularLayout;
    this.searchTypeTransportLayout = searchTypeTransportLayout;
    this.subscribeLayout = subscribeLayout;
    this.ukLayout = ukLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchActivityMainScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true, because addView is then called on it.
   */
  @NonNull
  public static SearchActivityMainScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.search_activity_main_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchActivityMainScreenBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The id names the included layout's root, so the view found here is the root passed to the
      // nested bind.
      id = R.id.directions_and_time_layout;
      View directionsAndTimeLayout = ViewBindings.findChildViewById(rootView, id);
      if (directionsAndTimeLayout == null) {
        break missingId;
      }
      // The nested bind runs before the next lookup. A view missing inside this include therefore
      // throws from there, with the inner id, before main_layout is even checked. Its root must be
      // a RelativeLayout, since that bind casts it.
      SearchActivityDirectionsAndTimeLayoutBinding binding_directionsAndTimeLayout = SearchActivityDirectionsAndTimeLayoutBinding.bind(directionsAndTimeLayout);

      id = R.id.main_layout;
      RelativeLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null) {
        break missingId;
      }

      id = R.id.search_about_app_layout;
      View searchAboutAppLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchAboutAppLayout == null) {
        break missingId;
      }
      SearchActivityAboutAppLayoutBinding binding_searchAboutAppLayout = SearchActivityAboutAppLayoutBinding.bind(searchAboutAppLayout);

      id = R.id.search_history_layout;
      View searchHistoryLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchHistoryLayout == null) {
        break missingId;
      }
      // A failure in this nested bind is not caught, so the exception propagates out of this bind
      // unchanged.
      SearchActivityHistoryLayoutBinding binding_searchHistoryLayout = SearchActivityHistoryLayoutBinding.bind(searchHistoryLayout);

      id = R.id.search_popular_layout;
      View searchPopularLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchPopularLayout == null) {
        break missingId;
      }
      // This is the second use of the history binding. Its included root must also contain
      // history_title, history_title_layout, search_history_list_view and title_icon, and must be
      // a RelativeLayout.
      SearchActivityHistoryLayoutBinding binding_searchPopularLayout = SearchActivityHistoryLayoutBinding.bind(searchPopularLayout);

      id = R.id.search_type_transport_layout;
      View searchTypeTransportLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchTypeTransportLayout == null) {
        break missingId;
      }
      SearchActivityTransportTypeLayoutBinding binding_searchTypeTransportLayout = SearchActivityTransportTypeLayoutBinding.bind(searchTypeTransportLayout);

      id = R.id.subscribe_layout;
      View subscribeLayout = ViewBindings.findChildViewById(rootView, id);
      if (subscribeLayout == null) {
        break missingId;
      }
      SearchActivitySubscribeLayoutBinding binding_subscribeLayout = SearchActivitySubscribeLayoutBinding.bind(subscribeLayout);

      id = R.id.uk_layout;
      View ukLayout = ViewBindings.findChildViewById(rootView, id);
      if (ukLayout == null) {
        break missingId;
      }
      UkLayoutBinding binding_ukLayout = UkLayoutBinding.bind(ukLayout);

      // Reached only when every include was found and every nested bind returned. The root is cast
      // to FrameLayout, so any other root type fails here with ClassCastException.
      return new SearchActivityMainScreenBinding((FrameLayout) rootView,
          binding_directionsAndTimeLayout, mainLayout, binding_searchAboutAppLayout,
          binding_searchHistoryLayout, binding_searchPopularLayout, binding_searchTypeTransportLayout,
          binding_subscribeLayout, binding_ukLayout);
    }
    // Reached only through a break in this method, so id names a view or include of this screen.
    // Example: if uk_layout is missing, id equals R.id.uk_layout and the message ends with a name
    // such as package:id/uk_layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
