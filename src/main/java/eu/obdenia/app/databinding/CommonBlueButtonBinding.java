/*
 * Binds the common_blue_button layout, a RelativeLayout root holding one AppCompatButton. inflate
 * creates the tree and calls bind, which requires the main_button child and throws naming it if
 * absent.
 */
package eu.obdenia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import eu.obdenia.app.R;

public final class CommonBlueButtonBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatButton mainButton;

  private CommonBlueButtonBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatButton mainButton) {
    this.rootView = rootView;
    this.mainButton = mainButton;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonBlueButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonBlueButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. Attachment, if asked for, is done by addView below.
    View root = inflater.inflate(R.layout.common_blue_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonBlueButtonBinding bind(@NonNull View rootView) {
    // A single required view needs no labeled block, and the lookup and the error share this one
    // ID.
    int id = R.id.main_button;
    AppCompatButton mainButton = ViewBindings.findChildViewById(rootView, id);
    if (mainButton == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // A root other than a RelativeLayout throws ClassCastException at this cast.
    return new CommonBlueButtonBinding((RelativeLayout) rootView, mainButton);
  }
}
