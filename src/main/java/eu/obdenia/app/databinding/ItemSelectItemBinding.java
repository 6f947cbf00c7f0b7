/*
 * Binds the views of the item_select_item layout, whose root is a ConstraintLayout. Inflation goes
 * through bind, which looks up five child views by id and throws a NullPointerException naming the
 * first one it cannot find. bind takes vRoot as the root view itself, so vRoot and getRoot() hold
 * the same object.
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

import com.bellenor.obdenia.common.CheckableImageView;
import com.bellenor.obdenia.common.CheckableTextView;

import eu.obdenia.app.R;

public final class ItemSelectItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivEndIcon;

  @NonNull
  public final CheckableImageView ivStartIcon;

  @NonNull
  public final CheckableTextView tvTitle;

  @NonNull
  public final View vDivider;

  @NonNull
  public final ConstraintLayout vRoot;

  @NonNull
  public final View vSpace;

  /**
   * Private so that only bind, once every lookup has succeeded, creates instances.
   */
  private ItemSelectItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivEndIcon, @NonNull CheckableImageView ivStartIcon,
      @NonNull CheckableTextView tvTitle, @NonNull View vDivider, @NonNull ConstraintLayout vRoot,
      @NonNull View vSpace) {
    this.rootView = rootView;
    this.ivEndIcon = ivEndIcon;
    this.ivStartIcon = ivStartIcon;
    this.tvTitle = tvTitle;
    this.vDivider = vDivider;
    this.vRoot = vRoot;
    this.vSpace = vSpace;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSelectItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSelectItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false keeps the return value as the layout root. Passing attachToParent true with a
    // null parent makes addView throw.
    View root = inflater.inflate(R.layout.item_select_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelectItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ivEndIcon;
      AppCompatImageView ivEndIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivEndIcon == null) {
        break missingId;
      }

      id = R.id.ivStartIcon;
      // The unchecked cast to CheckableImageView means a view of another class with this id raises
      // ClassCastException.
      CheckableImageView ivStartIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivStartIcon == null) {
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

      // findChildViewById only searches below rootView, so vRoot, which is the root itself, is
      // taken by cast. id is left unchanged because this step cannot break; a root of another
      // class throws ClassCastException here instead.
      ConstraintLayout vRoot = (ConstraintLayout) rootView;

      // vSpace is typed as plain View, so any view class carrying this id satisfies it.
      id = R.id.vSpace;
      View vSpace = ViewBindings.findChildViewById(rootView, id);
      if (vSpace == null) {
        break missingId;
      }

      return new ItemSelectItemBinding((ConstraintLayout) rootView, ivEndIcon, ivStartIcon,
          tvTitle, vDivider, vRoot, vSpace);
    }
    // Reached only after a break, so id never refers to vRoot: it names whichever lookup returned
    // null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
