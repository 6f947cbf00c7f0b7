/*
 * Binds the edittext_special_hint layout, exposing typed fields for six views under a
 * RelativeLayout root: an AppCompatEditText, a Button, two TextViews, a divider View and a
 * CheckableImageView. inflate inflates the layout and passes the root to bind. bind resolves the
 * six ids in a fixed order and builds the binding only when all are present. The first missing id
 * ends the search and is reported by name in a NullPointerException, so every field of a
 * constructed instance is non-null.
 */
package eu.obdenia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bellenor.obdenia.common.CheckableImageView;

import eu.obdenia.app.R;

public final class EdittextSpecialHintBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View bottomDividerHorizontal;

  @NonNull
  public final Button buttonEditText;

  @NonNull
  public final AppCompatEditText editTextField;

  @NonNull
  public final TextView editTextLeftBlankSpace;

  /**
   * Declared as CheckableImageView, so a view of an unrelated class under R.id.pwdEye fails with
   * ClassCastException when bind assigns the lookup result.
   */
  @NonNull
  public final CheckableImageView pwdEye;

  @NonNull
  public final TextView specialHintTextView;

  private EdittextSpecialHintBinding(@NonNull RelativeLayout rootView,
      @NonNull View bottomDividerHorizontal, @NonNull Button buttonEditText,
      @NonNull AppCompatEditText editTextField, @NonNull TextView editTextLeftBlankSpace,
      @NonNull CheckableImageView pwdEye, @NonNull TextView specialHintTextView) {
    this.rootView = rootView;
    this.bottomDividerHorizontal = bottomDividerHorizontal;
    this.buttonEditText = buttonEditText;
    this.editTextField = editTextField;
    this.editTextLeftBlankSpace = editTextLeftBlankSpace;
    this.pwdEye = pwdEye;
    this.specialHintTextView = specialHintTextView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EdittextSpecialHintBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EdittextSpecialHintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.edittext_special_hint, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EdittextSpecialHintBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // The lookup order is bottom_divider_horizontal, button_edit_text, edit_text_field,
    // edit_text_left_blank_space, pwdEye, special_hint_text_view; if two views are missing, only
    // the one earlier in this order is named.
    missingId: {
      id = R.id.bottom_divider_horizontal;
      View bottomDividerHorizontal = ViewBindings.findChildViewById(rootView, id);
      if (bottomDividerHorizontal == null) {
        break missingId;
      }

      id = R.id.button_edit_text;
      Button buttonEditText = ViewBindings.findChildViewById(rootView, id);
      if (buttonEditText == null) {
        break missingId;
      }

      id = R.id.edit_text_field;
      AppCompatEditText editTextField = ViewBindings.findChildViewById(rootView, id);
      if (editTextField == null) {
        break missingId;
      }

      id = R.id.edit_text_left_blank_space;
      TextView editTextLeftBlankSpace = ViewBindings.findChildViewById(rootView, id);
      if (editTextLeftBlankSpace == null) {
        break missingId;
      }

      id = R.id.pwdEye;
      CheckableImageView pwdEye = ViewBindings.findChildViewById(rootView, id);
      if (pwdEye == null) {
        break missingId;
      }

      id = R.id.special_hint_text_view;
      TextView specialHintTextView = ViewBindings.findChildViewById(rootView, id);
      if (specialHintTextView == null) {
        break missingId;
      }

      // Needs a RelativeLayout root, else ClassCastException.
      return new EdittextSpecialHintBinding((RelativeLayout) rootView, bottomDividerHorizontal,
          buttonEditText, editTextField, editTextLeftBlankSpace, pwdEye, specialHintTextView);
    }
    // Example: a missing pwdEye leaves id at R.id.pwdEye, so the message is the fixed prefix
    // followed by that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
