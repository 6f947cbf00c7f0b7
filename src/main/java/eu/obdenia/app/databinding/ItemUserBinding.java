/*
 * Binds one user row layout: bind resolves its six children by id and hands them, with the root,
 * to the private constructor, and both inflate overloads funnel into bind. Callers then use the
 * public final fields directly; the binding has no behaviour or state beyond holding these
 * references.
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

public final class ItemUserBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, typed by the cast done in bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivStartIcon;

  @NonNull
  public final TextView tvEnter;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final MaterialCardView vCard;

  /**
   * A ConstraintLayout found by an id lookup rather than taken from the root, and held apart from
   * rootView.
   */
  @NonNull
  public final ConstraintLayout vRoot;

  private ItemUserBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivStartIcon, @NonNull TextView tvEnter, @NonNull TextView tvName,
      @NonNull TextView tvPhone, @NonNull MaterialCardView vCard, @NonNull ConstraintLayout vRoot) {
    this.rootView = rootView;
    this.ivStartIcon = ivStartIcon;
    this.tvEnter = tvEnter;
    this.tvName = tvName;
    this.tvPhone = tvPhone;
    this.vCard = vCard;
    this.vRoot = vRoot;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUserBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a container and without attaching, so the root gets no parent-supplied
    // layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; the conditional addView below does, which keeps the return
    // value equal to the layout's own root.
    View root = inflater.inflate(R.layout.item_user, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUserBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view, which is reported below.
    int id;
    missingId: {
      id = R.id.ivStartIcon;
      // The first lookup that returns null leaves the block with id still naming that view; for
      // example, a layout lacking tvName stops before tvPhone, vCard and vRoot are searched.
      AppCompatImageView ivStartIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivStartIcon == null) {
        break missingId;
      }

      id = R.id.tvEnter;
      TextView tvEnter = ViewBindings.findChildViewById(rootView, id);
      if (tvEnter == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvPhone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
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

      // Reached only when all six lookups succeed; a root that is not a ConstraintLayout fails
      // here with ClassCastException.
      return new ItemUserBinding((ConstraintLayout) rootView, ivStartIcon, tvEnter, tvName, tvPhone,
          vCard, vRoot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
