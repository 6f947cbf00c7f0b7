/*
 * Binds the cancelation_policy_text_item_name layout, a RelativeLayout root holding one TextView
 * with id line_1_text, the same id that CancelationPolicyTextItemBinding uses in its own layout.
 * The inflate overloads build the tree and call bind, which requires that TextView and throws a
 * NullPointerException naming the id if it is absent.
 */
package eu.obdenia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import eu.obdenia.app.R;

public final class CancelationPolicyTextItemNameBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView line1Text;

  private CancelationPolicyTextItemNameBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView line1Text) {
    this.rootView = rootView;
    this.line1Text = line1Text;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CancelationPolicyTextItemNameBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root's layout_* attributes unapplied until the view is placed in a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CancelationPolicyTextItemNameBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // The tree is inflated unattached and added afterwards so that bind receives this layout's
    // root rather than the parent.
    View root = inflater.inflate(R.layout.cancelation_policy_text_item_name, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CancelationPolicyTextItemNameBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The id lookup is scoped to this rootView, so sharing line_1_text with the other policy
      // layout causes no clash.
      id = R.id.line_1_text;
      TextView line1Text = ViewBindings.findChildViewById(rootView, id);
      if (line1Text == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a RelativeLayout.
      return new CancelationPolicyTextItemNameBinding((RelativeLayout) rootView, line1Text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
