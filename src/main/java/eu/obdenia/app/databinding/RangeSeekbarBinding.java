/*
 * Binds the range_seekbar layout, rooted at a LinearLayout, to typed fields for two thumbs, bars,
 * middle views, a disabled line, an inner linear layout and two range labels. Both inflate
 * overloads finish in bind, which resolves ten children by id in a fixed order and then calls the
 * private constructor. If any child is missing, bind throws with that child's resource name. The
 * binding itself only holds references and contains no range logic.
 */
package eu.obdenia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import eu.obdenia.app.R;

public final class RangeSeekbarBinding implements ViewBinding {
  /**
   * The LinearLayout passed to bind; getRoot returns it.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The plain View fields (disabledLine, leftBar, middleView, rightBar) accept any view class, so
   * bind can fail on them only when they are absent, never on their type.
   */
  @NonNull
  public final View disabledLine;

  @NonNull
  public final View leftBar;

  @NonNull
  public final ImageView leftThumb;

  /**
   * Found beneath the root by findChildViewById, so this is a separate descendant view and not
   * rootView, even though both are LinearLayouts.
   */
  @NonNull
  public final LinearLayout llRangeSeekbar;

  @NonNull
  public final RelativeLayout middleBar;

  @NonNull
  public final View middleView;

  @NonNull
  public final View rightBar;

  @NonNull
  public final ImageView rightThumb;

  @NonNull
  public final TextView tvRangeMax;

  @NonNull
  public final TextView tvRangeMin;

  private RangeSeekbarBinding(@NonNull LinearLayout rootView, @NonNull View disabledLine,
      @NonNull View leftBar, @NonNull ImageView leftThumb, @NonNull LinearLayout llRangeSeekbar,
      @NonNull RelativeLayout middleBar, @NonNull View middleView, @NonNull View rightBar,
      @NonNull ImageView rightThumb, @NonNull TextView tvRangeMax, @NonNull TextView tvRangeMin) {
    this.rootView = rootView;
    this.disabledLine = disabledLine;
    this.leftBar = leftBar;
    this.leftThumb = leftThumb;
    this.llRangeSeekbar = llRangeSeekbar;
    this.middleBar = middleBar;
    this.middleView = middleView;
    this.rightBar = rightBar;
    this.rightThumb = rightThumb;
    this.tvRangeMax = tvRangeMax;
    this.tvRangeMin = tvRangeMin;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RangeSeekbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RangeSeekbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView below rather than by the inflater, so bind receives this
    // layout's root. A true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.range_seekbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RangeSeekbarBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds its resource id.
    int id;
    missingId: {
      // disabledLine is looked up first, so it is the one named when it and later views are both
      // missing.
      id = R.id.disabledLine;
      View disabledLine = ViewBindings.findChildViewById(rootView, id);
      if (disabledLine == null) {
        break missingId;
      }

      id = R.id.left_bar;
      View leftBar = ViewBindings.findChildViewById(rootView, id);
      if (leftBar == null) {
        break missingId;
      }

      id = R.id.left_thumb;
      ImageView leftThumb = ViewBindings.findChildViewById(rootView, id);
      if (leftThumb == null) {
        break missingId;
      }

      id = R.id.ll_range_seekbar;
      LinearLayout llRangeSeekbar = ViewBindings.findChildViewById(rootView, id);
      if (llRangeSeekbar == null) {
        break missingId;
      }

      id = R.id.middle_bar;
      RelativeLayout middleBar = ViewBindings.findChildViewById(rootView, id);
      if (middleBar == null) {
        break missingId;
      }

      id = R.id.middle_view;
      View middleView = ViewBindings.findChildViewById(rootView, id);
      if (middleView == null) {
        break missingId;
      }

      id = R.id.right_bar;
      View rightBar = ViewBindings.findChildViewById(rootView, id);
      if (rightBar == null) {
        break missingId;
      }

      id = R.id.right_thumb;
      ImageView rightThumb = ViewBindings.findChildViewById(rootView, id);
      if (rightThumb == null) {
        break missingId;
      }

      // tv_range_max is checked before tv_range_min, so with both missing, the message names
      // tv_range_max.
      id = R.id.tv_range_max;
      TextView tvRangeMax = ViewBindings.findChildViewById(rootView, id);
      if (tvRangeMax == null) {
        break missingId;
      }

      id = R.id.tv_range_min;
      TextView tvRangeMin = ViewBindings.findChildViewById(rootView, id);
      if (tvRangeMin == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or the cast throws ClassCastException after all ten
      // lookups have passed.
      return new RangeSeekbarBinding((LinearLayout) rootView, disabledLine, leftBar, leftThumb,
          llRangeSeekbar, middleBar, middleView, rightBar, rightThumb, tvRangeMax, tvRangeMin);
    }
    // For example, if the first seven lookups succeed and right_thumb is missing, id is
    // R.id.right_thumb here, and its full resource name follows the fixed message prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
