/*
 * Binds the account_inside_change_login_in_new_activity layout, whose root is a LinearLayout, to
 * two EditTextSpecialHint inputs and a CommonBlueButton save button. inflate inflates the layout
 * and calls bind. bind looks up the three children by id in a fixed order and throws, naming the
 * first missing id, instead of returning a partly filled binding.
 */
package eu.obdenia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bellenor.obdenia.activity.account.view.CommonBlueButton;
import com.bellenor.obdenia.activity.account.view.EditTextSpecialHint;

import eu.obdenia.app.R;

public final class AccountInsideChangeLoginInNewActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditTextSpecialHint line1EditText;

  @NonNull
  public final EditTextSpecialHint line2EditText;

  @NonNull
  public final CommonBlueButton saveButton;

  private AccountInsideChangeLoginInNewActivityBinding(@NonNull LinearLayout rootView,
      @NonNull EditTextSpecialHint line1EditText, @NonNull EditTextSpecialHint line2EditText,
      @NonNull CommonBlueButton saveButton) {
    this.rootView = rootView;
    this.line1EditText = line1EditText;
    this.line2EditText = line2EditText;
    this.saveButton = saveButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AccountInsideChangeLoginInNewActivityBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the caller places getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AccountInsideChangeLoginInNewActivityBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams during inflation. Attaching is explicit and requires a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.account_inside_change_login_in_new_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AccountInsideChangeLoginInNewActivityBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so the error can name the missing one.
    int id;
    // On the first null the block is left with id still set to that view's id. For example, if
    // line_2_edit_text is absent, id is R.id.line_2_edit_text and save_button is never searched.
    missingId: {
      id = R.id.line_1_edit_text;
      EditTextSpecialHint line1EditText = ViewBindings.findChildViewById(rootView, id);
      if (line1EditText == null) {
        break missingId;
      }

      id = R.id.line_2_edit_text;
      EditTextSpecialHint line2EditText = ViewBindings.findChildViewById(rootView, id);
      if (line2EditText == null) {
        break missingId;
      }

      id = R.id.save_button;
      CommonBlueButton saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      // This runs only after all three lookups succeed. The cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new AccountInsideChangeLoginInNewActivityBinding((LinearLayout) rootView, line1EditText,
          line2EditText, saveButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
