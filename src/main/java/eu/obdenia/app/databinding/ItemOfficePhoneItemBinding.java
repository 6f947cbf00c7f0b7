/*
 * Wraps the item_office_phone_item layout, exposing its arrow icon, value text, divider and
 * ConstraintLayout root as final fields. Both inflate methods end in bind, which finds each child
 * by ID once. bind either returns a complete binding or throws, so every field is non-null after
 * construction. The layout has no label view.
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

public final class ItemOfficePhoneItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivArrowIcon;

  @NonNull
  public final TextView tvValue;

  @NonNull
  public final View vDivider;

  /**
   * bind fills this with the root view itself, so it equals getRoot().
   */
  @NonNull
  public final ConstraintLayout vRoot;

  private ItemOfficePhoneItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivArrowIcon, @NonNull TextView tvValue,
      @NonNull View vDivider, @NonNull ConstraintLayout vRoot) {
    this.rootView = rootView;
    this.ivArrowIcon = ivArrowIcon;
    this.tvValue = tvValue;
    this.vDivider = vDivider;
    this.vRoot = vRoot;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOfficePhoneItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach the result.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOfficePhoneItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached, so the returned View is the layout root and not the parent.
    // Attaching then happens only on request, and that request needs a non-null parent.
    View root = inflater.inflate(R.layout.item_office_phone_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOfficePhoneItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is updated before every search, so the label's exit path knows which view was missing.
    // The first null lookup stops the checks, e.g. a missing ivArrowIcon is reported even when
    // tvValue is also absent.
    missingId: {
      id = R.id.ivArrowIcon;
      AppCompatImageView ivArrowIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivArrowIcon == null) {
        break missingId;
      }

      id = R.id.tvValue;
      TextView tvValue = ViewBindings.findChildViewById(rootView, id);
      if (tvValue == null) {
        break missingId;
      }

      id = R.id.vDivider;
      View vDivider = ViewBindings.findChildViewById(rootView, id);
      if (vDivider == null) {
        break missingId;
      }

      // Cast without a type check; a root that is not a ConstraintLayout fails with
      // ClassCastException here.
      ConstraintLayout vRoot = (ConstraintLayout) rootView;

      return new ItemOfficePhoneItemBinding((ConstraintLayout) rootView, ivArrowIcon, tvValue,
          vDivider, vRoot);
    }
    // Only reached after a break; getResourceName turns the stored ID into a readable name for the
    // exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
