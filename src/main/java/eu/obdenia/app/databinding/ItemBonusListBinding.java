/*
 * Binds the item_bonus_list layout: a card with a RecyclerView and a LinearLayout title row
 * holding bonus, date, id and order labels, under a ConstraintLayout root. The four labels match
 * by name the four text views of ItemBonusListItemBinding. bind resolves eight children in order
 * before building the holder, and the inflate overloads only create the view and pass it on.
 */
package eu.obdenia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import eu.obdenia.app.R;

public final class ItemBonusListBinding implements ViewBinding {
  /**
   * Kept apart from vRoot: getRoot returns this inflated view, while vRoot is a separately
   * looked-up child.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvBonus;

  @NonNull
  public final TextView tvBonusLabel;

  @NonNull
  public final TextView tvDateLabel;

  @NonNull
  public final TextView tvIdLabel;

  @NonNull
  public final TextView tvOrderLabel;

  @NonNull
  public final MaterialCardView vCard;

  @NonNull
  public final ConstraintLayout vRoot;

  /**
   * A LinearLayout, unlike the ConstraintLayout root; bind assigns its lookup result to this type,
   * so a different view class under the vTitle id fails with ClassCastException.
   */
  @NonNull
  public final LinearLayout vTitle;

  private ItemBonusListBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvBonus, @NonNull TextView tvBonusLabel,
      @NonNull TextView tvDateLabel, @NonNull TextView tvIdLabel,
      @NonNull TextView tvOrderLabel, @NonNull MaterialCardView vCard,
      @NonNull ConstraintLayout vRoot, @NonNull LinearLayout vTitle) {
    this.rootView = rootView;
    this.rvBonus = rvBonus;
    this.tvBonusLabel = tvBonusLabel;
    this.tvDateLabel = tvDateLabel;
    this.tvIdLabel = tvIdLabel;
    this.tvOrderLabel = tvOrderLabel;
    this.vCard = vCard;
    this.vRoot = vRoot;
    this.vTitle = vTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBonusListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBonusListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the returned view is this layout's root; the parent, if any, supplies
    // layout parameters and must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_bonus_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBonusListBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id for the error message.
    int id;
    missingId: {
      // Lookups run rvBonus, the four labels, vCard, vRoot, then vTitle; if tvDateLabel and vTitle
      // are both absent the exception names tvDateLabel, since the block is left at the first
      // miss.
      id = R.id.rvBonus;
      RecyclerView rvBonus = ViewBindings.findChildViewById(rootView, id);
      if (rvBonus == null) {
        break missingId;
      }

      id = R.id.tvBonusLabel;
      TextView tvBonusLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvBonusLabel == null) {
        break missingId;
      }

      id = R.id.tvDateLabel;
      TextView tvDateLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvDateLabel == null) {
        break missingId;
      }

      id = R.id.tvIdLabel;
      TextView tvIdLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvIdLabel == null) {
        break missingId;
      }

      id = R.id.tvOrderLabel;
      TextView tvOrderLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderLabel == null) {
        break missingId;
      }

      id = R.id.vCard;
      MaterialCardView vCard = ViewBindings.findChildViewById(rootView, id);
      if (vCard == null) {
        break missingId;
      }

      id = R.id.vRoot;
      ConstraintLayout vRoot = ViewBindings.findChildViewById(rootView, id);
      if (vRoot == null) {
        break missingId;
      }

      id = R.id.vTitle;
      LinearLayout vTitle = ViewBindings.findChildViewById(rootView, id);
      if (vTitle == null) {
        break missingId;
      }

      return new ItemBonusListBinding((ConstraintLayout) rootView, rvBonus, tvBonusLabel,
          tvDateLabel, tvIdLabel, tvOrderLabel, vCard, vRoot, vTitle);
    }
    // getResourceName turns the numeric id into its package-qualified resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
