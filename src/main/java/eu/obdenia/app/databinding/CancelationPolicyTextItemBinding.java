/*
 * Binds the cancelation_policy_text_item layout, a RelativeLayout root holding one TextView with
 * id line_1_text. The inflate overloads produce the tree and call bind, which requires that
 * TextView and throws a NullPointerException naming the id when it is absent.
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

public final class CancelationPolicyTextItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView line1Text;

  private CancelationPolicyTextItemBinding(@NonNull RelativeLayout rootView,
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
  public static CancelationPolicyTextItemBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_* attributes stay unapplied until the view is added to
    // a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CancelationPolicyTextItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // The tree is inflated unattached and added afterwards so that bind receives the layout's
    // root, not the parent.
    View root = inflater.inflate(R.layout.cancelation_policy_text_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CancelationPolicyTextItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // With a single lookup, reaching the code after the block always means line_1_text was not
    // found under rootView.
    missingId: {
      id = R.id.line_1_text;
      TextView line1Text = ViewBindings.findChildViewById(rootView, id);
      if (line1Text == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout; any other type raises
      // ClassCastException.
      return new CancelationPolicyTextItemBinding((RelativeLayout) rootView, line1Text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
