/*
 * Binds the search_results_list_item_line_3 layout: the inflate overloads create the view tree and
 * pass its root to bind, which looks up 18 child views by id in a fixed order. bind then builds a
 * holder whose fields never change after construction. If any id is absent under the root, binding
 * stops with a NullPointerException naming that id, so a holder exists only when all 18 views are
 * present, including the Barrier and both rating bars.
 */
package eu.obdenia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import eu.obdenia.app.R;

public final class SearchResultsListItemLine3Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ConstraintLayout avia;

  @NonNull
  public final TextView aviaCarriers;

  @NonNull
  public final LinearLayout aviaIcons;

  @NonNull
  public final AppCompatImageView aviaLogo;

  @NonNull
  public final AppCompatImageView aviaLogo2;

  @NonNull
  public final TextView aviaMore;

  @NonNull
  public final RatingBar aviaRatingBar;

  /**
   * A ConstraintLayout Barrier draws nothing itself, yet it is a View found by id like the others,
   * and bind fails if it is absent.
   */
  @NonNull
  public final Barrier border;

  @NonNull
  public final TextView details;

  @NonNull
  public final TextView detailsFake;

  @NonNull
  public final FrameLayout detailsWrapper;

  @NonNull
  public final ImageView isCharter;

  @NonNull
  public final LinearLayout multiple;

  @NonNull
  public final RatingBar ratingBar;

  @NonNull
  public final FrameLayout ratingBarLayout;

  @NonNull
  public final LinearLayout searchResultsListItemLine3LinearLayout1;

  @NonNull
  public final LinearLayout searchResultsListItemLine3LinearLayout3;

  @NonNull
  public final LinearLayout wrapper;

  /**
   * Private, so the only path to an instance is bind, which passes the views in this parameter
   * order after checking each is non-null.
   */
  private SearchResultsListItemLine3Binding(@NonNull RelativeLayout rootView,
      @NonNull ConstraintLayout avia, @NonNull TextView aviaCarriers,
      @NonNull LinearLayout aviaIcons, @NonNull AppCompatImageView aviaLogo,
      @NonNull AppCompatImageView aviaLogo2, @NonNull TextView aviaMore,
      @NonNull RatingBar aviaRatingBar, @NonNull Barrier border, @NonNull TextView details,
      @NonNull TextView detailsFake, @NonNull FrameLayout detailsWrapper,
      @NonNull ImageView isCharter, @NonNull LinearLayout multiple, @NonNull RatingBar ratingBar,
      @NonNull FrameLayout ratingBarLayout,
      @NonNull LinearLayout searchResultsListItemLine3LinearLayout1,
      @NonNull LinearLayout searchResultsListItemLine3LinearLayout3,
      @NonNull LinearLayout wrapper) {
    this.rootView = rootView;
    this.avia = avia;
    this.aviaCarriers = aviaCarriers;
    this.aviaIcons = aviaIcons;
    this.aviaLogo = aviaLogo;
    this.aviaLogo2 = aviaLogo2;
    this.aviaMore = aviaMore;
    this.aviaRatingBar = aviaRatingBar;
    this.border = border;
    this.details = details;
    this.detailsFake = detailsFake;
    this.detailsWrapper = detailsWrapper;
    this.isCharter = isCharter;
    this.multiple = multiple;
    this.ratingBar = ratingBar;
    this.ratingBarLayout = ratingBarLayout;
    this.searchResultsListItemLine3LinearLayout1 = searchResultsListItemLine3LinearLayout1;
    this.searchResultsListItemLine3LinearLayout3 = searchResultsListItemLine3LinearLayout3;
    this.wrapper = wrapper;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so no parent LayoutParams are applied and the caller must add
   * getRoot to a container.
   */
  @NonNull
  public static SearchResultsListItemLine3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchResultsListItemLine3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only guides layout parameter resolution here; attachment happens through addView
    // below when requested, and attachToParent true with a null parent throws NullPointerException
    // there.
    View root = inflater.inflate(R.layout.search_results_list_item_line_3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchResultsListItemLine3Binding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // Lookups run from avia to wrapper with id set before each search, so a failure reports the
    // first missing view; if both avia and avia_carriers are absent, only avia is named.
    missingId: {
      id = R.id.avia;
      ConstraintLayout avia = ViewBindings.findChildViewById(rootView, id);
      if (avia == null) {
        break missingId;
      }

      id = R.id.avia_carriers;
      TextView aviaCarriers = ViewBindings.findChildViewById(rootView, id);
      if (aviaCarriers == null) {
        break missingId;
      }

      id = R.id.avia_icons;
      LinearLayout aviaIcons = ViewBindings.findChildViewById(rootView, id);
      if (aviaIcons == null) {
        break missingId;
      }

      id = R.id.avia_logo;
      AppCompatImageView aviaLogo = ViewBindings.findChildViewById(rootView, id);
      if (aviaLogo == null) {
        break missingId;
      }

      id = R.id.avia_logo_2;
      AppCompatImageView aviaLogo2 = ViewBindings.findChildViewById(rootView, id);
      if (aviaLogo2 == null) {
        break missingId;
      }

      id = R.id.avia_more;
      TextView aviaMore = ViewBindings.findChildViewById(rootView, id);
      if (aviaMore == null) {
        break missingId;
      }

      // These ids mix naming styles, as in avia_ratingBar, detailsFake and ratingBar_layout; each
      // R.id field carries the resource name exactly, so renaming an id in the layout changes the
      // field this line refers to.
      id = R.id.avia_ratingBar;
      RatingBar aviaRatingBar = ViewBindings.findChildViewById(rootView, id);
      if (aviaRatingBar == null) {
        break missingId;
      }

      id = R.id.border;
      Barrier border = ViewBindings.findChildViewById(rootView, id);
      if (border == null) {
        break missingId;
      }

      id = R.id.details;
      TextView details = ViewBindings.findChildViewById(rootView, id);
      if (details == null) {
        break missingId;
      }

      id = R.id.detailsFake;
      TextView detailsFake = ViewBindings.findChildViewById(rootView, id);
      if (detailsFake == null) {
        break missingId;
      }

      id = R.id.detailsWrapper;
      FrameLayout detailsWrapper = ViewBindings.findChildViewById(rootView, id);
      if (detailsWrapper == null) {
        break missingId;
      }

      id = R.id.is_charter;
      ImageView isCharter = ViewBindings.findChildViewById(rootView, id);
      if (isCharter == null) {
        break missingId;
      }

      id = R.id.multiple;
      LinearLayout multiple = ViewBindings.findChildViewById(rootView, id);
      if (multiple == null) {
        break missingId;
      }

      id = R.id.ratingBar;
      RatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      id = R.id.ratingBar_layout;
      FrameLayout ratingBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (ratingBarLayout == null) {
        break missingId;
      }

      id = R.id.search_results_list_item_line_3_linear_layout_1;
      LinearLayout searchResultsListItemLine3LinearLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (searchResultsListItemLine3LinearLayout1 == null) {
        break missingId;
      }

      id = R.id.search_results_list_item_line_3_linear_layout_3;
      LinearLayout searchResultsListItemLine3LinearLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (searchResultsListItemLine3LinearLayout3 == null) {
        break missingId;
      }

      id = R.id.wrapper;
      LinearLayout wrapper = ViewBindings.findChildViewById(rootView, id);
      if (wrapper == null) {
        break missingId;
      }

      // Reached only after all 18 lookups succeed; the RelativeLayout cast throws
      // ClassCastException if the root is another view type.
      return new SearchResultsListItemLine3Binding((RelativeLayout) rootView, avia, aviaCarriers,
          aviaIcons, aviaLogo, aviaLogo2, aviaMore, aviaRatingBar, border, details, detailsFake,
          detailsWrapper, isCharter, multiple, ratingBar, ratingBarLayout,
          searchResultsListItemLine3LinearLayout1, searchResultsListItemLine3LinearLayout3, wrapper);
    }
    // getResourceName yields the full package:type/entry form of the failed id, which is appended
    // to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
