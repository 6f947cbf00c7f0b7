/*
 * Wraps the item_logout layout in a binding that exposes a start icon, a title, a MaterialCardView
 * and a ConstraintLayout named vRoot. The view tree comes either from the inflate overloads or
 * from a caller who passes it to bind. bind looks up the four children by id one after another and
 * stops at the first one it cannot find. The resulting object only holds references and adds no
 * behaviour of its own.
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

public final class ItemLogoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivStartIcon;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final MaterialCardView vCard;

  /**
   * Found in bind by an id lookup under the root, so it is not the root itself that getRoot
   * returns.
   */
  @NonNull
  public final ConstraintLayout vRoot;

  private ItemLogoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivStartIcon, @NonNull TextView tvTitle,
      @NonNull MaterialCardView vCard, @NonNull ConstraintLayout vRoot) {
    this.rootView = rootView;
    this.ivStartIcon = ivStartIcon;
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
  public static ItemLogoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLogoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag leaves attaching to the addView call below. That call needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.item_logout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLogoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.ivStartIcon;
      AppCompatImageView ivStartIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivStartIcon == null) {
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

      id = R.id.vRoot;
      ConstraintLayout vRoot = ViewBindings.findChildViewById(rootView, id);
      if (vRoot == null) {
        break missingId;
      }

      // All four lookups succeeded. The cast requires the root itself to be a ConstraintLayout.
      return new ItemLogoutBinding((ConstraintLayout) rootView, ivStartIcon, tvTitle, vCard, vRoot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
