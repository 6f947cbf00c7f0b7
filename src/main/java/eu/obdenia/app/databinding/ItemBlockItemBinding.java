/*
 * Binds the item_block_item row layout: three image views, a title and comment text, and a divider
 * inside a ConstraintLayout root. bind finds the six children in order and stops at the first one
 * absent, reporting its resource name; the inflate overloads only create the view and then defer
 * to bind. The root is exposed twice, through getRoot and as the public vRoot field.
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

import eu.obdenia.app.R;

/**
 * A view binding class for the layout {@code item_block_item}.
 */
public final class ItemBlockItemBinding implements ViewBinding {
  /**
   * Same object as vRoot; both are set from the view given to bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivArrowIcon;

  @NonNull
  public final AppCompatImageView ivEndIcon;

  @NonNull
  public final AppCompatImageView ivStartIcon;

  @NonNull
  public final TextView tvComment;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View vDivider;

  /**
   * Not looked up as a child: it is the root itself, so changing vRoot's layout params or
   * visibility affects the whole row.
   */
  @NonNull
  public final ConstraintLayout vRoot;

  private ItemBlockItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivArrowIcon, @NonNull AppCompatImageView ivEndIcon,
      @NonNull AppCompatImageView ivStartIcon, @NonNull TextView tvComment,
      @NonNull TextView tvTitle, @NonNull View vDivider, @NonNull ConstraintLayout vRoot) {
    this.rootView = rootView;
    this.ivArrowIcon = ivArrowIcon;
    this.ivEndIcon = ivEndIcon;
    this.ivStartIcon = ivStartIcon;
    this.tvComment = tvComment;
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
  public static ItemBlockItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBlockItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the returned view is this layout's root; the parent, when given, only
    // supplies layout parameters, and must be non-null when attachToParent is true because addView
    // is called on it.
    View root = inflater.inflate(R.layout.item_block_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBlockItemBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id for the error message.
    int id;
    missingId: {
      // Lookup order sets which missing view is reported: if both ivArrowIcon and tvTitle are
      // absent, only ivArrowIcon's name appears in the exception.
      id = R.id.ivArrowIcon;
      AppCompatImageView ivArrowIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivArrowIcon == null) {
        break missingId;
      }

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

      id = R.id.tvComment;
      TextView tvComment = ViewBindings.findChildViewById(rootView, id);
      if (tvComment == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.vDivider;
      View vDivider = ViewBindings.findChildViewById(rootView, id);
      if (vDivider == null) {
        break missingId;
      }

      // Cast rather than searched for, because vRoot names the layout root itself; a root of
      // another type throws ClassCastException here.
      ConstraintLayout vRoot = (ConstraintLayout) rootView;

      return new ItemBlockItemBinding((ConstraintLayout) rootView, ivArrowIcon, ivEndIcon,
          ivStartIcon, tvComment, tvTitle, vDivider, vRoot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
