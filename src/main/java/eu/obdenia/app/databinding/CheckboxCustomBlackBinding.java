/*
 * Binds the checkbox_custom_black layout, a FrameLayout root holding one CheckBoxCustomed view
 * with id checkBoxCustomed. Both inflate overloads build the tree and pass it to bind, which
 * requires that child and throws a NullPointerException naming the id when it is absent.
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

public final class CheckboxCustomBlackBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CheckBoxCustomed checkBoxCustomed;

  private CheckboxCustomBlackBinding(@NonNull FrameLayout rootView,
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
  public static CheckboxCustomBlackBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_* attributes are not applied until the view is added
    // to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CheckboxCustomBlackBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // The tree is inflated unattached and added afterwards so that bind receives this layout's
    // root rather than the parent.
    View root = inflater.inflate(R.layout.checkbox_custom_black, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CheckboxCustomBlackBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // findChildViewById returns the match typed as CheckBoxCustomed, so a view with this id of
    // another class would fail with ClassCastException, not take the missing-id path.
    missingId: {
      id = R.id.checkBoxCustomed;
      CheckBoxCustomed checkBoxCustomed = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxCustomed == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a FrameLayout.
      return new CheckboxCustomBlackBinding((FrameLayout) rootView, checkBoxCustomed);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
