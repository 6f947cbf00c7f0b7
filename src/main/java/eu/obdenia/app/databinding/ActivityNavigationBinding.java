/*
 * Collects the views of the activity_navigation layout into typed public final fields. These are
 * four LinearLayouts, four CheckableImageViews and four CheckableTextViews whose names share the
 * suffixes More, Orders, Profile and Search, plus a FragmentContainerView, a nested
 * ConstraintLayout and the status- and navigation-bar spaces. Both inflate overloads inflate
 * R.layout.activity_navigation and delegate to bind, which resolves each child by R.id in a fixed
 * order and throws a NullPointerException naming the first id not found. The root must be a
 * ConstraintLayout and is stored both as rootView and as vContainer. Only bind calls the private
 * constructor, so an instance always has every field set.
 */
package eu.obdenia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bellenor.obdenia.common.CheckableImageView;
import com.bellenor.obdenia.common.CheckableTextView;
import com.bellenor.obdenia.common.NavigationBarSpace;
import com.bellenor.obdenia.common.StatusBarSpace;

import eu.obdenia.app.R;

public final class ActivityNavigationBinding implements ViewBinding {
  /**
   * Refers to the same view as vContainer; getRoot returns it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckableImageView ivMore;

  @NonNull
  public final CheckableImageView ivOrders;

  @NonNull
  public final CheckableImageView ivProfile;

  @NonNull
  public final CheckableImageView ivSearch;

  /**
   * bind only locates this container; nothing in this class adds a fragment to it.
   */
  @NonNull
  public final FragmentContainerView navFragment;

  @NonNull
  public final CheckableTextView tvMore;

  @NonNull
  public final CheckableTextView tvOrders;

  @NonNull
  public final CheckableTextView tvProfile;

  @NonNull
  public final CheckableTextView tvSearch;

  /**
   * Not looked up by id: bind fills it by casting the root, so it equals rootView.
   */
  @NonNull
  public final ConstraintLayout vContainer;

  @NonNull
  public final LinearLayout vMore;

  /**
   * A ConstraintLayout found among the root's descendants, so it is always a different view from
   * the root held in vContainer.
   */
  @NonNull
  public final ConstraintLayout vNavigation;

  @NonNull
  public final NavigationBarSpace vNavigationBar;

  @NonNull
  public final LinearLayout vOrders;

  @NonNull
  public final LinearLayout vProfile;

  @NonNull
  public final LinearLayout vSearch;

  @NonNull
  public final StatusBarSpace vStatusBar;

  /**
   * Private and called only from bind once all lookups have succeeded.
   */
  private ActivityNavigationBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckableImageView ivMore, @NonNull CheckableImageView ivOrders,
      @NonNull CheckableImageView ivProfile, @NonNull CheckableImageView ivSearch,
      @NonNull FragmentContainerView navFragment, @NonNull CheckableTextView tvMore,
      @NonNull CheckableTextView tvOrders, @NonNull CheckableTextView tvProfile,
      @NonNull CheckableTextView tvSearch, @NonNull ConstraintLayout vContainer,
      @NonNull LinearLayout vMore, @NonNull ConstraintLayout vNavigation,
      @NonNull NavigationBarSpace vNavigationBar, @NonNull LinearLayout vOrders,
      @NonNull LinearLayout vProfile, @NonNull LinearLayout vSearch,
      @NonNull StatusBarSpace vStatusBar) {
    this.rootView = rootView;
    this.ivMore = ivMore;
    this.ivOrders = ivOrders;
    this.ivProfile = ivProfile;
    this.ivSearch = ivSearch;
    this.navFragment = navFragment;
    this.tvMore = tvMore;
    this.tvOrders = tvOrders;
    this.tvProfile = tvProfile;
    this.tvSearch = tvSearch;
    this.vContainer = vContainer;
    this.vMore = vMore;
    this.vNavigation = vNavigation;
    this.vNavigationBar = vNavigationBar;
    this.vOrders = vOrders;
    this.vProfile = vProfile;
    this.vSearch = vSearch;
    this.vStatusBar = vStatusBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNavigationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent with attach false lets the inflater derive the root's layout params from it;
   * addView then attaches only on request, which needs a non-null parent.
   */
  @NonNull
  public static ActivityNavigationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_navigation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNavigationBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup that comes back null breaks out with id naming that view, so the lookups' order
    // decides which id is reported; with ivOrders and tvSearch both missing, ivOrders is named.
    missingId: {
      id = R.id.ivMore;
      // findChildViewById searches below the root and returns null when the id is absent; a view
      // of another class under the id throws ClassCastException at this assignment.
      CheckableImageView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.ivOrders;
      CheckableImageView ivOrders = ViewBindings.findChildViewById(rootView, id);
      if (ivOrders == null) {
        break missingId;
      }

      id = R.id.ivProfile;
      CheckableImageView ivProfile = ViewBindings.findChildViewById(rootView, id);
      if (ivProfile == null) {
        break missingId;
      }

      id = R.id.ivSearch;
      CheckableImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.navFragment;
      FragmentContainerView navFragment = ViewBindings.findChildViewById(rootView, id);
      if (navFragment == null) {
        break missingId;
      }

      id = R.id.tvMore;
      CheckableTextView tvMore = ViewBindings.findChildViewById(rootView, id);
      if (tvMore == null) {
        break missingId;
      }

      id = R.id.tvOrders;
      CheckableTextView tvOrders = ViewBindings.findChildViewById(rootView, id);
      if (tvOrders == null) {
        break missingId;
      }

      id = R.id.tvProfile;
      CheckableTextView tvProfile = ViewBindings.findChildViewById(rootView, id);
      if (tvProfile == null) {
        break missingId;
      }

      id = R.id.tvSearch;
      CheckableTextView tvSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvSearch == null) {
        break missingId;
      }

      // The root is cast instead of searched for, since a child search cannot return it; a root
      // that is a ViewGroup but not a ConstraintLayout fails here.
      ConstraintLayout vContainer = (ConstraintLayout) rootView;

      id = R.id.vMore;
      LinearLayout vMore = ViewBindings.findChildViewById(rootView, id);
      if (vMore == null) {
        break missingId;
      }

      id = R.id.vNavigation;
      ConstraintLayout vNavigation = ViewBindings.findChildViewById(rootView, id);
      if (vNavigation == null) {
        break missingId;
      }

      id = R.id.vNavigationBar;
      NavigationBarSpace vNavigationBar = ViewBindings.findChildViewById(rootView, id);
      if (vNavigationBar == null) {
        break missingId;
      }

      id = R.id.vOrders;
      LinearLayout vOrders = ViewBindings.findChildViewById(rootView, id);
      if (vOrders == null) {
        break missingId;
      }

      id = R.id.vProfile;
      LinearLayout vProfile = ViewBindings.findChildViewById(rootView, id);
      if (vProfile == null) {
        break missingId;
      }

      id = R.id.vSearch;
      LinearLayout vSearch = ViewBindings.findChildViewById(rootView, id);
      if (vSearch == null) {
        break missingId;
      }

      id = R.id.vStatusBar;
      StatusBarSpace vStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (vStatusBar == null) {
        break missingId;
      }

      return new ActivityNavigationBinding((ConstraintLayout) rootView, ivMore, ivOrders, ivProfile,
          ivSearch, navFragment, tvMore, tvOrders, tvProfile, tvSearch, vContainer, vMore,
          vNavigation, vNavigationBar, vOrders, vProfile, vSearch, vStatusBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName turns the numeric id held at the break into a readable name for the message,
    // such as one ending in id/navFragment.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
