/*
 * Gives typed access to the item_office_email layout: an icon, a RecyclerView and a divider in a
 * ConstraintLayout root. Instances come from the inflate overloads or from bind on an existing
 * tree, and both inflate paths finish in bind. bind finds the three children by id in order and
 * throws at the first one missing. The fields are final and set only in the private constructor.
 */
package eu.obdenia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import eu.obdenia.app.R;

public final class ItemOfficeEmailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivIcon;

  @NonNull
  public final RecyclerView rvEmail;

  @NonNull
  public final View vDivider;

  private ItemOfficeEmailBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivIcon, @NonNull RecyclerView rvEmail,
      @NonNull View vDivider) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.rvEmail = rvEmail;
    this.vDivider = vDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOfficeEmailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, no container layout parameters are generated for the root and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOfficeEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. Attaching is left to the addView call below, which
    // requires parent to be non-null.
    View root = inflater.inflate(R.layout.item_office_email, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOfficeEmailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.ivIcon;
      AppCompatImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.rvEmail;
      RecyclerView rvEmail = ViewBindings.findChildViewById(rootView, id);
      if (rvEmail == null) {
        break missingId;
      }

      id = R.id.vDivider;
      View vDivider = ViewBindings.findChildViewById(rootView, id);
      if (vDivider == null) {
        break missingId;
      }

      // Reached only after all three lookups succeed. The root itself must be a ConstraintLayout.
      return new ItemOfficeEmailBinding((ConstraintLayout) rootView, ivIcon, rvEmail, vDivider);
    }
    // Example: with ivIcon present and rvEmail absent, id is R.id.rvEmail and vDivider is never
    // checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
