/*
 * Binds the pay_activity_system_other_new layout, a LinearLayout root with one button and one
 * image, to typed fields. Both inflate overloads end in bind, which finds the two children by id.
 * It then builds the object through the private constructor, or throws if either child is absent.
 */
package eu.obdenia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import eu.obdenia.app.R;

public final class PayActivitySystemOtherNewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnGotoLink;

  @NonNull
  public final ImageView icon;

  private PayActivitySystemOtherNewBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnGotoLink, @NonNull ImageView icon) {
    this.rootView = rootView;
    this.btnGotoLink = btnGotoLink;
    this.icon = icon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PayActivitySystemOtherNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PayActivitySystemOtherNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to addView below, so bind gets the inflated root rather than the parent.
    // parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.pay_activity_system_other_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PayActivitySystemOtherNewBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds its resource id.
    int id;
    missingId: {
      // btn_goto_link is checked before icon, so if both are missing, the message names
      // btn_goto_link.
      id = R.id.btn_goto_link;
      Button btnGotoLink = ViewBindings.findChildViewById(rootView, id);
      if (btnGotoLink == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      // rootView must itself be a LinearLayout, or this cast throws ClassCastException.
      return new PayActivitySystemOtherNewBinding((LinearLayout) rootView, btnGotoLink, icon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
