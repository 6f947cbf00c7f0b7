/*
 * Binds the item_block_titled layout: a card with a RecyclerView plus title and subtitle texts
 * under a ConstraintLayout root. The inflate overloads produce the view and pass it to bind, which
 * resolves all four children before constructing the holder, so a missing view surfaces at bind
 * time instead of at first use.
 */
package eu.obdenia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import eu.obdenia.app.R;

/**
 * A view binding class for the layout {@code item_block_titled}.
 */
public final class ItemBlockTitledBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvBlock;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final MaterialCardView vCard;

  private ItemBlockTitledBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvBlock, @NonNull TextView tvSubtitle, @NonNull TextView tvTitle,
      @NonNull MaterialCardView vCard) {
    this.rootView = rootView;
    this.rvBlock = rvBlock;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
    this.vCard = vCard;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBlockTitledBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBlockTitledBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is kept false here so the returned view is the layout root; when attachToParent is
    // true the parent is added to by hand and must therefore be non-null.
    View root = inflater.inflate(R.layout.item_block_titled, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBlockTitledBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id for the error message.
    int id;
    missingId: {
      // Children are checked in the order rvBlock, tvSubtitle, tvTitle, vCard; with tvSubtitle and
      // vCard both missing, the exception names tvSubtitle.
      id = R.id.rvBlock;
      RecyclerView rvBlock = ViewBindings.findChildViewById(rootView, id);
      if (rvBlock == null) {
        break missingId;
      }

      id = R.id.tvSubtitle;
      TextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.vCard;
      MaterialCardView vCard = ViewBindings.findChildViewById(rootView, id);
      if (vCard == null) {
        break missingId;
      }

      // The ConstraintLayout cast runs only after every lookup passes, so a wrong-type root with
      // all children present throws ClassCastException rather than the missing-view error.
      return new ItemBlockTitledBinding((ConstraintLayout) rootView, rvBlock, tvSubtitle, tvTitle,
          vCard);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
