/*
 * Binds the checkbox_custom_blue layout, a FrameLayout root holding one CheckBoxCustomed view with
 * id checkBoxCustomed. The inflate overloads build the tree and call bind, which requires that
 * child and throws a NullPointerException naming its id when it is not found under the root.
 */
package eu.obdenia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bellenor.obdenia.activity.account.view.CheckBoxCustomed;

import eu.obdenia.app.R;

public final class CheckboxCustomBlueBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CheckBoxCustomed checkBoxCustomed;

  private CheckboxCustomBlueBinding(@NonNull FrameLayout rootView,
      @NonNull CheckBoxCustomed checkBoxCustomed) {
    this.rootView = rootView;
    this.checkBoxCustomed = checkBoxCustomed;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CheckboxCustomBlueBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_* attributes stay unapplied until the view is added
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CheckboxCustomBlueBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // The tree is inflated unattached and added afterwards, since an attached inflate would return
    // the parent instead of the root bind expects.
    View root = inflater.inflate(R.layout.checkbox_custom_blue, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CheckboxCustomBlueBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // With one lookup, leaving the block by break always means checkBoxCustomed was absent below
    // rootView.
    missingId: {
      id = R.id.checkBoxCustomed;
      CheckBoxCustomed checkBoxCustomed = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxCustomed == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a FrameLayout.
      return new CheckboxCustomBlueBinding((FrameLayout) rootView, checkBoxCustomed);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
