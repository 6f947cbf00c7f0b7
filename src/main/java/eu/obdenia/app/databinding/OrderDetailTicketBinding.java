/*
 * Gives typed access to the six child views of the order_detail_ticket layout, whose root is a
 * RelativeLayout. inflate builds the view tree and hands its root to bind. bind looks up each
 * child in a fixed order and either returns a binding holding all six or throws a
 * NullPointerException naming the first missing id.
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

/**
 * Fields are final and set only by the private constructor, so each instance stays tied to the one
 * ticket view it was bound to.
 */
public final class OrderDetailTicketBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView txtDesc;

  @NonNull
  public final TextView txtName;

  @NonNull
  public final TextView txtPrice;

  @NonNull
  public final TextView txtSeat;

  @NonNull
  public final TextView txtSeatCaption;

  private OrderDetailTicketBinding(@NonNull RelativeLayout rootView, @NonNull ImageView icon,
      @NonNull TextView txtDesc, @NonNull TextView txtName, @NonNull TextView txtPrice,
      @NonNull TextView txtSeat, @NonNull TextView txtSeatCaption) {
    this.rootView = rootView;
    this.icon = icon;
    this.txtDesc = txtDesc;
    this.txtName = txtName;
    this.txtPrice = txtPrice;
    this.txtSeat = txtSeat;
    this.txtSeatCaption = txtSeatCaption;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderDetailTicketBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderDetailTicketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When a parent is given, it only supplies layout params for the RelativeLayout root.
    // Attaching happens below, so bind always gets the ticket root and not the parent.
    View root = inflater.inflate(R.layout.order_detail_ticket, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks icon, txt_desc, txt_name, txt_price, txt_seat and txt_seat_caption in that order. If
   * txt_price and both seat views are missing, only txt_price is named, because the first break
   * ends the checks.
   */
  @NonNull
  public static OrderDetailTicketBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.txt_desc;
      TextView txtDesc = ViewBindings.findChildViewById(rootView, id);
      if (txtDesc == null) {
        break missingId;
      }

      id = R.id.txt_name;
      TextView txtName = ViewBindings.findChildViewById(rootView, id);
      if (txtName == null) {
        break missingId;
      }

      id = R.id.txt_price;
      TextView txtPrice = ViewBindings.findChildViewById(rootView, id);
      if (txtPrice == null) {
        break missingId;
      }

      id = R.id.txt_seat;
      TextView txtSeat = ViewBindings.findChildViewById(rootView, id);
      if (txtSeat == null) {
        break missingId;
      }

      id = R.id.txt_seat_caption;
      TextView txtSeatCaption = ViewBindings.findChildViewById(rootView, id);
      if (txtSeatCaption == null) {
        break missingId;
      }

      // The cast to RelativeLayout happens only after all six lookups succeed.
      return new OrderDetailTicketBinding((RelativeLayout) rootView, icon, txtDesc, txtName,
          txtPrice, txtSeat, txtSeatCaption);
    }
    // id still holds the value from the lookup that broke out, so the name resolved here is that
    // of the failing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
