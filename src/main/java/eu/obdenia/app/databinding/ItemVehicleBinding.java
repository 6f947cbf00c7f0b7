/*
 * Holds typed references into one vehicle row: an icon, a rating bar, two RecyclerViews, two texts
 * and a divider. Inflation goes through inflate to bind, or through bind alone for an already
 * inflated view. bind either returns a fully populated instance or throws, naming the first child
 * it could not find. No adapter or data is set on the two RecyclerViews here; they are only
 * referenced.
 */
package eu.obdenia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import eu.obdenia.app.R;

public final class ItemVehicleBinding implements ViewBinding {
  /**
   * Returned by getRoot and narrowed to ConstraintLayout by the cast in bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivType;

  @NonNull
  public final RatingBar ratingBar;

  @NonNull
  public final RecyclerView rvPhotos;

  @NonNull
  public final RecyclerView rvServices;

  @NonNull
  public final TextView tvCarrier;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View vDivider;

  private ItemVehicleBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivType, @NonNull RatingBar ratingBar,
      @NonNull RecyclerView rvPhotos, @NonNull RecyclerView rvServices,
      @NonNull TextView tvCarrier, @NonNull TextView tvTitle, @NonNull View vDivider) {
    this.rootView = rootView;
    this.ivType = ivType;
    this.ratingBar = ratingBar;
    this.rvPhotos = rvPhotos;
    this.rvServices = rvServices;
    this.tvCarrier = tvCarrier;
    this.tvTitle = tvTitle;
    this.vDivider = vDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVehicleBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVehicleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false to the inflater means it returns the item's root rather than the parent,
    // whatever attachToParent says; the parent, when given, only shapes layout parameters.
    View root = inflater.inflate(R.layout.item_vehicle, parent, false);
    if (attachToParent) {
      // Needs a non-null parent, otherwise addView throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVehicleBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view, which is reported below.
    int id;
    missingId: {
      id = R.id.ivType;
      // Each lookup assigns id before searching so the error path below can name the view; with
      // ratingBar absent, id holds ratingBar's id and the remaining five lookups never run.
      AppCompatImageView ivType = ViewBindings.findChildViewById(rootView, id);
      if (ivType == null) {
        break missingId;
      }

      id = R.id.ratingBar;
      RatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      id = R.id.rvPhotos;
      RecyclerView rvPhotos = ViewBindings.findChildViewById(rootView, id);
      if (rvPhotos == null) {
        break missingId;
      }

      id = R.id.rvServices;
      RecyclerView rvServices = ViewBindings.findChildViewById(rootView, id);
      if (rvServices == null) {
        break missingId;
      }

      id = R.id.tvCarrier;
      TextView tvCarrier = ViewBindings.findChildViewById(rootView, id);
      if (tvCarrier == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.vDivider;
      View vDivider = ViewBindings.findChildViewById(rootView, id);
      if (vDivider == null) {
        break missingId;
      }

      return new ItemVehicleBinding((ConstraintLayout) rootView, ivType, ratingBar, rvPhotos,
          rvServices, tvCarrier, tvTitle, vDivider);
    }
    // Resolves the failing id to its resource name, for example ending in id/rvServices when that
    // list is absent, and raises it as a NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
