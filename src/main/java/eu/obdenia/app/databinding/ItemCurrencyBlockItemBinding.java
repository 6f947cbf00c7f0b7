/*
 * Binds the item_currency_block_item layout to typed fields: an end icon, two CheckableTextView
 * labels, a divider and the ConstraintLayout root. inflate creates the tree and calls bind, which
 * finds four children by id in declaration order and throws naming the first absent one. vRoot is
 * not searched for; it is the root itself, so getRoot() and vRoot return the same object.
 */
package eu.obdenia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bellenor.obdenia.common.CheckableTextView;

import eu.obdenia.app.R;

public final class ItemCurrencyBlockItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivEndIcon;

  /**
   * The lookup result is cast to CheckableTextView on assignment, so a view of another type under
   * this id would throw ClassCastException in bind.
   */
  @NonNull
  public final CheckableTextView tvCurrency;

  @NonNull
  public final CheckableTextView tvTitle;

  @NonNull
  public final View vDivider;

  /**
   * Holds the same object as rootView.
   */
  @NonNull
  public final ConstraintLayout vRoot;

  private ItemCurrencyBlockItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivEndIcon, @NonNull CheckableTextView tvCurrency,
      @NonNull CheckableTextView tvTitle, @NonNull View vDivider,
      @NonNull ConstraintLayout vRoot) {
    this.rootView = rootView;
    this.ivEndIcon = ivEndIcon;
    this.tvCurrency = tvCurrency;
    this.tvTitle = tvTitle;
    this.vDivider = vDivider;
    this.vRoot = vRoot;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCurrencyBlockItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCurrencyBlockItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_currency_block_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCurrencyBlockItemBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    missingId: {
      id = R.id.ivEndIcon;
      AppCompatImageView ivEndIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivEndIcon == null) {
        break missingId;
      }

      id = R.id.tvCurrency;
      CheckableTextView tvCurrency = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrency == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      CheckableTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.vDivider;
      View vDivider = ViewBindings.findChildViewById(rootView, id);
      if (vDivider == null) {
        break missingId;
      }

      // findChildViewById skips the view it is called on, so the root's own id would never be
      // found that way; the root is cast and used directly, with no missing check.
      ConstraintLayout vRoot = (ConstraintLayout) rootView;

      // rootView is cast twice, once for the root and once through vRoot; both casts succeed or
      // fail together.
      return new ItemCurrencyBlockItemBinding((ConstraintLayout) rootView, ivEndIcon, tvCurrency,
          tvTitle, vDivider, vRoot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
