/*
 * Gives typed, ready-made references to the views of the trip_detail_content layout, so callers
 * can set the amenity icons, rating, reserve button, route text, services, cancel conditions,
 * discounts and luggage text without repeated lookups. One of the two inflate methods builds the
 * view tree and passes its root to bind. bind looks up every required child by ID and either
 * builds the binding or throws, naming the first ID it could not find. A binding holds no other
 * state: every field is final, set once in the constructor, and non-null once construction
 * finishes.
 */
package eu.obdenia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bellenor.obdenia.lib.view.BoundedLinearLayout;

import eu.obdenia.app.R;

/**
 * The constructor is private, so instances come only from bind, directly or through inflate.
 */
public final class TripDetailContentBinding implements ViewBinding {
  /**
   * The outer LinearLayout of the layout, which getRoot returns; it is the same view that was
   * passed to bind, only cast.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Ten amenity icons follow, from ic220v to icWifi; bind finds each by its own ID, and a layout
   * lacking any one of them makes bind throw.
   */
  @NonNull
  public final ImageView ic220v;

  @NonNull
  public final ImageView icBaggage;

  @NonNull
  public final ImageView icCoffee;

  @NonNull
  public final ImageView icConditioner;

  @NonNull
  public final ImageView icFood;

  @NonNull
  public final ImageView icMusic;

  @NonNull
  public final ImageView icSmsTicket;

  @NonNull
  public final ImageView icTv;

  @NonNull
  public final ImageView icWc;

  @NonNull
  public final ImageView icWifi;

  @NonNull
  public final BoundedLinearLayout infoParent;

  @NonNull
  public final RatingBar ratingBar;

  @NonNull
  public final LinearLayout ratingLayout;

  @NonNull
  public final TextView reserveBtn;

  @NonNull
  public final TableLayout rootCancelConditions;

  @NonNull
  public final LinearLayout rootDiscounts;

  @NonNull
  public final LinearLayout routeLayout;

  @NonNull
  public final TextView routeTitle;

  @NonNull
  public final TextView routeTxt;

  @NonNull
  public final LinearLayout servicesContainer;

  @NonNull
  public final LinearLayout servicesLayout;

  @NonNull
  public final BoundedLinearLayout stopsParent;

  @NonNull
  public final TextView txtCancelConditions;

  @NonNull
  public final TextView txtDiscounts;

  @NonNull
  public final TextView txtLuggage;

  @NonNull
  public final TextView txtLuggageTitle;

  /**
   * Only stores references; all checks happen in bind before this runs, so each argument is a view
   * already found under the root.
   */
  private TripDetailContentBinding(@NonNull LinearLayout rootView, @NonNull ImageView ic220v,
      @NonNull ImageView icBaggage, @NonNull ImageView icCoffee, @NonNull ImageView icConditioner,
      @NonNull ImageView icFood, @NonNull ImageView icMusic, @NonNull ImageView icSmsTicket,
      @NonNull ImageView icTv, @NonNull ImageView icWc, @NonNull ImageView icWifi,
      @NonNull BoundedLinearLayout infoParent, @NonNull RatingBar ratingBar,
      @NonNull LinearLayout ratingLayout, @NonNull TextView reserveBtn,
      @NonNull TableLayout rootCancelConditions, @NonNull LinearLayout rootDiscounts,
      @NonNull LinearLayout routeLayout, @NonNull TextView routeTitle, @NonNull TextView routeTxt,
      @NonNull LinearLayout servicesContainer, @NonNull LinearLayout servicesLayout,
      @NonNull BoundedLinearLayout stopsParent, @NonNull TextView txtCancelConditions,
      @NonNull TextView txtDiscounts, @NonNull TextView txtLuggage,
      @NonNull TextView txtLuggageTitle) {
    this.rootView = rootView;
    this.ic220v = ic220v;
    this.icBaggage = icBaggage;
    this.icCoffee = icCoffee;
    this.icConditioner = icConditioner;
    this.icFood = icFood;
    this.icMusic = icMusic;
    this.icSmsTicket = icSmsTicket;
    this.icTv = icTv;
    this.icWc = icWc;
    this.icWifi = icWifi;
    this.infoParent = infoParent;
    this.ratingBar = ratingBar;
    this.ratingLayout = ratingLayout;
    this.reserveBtn = reserveBtn;
    this.rootCancelConditions = rootCancelConditions;
    this.rootDiscounts = rootDiscounts;
    this.routeLayout = routeLayout;
    this.routeTitle = routeTitle;
    this.routeTxt = routeTxt;
    this.servicesContainer = servicesContainer;
    this.servicesLayout = servicesLayout;
    this.stopsParent = stopsParent;
    this.txtCancelConditions = txtCancelConditions;
    this.txtDiscounts = txtDiscounts;
    this.txtLuggage = txtLuggage;
    this.txtLuggageTitle = txtLuggageTitle;
  }

