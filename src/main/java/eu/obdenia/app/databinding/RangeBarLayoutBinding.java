/*
 * Binds the range_bar_layout layout, rooted at a RelativeLayout, to typed fields for two range
 * controls of different classes and two text views. The inflate overloads create the tree and pass
 * it to bind. bind finds the four children by id, then builds the binding or throws for the first
 * one missing.
 */
package eu.obdenia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bellenor.obdenia.activity.search.RangeBarCustomed;
import com.google.android.material.slider.RangeSlider;

import eu.obdenia.app.R;

public final class RangeBarLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * A custom class from the search package; the view under R.id.rangebar must be of this class for
   * bind's assignment to succeed.
   */
  @NonNull
  public final RangeBarCustomed rangebar;

  /**
   * A RangeSlider from the Material Components library, held alongside rangebar; the binding only
   * exposes both and sets up neither.
   */
  @NonNull
  public final RangeSlider rangebar2;

  @NonNull
  public final TextView rangebarTextLeft;

  @NonNull
  public final TextView rangebarTextRight;

  private RangeBarLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull RangeBarCustomed rangebar, @NonNull RangeSlider rangebar2,
      @NonNull TextView rangebarTextLeft, @NonNull TextView rangebarTextRight) {
    this.rootView = rootView;
    this.rangebar = rangebar;
    this.rangebar2 = rangebar2;
    this.rangebarTextLeft = rangebarTextLeft;
    this.rangebarTextRight = rangebarTextRight;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RangeBarLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RangeBarLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that bind works on this layout's root, then added with addView when
    // attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.range_bar_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RangeBarLayoutBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds its resource id.
    int id;
    missingId: {
      // This order decides which id is reported: if both rangebar and rangebar_text_left are
      // missing, the exception names rangebar.
      id = R.id.rangebar;
      RangeBarCustomed rangebar = ViewBindings.findChildViewById(rootView, id);
      if (rangebar == null) {
        break missingId;
      }

      id = R.id.rangebar2;
      RangeSlider rangebar2 = ViewBindings.findChildViewById(rootView, id);
      if (rangebar2 == null) {
        break missingId;
      }

      id = R.id.rangebar_text_left;
      TextView rangebarTextLeft = ViewBindings.findChildViewById(rootView, id);
      if (rangebarTextLeft == null) {
        break missingId;
      }

      id = R.id.rangebar_text_right;
      TextView rangebarTextRight = ViewBindings.findChildViewById(rootView, id);
      if (rangebarTextRight == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException.
      return new RangeBarLayoutBinding((RelativeLayout) rootView, rangebar, rangebar2,
          rangebarTextLeft, rangebarTextRight);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
