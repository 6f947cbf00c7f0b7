/*
 * Binds the client_settings layout under a FrameLayout root: five EditTexts, three Spinners and
 * five TextViews. inflate creates the tree and delegates to bind, which resolves the thirteen
 * required IDs in alphabetical field order, recording each ID before its lookup so a failure can
 * be reported precisely. An instance comes from the private constructor only after every lookup
 * succeeds; a missing view ends bind with a NullPointerException instead.
 */
package eu.obdenia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import eu.obdenia.app.R;

public final class ClientSettingsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView birthDateTextView;

  @NonNull
  public final Spinner citizenshipSpinner;

  /**
   * Typed as TextView, so bind accepts any TextView subclass at this ID.
   */
  @NonNull
  public final TextView docExpEditText;

  @NonNull
  public final EditText documentNumberEditText;

  @NonNull
  public final Spinner documentSpinner;

  @NonNull
  public final EditText emailEditText;

  @NonNull
  public final Spinner genderSpinner;

  @NonNull
  public final EditText loginEditText;

  @NonNull
  public final TextView nameTextView;

  @NonNull
  public final EditText passwordEditText;

  @NonNull
  public final EditText phoneEditText;

  /**
   * Like docExpEditText, this only has to be a TextView at its ID.
   */
  @NonNull
  public final TextView saveBtn;

  @NonNull
  public final TextView surNameTextView;

  /**
   * Takes the root plus the thirteen children in the same order bind finds them. All are stored as
   * final, so a binding never changes which views it points to.
   */
  private ClientSettingsBinding(@NonNull FrameLayout rootView,
      @NonNull TextView birthDateTextView, @NonNull Spinner citizenshipSpinner,
      @NonNull TextView docExpEditText, @NonNull EditText documentNumberEditText,
      @NonNull Spinner documentSpinner, @NonNull EditText emailEditText,
      @NonNull Spinner genderSpinner, @NonNull EditText loginEditText,
      @NonNull TextView nameTextView, @NonNull EditText passwordEditText,
      @NonNull EditText phoneEditText, @NonNull TextView saveBtn,
      @NonNull TextView surNameTextView) {
    this.rootView = rootView;
    this.birthDateTextView = birthDateTextView;
    this.citizenshipSpinner = citizenshipSpinner;
    this.docExpEditText = docExpEditText;
    this.documentNumberEditText = documentNumberEditText;
    this.documentSpinner = documentSpinner;
    this.emailEditText = emailEditText;
    this.genderSpinner = genderSpinner;
    this.loginEditText = loginEditText;
    this.nameTextView = nameTextView;
    this.passwordEditText = passwordEditText;
    this.phoneEditText = phoneEditText;
    this.saveBtn = saveBtn;
    this.surNameTextView = surNameTextView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ClientSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // A detached inflate: null parent, no attach, and the root keeps only the layout file's own
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClientSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.client_settings, parent, false);
    // attachToParent true needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClientSettingsBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block acts as a single exit for every failed lookup, so the message code below
    // is written once rather than thirteen times.
    missingId: {
      id = R.id.birthDateTextView;
      TextView birthDateTextView = ViewBindings.findChildViewById(rootView, id);
      if (birthDateTextView == null) {
        break missingId;
      }

      id = R.id.citizenshipSpinner;
      Spinner citizenshipSpinner = ViewBindings.findChildViewById(rootView, id);
      if (citizenshipSpinner == null) {
        break missingId;
      }

      id = R.id.docExpEditText;
      // Example: a layout lacking docExpEditText but having birthDateTextView and
      // citizenshipSpinner breaks here with id set to R.id.docExpEditText, and
      // documentNumberEditText is never looked up.
      TextView docExpEditText = ViewBindings.findChildViewById(rootView, id);
      if (docExpEditText == null) {
        break missingId;
      }

      id = R.id.documentNumberEditText;
      EditText documentNumberEditText = ViewBindings.findChildViewById(rootView, id);
      if (documentNumberEditText == null) {
        break missingId;
      }

      id = R.id.documentSpinner;
      Spinner documentSpinner = ViewBindings.findChildViewById(rootView, id);
      if (documentSpinner == null) {
        break missingId;
      }

      id = R.id.emailEditText;
      EditText emailEditText = ViewBindings.findChildViewById(rootView, id);
      if (emailEditText == null) {
        break missingId;
      }

      id = R.id.genderSpinner;
      Spinner genderSpinner = ViewBindings.findChildViewById(rootView, id);
      if (genderSpinner == null) {
        break missingId;
      }

      id = R.id.loginEditText;
      EditText loginEditText = ViewBindings.findChildViewById(rootView, id);
      if (loginEditText == null) {
        break missingId;
      }

      id = R.id.nameTextView;
      TextView nameTextView = ViewBindings.findChildViewById(rootView, id);
      if (nameTextView == null) {
        break missingId;
      }

      id = R.id.passwordEditText;
      EditText passwordEditText = ViewBindings.findChildViewById(rootView, id);
      if (passwordEditText == null) {
        break missingId;
      }

      id = R.id.phoneEditText;
      EditText phoneEditText = ViewBindings.findChildViewById(rootView, id);
      if (phoneEditText == null) {
        break missingId;
      }

      id = R.id.saveBtn;
      TextView saveBtn = ViewBindings.findChildViewById(rootView, id);
      if (saveBtn == null) {
        break missingId;
      }

      id = R.id.surNameTextView;
      TextView surNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (surNameTextView == null) {
        break missingId;
      }

      // The root is cast to FrameLayout; any other root type throws ClassCastException.
      return new ClientSettingsBinding((FrameLayout) rootView, birthDateTextView,
          citizenshipSpinner, docExpEditText, documentNumberEditText, documentSpinner,
          emailEditText, genderSpinner, loginEditText, nameTextView, passwordEditText,
          phoneEditText, saveBtn, surNameTextView);
    }
    // Reached only after a break, with id naming the first view not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
