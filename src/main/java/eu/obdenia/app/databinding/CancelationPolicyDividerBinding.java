/*
 * Binds the cancelation_policy_divider layout: a RelativeLayout root containing one plain View
 * with id line_1_divider. Both inflate overloads build the tree and call bind, which requires that
 * child and otherwise throws a NullPointerException naming its id.
 */
package eu.obdenia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import eu.obdenia.app.R;

public final class CancelationPolicyDividerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View line1Divider;

  private CancelationPolicyDividerBinding(@NonNull RelativeLayout rootView,
      @NonNull View line1Divider) {
    this.rootView = rootView;
    this.line1Divider = line1Divider;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CancelationPolicyDividerBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout_* attributes are not applied until the view is
    // placed in a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CancelationPolicyDividerBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // Inflating unattached and then calling addView keeps the returned view equal to this layout's
    // root, which bind expects.
    View root = inflater.inflate(R.layout.cancelation_policy_divider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CancelationPolicyDividerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Only one child is required, so id can only be R.id.line_1_divider when the block is left by
    // break.
    missingId: {
      id = R.id.line_1_divider;
      View line1Divider = ViewBindings.findChildViewById(rootView, id);
      if (line1Divider == null) {
        break missingId;
      }

      // The RelativeLayout cast throws ClassCastException if the layout's root has another type.
      return new CancelationPolicyDividerBinding((RelativeLayout) rootView, line1Divider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
