/*
 * Holds direct references to the arrow icon, label text, value text and divider of the
 * item_office_phone_free_item layout, plus its ConstraintLayout root. Both inflate methods create
 * the view tree and then hand it to bind, and callers with an already inflated view call bind
 * themselves. bind looks up each view once and stores it in a final field, so callers later reach
 * views through these fields instead of repeated searches.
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

public final class ItemOfficePhoneFreeItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivArrowIcon;

  @NonNull
  public final TextView tvLabel;

  @NonNull
  public final TextView tvValue;

  @NonNull
  public final View vDivider;

  /**
   * Not found by ID: bind assigns the root view itself here, so vRoot and getRoot() refer to one
   * ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout vRoot;

  private ItemOfficePhoneFreeItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivArrowIcon, @NonNull TextView tvLabel,
      @NonNull TextView tvValue, @NonNull View vDivider, @NonNull ConstraintLayout vRoot) {
    this.rootView = rootView;
    this.ivArrowIcon = ivArrowIcon;
    this.tvLabel = tvLabel;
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
  public static ItemOfficePhoneFreeItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root gets no layout params from a container and is never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOfficePhoneFreeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false for attaching, so parent only supplies layout params and the
    // call returns the inflated view itself. Attaching happens in the next step, and a true
    // attachToParent with a null parent makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.item_office_phone_free_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOfficePhoneFreeItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step sets id before its lookup, so a break leaves id holding the ID that failed.
    // Because lookups run in this order, the error names the first missing view; with tvLabel and
    // tvValue both absent, it reports tvLabel.
    missingId: {
      id = R.id.ivArrowIcon;
      AppCompatImageView ivArrowIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivArrowIcon == null) {
        break missingId;
      }

      id = R.id.tvLabel;
      TextView tvLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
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

      // Unchecked cast: a root of any other type throws ClassCastException rather than the
      // missing-view error.
      ConstraintLayout vRoot = (ConstraintLayout) rootView;

      return new ItemOfficePhoneFreeItemBinding((ConstraintLayout) rootView, ivArrowIcon, tvLabel,
          tvValue, vDivider, vRoot);
    }
    // Reached only by a break; converts the failed numeric ID to its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
