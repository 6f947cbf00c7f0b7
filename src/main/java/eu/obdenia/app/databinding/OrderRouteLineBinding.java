/*
 * Holds typed references to the views of the order_route_line layout, whose root is a FrameLayout,
 * so code filling a route line can set titles, discount text and the luggage list directly. The
 * inflate methods build the view tree and hand it to bind. bind resolves each id in order, wraps
 * the active_line_2_divider include in a HorizontalDividerGrayListViewBinding, and creates the
 * instance only when every view was found. A missing view stops binding at the first absent id
 * with a NullPointerException carrying that id's resource name.
 */
package eu.obdenia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import eu.obdenia.app.R;

public final class OrderRouteLineBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The divider is an included layout, so it is held as its own binding object rather than as a
   * View.
   */
  @NonNull
  public final HorizontalDividerGrayListViewBinding activeLine2Divider;

  @NonNull
  public final TextView directionTitle1;

  @NonNull
  public final TextView directionTitle2;

  @NonNull
  public final ImageView directionTitleArrow;

  @NonNull
  public final LinearLayout discountBlock;

  @NonNull
  public final TextView discountLine;

  @NonNull
  public final TextView headerLine;

  @NonNull
  public final LinearLayout luggage;

  @NonNull
  public final LinearLayout routeLineLayout;

  /**
   * Only the RecyclerView itself is bound here. bind attaches no adapter, so the code using this
   * binding must supply one before any items appear.
   */
  @NonNull
  public final RecyclerView rvLuggage;

  @NonNull
  public final LinearLayout services;

  /**
   * Typed as a plain View, so bind accepts any view class that carries this id, with no cast.
   */
  @NonNull
  public final View vDivider;

  private OrderRouteLineBinding(@NonNull FrameLayout rootView,
      @NonNull HorizontalDividerGrayListViewBinding activeLine2Divider,
      @NonNull TextView directionTitle1, @NonNull TextView directionTitle2,
      @NonNull ImageView directionTitleArrow, @NonNull LinearLayout discountBlock,
      @NonNull TextView discountLine, @NonNull TextView headerLine, @NonNull LinearLayout luggage,
      @NonNull LinearLayout routeLineLayout, @NonNull RecyclerView rvLuggage,
      @NonNull LinearLayout services, @NonNull View vDivider) {
    this.rootView = rootView;
    this.activeLine2Divider = activeLine2Divider;
    this.directionTitle1 = directionTitle1;
    this.directionTitle2 = directionTitle2;
    this.directionTitleArrow = directionTitleArrow;
    this.discountBlock = discountBlock;
    this.discountLine = discountLine;
    this.headerLine = headerLine;
    this.luggage = luggage;
    this.routeLineLayout = routeLineLayout;
    this.rvLuggage = rvLuggage;
    this.services = services;
    this.vDivider = vDivider;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderRouteLineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderRouteLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent only for layout params. The view is added to parent only when
    // attachToParent is true, and then parent must not be null.
    View root = inflater.inflate(R.layout.order_route_line, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderRouteLineBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below with its id.
    int id;
    // Lookups run in field order. The first null decides which id is reported, and views after it
    // are never searched.
    missingId: {
      id = R.id.active_line_2_divider;
      View activeLine2Divider = ViewBindings.findChildViewById(rootView, id);
      if (activeLine2Divider == null) {
        break missingId;
      }
      // Wrapped only after the null check, so the include binding is never built from a null view.
      HorizontalDividerGrayListViewBinding binding_activeLine2Divider = HorizontalDividerGrayListViewBinding.bind(activeLine2Divider);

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

      id = R.id.discount_block;
      LinearLayout discountBlock = ViewBindings.findChildViewById(rootView, id);
      if (discountBlock == null) {
        break missingId;
      }

      id = R.id.discount_line;
      TextView discountLine = ViewBindings.findChildViewById(rootView, id);
      if (discountLine == null) {
        break missingId;
      }

      id = R.id.header_line;
      TextView headerLine = ViewBindings.findChildViewById(rootView, id);
      if (headerLine == null) {
        break missingId;
      }

      id = R.id.luggage;
      LinearLayout luggage = ViewBindings.findChildViewById(rootView, id);
      if (luggage == null) {
        break missingId;
      }

      id = R.id.route_line_layout;
      LinearLayout routeLineLayout = ViewBindings.findChildViewById(rootView, id);
      if (routeLineLayout == null) {
        break missingId;
      }

      id = R.id.rvLuggage;
      RecyclerView rvLuggage = ViewBindings.findChildViewById(rootView, id);
      if (rvLuggage == null) {
        break missingId;
      }

      id = R.id.services;
      LinearLayout services = ViewBindings.findChildViewById(rootView, id);
      if (services == null) {
        break missingId;
      }

      id = R.id.vDivider;
      View vDivider = ViewBindings.findChildViewById(rootView, id);
      if (vDivider == null) {
        break missingId;
      }

      // The cast ties this binding to a layout whose root is a FrameLayout. A different root type
      // fails here with ClassCastException.
      return new OrderRouteLineBinding((FrameLayout) rootView, binding_activeLine2Divider,
          directionTitle1, directionTitle2, directionTitleArrow, discountBlock, discountLine,
          headerLine, luggage, routeLineLayout, rvLuggage, services, vDivider);
    }
    // Example: if header_line is missing, id equals R.id.header_line at the break. getResourceName
    // turns it into its full resource name, which is appended to the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
