/*
 * Binds the views of the item_select_block_item layout. inflate creates the layout, bind finds
 * seven child views by id in field order, and the private constructor stores them. bind throws a
 * NullPointerException naming the first id it cannot find. The root must be a FrameLayout, while
 * vRoot is a ConstraintLayout found beneath it, so vRoot and getRoot() are different views.
 */
package eu.obdenia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bellenor.obdenia.common.CheckableTextView;
import com.google.android.material.card.MaterialCardView;

import eu.obdenia.app.R;

public final class ItemSelectBlockItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatImageView ivEndIcon;

  @NonNull
  public final AppCompatImageView ivStartIcon;

  @NonNull
  public final CheckableTextView tvStartIcon;

  @NonNull
  public final CheckableTextView tvTitle;

  @NonNull
  public final MaterialCardView vCard;

  /**
   * Typed as plain View, so a view of any class with this id satisfies it.
   */
  @NonNull
  public final View vDivider;

  @NonNull
  public final ConstraintLayout vRoot;

  /**
   * Private so that only bind, after its null checks, can build an instance.
   */
  private ItemSelectBlockItemBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatImageView ivEndIcon, @NonNull AppCompatImageView ivStartIcon,
      @NonNull CheckableTextView tvStartIcon, @NonNull CheckableTextView tvTitle,
      @NonNull MaterialCardView vCard, @NonNull View vDivider, @NonNull ConstraintLayout vRoot) {
    this.rootView = rootView;
    this.ivEndIcon = ivEndIcon;
    this.ivStartIcon = ivStartIcon;
    this.tvStartIcon = tvStartIcon;
    this.tvTitle = tvTitle;
    this.vCard = vCard;
    this.vDivider = vDivider;
    this.vRoot = vRoot;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSelectBlockItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach; the caller adds getRoot() to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSelectBlockItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false makes the call return the layout root rather than parent. A null
    // parent with attachToParent true makes addView throw.
    View root = inflater.inflate(R.layout.item_select_block_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelectBlockItemBinding bind(@NonNull View rootView) {
    int id;
    // Leaving this block by break goes straight to the throw below, with id holding the id of the
    // view just found missing.
    missingId: {
      id = R.id.ivEndIcon;
      AppCompatImageView ivEndIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivEndIcon == null) {
        break missingId;
      }

      id = R.id.ivStartIcon;
      AppCompatImageView ivStartIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivStartIcon == null) {
        break missingId;
      }

      id = R.id.tvStartIcon;
      // The found view is cast to CheckableTextView without a check, so an id used by a view of
      // another class raises ClassCastException here.
      CheckableTextView tvStartIcon = ViewBindings.findChildViewById(rootView, id);
      if (tvStartIcon == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      CheckableTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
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

      // Searched only below rootView, so the root FrameLayout cannot satisfy this lookup even if
      // it carried the id.
      id = R.id.vRoot;
      ConstraintLayout vRoot = ViewBindings.findChildViewById(rootView, id);
      if (vRoot == null) {
        break missingId;
      }

      // The FrameLayout cast applies to the view passed in; a root of another class fails here
      // with ClassCastException.
      return new ItemSelectBlockItemBinding((FrameLayout) rootView, ivEndIcon, ivStartIcon,
          tvStartIcon, tvTitle, vCard, vDivider, vRoot);
    }
    // For example, if vCard is missing, id is R.id.vCard here and its resource name ends the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
