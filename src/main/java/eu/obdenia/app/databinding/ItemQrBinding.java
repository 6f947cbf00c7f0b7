/*
 * Holds typed references to the views of the item_qr layout so callers can reach them without
 * repeated lookups. Both inflate overloads create the layout and pass its root to bind. bind looks
 * up thirty child views by id in a fixed order and throws a NullPointerException naming the first
 * id it cannot find. On success, bind casts the root to FrameLayout and hands every view to the
 * private constructor, so each public field is non-null for the life of the binding. The binding
 * keeps no state beyond these references.
 */
package eu.obdenia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import eu.obdenia.app.R;

/**
 * Immutable once built: every field is final and set once by the private constructor, which only
 * bind calls.
 */
public final class ItemQrBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts whatever view it receives to FrameLayout before storing it, so
   * a layout root of any other class fails there with ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * A Barrier is a ConstraintLayout helper rather than visible content, but bind still requires
   * it, so removing it from the layout makes bind throw.
   */
  @NonNull
  public final Barrier bPax;

  @NonNull
  public final AppCompatImageView ivArrow;

  @NonNull
  public final AppCompatImageView ivCarrier;

  @NonNull
  public final AppCompatImageView ivCutLine;

  @NonNull
  public final AppCompatImageView ivCutLineDash;

  @NonNull
  public final AppCompatImageView ivLuggage;

  @NonNull
  public final AppCompatImageView ivPlace;

  @NonNull
  public final AppCompatImageView ivQr;

  @NonNull
  public final TextView tvArrival;

  @NonNull
  public final TextView tvArrivalValue;

  @NonNull
  public final TextView tvCarrier;

  @NonNull
  public final TextView tvDeparture;

  @NonNull
  public final TextView tvDepartureValue;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final TextView tvFrom;

  @NonNull
  public final TextView tvLuggage;

  @NonNull
  public final TextView tvLuggageLabel;

  @NonNull
  public final TextView tvPax;

  @NonNull
  public final TextView tvPaxLabel;

  @NonNull
  public final TextView tvPlace;

  @NonNull
  public final TextView tvPlaceLabel;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvRoute;

  @NonNull
  public final TextView tvTicketNumber;

  @NonNull
  public final TextView tvTo;

  @NonNull
  public final TextView tvTotal;

  /**
   * The four container views are found the same way as the leaf views; the root FrameLayout itself
   * is not one of them.
   */
  @NonNull
  public final ConstraintLayout vDate;

  @NonNull
  public final ConstraintLayout vPax;

  @NonNull
  public final ConstraintLayout vQr;

  @NonNull
  public final ConstraintLayout vRoute;

  /**
   * Private so that instances come only from bind, which has already null-checked every argument;
   * the constructor stores them without checks.
   */
  private ItemQrBinding(@NonNull FrameLayout rootView, @NonNull Barrier bPax,
      @NonNull AppCompatImageView ivArrow, @NonNull AppCompatImageView ivCarrier,
      @NonNull AppCompatImageView ivCutLine, @NonNull AppCompatImageView ivCutLineDash,
      @NonNull AppCompatImageView ivLuggage, @NonNull AppCompatImageView ivPlace,
      @NonNull AppCompatImageView ivQr, @NonNull TextView tvArrival,
      @NonNull TextView tvArrivalValue, @NonNull TextView tvCarrier, @NonNull TextView tvDeparture,
      @NonNull TextView tvDepartureValue, @NonNull TextView tvDuration, @NonNull TextView tvFrom,
      @NonNull TextView tvLuggage, @NonNull TextView tvLuggageLabel, @NonNull TextView tvPax,
      @NonNull TextView tvPaxLabel, @NonNull TextView tvPlace, @NonNull TextView tvPlaceLabel,
      @NonNull TextView tvPrice, @NonNull TextView tvRoute, @NonNull TextView tvTicketNumber,
      @NonNull TextView tvTo, @NonNull TextView tvTotal, @NonNull ConstraintLayout vDate,
      @NonNull ConstraintLayout vPax, @NonNull ConstraintLayout vQr,
      @NonNull ConstraintLayout vRoute) {
    this.rootView = rootView;
    this.bPax = bPax;
    this.ivArrow = ivArrow;
    this.ivCarrier = ivCarrier;
    this.ivCutLine = ivCutLine;
    this.ivCutLineDash = ivCutLineDash;
    this.ivLuggage = ivLuggage;
    this.ivPlace = ivPlace;
    this.ivQr = ivQr;
    this.tvArrival = tvArrival;
    this.tvArrivalValue = tvArrivalValue;
    this.tvCarrier = tvCarrier;
    this.tvDeparture = tvDeparture;
    this.tvDepartureValue = tvDepartureValue;
    this.tvDuration = tvDuration;
    this.tvFrom = tvFrom;
    this.tvLuggage = tvLuggage;
    this.tvLuggageLabel = tvLuggageLabel;
    this.tvPax = tvPax;
    this.tvPaxLabel = tvPaxLabel;
    this.tvPlace = tvPlace;
    this.tvPlaceLabel = tvPlaceLabel;
    this.tvPrice = tvPrice;
    this.tvRoute = tvRoute;
    this.tvTicketNumber = tvTicketNumber;
    this.tvTo = tvTo;
    this.tvTotal = tvTotal;
    this.vDate = vDate;
    this.vPax = vPax;
    this.vQr = vQr;
    this.vRoute = vRoute;
  }

  /**
   * Narrows the View return type declared by ViewBinding to FrameLayout; this is the same object
   * bind received.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Without a parent, the inflated root gets no layout params from a container and is attached
   * nowhere, so the caller must add getRoot() to a container itself.
   */
  @NonNull
  public static ItemQrBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; passing true with a null parent makes
   * parent.addView throw NullPointerException.
   */
  @NonNull
  public static ItemQrBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attach false still lets a non-null parent supply layout params. It also makes
    // inflate return the layout root rather than the parent, which is what bind needs; attaching
    // is done by the explicit addView below.
    View root = inflater.inflate(R.layout.item_qr, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Creates no views; it works on any view whose subtree holds all the required ids, whether that
   * view came from inflate or was inflated some other way.
   */
  @NonNull
  public static ItemQrBinding bind(@NonNull View rootView) {
    // Set before each lookup so that, after a break, it still names the view that was not found.
    int id;
    // A break at the first failed lookup skips the return and falls through to the throw. Example:
    // if only tvPrice is absent, the 21 lookups before it succeed, id is R.id.tvPrice, and the
    // exception message ends with that id's resource name.
    missingId: {
      id = R.id.bPax;
      // findChildViewById searches the children of rootView and their subtrees, never rootView
      // itself. The result is assigned to the declared type without a check, so a view with this
      // id but a different class fails with ClassCastException rather than the missing-id error.
      Barrier bPax = ViewBindings.findChildViewById(rootView, id);
      if (bPax == null) {
        break missingId;
      }

      // Lookups run in field order, so when several views are missing, only the first one in this
      // order is reported.
      id = R.id.ivArrow;
      AppCompatImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.ivCarrier;
      AppCompatImageView ivCarrier = ViewBindings.findChildViewById(rootView, id);
      if (ivCarrier == null) {
        break missingId;
      }

      id = R.id.ivCutLine;
      AppCompatImageView ivCutLine = ViewBindings.findChildViewById(rootView, id);
      if (ivCutLine == null) {
        break missingId;
      }

      id = R.id.ivCutLineDash;
      AppCompatImageView ivCutLineDash = ViewBindings.findChildViewById(rootView, id);
      if (ivCutLineDash == null) {
        break missingId;
      }

      id = R.id.ivLuggage;
      AppCompatImageView ivLuggage = ViewBindings.findChildViewById(rootView, id);
      if (ivLuggage == null) {
        break missingId;
      }

      id = R.id.ivPlace;
      AppCompatImageView ivPlace = ViewBindings.findChildViewById(rootView, id);
      if (ivPlace == null) {
        break missingId;
      }

      id = R.id.ivQr;
      AppCompatImageView ivQr = ViewBindings.findChildViewById(rootView, id);
      if (ivQr == null) {
        break missingId;
      }

      id = R.id.tvArrival;
      TextView tvArrival = ViewBindings.findChildViewById(rootView, id);
      if (tvArrival == null) {
        break missingId;
      }

      id = R.id.tvArrivalValue;
      TextView tvArrivalValue = ViewBindings.findChildViewById(rootView, id);
      if (tvArrivalValue == null) {
        break missingId;
      }

      id = R.id.tvCarrier;
      TextView tvCarrier = ViewBindings.findChildViewById(rootView, id);
      if (tvCarrier == null) {
        break missingId;
      }

      id = R.id.tvDeparture;
      TextView tvDeparture = ViewBindings.findChildViewById(rootView, id);
      if (tvDeparture == null) {
        break missingId;
      }

      id = R.id.tvDepartureValue;
      TextView tvDepartureValue = ViewBindings.findChildViewById(rootView, id);
      if (tvDepartureValue == null) {
        break missingId;
      }

      id = R.id.tvDuration;
      TextView tvDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }

      id = R.id.tvFrom;
      TextView tvFrom = ViewBindings.findChildViewById(rootView, id);
      if (tvFrom == null) {
        break missingId;
      }

      id = R.id.tvLuggage;
      TextView tvLuggage = ViewBindings.findChildViewById(rootView, id);
      if (tvLuggage == null) {
        break missingId;
      }

      id = R.id.tvLuggageLabel;
      TextView tvLuggageLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLuggageLabel == null) {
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

      id = R.id.tvPlace;
      TextView tvPlace = ViewBindings.findChildViewById(rootView, id);
      if (tvPlace == null) {
        break missingId;
      }

      id = R.id.tvPlaceLabel;
      TextView tvPlaceLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvPlaceLabel == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tvRoute;
      TextView tvRoute = ViewBindings.findChildViewById(rootView, id);
      if (tvRoute == null) {
        break missingId;
      }

      id = R.id.tvTicketNumber;
      TextView tvTicketNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvTicketNumber == null) {
        break missingId;
      }

      id = R.id.tvTo;
      TextView tvTo = ViewBindings.findChildViewById(rootView, id);
      if (tvTo == null) {
        break missingId;
      }

      id = R.id.tvTotal;
      TextView tvTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvTotal == null) {
        break missingId;
      }

      id = R.id.vDate;
      ConstraintLayout vDate = ViewBindings.findChildViewById(rootView, id);
      if (vDate == null) {
        break missingId;
      }

      id = R.id.vPax;
      ConstraintLayout vPax = ViewBindings.findChildViewById(rootView, id);
      if (vPax == null) {
        break missingId;
      }

      id = R.id.vQr;
      ConstraintLayout vQr = ViewBindings.findChildViewById(rootView, id);
      if (vQr == null) {
        break missingId;
      }

      id = R.id.vRoute;
      ConstraintLayout vRoute = ViewBindings.findChildViewById(rootView, id);
      if (vRoute == null) {
        break missingId;
      }

      // Reached only when all thirty lookups succeeded; the cast is the only check that the layout
      // root is a FrameLayout.
      return new ItemQrBinding((FrameLayout) rootView, bPax, ivArrow, ivCarrier, ivCutLine,
          ivCutLineDash, ivLuggage, ivPlace, ivQr, tvArrival, tvArrivalValue, tvCarrier, tvDeparture,
          tvDepartureValue, tvDuration, tvFrom, tvLuggage, tvLuggageLabel, tvPax, tvPaxLabel,
          tvPlace, tvPlaceLabel, tvPrice, tvRoute, tvTicketNumber, tvTo, tvTotal, vDate, vPax, vQr,
          vRoute);
    }
    // getResourceName turns the numeric id into its package:type/entry form for the message, and
    // throws Resources.NotFoundException if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // Nothing in bind catches this exception; it reaches the caller of bind or inflate.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
