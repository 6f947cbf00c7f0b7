/*
 * Wraps one inflated ticket row so callers reach its seven child views through typed final fields
 * rather than repeated lookups. Both inflate overloads end in bind, which resolves the children
 * and is the only caller of the private constructor; bind also works on a view inflated elsewhere.
 * No state is kept beyond these view references.
 */
package eu.obdenia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bellenor.obdenia.activity.account.view.CheckBoxCustomed;

import eu.obdenia.app.R;

public final class ItemTicketBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the root to ConstraintLayout before constructing, so that type
   * holds here.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBoxCustomed cbPax;

  @NonNull
  public final TextView tvPax;

  @NonNull
  public final TextView tvPaxLabel;

  @NonNull
  public final TextView tvSeat;

  @NonNull
  public final TextView tvTicket;

  @NonNull
  public final View vBg;

  @NonNull
  public final View vSpace;

  private ItemTicketBinding(@NonNull ConstraintLayout rootView, @NonNull CheckBoxCustomed cbPax,
      @NonNull TextView tvPax, @NonNull TextView tvPaxLabel, @NonNull TextView tvSeat,
      @NonNull TextView tvTicket, @NonNull View vBg, @NonNull View vSpace) {
    this.rootView = rootView;
    this.cbPax = cbPax;
    this.tvPax = tvPax;
    this.tvPaxLabel = tvPaxLabel;
    this.tvSeat = tvSeat;
    this.tvTicket = tvTicket;
    this.vBg = vBg;
    this.vSpace = vSpace;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTicketBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTicketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout's own top view; the
    // parent only supplies layout parameters, and attaching happens below.
    View root = inflater.inflate(R.layout.item_ticket, parent, false);
    if (attachToParent) {
      // A true attachToParent requires a non-null parent, since the parent is dereferenced here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTicketBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view, which is reported below.
    int id;
    missingId: {
      id = R.id.cbPax;
      // Lookups follow a fixed order, so with several views absent only the earliest is reported:
      // if tvPax and tvSeat are both gone, id still holds tvPax's id when the block is left.
      CheckBoxCustomed cbPax = ViewBindings.findChildViewById(rootView, id);
      if (cbPax == null) {
        break missingId;
      }

      id = R.id.tvPax;
      TextView tvPax = ViewBindings.findChildViewById(rootView, id);
      if (tvPax == null) {
        break missingId;
      }

      id = R.id.tvPaxLabel;
      TextView tvPaxLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvPaxLabel == null) {
        break missingId;
      }

      id = R.id.tvSeat;
      TextView tvSeat = ViewBindings.findChildViewById(rootView, id);
      if (tvSeat == null) {
        break missingId;
      }

      id = R.id.tvTicket;
      TextView tvTicket = ViewBindings.findChildViewById(rootView, id);
      if (tvTicket == null) {
        break missingId;
      }

      id = R.id.vBg;
      View vBg = ViewBindings.findChildViewById(rootView, id);
      if (vBg == null) {
        break missingId;
      }

      id = R.id.vSpace;
      View vSpace = ViewBindings.findChildViewById(rootView, id);
      if (vSpace == null) {
        break missingId;
      }

      // Throws ClassCastException if the given root is not a ConstraintLayout.
      return new ItemTicketBinding((ConstraintLayout) rootView, cbPax, tvPax, tvPaxLabel, tvSeat,
          tvTicket, vBg, vSpace);
    }
    // Turns the numeric id into a package:id/name string, so a missing seat view yields a message
    // ending in id/tvSeat.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
