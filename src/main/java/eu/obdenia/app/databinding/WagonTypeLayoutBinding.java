/*
 * Gives typed access to the ten child views of the wagon_type_layout, nine texts and one divider
 * under a FrameLayout root. inflate creates the layout, optionally attaches it, and delegates to
 * bind. bind searches for each child in the order the fields are declared, and the first one it
 * cannot find ends the search. The holder is built only when all ten are present, so a constructed
 * instance never has a null field. A failed lookup becomes a NullPointerException naming the
 * missing ID.
 */
package eu.obdenia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import eu.obdenia.app.R;

public final class WagonTypeLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tvBuy;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvPriceValue;

  @NonNull
  public final TextView tvType;

  @NonNull
  public final TextView tvTypeClass;

  @NonNull
  public final TextView tvTypeFreeInfo;

  @NonNull
  public final TextView tvTypeFreeSeats;

  @NonNull
  public final TextView tvTypeInfo;

  /**
   * Typed as a plain View, so any widget class carrying this ID satisfies the lookup.
   */
  @NonNull
  public final View vDividerTop;

  private WagonTypeLayoutBinding(@NonNull FrameLayout rootView, @NonNull TextView tvBuy,
      @NonNull TextView tvInfo, @NonNull TextView tvPrice, @NonNull TextView tvPriceValue,
      @NonNull TextView tvType, @NonNull TextView tvTypeClass, @NonNull TextView tvTypeFreeInfo,
      @NonNull TextView tvTypeFreeSeats, @NonNull TextView tvTypeInfo, @NonNull View vDividerTop) {
    this.rootView = rootView;
    this.tvBuy = tvBuy;
    this.tvInfo = tvInfo;
    this.tvPrice = tvPrice;
    this.tvPriceValue = tvPriceValue;
    this.tvType = tvType;
    this.tvTypeClass = tvTypeClass;
    this.tvTypeFreeInfo = tvTypeFreeInfo;
    this.tvTypeFreeSeats = tvTypeFreeSeats;
    this.tvTypeInfo = tvTypeInfo;
    this.vDividerTop = vDividerTop;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WagonTypeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WagonTypeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params; addView does the
    // attaching, so a null parent with attachToParent true fails there.
    View root = inflater.inflate(R.layout.wagon_type_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WagonTypeLayoutBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before every lookup and kept on failure. For example, if tvTypeClass is
    // absent, the five lookups before it succeed, id becomes R.id.tvTypeClass, the break skips the
    // remaining four searches, and the message names only tvTypeClass even if later views are also
    // missing.
    missingId: {
      id = R.id.tvBuy;
      TextView tvBuy = ViewBindings.findChildViewById(rootView, id);
      if (tvBuy == null) {
        break missingId;
      }

      id = R.id.tvInfo;
      TextView tvInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tvPriceValue;
      TextView tvPriceValue = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceValue == null) {
        break missingId;
      }

      id = R.id.tvType;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      id = R.id.tvTypeClass;
      TextView tvTypeClass = ViewBindings.findChildViewById(rootView, id);
      if (tvTypeClass == null) {
        break missingId;
      }

      id = R.id.tvTypeFreeInfo;
      TextView tvTypeFreeInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvTypeFreeInfo == null) {
        break missingId;
      }

      id = R.id.tvTypeFreeSeats;
      TextView tvTypeFreeSeats = ViewBindings.findChildViewById(rootView, id);
      if (tvTypeFreeSeats == null) {
        break missingId;
      }

      id = R.id.tvTypeInfo;
      TextView tvTypeInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvTypeInfo == null) {
        break missingId;
      }

      id = R.id.vDividerTop;
      View vDividerTop = ViewBindings.findChildViewById(rootView, id);
      if (vDividerTop == null) {
        break missingId;
      }

      // The root cast happens only after all lookups, so a non-FrameLayout root that has every
      // child still throws ClassCastException here.
      return new WagonTypeLayoutBinding((FrameLayout) rootView, tvBuy, tvInfo, tvPrice,
          tvPriceValue, tvType, tvTypeClass, tvTypeFreeInfo, tvTypeFreeSeats, tvTypeInfo,
          vDividerTop);
    }
    // getResourceName returns a package:id/entry name, making the message readable instead of a
    // raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
