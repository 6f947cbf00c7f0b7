/*
 * Binds the item_passenger layout: two text views, a MaterialCardView and an inner
 * ConstraintLayout, all under a ConstraintLayout root. The inflate methods create the layout and
 * pass it to bind, which looks up all four children by ID and builds the binding only if every one
 * is present. Unlike the phone item bindings, vRoot here is a separate view found by ID, not the
 * root itself.
 */
package eu.obdenia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import eu.obdenia.app.R;

public final class ItemPassengerBinding implements ViewBinding {
  /**
   * The outermost view, returned by getRoot; a different object from vRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvAvatar;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final MaterialCardView vCard;

  /**
   * Found among the root's children by the vRoot ID, so it is not the same view as rootView.
   */
  @NonNull
  public final ConstraintLayout vRoot;

  private ItemPassengerBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvAvatar,
      @NonNull TextView tvTitle, @NonNull MaterialCardView vCard,
      @NonNull ConstraintLayout vRoot) {
    this.rootView = rootView;
    this.tvAvatar = tvAvatar;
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
  public static ItemPassengerBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is supplied, so the root gets no parent layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPassengerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the result is the layout root; attachToParent true then
    // requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.item_passenger, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPassengerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Four lookups in fixed order, each storing its ID in id first; the first null one exits the
    // block, so a layout lacking both vCard and vRoot reports vCard.
    missingId: {
      id = R.id.tvAvatar;
      TextView tvAvatar = ViewBindings.findChildViewById(rootView, id);
      if (tvAvatar == null) {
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

      // Unchecked cast: a root that is not a ConstraintLayout throws ClassCastException here.
      return new ItemPassengerBinding((ConstraintLayout) rootView, tvAvatar, tvTitle, vCard, vRoot);
    }
    // Runs only when a required child was missing; reports it by resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
