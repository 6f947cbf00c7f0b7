/*
 * Binds the views of the item_single_block layout. The inflate overloads create the layout, and
 * bind locates seven child views by id, throwing a NullPointerException that names the first one
 * it cannot find. The root is a ConstraintLayout. vRoot is a separate ConstraintLayout found
 * beneath it, because the lookup never matches the root itself, so getRoot() and vRoot are
 * different views. All fields are final and non-null once construction succeeds.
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

public final class ItemSingleBlockBinding implements ViewBinding {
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
  public final MaterialCardView vCard;

  @NonNull
  public final ConstraintLayout vRoot;

  /**
   * Private so that every argument has passed bind's null checks; the constructor stores them as
   * given.
   */
  private ItemSingleBlockBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivArrowIcon, @NonNull AppCompatImageView ivEndIcon,
      @NonNull AppCompatImageView ivStartIcon, @NonNull TextView tvComment,
      @NonNull TextView tvTitle, @NonNull MaterialCardView vCard, @NonNull ConstraintLayout vRoot) {
    this.rootView = rootView;
    this.ivArrowIcon = ivArrowIcon;
    this.ivEndIcon = ivEndIcon;
    this.ivStartIcon = ivStartIcon;
    this.tvComment = tvComment;
    this.tvTitle = tvTitle;
    this.vCard = vCard;
    this.vRoot = vRoot;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSingleBlockBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is neither given layout params by a parent nor attached; the caller adds it to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSingleBlockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false makes inflate return the layout root instead of parent. A null parent with
    // attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.item_single_block, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSingleBlockBinding bind(@NonNull View rootView) {
    int id;
    // The first failed lookup breaks out of this block, skipping the return and reaching the throw
    // with id set to that view's id.
    missingId: {
      id = R.id.ivArrowIcon;
      // Results are cast to the declared type without a check, so a view of another class with
      // this id throws ClassCastException rather than the missing-id error.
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

      id = R.id.vCard;
      MaterialCardView vCard = ViewBindings.findChildViewById(rootView, id);
      if (vCard == null) {
        break missingId;
      }

      // This lookup searches only the root's descendants, so the root ConstraintLayout cannot
      // stand in for vRoot.
      id = R.id.vRoot;
      ConstraintLayout vRoot = ViewBindings.findChildViewById(rootView, id);
      if (vRoot == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded; the root cast throws ClassCastException if
      // the layout root is not a ConstraintLayout.
      return new ItemSingleBlockBinding((ConstraintLayout) rootView, ivArrowIcon, ivEndIcon,
          ivStartIcon, tvComment, tvTitle, vCard, vRoot);
    }
    // getResourceName gives the id's package:type/entry name and throws
    // Resources.NotFoundException if the id is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
