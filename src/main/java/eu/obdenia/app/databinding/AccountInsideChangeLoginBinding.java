/*
 * Binds the account_inside_change_login layout, whose root is a FrameLayout, to typed public
 * fields: three EditTextSpecialHint inputs, their RelativeLayout rows, two info TextViews, a main
 * RelativeLayout and a CommonBlueButton save button. Both inflate overloads inflate the layout and
 * pass the root to bind. bind looks up every child by id and builds the binding only when all of
 * them are found, so callers can rely on each field being non-null.
 */
package eu.obdenia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bellenor.obdenia.activity.account.view.CommonBlueButton;
import com.bellenor.obdenia.activity.account.view.EditTextSpecialHint;

import eu.obdenia.app.R;

/**
 * Instances come only from bind through the private constructor, so the fields always point into
 * one inflated view tree and are never reassigned.
 */
public final class AccountInsideChangeLoginBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final EditTextSpecialHint line1EditText;

  @NonNull
  public final RelativeLayout line1Layout;

  @NonNull
  public final RelativeLayout line20Layout;

  @NonNull
  public final EditTextSpecialHint line2EditText;

  @NonNull
  public final RelativeLayout line2Layout;

  @NonNull
  public final EditTextSpecialHint line3EditText;

  @NonNull
  public final RelativeLayout line3Layout;

  @NonNull
  public final TextView listItemAdditionalInfo1;

  @NonNull
  public final TextView listItemAdditionalInfo2;

  @NonNull
  public final RelativeLayout mainLayout;

  @NonNull
  public final CommonBlueButton saveButton;

  private AccountInsideChangeLoginBinding(@NonNull FrameLayout rootView,
      @NonNull EditTextSpecialHint line1EditText, @NonNull RelativeLayout line1Layout,
      @NonNull RelativeLayout line20Layout, @NonNull EditTextSpecialHint line2EditText,
      @NonNull RelativeLayout line2Layout, @NonNull EditTextSpecialHint line3EditText,
      @NonNull RelativeLayout line3Layout, @NonNull TextView listItemAdditionalInfo1,
      @NonNull TextView listItemAdditionalInfo2, @NonNull RelativeLayout mainLayout,
      @NonNull CommonBlueButton saveButton) {
    this.rootView = rootView;
    this.line1EditText = line1EditText;
    this.line1Layout = line1Layout;
    this.line20Layout = line20Layout;
    this.line2EditText = line2EditText;
    this.line2Layout = line2Layout;
    this.line3EditText = line3EditText;
    this.line3Layout = line3Layout;
    this.listItemAdditionalInfo1 = listItemAdditionalInfo1;
    this.listItemAdditionalInfo2 = listItemAdditionalInfo2;
    this.mainLayout = mainLayout;
    this.saveButton = saveButton;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AccountInsideChangeLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root gets no LayoutParams from a container, and the caller must add
    // getRoot() to a parent itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AccountInsideChangeLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false for attach, so parent is used only to build the root's
    // LayoutParams and any attaching is done on the next lines with addView. If attachToParent is
    // true, parent must be non-null, because addView is called on it directly.
    View root = inflater.inflate(R.layout.account_inside_change_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AccountInsideChangeLoginBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so the error can name the missing one.
    int id;
    // Each step sets id before its lookup and leaves the labeled block at the first null, so later
    // views are not searched. For example, if line_20_layout is absent, the first two lookups
    // succeed, id stays at R.id.line_20_layout, and the error names that view.
    missingId: {
      id = R.id.line_1_edit_text;
      // The result type is inferred from the variable, so a view that has this id but a different
      // class throws ClassCastException here and never reaches the null check.
      EditTextSpecialHint line1EditText = ViewBindings.findChildViewById(rootView, id);
      if (line1EditText == null) {
        break missingId;
      }

      id = R.id.line_1_layout;
      RelativeLayout line1Layout = ViewBindings.findChildViewById(rootView, id);
      if (line1Layout == null) {
        break missingId;
      }

      id = R.id.line_20_layout;
      RelativeLayout line20Layout = ViewBindings.findChildViewById(rootView, id);
      if (line20Layout == null) {
        break missingId;
      }

      id = R.id.line_2_edit_text;
      EditTextSpecialHint line2EditText = ViewBindings.findChildViewById(rootView, id);
      if (line2EditText == null) {
        break missingId;
      }

      id = R.id.line_2_layout;
      RelativeLayout line2Layout = ViewBindings.findChildViewById(rootView, id);
      if (line2Layout == null) {
        break missingId;
      }

      id = R.id.line_3_edit_text;
      EditTextSpecialHint line3EditText = ViewBindings.findChildViewById(rootView, id);
      if (line3EditText == null) {
        break missingId;
      }

      id = R.id.line_3_layout;
      RelativeLayout line3Layout = ViewBindings.findChildViewById(rootView, id);
      if (line3Layout == null) {
        break missingId;
      }

      id = R.id.list_item_additional_info_1;
      TextView listItemAdditionalInfo1 = ViewBindings.findChildViewById(rootView, id);
      if (listItemAdditionalInfo1 == null) {
        break missingId;
      }

      id = R.id.list_item_additional_info_2;
      TextView listItemAdditionalInfo2 = ViewBindings.findChildViewById(rootView, id);
      if (listItemAdditionalInfo2 == null) {
        break missingId;
      }

      id = R.id.main_layout;
      RelativeLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null) {
        break missingId;
      }

      id = R.id.save_button;
      CommonBlueButton saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      // This is reached only when all eleven lookups returned non-null, and it throws
      // ClassCastException if the layout root is not a FrameLayout.
      return new AccountInsideChangeLoginBinding((FrameLayout) rootView, line1EditText, line1Layout,
          line20Layout, line2EditText, line2Layout, line3EditText, line3Layout,
          listItemAdditionalInfo1, listItemAdditionalInfo2, mainLayout, saveButton);
    }
    // The numeric id is turned into its package:type/name form for the message. The failure is a
    // NullPointerException, so any code that handles a missing view must catch that type.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
