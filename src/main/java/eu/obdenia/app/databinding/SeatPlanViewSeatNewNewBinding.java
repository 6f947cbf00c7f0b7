/*
 * Gives typed access to a seat cell whose LinearLayout root holds an ImageButton, a gender-type
 * ImageView, a hand AppCompatImageView, a RelativeLayout background and the same four seat
 * TextViews. inflate loads seat_plan_view_seat_new_new and hands the root to bind. bind resolves
 * the child ids one after another and creates the binding only when every one is present.
 * seatLayout is not looked up by id: it is the root itself, so seatLayout and getRoot() return the
 * same object.
 */
package eu.obdenia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import eu.obdenia.app.R;

public final class SeatPlanViewSeatNewNewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView genderTypeImage;

  @NonNull
  public final RelativeLayout seatBackgroundLayout;

  @NonNull
  public final ImageButton seatButton;

  @NonNull
  public final TextView seatCurrency;

  @NonNull
  public final AppCompatImageView seatHandImage;

  @NonNull
  public final LinearLayout seatLayout;

  @NonNull
  public final TextView seatNumber;

  @NonNull
  public final TextView seatNumberSmallLeft;

  @NonNull
  public final TextView seatPrice;

  private SeatPlanViewSeatNewNewBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView genderTypeImage, @NonNull RelativeLayout seatBackgroundLayout,
      @NonNull ImageButton seatButton, @NonNull TextView seatCurrency,
      @NonNull AppCompatImageView seatHandImage, @NonNull LinearLayout seatLayout,
      @NonNull TextView seatNumber, @NonNull TextView seatNumberSmallLeft,
      @NonNull TextView seatPrice) {
    this.rootView = rootView;
    this.genderTypeImage = genderTypeImage;
    this.seatBackgroundLayout = seatBackgroundLayout;
    this.seatButton = seatButton;
    this.seatCurrency = seatCurrency;
    this.seatHandImage = seatHandImage;
    this.seatLayout = seatLayout;
    this.seatNumber = seatNumber;
    this.seatNumberSmallLeft = seatNumberSmallLeft;
    this.seatPrice = seatPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SeatPlanViewSeatNewNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so no container layout params are applied and the view stays
    // detached until the caller adds getRoot() somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SeatPlanViewSeatNewNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false so the returned view is always the layout root; parent, when
    // given, only shapes the layout params.
    View root = inflater.inflate(R.layout.seat_plan_view_seat_new_new, parent, false);
    if (attachToParent) {
      // This path needs a non-null parent; a null parent with attachToParent true throws
      // NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SeatPlanViewSeatNewNewBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its id for the error below.
    int id;
    // Ids mix camelCase (genderTypeImage) and underscores (seat_background_layout,
    // seat_hand_image), and for the latter two the Java field names differ from the ids. When
    // editing the layout, search for the id used here, not the field name.
    missingId: {
      id = R.id.genderTypeImage;
      ImageView genderTypeImage = ViewBindings.findChildViewById(rootView, id);
      if (genderTypeImage == null) {
        break missingId;
      }

      id = R.id.seat_background_layout;
      RelativeLayout seatBackgroundLayout = ViewBindings.findChildViewById(rootView, id);
      if (seatBackgroundLayout == null) {
        break missingId;
      }

      id = R.id.seatButton;
      ImageButton seatButton = ViewBindings.findChildViewById(rootView, id);
      if (seatButton == null) {
        break missingId;
      }

      id = R.id.seatCurrency;
      TextView seatCurrency = ViewBindings.findChildViewById(rootView, id);
      if (seatCurrency == null) {
        break missingId;
      }

      id = R.id.seat_hand_image;
      AppCompatImageView seatHandImage = ViewBindings.findChildViewById(rootView, id);
      if (seatHandImage == null) {
        break missingId;
      }

      // There is no lookup and no break here: the root is cast and reused as seatLayout. This step
      // can only fail with ClassCastException, never with the missing-view error.
      LinearLayout seatLayout = (LinearLayout) rootView;

      id = R.id.seatNumber;
      TextView seatNumber = ViewBindings.findChildViewById(rootView, id);
      if (seatNumber == null) {
        break missingId;
      }

      id = R.id.seatNumberSmallLeft;
      TextView seatNumberSmallLeft = ViewBindings.findChildViewById(rootView, id);
      if (seatNumberSmallLeft == null) {
        break missingId;
      }

      id = R.id.seatPrice;
      TextView seatPrice = ViewBindings.findChildViewById(rootView, id);
      if (seatPrice == null) {
        break missingId;
      }

      // The root is cast again for the root field, so both rootView and seatLayout point at the
      // same LinearLayout.
      return new SeatPlanViewSeatNewNewBinding((LinearLayout) rootView, genderTypeImage,
          seatBackgroundLayout, seatButton, seatCurrency, seatHandImage, seatLayout, seatNumber,
          seatNumberSmallLeft, seatPrice);
    }
    // id still holds the lookup that failed, because each assignment precedes its check. For
    // example, if only seatPrice is missing, id is R.id.seatPrice when the block exits.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
