/*
 * Binds the checkbox_custom_black_no_black_bounds layout, a FrameLayout root holding one
 * CheckBoxCustomed view with id checkBoxCustomed. The two inflate overloads create the tree and
 * call bind, which requires that child and otherwise throws a NullPointerException naming its id;
 * the holder then exposes the root and the child.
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

public final class CheckboxCustomBlackNoBlackBoundsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CheckBoxCustomed checkBoxCustomed;

  private CheckboxCustomBlackNoBlackBoundsBinding(@NonNull FrameLayout rootView,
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
  public static CheckboxCustomBlackNoBlackBoundsBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root's layout_* attributes unapplied until the view is placed in a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CheckboxCustomBlackNoBlackBoundsBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // Inflating unattached and then calling addView keeps the returned view equal to this layout's
    // root, which bind needs for its cast.
    View root = inflater.inflate(R.layout.checkbox_custom_black_no_black_bounds, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CheckboxCustomBlackNoBlackBoundsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The single required child means any break here leaves id at R.id.checkBoxCustomed, the id
    // shared with the other two checkbox layouts, each looked up only under its own root.
    missingId: {
      id = R.id.checkBoxCustomed;
      CheckBoxCustomed checkBoxCustomed = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxCustomed == null) {
        break missingId;
      }

      // The FrameLayout cast throws ClassCastException if the layout's root has another type.
      return new CheckboxCustomBlackNoBlackBoundsBinding((FrameLayout) rootView, checkBoxCustomed);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
