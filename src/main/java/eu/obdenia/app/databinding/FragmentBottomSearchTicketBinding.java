/*
 * Binds the fragment_bottom_search_ticket layout to typed fields. The set of views and field names
 * matches the register-open-ticket binding, but it inflates a different layout. Either inflate
 * overload produces the root and hands it to bind, or bind can be applied to an existing root.
 * bind looks up each required child by id in field order and stops at the first one missing,
 * throwing NullPointerException with its resource name. Otherwise it builds an instance whose
 * looked-up fields are all non-null.
 */
package eu.obdenia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bellenor.obdenia.common.EmptyStateTextInputLayout;
import com.google.android.material.textfield.TextInputEditText;

import eu.obdenia.app.R;

public final class FragmentBottomSearchTicketBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout errorAlert;

  @NonNull
  public final TextInputEditText etCode;

  @NonNull
  public final TextInputEditText etNumber;

  @NonNull
  public final ImageView icError;

  @NonNull
  public final AppCompatImageView ivIcon;

  @NonNull
  public final EmptyStateTextInputLayout outlinedTextField;

  @NonNull
  public final EmptyStateTextInputLayout outlinedTextField2;

  @NonNull
  public final TextView textView7;

  @NonNull
  public final TextView tvText;

  @NonNull
  public final TextView tvToolbar;

  @NonNull
  public final TextView tvToolbarDescription;

  @NonNull
  public final View vBackground;

  @NonNull
  public final View vDash;

  @NonNull
  public final ConstraintLayout vRoot;

  @NonNull
  public final ConstraintLayout vSearch;

  @NonNull
  public final View vSpace;

  /**
   * Private constructor. bind is the only caller and supplies only views it has already checked.
   */
  private FragmentBottomSearchTicketBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout errorAlert, @NonNull TextInputEditText etCode,
      @NonNull TextInputEditText etNumber, @NonNull ImageView icError,
      @NonNull AppCompatImageView ivIcon, @NonNull EmptyStateTextInputLayout outlinedTextField,
      @NonNull EmptyStateTextInputLayout outlinedTextField2, @NonNull TextView textView7,
      @NonNull TextView tvText, @NonNull TextView tvToolbar, @NonNull TextView tvToolbarDescription,
      @NonNull View vBackground, @NonNull View vDash, @NonNull ConstraintLayout vRoot,
      @NonNull ConstraintLayout vSearch, @NonNull View vSpace) {
    this.rootView = rootView;
    this.errorAlert = errorAlert;
    this.etCode = etCode;
    this.etNumber = etNumber;
    this.icError = icError;
    this.ivIcon = ivIcon;
    this.outlinedTextField = outlinedTextField;
    this.outlinedTextField2 = outlinedTextField2;
    this.textView7 = textView7;
    this.tvText = tvText;
    this.tvToolbar = tvToolbar;
    this.tvToolbarDescription = tvToolbarDescription;
    this.vBackground = vBackground;
    this.vDash = vDash;
    this.vRoot = vRoot;
    this.vSearch = vSearch;
    this.vSpace = vSpace;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBottomSearchTicketBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBottomSearchTicketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the layout root itself. With true it would
    // return parent, and bind would receive the container instead.
    View root = inflater.inflate(R.layout.fragment_bottom_search_ticket, parent, false);
    // When attachToParent is true, parent has to be non-null for addView to succeed.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBottomSearchTicketBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Any missing view jumps past the return to the throw below. The return is reached only after
    // all lookups pass.
    missingId: {
      // Each lookup first stores its id, so the value left after a break identifies the failed
      // view. For example, a missing etNumber leaves id equal to R.id.etNumber.
      id = R.id.errorAlert;
      // The search covers rootView's children and their descendants. A null result means the id is
      // absent under this root.
      ConstraintLayout errorAlert = ViewBindings.findChildViewById(rootView, id);
      if (errorAlert == null) {
        break missingId;
      }

      id = R.id.etCode;
      TextInputEditText etCode = ViewBindings.findChildViewById(rootView, id);
      if (etCode == null) {
        break missingId;
      }

      id = R.id.etNumber;
      TextInputEditText etNumber = ViewBindings.findChildViewById(rootView, id);
      if (etNumber == null) {
        break missingId;
      }

      // The looked-up id is ic_error although the field is named icError, so errors mention
      // ic_error.
      id = R.id.ic_error;
      ImageView icError = ViewBindings.findChildViewById(rootView, id);
      if (icError == null) {
        break missingId;
      }

      id = R.id.ivIcon;
      AppCompatImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.outlinedTextField;
      EmptyStateTextInputLayout outlinedTextField = ViewBindings.findChildViewById(rootView, id);
      if (outlinedTextField == null) {
        break missingId;
      }

      id = R.id.outlinedTextField2;
      EmptyStateTextInputLayout outlinedTextField2 = ViewBindings.findChildViewById(rootView, id);
      if (outlinedTextField2 == null) {
        break missingId;
      }

      id = R.id.textView7;
      TextView textView7 = ViewBindings.findChildViewById(rootView, id);
      if (textView7 == null) {
        break missingId;
      }

      id = R.id.tvText;
      TextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      id = R.id.tvToolbar;
      TextView tvToolbar = ViewBindings.findChildViewById(rootView, id);
      if (tvToolbar == null) {
        break missingId;
      }

      id = R.id.tvToolbarDescription;
      TextView tvToolbarDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvToolbarDescription == null) {
        break missingId;
      }

      id = R.id.vBackground;
      View vBackground = ViewBindings.findChildViewById(rootView, id);
      if (vBackground == null) {
        break missingId;
      }

      id = R.id.vDash;
      View vDash = ViewBindings.findChildViewById(rootView, id);
      if (vDash == null) {
        break missingId;
      }

      // A cast rather than a lookup. A non-ConstraintLayout root raises ClassCastException instead
      // of the missing-view exception.
      ConstraintLayout vRoot = (ConstraintLayout) rootView;

      id = R.id.vSearch;
      ConstraintLayout vSearch = ViewBindings.findChildViewById(rootView, id);
      if (vSearch == null) {
        break missingId;
      }

      id = R.id.vSpace;
      View vSpace = ViewBindings.findChildViewById(rootView, id);
      if (vSpace == null) {
        break missingId;
      }

      return new FragmentBottomSearchTicketBinding((ConstraintLayout) rootView, errorAlert, etCode,
          etNumber, icError, ivIcon, outlinedTextField, outlinedTextField2, textView7, tvText,
          tvToolbar, tvToolbarDescription, vBackground, vDash, vRoot, vSearch, vSpace);
    }
    // Resolves the failing id to its full resource name so the message identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
