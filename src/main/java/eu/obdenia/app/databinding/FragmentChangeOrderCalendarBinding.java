/*
 * Binds the fragment_change_order_calendar layout, whose root is a RelativeLayout holding a top
 * bar (back button, its image, title and background view), a bottom frame and a calendar list.
 * inflate creates the tree and always delegates to bind. bind resolves seven children by id in a
 * fixed order and throws on the first one it cannot find. The resulting fields reference the live
 * views, so callers configure the screen directly through them.
 */
package eu.obdenia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bellenor.obdenia.activity.search.CustomRecyclerView;

import eu.obdenia.app.R;

public final class FragmentChangeOrderCalendarBinding implements ViewBinding {
  /**
   * The view given to bind, cast to RelativeLayout, exposed only through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button backLeftButton;

  @NonNull
  public final AppCompatImageView backLeftButtonImage;

  @NonNull
  public final TextView baseViewTitleTop;

  @NonNull
  public final View baseViewTopBarBackgroundColor;

  @NonNull
  public final RelativeLayout baseViewTopBarLayout;

  @NonNull
  public final FrameLayout bottomPartLayout;

  /**
   * Typed as CustomRecyclerView, so the view under rvCalendar in the layout must be that class or
   * a subclass.
   */
  @NonNull
  public final CustomRecyclerView rvCalendar;

  private FragmentChangeOrderCalendarBinding(@NonNull RelativeLayout rootView,
      @NonNull Button backLeftButton, @NonNull AppCompatImageView backLeftButtonImage,
      @NonNull TextView baseViewTitleTop, @NonNull View baseViewTopBarBackgroundColor,
      @NonNull RelativeLayout baseViewTopBarLayout, @NonNull FrameLayout bottomPartLayout,
      @NonNull CustomRecyclerView rvCalendar) {
    this.rootView = rootView;
    this.backLeftButton = backLeftButton;
    this.backLeftButtonImage = backLeftButtonImage;
    this.baseViewTitleTop = baseViewTitleTop;
    this.baseViewTopBarBackgroundColor = baseViewTopBarBackgroundColor;
    this.baseViewTopBarLayout = baseViewTopBarLayout;
    this.bottomPartLayout = bottomPartLayout;
    this.rvCalendar = rvCalendar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChangeOrderCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent, giving the root no container-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChangeOrderCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached even when a parent is given, and added afterwards only if
    // attachToParent is true. Passing true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_change_order_calendar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChangeOrderCalendarBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup writes id first, so a break out of this block carries the id of the first
    // absent view to the error path.
    missingId: {
      id = R.id.back_left_button;
      Button backLeftButton = ViewBindings.findChildViewById(rootView, id);
      if (backLeftButton == null) {
        break missingId;
      }

      id = R.id.back_left_button_image;
      AppCompatImageView backLeftButtonImage = ViewBindings.findChildViewById(rootView, id);
      if (backLeftButtonImage == null) {
        break missingId;
      }

      id = R.id.base_view_title_top;
      TextView baseViewTitleTop = ViewBindings.findChildViewById(rootView, id);
      if (baseViewTitleTop == null) {
        break missingId;
      }

      id = R.id.base_view_top_bar_background_color;
      View baseViewTopBarBackgroundColor = ViewBindings.findChildViewById(rootView, id);
      if (baseViewTopBarBackgroundColor == null) {
        break missingId;
      }

      id = R.id.base_view_top_bar_layout;
      RelativeLayout baseViewTopBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (baseViewTopBarLayout == null) {
        break missingId;
      }

      id = R.id.bottom_part_layout;
      FrameLayout bottomPartLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomPartLayout == null) {
        break missingId;
      }

      id = R.id.rvCalendar;
      // The generic result is cast to the declared type on assignment. A view of an unrelated
      // class under this id therefore throws ClassCastException rather than breaking out as
      // missing.
      CustomRecyclerView rvCalendar = ViewBindings.findChildViewById(rootView, id);
      if (rvCalendar == null) {
        break missingId;
      }

      // Reached only when all seven views are found. The root cast fails with ClassCastException
      // if bind was called on a view that is not a RelativeLayout.
      return new FragmentChangeOrderCalendarBinding((RelativeLayout) rootView, backLeftButton,
          backLeftButtonImage, baseViewTitleTop, baseViewTopBarBackgroundColor, baseViewTopBarLayout,
          bottomPartLayout, rvCalendar);
    }
    // Builds the message from the resource name of the id that failed. For example, a layout
    // lacking bottom_part_layout reports that name after "Missing required view with ID: ".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
