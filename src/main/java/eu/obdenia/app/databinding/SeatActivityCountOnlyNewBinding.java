/*
 * Binds the seat_activity_count_only_new layout: a LinearLayout root and thirteen views found
 * beneath it by id. These are text views for the direction titles, the top-layer title, departure,
 * arrival, their Btn counterparts and txtInfoAboutSeats, plus an ImageView, a RadioGroup, a
 * ScrollView, a RelativeLayout and a divider. bind fetches them in declaration order. The divider
 * is the one view not stored as a raw widget: HorizontalDividerGrayListViewBinding.bind wraps it
 * and the result is stored as a nested binding. The first absent id ends the lookup with a
 * NullPointerException naming it, and inflate only builds the tree before delegating to bind.
 */
package eu.obdenia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import eu.obdenia.app.R;

public final class SeatActivityCountOnlyNewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView directionTitle1;

  @NonNull
  public final TextView directionTitle2;

  @NonNull
  public final ImageView directionTitleArrow;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final ScrollView scrollView;

  /**
   * Unlike the other fields, this holds a binding object built from the view under
   * top_layer_divider, not the view itself.
   */
  @NonNull
  public final HorizontalDividerGrayListViewBinding topLayerDivider;

  @NonNull
  public final TextView topLayerLayoutArrival;

  @NonNull
  public final TextView topLayerLayoutArrivalBtn;

  @NonNull
  public final TextView topLayerLayoutDeparture;

  @NonNull
  public final TextView topLayerLayoutDepartureBtn;

  @NonNull
  public final TextView topLayerLayoutTitle;

  @NonNull
  public final RelativeLayout topLayerMedium;

  @NonNull
  public final TextView txtInfoAboutSeats;

  private SeatActivityCountOnlyNewBinding(@NonNull LinearLayout rootView,
      @NonNull TextView directionTitle1, @NonNull TextView directionTitle2,
      @NonNull ImageView directionTitleArrow, @NonNull RadioGroup radioGroup,
      @NonNull ScrollView scrollView, @NonNull HorizontalDividerGrayListViewBinding topLayerDivider,
      @NonNull TextView topLayerLayoutArrival, @NonNull TextView topLayerLayoutArrivalBtn,
      @NonNull TextView topLayerLayoutDeparture, @NonNull TextView topLayerLayoutDepartureBtn,
      @NonNull TextView topLayerLayoutTitle, @NonNull RelativeLayout topLayerMedium,
      @NonNull TextView txtInfoAboutSeats) {
    this.rootView = rootView;
    this.directionTitle1 = directionTitle1;
    this.directionTitle2 = directionTitle2;
    this.directionTitleArrow = directionTitleArrow;
    this.radioGroup = radioGroup;
    this.scrollView = scrollView;
    this.topLayerDivider = topLayerDivider;
    this.topLayerLayoutArrival = topLayerLayoutArrival;
    this.topLayerLayoutArrivalBtn = topLayerLayoutArrivalBtn;
    this.topLayerLayoutDeparture = topLayerLayoutDeparture;
    this.topLayerLayoutDepartureBtn = topLayerLayoutDepartureBtn;
    this.topLayerLayoutTitle = topLayerLayoutTitle;
    this.topLayerMedium = topLayerMedium;
    this.txtInfoAboutSeats = txtInfoAboutSeats;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SeatActivityCountOnlyNewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's XML layout_ attributes are not applied until the caller adds it
    // to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SeatActivityCountOnlyNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the returned view the LinearLayout root that bind casts. An attaching inflate
    // would return the parent instead.
    View root = inflater.inflate(R.layout.seat_activity_count_only_new, parent, false);
    if (attachToParent) {
      // attachToParent set to true with a null parent throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SeatActivityCountOnlyNewBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error message.
    int id;
    missingId: {
      id = R.id.direction_title_1;
      TextView directionTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (directionTitle1 == null) {
        break missingId;
      }

      id = R.id.direction_title_2;
      TextView directionTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (directionTitle2 == null) {
        break missingId;
      }

      id = R.id.direction_title_arrow;
      ImageView directionTitleArrow = ViewBindings.findChildViewById(rootView, id);
      if (directionTitleArrow == null) {
        break missingId;
      }

      id = R.id.radio_group;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.top_layer_divider;
      // Fetched as a plain View because the nested binding's bind is what interprets it.
      View topLayerDivider = ViewBindings.findChildViewById(rootView, id);
      if (topLayerDivider == null) {
        break missingId;
      }
      // The divider is wrapped right after its null check and before the remaining lookups, so if
      // the nested bind throws, arrival, departure and the later ids are never checked.
      HorizontalDividerGrayListViewBinding binding_topLayerDivider = HorizontalDividerGrayListViewBinding.bind(topLayerDivider);

      id = R.id.top_layer_layout_arrival;
      TextView topLayerLayoutArrival = ViewBindings.findChildViewById(rootView, id);
      if (topLayerLayoutArrival == null) {
        break missingId;
      }

      id = R.id.top_layer_layout_arrival_btn;
      TextView topLayerLayoutArrivalBtn = ViewBindings.findChildViewById(rootView, id);
      if (topLayerLayoutArrivalBtn == null) {
        break missingId;
      }

      id = R.id.top_layer_layout_departure;
      TextView topLayerLayoutDeparture = ViewBindings.findChildViewById(rootView, id);
      if (topLayerLayoutDeparture == null) {
        break missingId;
      }

      id = R.id.top_layer_layout_departure_btn;
      TextView topLayerLayoutDepartureBtn = ViewBindings.findChildViewById(rootView, id);
      if (topLayerLayoutDepartureBtn == null) {
        break missingId;
      }

      id = R.id.top_layer_layout_title;
      TextView topLayerLayoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (topLayerLayoutTitle == null) {
        break missingId;
      }

      id = R.id.top_layer_medium;
      RelativeLayout topLayerMedium = ViewBindings.findChildViewById(rootView, id);
      if (topLayerMedium == null) {
        break missingId;
      }

      // Last id in the chain. If only top_layer_medium and txt_info_about_seats are absent, the
      // message names top_layer_medium, since it is checked first.
      id = R.id.txt_info_about_seats;
      TextView txtInfoAboutSeats = ViewBindings.findChildViewById(rootView, id);
      if (txtInfoAboutSeats == null) {
        break missingId;
      }

      // The nested divider binding, not the raw view, goes into the constructor. The root cast
      // requires a LinearLayout.
      return new SeatActivityCountOnlyNewBinding((LinearLayout) rootView, directionTitle1,
          directionTitle2, directionTitleArrow, radioGroup, scrollView, binding_topLayerDivider,
          topLayerLayoutArrival, topLayerLayoutArrivalBtn, topLayerLayoutDeparture,
          topLayerLayoutDepartureBtn, topLayerLayoutTitle, topLayerMedium, txtInfoAboutSeats);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
