/*
 * Binds the views of the account settings form to typed public fields: a gender selector, eleven
 * special-hint edit texts and a save button. The inflate methods build the tree from the layout
 * resource and hand its root to bind, which can also be called on an existing root. bind checks
 * each required child in a fixed order and builds the binding only when every one is present;
 * otherwise it throws with the name of the first missing id. Unlike the other lookups, the main
 * layout is the root itself, so it is taken by a cast instead of a search.
 */
package eu.obdenia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bellenor.obdenia.activity.account.view.CommonBlueButton;
import com.bellenor.obdenia.activity.account.view.CustomDoubleRadioButton;
import com.bellenor.obdenia.activity.account.view.EditTextSpecialHint;

import eu.obdenia.app.R;

/**
 * Each field is final and set only by the private constructor, so a binding keeps pointing at the
 * views it was built with.
 */
public final class AccountInsideAccountConfigBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CustomDoubleRadioButton genderRadioButton;

  @NonNull
  public final EditTextSpecialHint line10EditText;

  @NonNull
  public final EditTextSpecialHint line11EditText;

  @NonNull
  public final EditTextSpecialHint line1EditText;

  @NonNull
  public final EditTextSpecialHint line20EditText;

  @NonNull
  public final EditTextSpecialHint line2EditText;

  @NonNull
  public final EditTextSpecialHint line3EditText;

  @NonNull
  public final EditTextSpecialHint line5EditText;

  @NonNull
  public final EditTextSpecialHint line6EditText;

  @NonNull
  public final EditTextSpecialHint line7EditText;

  @NonNull
  public final EditTextSpecialHint line8EditText;

  @NonNull
  public final EditTextSpecialHint line9EditText;

  /**
   * Holds the same object as rootView, because bind takes it from the root instead of searching
   * the children.
   */
  @NonNull
  public final RelativeLayout mainLayout;

  @NonNull
  public final CommonBlueButton saveButton;

  /**
   * Private, so instances come only from bind once every lookup has returned a view.
   */
  private AccountInsideAccountConfigBinding(@NonNull RelativeLayout rootView,
      @NonNull CustomDoubleRadioButton genderRadioButton,
      @NonNull EditTextSpecialHint line10EditText, @NonNull EditTextSpecialHint line11EditText,
      @NonNull EditTextSpecialHint line1EditText, @NonNull EditTextSpecialHint line20EditText,
      @NonNull EditTextSpecialHint line2EditText, @NonNull EditTextSpecialHint line3EditText,
      @NonNull EditTextSpecialHint line5EditText, @NonNull EditTextSpecialHint line6EditText,
      @NonNull EditTextSpecialHint line7EditText, @NonNull EditTextSpecialHint line8EditText,
      @NonNull EditTextSpecialHint line9EditText, @NonNull RelativeLayout mainLayout,
      @NonNull CommonBlueButton saveButton) {
    this.rootView = rootView;
    this.genderRadioButton = genderRadioButton;
    this.line10EditText = line10EditText;
    this.line11EditText = line11EditText;
    this.line1EditText = line1EditText;
    this.line20EditText = line20EditText;
    this.line2EditText = line2EditText;
    this.line3EditText = line3EditText;
    this.line5EditText = line5EditText;
    this.line6EditText = line6EditText;
    this.line7EditText = line7EditText;
    this.line8EditText = line8EditText;
    this.line9EditText = line9EditText;
    this.mainLayout = mainLayout;
    this.saveButton = saveButton;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AccountInsideAccountConfigBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AccountInsideAccountConfigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the returned view is the layout's own root that bind
    // requires; a given parent only supplies layout params.
    View root = inflater.inflate(R.layout.account_inside_account_config, parent, false);
    // If attachToParent is true, the caller must pass a non-null parent, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AccountInsideAccountConfigBinding bind(@NonNull View rootView) {
    // Any missing view leaves the block with its id, which is reported below.
    int id;
    // A break from this labelled block leaves id holding the view that was not found, and only
    // then do the statements after the block run.
    missingId: {
      id = R.id.gender_radio_button;
      // The generic lookup result is assigned to the declared class, so a view of the wrong class
      // under this id throws ClassCastException instead of yielding null.
      CustomDoubleRadioButton genderRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (genderRadioButton == null) {
        break missingId;
      }

      id = R.id.line_10_edit_text;
      EditTextSpecialHint line10EditText = ViewBindings.findChildViewById(rootView, id);
      if (line10EditText == null) {
        break missingId;
      }

      id = R.id.line_11_edit_text;
      EditTextSpecialHint line11EditText = ViewBindings.findChildViewById(rootView, id);
      if (line11EditText == null) {
        break missingId;
      }

      id = R.id.line_1_edit_text;
      EditTextSpecialHint line1EditText = ViewBindings.findChildViewById(rootView, id);
      if (line1EditText == null) {
        break missingId;
      }

      id = R.id.line_2_0_edit_text;
      EditTextSpecialHint line20EditText = ViewBindings.findChildViewById(rootView, id);
      if (line20EditText == null) {
        break missingId;
      }

      id = R.id.line_2_edit_text;
      EditTextSpecialHint line2EditText = ViewBindings.findChildViewById(rootView, id);
      if (line2EditText == null) {
        break missingId;
      }

      id = R.id.line_3_edit_text;
      EditTextSpecialHint line3EditText = ViewBindings.findChildViewById(rootView, id);
      if (line3EditText == null) {
        break missingId;
      }

      id = R.id.line_5_edit_text;
      EditTextSpecialHint line5EditText = ViewBindings.findChildViewById(rootView, id);
      if (line5EditText == null) {
        break missingId;
      }

      id = R.id.line_6_edit_text;
      EditTextSpecialHint line6EditText = ViewBindings.findChildViewById(rootView, id);
      if (line6EditText == null) {
        break missingId;
      }

      id = R.id.line_7_edit_text;
      EditTextSpecialHint line7EditText = ViewBindings.findChildViewById(rootView, id);
      if (line7EditText == null) {
        break missingId;
      }

      id = R.id.line_8_edit_text;
      EditTextSpecialHint line8EditText = ViewBindings.findChildViewById(rootView, id);
      if (line8EditText == null) {
        break missingId;
      }

      id = R.id.line_9_edit_text;
      EditTextSpecialHint line9EditText = ViewBindings.findChildViewById(rootView, id);
      if (line9EditText == null) {
        break missingId;
      }

      // findChildViewById searches only below the root, and main_layout is the root itself, so it
      // is cast here; id is not updated because this step cannot break out. A root that is not a
      // RelativeLayout throws ClassCastException.
      RelativeLayout mainLayout = (RelativeLayout) rootView;

      id = R.id.save_button;
      CommonBlueButton saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      // Reached only after all thirteen searched ids were found; rootView is cast again, so the
      // root field and mainLayout refer to the same view.
      return new AccountInsideAccountConfigBinding((RelativeLayout) rootView, genderRadioButton,
          line10EditText, line11EditText, line1EditText, line20EditText, line2EditText,
          line3EditText, line5EditText, line6EditText, line7EditText, line8EditText, line9EditText,
          mainLayout, saveButton);
    }
    // Example: a missing save_button leaves id equal to R.id.save_button, and the message carries
    // its resource name in package:id/save_button form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
