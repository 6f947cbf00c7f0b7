/*
 * Binds the ac_activity_new layout, a FrameLayout root, to six typed fields. Three of those views
 * are handed to nested bindings: two SearchTextViewBinding instances and one
 * HorizontalDividerGrayListViewBinding. The others are a NonScrollListView, the LinearLayout named
 * listWrapper and a ProgressBar. inflate creates the tree and calls bind, which checks the views
 * in field order and stops at the first one missing. Any failure inside a nested bind propagates
 * out unchanged.
 */
package eu.obdenia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bellenor.obdenia.view.settingsView.NonScrollListView;

import eu.obdenia.app.R;

public final class AcActivityNewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final SearchTextViewBinding layoutFrom;

  @NonNull
  public final SearchTextViewBinding layoutTo;

  /**
   * Nested binding over the divider subtree; its inner views are reached through it.
   */
  @NonNull
  public final HorizontalDividerGrayListViewBinding layoutToDivider;

  @NonNull
  public final NonScrollListView listView;

  @NonNull
  public final LinearLayout listWrapper;

  @NonNull
  public final ProgressBar vProgressAc;

  /**
   * Only bind calls this, passing views it has already checked for null, including the three
   * nested bindings.
   */
  private AcActivityNewBinding(@NonNull FrameLayout rootView,
      @NonNull SearchTextViewBinding layoutFrom, @NonNull SearchTextViewBinding layoutTo,
      @NonNull HorizontalDividerGrayListViewBinding layoutToDivider,
      @NonNull NonScrollListView listView, @NonNull LinearLayout listWrapper,
      @NonNull ProgressBar vProgressAc) {
    this.rootView = rootView;
    this.layoutFrom = layoutFrom;
    this.layoutTo = layoutTo;
    this.layoutToDivider = layoutToDivider;
    this.listView = listView;
    this.listWrapper = listWrapper;
    this.vProgressAc = vProgressAc;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AcActivityNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcActivityNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params, because attachToRoot is false. Attaching is manual
    // and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.ac_activity_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcActivityNewBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // id is updated before each lookup, so at a break it names the view that was absent; the views
    // after it are never looked up.
    missingId: {
      id = R.id.layoutFrom;
      View layoutFrom = ViewBindings.findChildViewById(rootView, id);
      if (layoutFrom == null) {
        break missingId;
      }
      // Nested bind runs before the next lookup, so a fault inside the first included layout is
      // reported ahead of any missing view later in this method.
      SearchTextViewBinding binding_layoutFrom = SearchTextViewBinding.bind(layoutFrom);

      id = R.id.layoutTo;
      View layoutTo = ViewBindings.findChildViewById(rootView, id);
      if (layoutTo == null) {
        break missingId;
      }
      SearchTextViewBinding binding_layoutTo = SearchTextViewBinding.bind(layoutTo);

      id = R.id.layoutToDivider;
      // The divider is found as a plain View and then wrapped in
      // HorizontalDividerGrayListViewBinding, the same way as the two search layouts.
      View layoutToDivider = ViewBindings.findChildViewById(rootView, id);
      if (layoutToDivider == null) {
        break missingId;
      }
      HorizontalDividerGrayListViewBinding binding_layoutToDivider = HorizontalDividerGrayListViewBinding.bind(layoutToDivider);

      id = R.id.listView;
      // The generic lookup is cast to NonScrollListView on assignment; a view of another class
      // with this id throws ClassCastException.
      NonScrollListView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.listWrapper;
      LinearLayout listWrapper = ViewBindings.findChildViewById(rootView, id);
      if (listWrapper == null) {
        break missingId;
      }

      id = R.id.vProgressAc;
      ProgressBar vProgressAc = ViewBindings.findChildViewById(rootView, id);
      if (vProgressAc == null) {
        break missingId;
      }

      // Reached only when all six views were found. rootView must be a FrameLayout, or the cast
      // throws.
      return new AcActivityNewBinding((FrameLayout) rootView, binding_layoutFrom, binding_layoutTo,
          binding_layoutToDivider, listView, listWrapper, vProgressAc);
    }
    // getResourceName turns the numeric id into its full resource name, so a failed last step
    // reports a name ending in id/vProgressAc.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
