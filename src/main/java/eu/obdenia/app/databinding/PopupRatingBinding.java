/*
 * Binds the popup_rating layout, rooted at a FrameLayout, to typed fields: a close image, eight
 * text views and four rating bars. The inflate overloads build the view tree and hand it to bind.
 * bind resolves all thirteen children in order and passes them to the private constructor. A
 * single missing child makes bind throw, so a returned binding has every field set, and the fields
 * never change.
 */
package eu.obdenia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import eu.obdenia.app.R;

/**
 * Instances come only from bind; the private constructor stores the references as given.
 */
public final class PopupRatingBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Typed as AppCompatImageView rather than plain ImageView, so the view under ivClose must be
   * that class or a subclass for bind to succeed.
   */
  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final TextView tvRating;

  @NonNull
  public final TextView tvRatingPrice;

  @NonNull
  public final TextView tvRatingPriceTitle;

  @NonNull
  public final TextView tvRatingStuff;

  @NonNull
  public final TextView tvRatingStuffTitle;

  @NonNull
  public final TextView tvRatingTitle;

  @NonNull
  public final TextView tvRatingVehicle;

  @NonNull
  public final TextView tvRatingVehicleTitle;

  /**
   * The ids in this layout are written in camelCase, so each field name is identical to its
   * resource id.
   */
  @NonNull
  public final RatingBar vRating;

  @NonNull
  public final RatingBar vRatingPrice;

  @NonNull
  public final RatingBar vRatingStuff;

  @NonNull
  public final RatingBar vRatingVehicle;

  /**
   * The parameter order matches the order of the lookups in bind, and each argument is stored in
   * the field of the same name.
   */
  private PopupRatingBinding(@NonNull FrameLayout rootView, @NonNull AppCompatImageView ivClose,
      @NonNull TextView tvRating, @NonNull TextView tvRatingPrice,
      @NonNull TextView tvRatingPriceTitle, @NonNull TextView tvRatingStuff,
      @NonNull TextView tvRatingStuffTitle, @NonNull TextView tvRatingTitle,
      @NonNull TextView tvRatingVehicle, @NonNull TextView tvRatingVehicleTitle,
      @NonNull RatingBar vRating, @NonNull RatingBar vRatingPrice, @NonNull RatingBar vRatingStuff,
      @NonNull RatingBar vRatingVehicle) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.tvRating = tvRating;
    this.tvRatingPrice = tvRatingPrice;
    this.tvRatingPriceTitle = tvRatingPriceTitle;
    this.tvRatingStuff = tvRatingStuff;
    this.tvRatingStuffTitle = tvRatingStuffTitle;
    this.tvRatingTitle = tvRatingTitle;
    this.tvRatingVehicle = tvRatingVehicle;
    this.tvRatingVehicleTitle = tvRatingVehicleTitle;
    this.vRating = vRating;
    this.vRatingPrice = vRatingPrice;
    this.vRatingStuff = vRatingStuff;
    this.vRatingVehicle = vRatingVehicle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupRatingBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the returned root has no parent until the caller adds it
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupRatingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always false here. When the caller asks to attach, addView below does it, so
    // bind still gets the popup's own root; parent must then not be null.
    View root = inflater.inflate(R.layout.popup_rating, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupRatingBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds its resource id.
    int id;
    missingId: {
      // Checks run ivClose first, then the text views, then the rating bars. The first null ends
      // the block, so only one missing id is reported even if several are absent.
      id = R.id.ivClose;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tvRating;
      TextView tvRating = ViewBindings.findChildViewById(rootView, id);
      if (tvRating == null) {
        break missingId;
      }

      id = R.id.tvRatingPrice;
      TextView tvRatingPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvRatingPrice == null) {
        break missingId;
      }

      id = R.id.tvRatingPriceTitle;
      TextView tvRatingPriceTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRatingPriceTitle == null) {
        break missingId;
      }

      id = R.id.tvRatingStuff;
      TextView tvRatingStuff = ViewBindings.findChildViewById(rootView, id);
      if (tvRatingStuff == null) {
        break missingId;
      }

      id = R.id.tvRatingStuffTitle;
      TextView tvRatingStuffTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRatingStuffTitle == null) {
        break missingId;
      }

      id = R.id.tvRatingTitle;
      TextView tvRatingTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRatingTitle == null) {
        break missingId;
      }

      id = R.id.tvRatingVehicle;
      TextView tvRatingVehicle = ViewBindings.findChildViewById(rootView, id);
      if (tvRatingVehicle == null) {
        break missingId;
      }

      id = R.id.tvRatingVehicleTitle;
      TextView tvRatingVehicleTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRatingVehicleTitle == null) {
        break missingId;
      }

      id = R.id.vRating;
      RatingBar vRating = ViewBindings.findChildViewById(rootView, id);
      if (vRating == null) {
        break missingId;
      }

      id = R.id.vRatingPrice;
      RatingBar vRatingPrice = ViewBindings.findChildViewById(rootView, id);
      if (vRatingPrice == null) {
        break missingId;
      }

      id = R.id.vRatingStuff;
      RatingBar vRatingStuff = ViewBindings.findChildViewById(rootView, id);
      if (vRatingStuff == null) {
        break missingId;
      }

      id = R.id.vRatingVehicle;
      RatingBar vRatingVehicle = ViewBindings.findChildViewById(rootView, id);
      if (vRatingVehicle == null) {
        break missingId;
      }

      // The root must be a FrameLayout; any other root class throws ClassCastException after all
      // the lookups have passed.
      return new PopupRatingBinding((FrameLayout) rootView, ivClose, tvRating, tvRatingPrice,
          tvRatingPriceTitle, tvRatingStuff, tvRatingStuffTitle, tvRatingTitle, tvRatingVehicle,
          tvRatingVehicleTitle, vRating, vRatingPrice, vRatingStuff, vRatingVehicle);
    }
    // For example, with vRatingStuff absent, eleven lookups succeed before it and id equals
    // R.id.vRatingStuff, so the message carries that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