  /**
   * Returns the same LinearLayout on every call; to place or remove the whole content, add or
   * remove this view, not the child fields.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with no parent and no attaching, so the root's layout params
   * from the XML are not resolved against any container.
   */
  @NonNull
  public static TripDetailContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is inflated with attach set to false even when attaching, then added by hand, so
   * parent can still supply layout params during inflation; with attachToParent true, parent must
   * be non-null because addView is called on it.
   */
  @NonNull
  public static TripDetailContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.trip_detail_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so if a required view is missing the exception is thrown with
    // the root already added to parent.
    return bind(root);
  }

  /**
   * Accepts a view already inflated from this layout; rootView must be a LinearLayout, or the cast
   * at construction throws ClassCastException.
   */
  @NonNull
  public static TripDetailContentBinding bind(@NonNull View rootView) {
    // Each lookup keeps its ID so that a missing view can be reported by name.
    int id;
    // Labeled block: a null lookup breaks straight to the error path below, skipping the return,
    // so later IDs are never searched. For example, if ic_coffee is absent, id is left at
    // R.id.ic_coffee and the message names that resource.
    missingId: {
      id = R.id.ic_220v;
      // findChildViewById searches the views inside rootView and returns null when none has this
      // ID; its generic result is assigned to the declared widget type, so a view with the right
      // ID but the wrong class fails with ClassCastException, not through the null path.
      ImageView ic220v = ViewBindings.findChildViewById(rootView, id);
      if (ic220v == null) {
        break missingId;
      }

      id = R.id.ic_baggage;
      ImageView icBaggage = ViewBindings.findChildViewById(rootView, id);
      if (icBaggage == null) {
        break missingId;
      }

      id = R.id.ic_coffee;
      ImageView icCoffee = ViewBindings.findChildViewById(rootView, id);
      if (icCoffee == null) {
        break missingId;
      }

      id = R.id.ic_conditioner;
      ImageView icConditioner = ViewBindings.findChildViewById(rootView, id);
      if (icConditioner == null) {
        break missingId;
      }

      id = R.id.ic_food;
      ImageView icFood = ViewBindings.findChildViewById(rootView, id);
      if (icFood == null) {
        break missingId;
      }

      id = R.id.ic_music;
      ImageView icMusic = ViewBindings.findChildViewById(rootView, id);
      if (icMusic == null) {
        break missingId;
      }

      id = R.id.ic_sms_ticket;
      ImageView icSmsTicket = ViewBindings.findChildViewById(rootView, id);
      if (icSmsTicket == null) {
        break missingId;
      }

      id = R.id.ic_tv;
      ImageView icTv = ViewBindings.findChildViewById(rootView, id);
      if (icTv == null) {
        break missingId;
      }

      id = R.id.ic_wc;
      ImageView icWc = ViewBindings.findChildViewById(rootView, id);
      if (icWc == null) {
        break missingId;
      }

      id = R.id.ic_wifi;
      ImageView icWifi = ViewBindings.findChildViewById(rootView, id);
      if (icWifi == null) {
        break missingId;
      }

      // Lookups run in the same order as the fields and constructor parameters, so when several
      // views are missing, only the first in this list is reported.
      id = R.id.info_parent;
      BoundedLinearLayout infoParent = ViewBindings.findChildViewById(rootView, id);
      if (infoParent == null) {
        break missingId;
      }

      id = R.id.ratingBar;
      RatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      id = R.id.ratingLayout;
      LinearLayout ratingLayout = ViewBindings.findChildViewById(rootView, id);
      if (ratingLayout == null) {
        break missingId;
      }

      id = R.id.reserveBtn;
      TextView reserveBtn = ViewBindings.findChildViewById(rootView, id);
      if (reserveBtn == null) {
        break missingId;
      }

      id = R.id.root_cancel_conditions;
      TableLayout rootCancelConditions = ViewBindings.findChildViewById(rootView, id);
      if (rootCancelConditions == null) {
        break missingId;
      }

      id = R.id.root_discounts;
      LinearLayout rootDiscounts = ViewBindings.findChildViewById(rootView, id);
      if (rootDiscounts == null) {
        break missingId;
      }

      id = R.id.route_layout;
      LinearLayout routeLayout = ViewBindings.findChildViewById(rootView, id);
      if (routeLayout == null) {
        break missingId;
      }

      id = R.id.route_title;
      TextView routeTitle = ViewBindings.findChildViewById(rootView, id);
      if (routeTitle == null) {
        break missingId;
      }

      id = R.id.route_txt;
      TextView routeTxt = ViewBindings.findChildViewById(rootView, id);
      if (routeTxt == null) {
        break missingId;
      }

      id = R.id.servicesContainer;
      LinearLayout servicesContainer = ViewBindings.findChildViewById(rootView, id);
      if (servicesContainer == null) {
        break missingId;
      }

      id = R.id.servicesLayout;
      LinearLayout servicesLayout = ViewBindings.findChildViewById(rootView, id);
      if (servicesLayout == null) {
        break missingId;
      }

      id = R.id.stops_parent;
      BoundedLinearLayout stopsParent = ViewBindings.findChildViewById(rootView, id);
      if (stopsParent == null) {
        break missingId;
      }

      id = R.id.txt_cancel_conditions;
      TextView txtCancelConditions = ViewBindings.findChildViewById(rootView, id);
      if (txtCancelConditions == null) {
        break missingId;
      }

      id = R.id.txt_discounts;
      TextView txtDiscounts = ViewBindings.findChildViewById(rootView, id);
      if (txtDiscounts == null) {
        break missingId;
      }

      id = R.id.txt_luggage;
      TextView txtLuggage = ViewBindings.findChildViewById(rootView, id);
      if (txtLuggage == null) {
        break missingId;
      }

      id = R.id.txt_luggage_title;
      TextView txtLuggageTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtLuggageTitle == null) {
        break missingId;
      }

      // Reached only after all 26 lookups succeed. Arguments must follow the constructor's
      // parameter order; many share a type, so a swap would still compile and bind the wrong view.
      return new TripDetailContentBinding((LinearLayout) rootView, ic220v, icBaggage, icCoffee,
          icConditioner, icFood, icMusic, icSmsTicket, icTv, icWc, icWifi, infoParent, ratingBar,
          ratingLayout, reserveBtn, rootCancelConditions, rootDiscounts, routeLayout, routeTitle,
          routeTxt, servicesContainer, servicesLayout, stopsParent, txtCancelConditions,
          txtDiscounts, txtLuggage, txtLuggageTitle);
    }
    // Reached only through a break, so id holds the lookup that failed; getResourceName turns that
    // number into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
