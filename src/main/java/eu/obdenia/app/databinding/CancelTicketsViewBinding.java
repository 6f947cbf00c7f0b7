/*
 * Holds the views of the cancel_tickets_view layout: a FrameLayout root with a button, a close
 * image, an inner LinearLayout, a TableLayout and a price TextView. The inflate overloads build
 * the tree and defer to bind, which resolves the five children in a fixed order and stops at the
 * first one absent. All fields are final, so one holder stays tied to the single tree it was built
 * from.
 */
package eu.obdenia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import eu.obdenia.app.R;

public final class CancelTicketsViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button cancelAllTickets;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final LinearLayout subpanle;

  @NonNull
  public final TableLayout tableLayout;

  @NonNull
  public final TextView totalCancelPrice;

  private CancelTicketsViewBinding(@NonNull FrameLayout rootView, @NonNull Button cancelAllTickets,
      @NonNull ImageView closeButton, @NonNull LinearLayout subpanle,
      @NonNull TableLayout tableLayout, @NonNull TextView totalCancelPrice) {
    this.rootView = rootView;
    this.cancelAllTickets = cancelAllTickets;
    this.closeButton = closeButton;
    this.subpanle = subpanle;
    this.tableLayout = tableLayout;
    this.totalCancelPrice = totalCancelPrice;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CancelTicketsViewBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent here means no container supplies layout params, so the root's layout_*
    // attributes are dropped until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CancelTicketsViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached and added by hand afterwards, because inflating with
    // attach set would return the parent rather than this layout's root, and bind needs the root.
    View root = inflater.inflate(R.layout.cancel_tickets_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CancelTicketsViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run cancel_all_tickets, closeButton, subpanle, tableLayout, total_cancel_price; if,
    // say, subpanle is absent, id still equals R.id.subpanle when the block is left, so the
    // message names it even though the last two were never checked.
    missingId: {
      id = R.id.cancel_all_tickets;
      Button cancelAllTickets = ViewBindings.findChildViewById(rootView, id);
      if (cancelAllTickets == null) {
        break missingId;
      }

      id = R.id.closeButton;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.subpanle;
      LinearLayout subpanle = ViewBindings.findChildViewById(rootView, id);
      if (subpanle == null) {
        break missingId;
      }

      id = R.id.tableLayout;
      TableLayout tableLayout = ViewBindings.findChildViewById(rootView, id);
      if (tableLayout == null) {
        break missingId;
      }

      id = R.id.total_cancel_price;
      TextView totalCancelPrice = ViewBindings.findChildViewById(rootView, id);
      if (totalCancelPrice == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the layout's root is not a FrameLayout.
      return new CancelTicketsViewBinding((FrameLayout) rootView, cancelAllTickets, closeButton,
          subpanle, tableLayout, totalCancelPrice);
    }
    // getResourceName turns the numeric id into its readable resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
