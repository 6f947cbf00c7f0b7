/*
 * Binds the item_bonus_info layout: a card holding a start icon, bonus text, bonus size and
 * comment, a card label and value, and a divider, all under a ConstraintLayout root. bind looks up
 * nine children in a fixed order and throws for the first one absent, naming it; the inflate
 * overloads only create the view and then defer to bind. Each public field is set once in the
 * constructor.
 */
package eu.obdenia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import eu.obdenia.app.R;

public final class ItemBonusInfoBinding implements ViewBinding {
  /**
   * Distinct field from vRoot: this is the inflated root itself, while vRoot comes from a child
   * lookup in bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivStartIcon;

  @NonNull
  public final TextView tvBonus;

  @NonNull
  public final TextView tvBonusComment;

  @NonNull
  public final TextView tvBonusSize;

  @NonNull
  public final TextView tvCardLabel;

  @NonNull
  public final TextView tvCardValue;

  @NonNull
  public final MaterialCardView vCard;

  @NonNull
  public final View vDivider;

  /**
   * Resolved by a child lookup under the root in bind, whereas ItemBlockItemBinding sets its vRoot
   * to the root view itself.
   */
  @NonNull
  public final ConstraintLayout vRoot;

  private ItemBonusInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivStartIcon, @NonNull TextView tvBonus,
      @NonNull TextView tvBonusComment, @NonNull TextView tvBonusSize,
      @NonNull TextView tvCardLabel, @NonNull TextView tvCardValue,
      @NonNull MaterialCardView vCard, @NonNull View vDivider, @NonNull ConstraintLayout vRoot) {
    this.rootView = rootView;
    this.ivStartIcon = ivStartIcon;
    this.tvBonus = tvBonus;
    this.tvBonusComment = tvBonusComment;
    this.tvBonusSize = tvBonusSize;
    this.tvCardLabel = tvCardLabel;
    this.tvCardValue = tvCardValue;
    this.vCard = vCard;
    this.vDivider = vDivider;
    this.vRoot = vRoot;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBonusInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBonusInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false in this call so the layout's root comes back; attaching is done
    // afterwards by hand, and it needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_bonus_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBonusInfoBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id for the error message.
    int id;
    missingId: {
      // Nine lookups run in this order; with ivStartIcon present but tvBonus and vDivider missing,
      // id holds tvBonus when the block is left, so only tvBonus is named.
      id = R.id.ivStartIcon;
      AppCompatImageView ivStartIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivStartIcon == null) {
        break missingId;
      }

      id = R.id.tvBonus;
      TextView tvBonus = ViewBindings.findChildViewById(rootView, id);
      if (tvBonus == null) {
        break missingId;
      }

      id = R.id.tvBonusComment;
      TextView tvBonusComment = ViewBindings.findChildViewById(rootView, id);
      if (tvBonusComment == null) {
        break missingId;
      }

      id = R.id.tvBonusSize;
      TextView tvBonusSize = ViewBindings.findChildViewById(rootView, id);
      if (tvBonusSize == null) {
        break missingId;
      }

      id = R.id.tvCardLabel;
      TextView tvCardLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvCardLabel == null) {
        break missingId;
      }

      id = R.id.tvCardValue;
      TextView tvCardValue = ViewBindings.findChildViewById(rootView, id);
      if (tvCardValue == null) {
        break missingId;
      }

      id = R.id.vCard;
      MaterialCardView vCard = ViewBindings.findChildViewById(rootView, id);
      if (vCard == null) {
        break missingId;
      }

      id = R.id.vDivider;
      View vDivider = ViewBindings.findChildViewById(rootView, id);
      if (vDivider == null) {
        break missingId;
      }

      // vRoot is checked last, so a layout lacking it still passes the eight earlier lookups
      // before failing here.
      id = R.id.vRoot;
      ConstraintLayout vRoot = ViewBindings.findChildViewById(rootView, id);
      if (vRoot == null) {
        break missingId;
      }

      // The root must itself be a ConstraintLayout; this cast runs only after every child was
      // found.
      return new ItemBonusInfoBinding((ConstraintLayout) rootView, ivStartIcon, tvBonus,
          tvBonusComment, tvBonusSize, tvCardLabel, tvCardValue, vCard, vDivider, vRoot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
