/*
 * Binds base_activity_detail_with_map, whose FrameLayout root holds a vertical sliding page, a
 * header frame with a map placeholder and overlay, a handle button and nested content frames.
 * Several fields use the project's own view classes, including CustomFrameLayout nested inside
 * BaseActivityDetailWithMap. inflate inflates the layout and passes the root to bind, which
 * resolves all nine children in field order and fails on the first one absent. The binding exists
 * only once every view is found, and its final fields keep the views seen at that moment.
 */
package eu.obdenia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bellenor.obdenia.activity.base.BaseActivityDetailWithMap;
import com.bellenor.obdenia.lib.view.BoundedFrameLayout;
import com.bellenor.obdenia.lib.view.BoundedLinearLayout;
import com.bellenor.obdenia.view.MapHeaderOverlay;
import com.bellenor.obdenia.view.VerticalSlidingPage;

import eu.obdenia.app.R;

public final class BaseActivityDetailWithMapBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout contentParent;

  @NonNull
  public final ImageButton handle;

  @NonNull
  public final LinearLayout headerFrame;

  /**
   * Typed as plain View, so any view class under header_frame_map_placeholder passes the lookup,
   * and callers get only View methods on it.
   */
  @NonNull
  public final View headerFrameMapPlaceholder;

  @NonNull
  public final BoundedLinearLayout headerFrameParent;

  /**
   * The view under loaded_view is cast to this nested class on assignment, so the layout must use
   * BaseActivityDetailWithMap.CustomFrameLayout or a subclass there.
   */
  @NonNull
  public final BaseActivityDetailWithMap.CustomFrameLayout loadedView;

  @NonNull
  public final MapHeaderOverlay mapHeaderOverlay;

  @NonNull
  public final BoundedFrameLayout scrollContentFrame;

  @NonNull
  public final VerticalSlidingPage verticalSlidingPage;

  /**
   * Private, so only bind constructs instances, after confirming all nine views are non-null.
   */
  private BaseActivityDetailWithMapBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout contentParent, @NonNull ImageButton handle,
      @NonNull LinearLayout headerFrame, @NonNull View headerFrameMapPlaceholder,
      @NonNull BoundedLinearLayout headerFrameParent,
      @NonNull BaseActivityDetailWithMap.CustomFrameLayout loadedView,
      @NonNull MapHeaderOverlay mapHeaderOverlay, @NonNull BoundedFrameLayout scrollContentFrame,
      @NonNull VerticalSlidingPage verticalSlidingPage) {
    this.rootView = rootView;
    this.contentParent = contentParent;
    this.handle = handle;
    this.headerFrame = headerFrame;
    this.headerFrameMapPlaceholder = headerFrameMapPlaceholder;
    this.headerFrameParent = headerFrameParent;
    this.loadedView = loadedView;
    this.mapHeaderOverlay = mapHeaderOverlay;
    this.scrollContentFrame = scrollContentFrame;
    this.verticalSlidingPage = verticalSlidingPage;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseActivityDetailWithMapBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no parent layout parameters are applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseActivityDetailWithMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached; addView below attaches when requested, and a true attachToParent
    // with a null parent throws NullPointerException there.
    View root = inflater.inflate(R.layout.base_activity_detail_with_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseActivityDetailWithMapBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id kept for the error message.
    int id;
    // Lookups run in field order, so when several views are missing the error names only the first
    // one reached, starting from content_parent.
    missingId: {
      id = R.id.content_parent;
      FrameLayout contentParent = ViewBindings.findChildViewById(rootView, id);
      if (contentParent == null) {
        break missingId;
      }

      id = R.id.handle;
      ImageButton handle = ViewBindings.findChildViewById(rootView, id);
      if (handle == null) {
        break missingId;
      }

      id = R.id.header_frame;
      LinearLayout headerFrame = ViewBindings.findChildViewById(rootView, id);
      if (headerFrame == null) {
        break missingId;
      }

      id = R.id.header_frame_map_placeholder;
      View headerFrameMapPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (headerFrameMapPlaceholder == null) {
        break missingId;
      }

      id = R.id.header_frame_parent;
      BoundedLinearLayout headerFrameParent = ViewBindings.findChildViewById(rootView, id);
      if (headerFrameParent == null) {
        break missingId;
      }

      id = R.id.loaded_view;
      BaseActivityDetailWithMap.CustomFrameLayout loadedView = ViewBindings.findChildViewById(rootView, id);
      if (loadedView == null) {
        break missingId;
      }

      id = R.id.map_header_overlay;
      MapHeaderOverlay mapHeaderOverlay = ViewBindings.findChildViewById(rootView, id);
      if (mapHeaderOverlay == null) {
        break missingId;
      }

      id = R.id.scroll_content_frame;
      BoundedFrameLayout scrollContentFrame = ViewBindings.findChildViewById(rootView, id);
      if (scrollContentFrame == null) {
        break missingId;
      }

      id = R.id.vertical_sliding_page;
      VerticalSlidingPage verticalSlidingPage = ViewBindings.findChildViewById(rootView, id);
      if (verticalSlidingPage == null) {
        break missingId;
      }

      // Reached only when every lookup returned a view.
      return new BaseActivityDetailWithMapBinding((FrameLayout) rootView, contentParent, handle,
          headerFrame, headerFrameMapPlaceholder, headerFrameParent, loadedView, mapHeaderOverlay,
          scrollContentFrame, verticalSlidingPage);
    }
    // id still holds the failed lookup's id; getResourceName turns it into a readable name, so a
    // missing handle yields a message ending in id/handle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
