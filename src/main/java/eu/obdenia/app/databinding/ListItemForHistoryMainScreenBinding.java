/*
 * Binds one history list row whose LinearLayout root is also exposed as mainItemLayout. bind
 * checks three views and an included divider in order. The divider's view is handed to
 * HorizontalDividerGrayListView2Binding.bind, so this binding nests another, and any failure
 * inside it propagates from that call.
 */
package eu.obdenia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import eu.obdenia.app.R;

public final class ListItemForHistoryMainScreenBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView directionTitle1;

  @NonNull
  public final TextView directionTitle2;

  @NonNull
  public final ImageView directionTitleArrow;

  /**
   * Holds the nested binding built from the view with id horizontal_divider, not the view itself.
   */
  @NonNull
  public final HorizontalDividerGrayListView2Binding horizontalDivider;

  /**
   * Same object as rootView.
   */
  @NonNull
  public final LinearLayout mainItemLayout;

  private ListItemForHistoryMainScreenBinding(@NonNull LinearLayout rootView,
      @NonNull TextView directionTitle1, @NonNull TextView directionTitle2,
      @NonNull ImageView directionTitleArrow,
      @NonNull HorizontalDividerGrayListView2Binding horizontalDivider,
      @NonNull LinearLayout mainItemLayout) {
    this.rootView = rootView;
    this.directionTitle1 = directionTitle1;
    this.directionTitle2 = directionTitle2;
    this.directionTitleArrow = directionTitleArrow;
    this.horizontalDivider = horizontalDivider;
    this.mainItemLayout = mainItemLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemForHistoryMainScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemForHistoryMainScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the row's own root as the return value; the conditional addView below
    // attaches it, and a null parent with attachToParent true throws there.
    View root = inflater.inflate(R.layout.list_item_for_history_main_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemForHistoryMainScreenBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view, which is reported below.
    int id;
    missingId: {
      id = R.id.direction_title_1;
      // Ids here are snake_case, such as direction_title_1 for directionTitle1; with
      // direction_title_2 missing, the message ends in id/direction_title_2 and the arrow and
      // divider are never searched.
      TextView directionTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (directionTitle1 == null) {
        break missingId;
      }

      id = R.id.direction_title_2;
      TextView directionTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (directionTitle2 == null) {
        break missingId;
      }

      id = R.id.direction_title_arrow;
      ImageView directionTitleArrow = ViewBindings.findChildViewById(rootView, id);
      if (directionTitleArrow == null) {
        break missingId;
      }

      id = R.id.horizontal_divider;
      // Typed as plain View because only its presence is checked here; typed access comes from the
      // nested binding.
      View horizontalDivider = ViewBindings.findChildViewById(rootView, id);
      if (horizontalDivider == null) {
        break missingId;
      }
      // Any exception from the nested bind escapes this method directly and does not go through
      // the missing-id report below.
      HorizontalDividerGrayListView2Binding binding_horizontalDivider = HorizontalDividerGrayListView2Binding.bind(horizontalDivider);

      // No lookup is needed: the root itself is this field, and a root that is not a LinearLayout
      // throws ClassCastException.
      LinearLayout mainItemLayout = (LinearLayout) rootView;

      return new ListItemForHistoryMainScreenBinding((LinearLayout) rootView, directionTitle1,
          directionTitle2, directionTitleArrow, binding_horizontalDivider, mainItemLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
