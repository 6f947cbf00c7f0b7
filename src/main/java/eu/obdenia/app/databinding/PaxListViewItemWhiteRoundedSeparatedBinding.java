/*
 * Gives typed access to the pax_list_view_item_white_rounded_separated row, a RelativeLayout root
 * holding a text, an item image and an additional right icon. inflate builds the row and hands it
 * to bind. bind checks the three child ids in order and throws a NullPointerException with the
 * name of the first one missing. mainItemLayout is not looked up but taken from the root, so it
 * and getRoot are the same object.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import eu.obdenia.app.R;

public final class PaxListViewItemWhiteRoundedSeparatedBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView additionalRightIconImage;

  @NonNull
  public final TextView itemText;

  @NonNull
  public final ImageView listItemImage;

  /**
   * Same object as rootView. bind assigns the root here rather than searching for it.
   */
  @NonNull
  public final RelativeLayout mainItemLayout;

  private PaxListViewItemWhiteRoundedSeparatedBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView additionalRightIconImage, @NonNull TextView itemText,
      @NonNull ImageView listItemImage, @NonNull RelativeLayout mainItemLayout) {
    this.rootView = rootView;
    this.additionalRightIconImage = additionalRightIconImage;
    this.itemText = itemText;
    this.listItemImage = listItemImage;
    this.mainItemLayout = mainItemLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PaxListViewItemWhiteRoundedSeparatedBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaxListViewItemWhiteRoundedSeparatedBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. The row joins parent through addView when
    // attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.pax_list_view_item_white_rounded_separated, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaxListViewItemWhiteRoundedSeparatedBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below with its id.
    int id;
    // The three child lookups run in field order. The first null jumps to the error path with id
    // still naming that view.
    missingId: {
      id = R.id.additional_right_icon_image;
      ImageView additionalRightIconImage = ViewBindings.findChildViewById(rootView, id);
      if (additionalRightIconImage == null) {
        break missingId;
      }

      id = R.id.item_text;
      TextView itemText = ViewBindings.findChildViewById(rootView, id);
      if (itemText == null) {
        break missingId;
      }

      id = R.id.list_item_image;
      ImageView listItemImage = ViewBindings.findChildViewById(rootView, id);
      if (listItemImage == null) {
        break missingId;
      }

      // Assigned after the child lookups succeed. The cast fails with ClassCastException if the
      // root is not a RelativeLayout.
      RelativeLayout mainItemLayout = (RelativeLayout) rootView;

      return new PaxListViewItemWhiteRoundedSeparatedBinding((RelativeLayout) rootView,
          additionalRightIconImage, itemText, listItemImage, mainItemLayout);
    }
    // Example: if item_text is missing, id is R.id.item_text at the break, so list_item_image is
    // never searched and the message names item_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
