/*
 * Binds the item_office_email_item layout, a ConstraintLayout root with a value text view and a
 * divider, to typed fields. Both inflate overloads hand the new tree to bind. bind checks two
 * child ids and reuses the root itself as vRoot.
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

import eu.obdenia.app.R;

public final class ItemOfficeEmailItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvValue;

  @NonNull
  public final View vDivider;

  /**
   * The same object as rootView, exposed publicly under this name.
   */
  @NonNull
  public final ConstraintLayout vRoot;

  private ItemOfficeEmailItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvValue, @NonNull View vDivider, @NonNull ConstraintLayout vRoot) {
    this.rootView = rootView;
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
  public static ItemOfficeEmailItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOfficeEmailItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view. addView below does that when asked, and then it needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.item_office_email_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOfficeEmailItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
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

      // There is no id lookup for vRoot. The root is cast directly, so a root of a different type
      // throws ClassCastException.
      ConstraintLayout vRoot = (ConstraintLayout) rootView;

      return new ItemOfficeEmailItemBinding((ConstraintLayout) rootView, tvValue, vDivider, vRoot);
    }
    // id names tvValue or vDivider, whichever lookup returned null first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
