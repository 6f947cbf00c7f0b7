/*
 * Resolves the login layout's two EditText fields and four TextViews into typed final fields.
 * Callers use either inflate overload or bind an existing tree; both paths end in bind, which
 * fails on the first of the six ids that is absent.
 */
package eu.obdenia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import eu.obdenia.app.R;

/**
 * The root is a FrameLayout; bind casts the given view to it, so a tree with a different root type
 * throws ClassCastException.
 */
public final class LoginViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final EditText emailEditText;

  @NonNull
  public final TextView forgotTitle;

  @NonNull
  public final TextView loginBtn;

  @NonNull
  public final TextView pageTitleTextView;

  @NonNull
  public final EditText passwordEditText;

  @NonNull
  public final TextView registrationBtn;

  private LoginViewBinding(@NonNull FrameLayout rootView, @NonNull EditText emailEditText,
      @NonNull TextView forgotTitle, @NonNull TextView loginBtn,
      @NonNull TextView pageTitleTextView, @NonNull EditText passwordEditText,
      @NonNull TextView registrationBtn) {
    this.rootView = rootView;
    this.emailEditText = emailEditText;
    this.forgotTitle = forgotTitle;
    this.loginBtn = loginBtn;
    this.pageTitleTextView = pageTitleTextView;
    this.passwordEditText = passwordEditText;
    this.registrationBtn = registrationBtn;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent with no attaching; the returned root is not in any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root that bind needs; parent
    // only supplies layout params.
    View root = inflater.inflate(R.layout.login_view, parent, false);
    // Requires a non-null parent, else addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginViewBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id to report it.
    int id;
    // id is updated before each lookup, so a break reports exactly the missing view: a layout
    // without loginBtn fails naming loginBtn even though emailEditText and forgotTitle were found.
    missingId: {
      id = R.id.emailEditText;
      EditText emailEditText = ViewBindings.findChildViewById(rootView, id);
      if (emailEditText == null) {
        break missingId;
      }

      id = R.id.forgotTitle;
      TextView forgotTitle = ViewBindings.findChildViewById(rootView, id);
      if (forgotTitle == null) {
        break missingId;
      }

      id = R.id.loginBtn;
      TextView loginBtn = ViewBindings.findChildViewById(rootView, id);
      if (loginBtn == null) {
        break missingId;
      }

      id = R.id.pageTitleTextView;
      TextView pageTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (pageTitleTextView == null) {
        break missingId;
      }

      id = R.id.passwordEditText;
      EditText passwordEditText = ViewBindings.findChildViewById(rootView, id);
      if (passwordEditText == null) {
        break missingId;
      }

      id = R.id.registrationBtn;
      TextView registrationBtn = ViewBindings.findChildViewById(rootView, id);
      if (registrationBtn == null) {
        break missingId;
      }

      // The FrameLayout cast comes only after all six lookups succeed, so a missing view is
      // reported before a root-type mismatch.
      return new LoginViewBinding((FrameLayout) rootView, emailEditText, forgotTitle, loginBtn,
          pageTitleTextView, passwordEditText, registrationBtn);
    }
    // Reached only by a break; turns the numeric id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
