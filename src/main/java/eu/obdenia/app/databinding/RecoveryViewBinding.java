/*
 * Wraps the recovery_view layout. inflate builds the view tree and passes its root to bind, and
 * callers that already have a tree can call bind directly. bind looks up five child views by ID
 * and stores them in final fields next to the FrameLayout root. If any child is missing, bind
 * throws before a binding exists, so every field of a returned binding refers to a real view.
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

public final class RecoveryViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView birthDateTextView;

  @NonNull
  public final EditText emailEditText;

  @NonNull
  public final TextView pageTitleTextView;

  @NonNull
  public final TextView recoveryBtn;

  @NonNull
  public final EditText surnameEditText;

  private RecoveryViewBinding(@NonNull FrameLayout rootView, @NonNull TextView birthDateTextView,
      @NonNull EditText emailEditText, @NonNull TextView pageTitleTextView,
      @NonNull TextView recoveryBtn, @NonNull EditText surnameEditText) {
    this.rootView = rootView;
    this.birthDateTextView = birthDateTextView;
    this.emailEditText = emailEditText;
    this.pageTitleTextView = pageTitleTextView;
    this.recoveryBtn = recoveryBtn;
    this.surnameEditText = surnameEditText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecoveryViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecoveryViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach, so parent only supplies layout parameters. The
    // separate addView lets bind work on the same root either way, but passing true with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.recovery_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecoveryViewBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the error code. Because id is set
    // before each lookup, after a break it holds the first missing ID in lookup order: if
    // emailEditText and surnameEditText are both absent, only emailEditText is reported.
    missingId: {
      id = R.id.birthDateTextView;
      TextView birthDateTextView = ViewBindings.findChildViewById(rootView, id);
      if (birthDateTextView == null) {
        break missingId;
      }

      id = R.id.emailEditText;
      EditText emailEditText = ViewBindings.findChildViewById(rootView, id);
      if (emailEditText == null) {
        break missingId;
      }

      id = R.id.pageTitleTextView;
      TextView pageTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (pageTitleTextView == null) {
        break missingId;
      }

      id = R.id.recoveryBtn;
      TextView recoveryBtn = ViewBindings.findChildViewById(rootView, id);
      if (recoveryBtn == null) {
        break missingId;
      }

      id = R.id.surnameEditText;
      EditText surnameEditText = ViewBindings.findChildViewById(rootView, id);
      if (surnameEditText == null) {
        break missingId;
      }

      return new RecoveryViewBinding((FrameLayout) rootView, birthDateTextView, emailEditText,
          pageTitleTextView, recoveryBtn, surnameEditText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
