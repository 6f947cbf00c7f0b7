/*
 * Binds the vagon_activity_item layout, whose LinearLayout root holds five required TextViews:
 * class, price, two seat fields and a title. The inflate overloads create the layout and pass its
 * root to bind. bind looks up the five IDs in order and returns a holder only when all exist,
 * throwing a NullPointerException for the first missing one.
 */
package eu.obdenia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import eu.obdenia.app.R;

public final class VagonActivityItemBinding implements ViewBinding {
  /**
   * Root of the item; bind casts the supplied view to LinearLayout, so rebinding a view whose root
   * has another type fails.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView txtClass;

  @NonNull
  public final TextView txtPrice;

  /**
   * Two separate seat fields, bound from txt_seats1 and txt_seats2; nothing in this code tells
   * them apart beyond their IDs.
   */
  @NonNull
  public final TextView txtSeats1;

  @NonNull
  public final TextView txtSeats2;

  @NonNull
  public final TextView txtTitle;

  /**
   * Private so that instances come only from bind, after all five lookups have succeeded.
   */
  private VagonActivityItemBinding(@NonNull LinearLayout rootView, @NonNull TextView txtClass,
      @NonNull TextView txtPrice, @NonNull TextView txtSeats1, @NonNull TextView txtSeats2,
      @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.txtClass = txtClass;
    this.txtPrice = txtPrice;
    this.txtSeats1 = txtSeats1;
    this.txtSeats2 = txtSeats2;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VagonActivityItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds the item with no parent and without attaching it; the caller places getRoot()
    // wherever it is needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VagonActivityItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation, so root is always the item's own LinearLayout. A true
    // attachToParent adds it afterwards, which requires a non-null parent.
    View root = inflater.inflate(R.layout.vagon_activity_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VagonActivityItemBinding bind(@NonNull View rootView) {
    // Kept outside the labelled block so that, after a break, it still holds the ID that was not
    // found.
    int id;
    missingId: {
      id = R.id.txt_class;
      TextView txtClass = ViewBindings.findChildViewById(rootView, id);
      if (txtClass == null) {
        break missingId;
      }

      id = R.id.txt_price;
      TextView txtPrice = ViewBindings.findChildViewById(rootView, id);
      if (txtPrice == null) {
        break missingId;
      }

      id = R.id.txt_seats1;
      TextView txtSeats1 = ViewBindings.findChildViewById(rootView, id);
      if (txtSeats1 == null) {
        break missingId;
      }

      id = R.id.txt_seats2;
      TextView txtSeats2 = ViewBindings.findChildViewById(rootView, id);
      if (txtSeats2 == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      return new VagonActivityItemBinding((LinearLayout) rootView, txtClass, txtPrice, txtSeats1,
          txtSeats2, txtTitle);
    }
    // getResourceName turns the numeric ID into a readable name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
