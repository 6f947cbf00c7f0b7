/*
 * Gives typed access to the views of the fragment_bottom_text layout, so callers can skip their
 * own findViewById calls. Either inflate overload builds the view tree and passes its root to
 * bind. bind looks up each required child by id in a fixed order and hands the results to the
 * private constructor. The fields hold the same view instances found in the tree, so changes made
 * through them show on screen.
 */
package eu.obdenia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bellenor.obdenia.common.EmptyStateTextInputLayout;
import com.google.android.material.textfield.TextInputEditText;

import eu.obdenia.app.R;

public final class FragmentBottomTextBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to ConstraintLayout and returned by getRoot; vRoot holds this
   * same object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextInputEditText etNumber;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvDone;

  @NonNull
  public final TextView tvError;

  @NonNull
  public final TextView tvToolbar;

  @NonNull
  public final View vBackground;

  @NonNull
  public final View vDash;

  @NonNull
  public final EmptyStateTextInputLayout vOutlined;

  /**
   * Not looked up by id: bind assigns the root view itself here, so this field and getRoot return
   * one and the same ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout vRoot;

  @NonNull
  public final View vSpace;

  private FragmentBottomTextBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextInputEditText etNumber, @NonNull TextView tvDesc, @NonNull TextView tvDone,
      @NonNull TextView tvError, @NonNull TextView tvToolbar, @NonNull View vBackground,
      @NonNull View vDash, @NonNull EmptyStateTextInputLayout vOutlined,
      @NonNull ConstraintLayout vRoot, @NonNull View vSpace) {
    this.rootView = rootView;
    this.etNumber = etNumber;
    this.tvDesc = tvDesc;
    this.tvDone = tvDone;
    this.tvError = tvError;
    this.tvToolbar = tvToolbar;
    this.vBackground = vBackground;
    this.vDash = vDash;
    this.vOutlined = vOutlined;
    this.vRoot = vRoot;
    this.vSpace = vSpace;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBottomTextBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBottomTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so that layout params are generated from it, but the root is always
    // inflated detached and attached separately below. With attachToParent true the parent must
    // not be null, because addView is called on it.
    View root = inflater.inflate(R.layout.fragment_bottom_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBottomTextBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block works as a jump target. Each failed lookup breaks out of it and skips the
    // return, leaving id set to the id that was not found.
    missingId: {
      id = R.id.etNumber;
      TextInputEditText etNumber = ViewBindings.findChildViewById(rootView, id);
      if (etNumber == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tvDone;
      TextView tvDone = ViewBindings.findChildViewById(rootView, id);
      if (tvDone == null) {
        break missingId;
      }

      id = R.id.tvError;
      TextView tvError = ViewBindings.findChildViewById(rootView, id);
      if (tvError == null) {
        break missingId;
      }

      id = R.id.tvToolbar;
      TextView tvToolbar = ViewBindings.findChildViewById(rootView, id);
      if (tvToolbar == null) {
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

      id = R.id.vOutlined;
      EmptyStateTextInputLayout vOutlined = ViewBindings.findChildViewById(rootView, id);
      if (vOutlined == null) {
        break missingId;
      }

      // The root is bound as vRoot without a lookup. The cast throws ClassCastException if bind
      // received something other than a ConstraintLayout, before vSpace is ever checked.
      ConstraintLayout vRoot = (ConstraintLayout) rootView;

      id = R.id.vSpace;
      View vSpace = ViewBindings.findChildViewById(rootView, id);
      if (vSpace == null) {
        break missingId;
      }

      return new FragmentBottomTextBinding((ConstraintLayout) rootView, etNumber, tvDesc, tvDone,
          tvError, tvToolbar, vBackground, vDash, vOutlined, vRoot, vSpace);
    }
    // Converts the failing id into its full resource name for the message. For example, if tvDone
    // is absent, the block ends with id equal to R.id.tvDone, and the exception names that entry
    // rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
