/*
 * Binds the views of the fragment_profile_credentials layout to typed final fields. These are two
 * Material text fields, each with an EmptyStateTextInputLayout field, plus a loading indicator
 * with a background view and the toolbar views. Both inflate overloads build the layout and pass
 * its root to bind. bind looks up each required child by id in a fixed order and throws with the
 * first missing id's resource name. Otherwise it builds the binding, and getRoot returns the root.
 * The vRoot field is the root itself, not a looked-up child.
 */
package eu.obdenia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bellenor.obdenia.common.EmptyStateTextInputLayout;
import com.google.android.material.textfield.TextInputEditText;
import com.wang.avi.AVLoadingIndicatorView;

import eu.obdenia.app.R;

public final class FragmentProfileCredentialsBinding implements ViewBinding {
  /**
   * Private and reached through getRoot; it is the same object as vRoot because bind passes the
   * cast root for both.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextInputEditText etLogin;

  @NonNull
  public final TextInputEditText etPwd;

  @NonNull
  public final AppCompatImageView ivBack;

  /**
   * Typed as EmptyStateTextInputLayout, so the view with this id must be of that class for bind to
   * succeed.
   */
  @NonNull
  public final EmptyStateTextInputLayout outlinedTextField;

  @NonNull
  public final EmptyStateTextInputLayout outlinedTextField2;

  @NonNull
  public final Barrier top;

  @NonNull
  public final TextView tvText;

  @NonNull
  public final TextView tvToolbar;

  @NonNull
  public final View vBg;

  @NonNull
  public final ConstraintLayout vChange;

  @NonNull
  public final AVLoadingIndicatorView vLoading;

  @NonNull
  public final View vLoadingBg;

  /**
   * Not looked up: bind fills it by casting the root, so it and getRoot() always refer to one
   * view.
   */
  @NonNull
  public final ConstraintLayout vRoot;

  private FragmentProfileCredentialsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextInputEditText etLogin, @NonNull TextInputEditText etPwd,
      @NonNull AppCompatImageView ivBack,
      @NonNull EmptyStateTextInputLayout outlinedTextField,
      @NonNull EmptyStateTextInputLayout outlinedTextField2, @NonNull Barrier top,
      @NonNull TextView tvText, @NonNull TextView tvToolbar, @NonNull View vBg,
      @NonNull ConstraintLayout vChange, @NonNull AVLoadingIndicatorView vLoading,
      @NonNull View vLoadingBg, @NonNull ConstraintLayout vRoot) {
    this.rootView = rootView;
    this.etLogin = etLogin;
    this.etPwd = etPwd;
    this.ivBack = ivBack;
    this.outlinedTextField = outlinedTextField;
    this.outlinedTextField2 = outlinedTextField2;
    this.top = top;
    this.tvText = tvText;
    this.tvToolbar = tvToolbar;
    this.vBg = vBg;
    this.vChange = vChange;
    this.vLoading = vLoading;
    this.vLoadingBg = vLoadingBg;
    this.vRoot = vRoot;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProfileCredentialsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent or attaching, leaving the caller to place the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProfileCredentialsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes the inflater return the inflated root, which is what bind needs.
    // Attaching is done by hand below only when asked.
    View root = inflater.inflate(R.layout.fragment_profile_credentials, parent, false);
    // parent must be non-null whenever attachToParent is true, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProfileCredentialsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup first stores its id, so after a break id names the first required view not
    // found. For example, if etPwd is absent while etLogin exists, the exception names etPwd.
    missingId: {
      id = R.id.etLogin;
      TextInputEditText etLogin = ViewBindings.findChildViewById(rootView, id);
      if (etLogin == null) {
        break missingId;
      }

      id = R.id.etPwd;
      TextInputEditText etPwd = ViewBindings.findChildViewById(rootView, id);
      if (etPwd == null) {
        break missingId;
      }

      id = R.id.ivBack;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.outlinedTextField;
      // The result type is inferred from this variable, so a view with this id but another class
      // throws a ClassCastException here rather than leading to the break.
      EmptyStateTextInputLayout outlinedTextField = ViewBindings.findChildViewById(rootView, id);
      if (outlinedTextField == null) {
        break missingId;
      }

      id = R.id.outlinedTextField2;
      EmptyStateTextInputLayout outlinedTextField2 = ViewBindings.findChildViewById(rootView, id);
      if (outlinedTextField2 == null) {
        break missingId;
      }

      id = R.id.top;
      Barrier top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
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

      id = R.id.vBg;
      View vBg = ViewBindings.findChildViewById(rootView, id);
      if (vBg == null) {
        break missingId;
      }

      id = R.id.vChange;
      ConstraintLayout vChange = ViewBindings.findChildViewById(rootView, id);
      if (vChange == null) {
        break missingId;
      }

      id = R.id.vLoading;
      AVLoadingIndicatorView vLoading = ViewBindings.findChildViewById(rootView, id);
      if (vLoading == null) {
        break missingId;
      }

      id = R.id.vLoadingBg;
      View vLoadingBg = ViewBindings.findChildViewById(rootView, id);
      if (vLoadingBg == null) {
        break missingId;
      }

      // Taken by casting the root because findChildViewById searches only the root's descendants;
      // a non-ConstraintLayout root throws a ClassCastException.
      ConstraintLayout vRoot = (ConstraintLayout) rootView;

      // Reached only when every lookup found its view, so no @NonNull field is given null.
      return new FragmentProfileCredentialsBinding((ConstraintLayout) rootView, etLogin, etPwd,
          ivBack, outlinedTextField, outlinedTextField2, top, tvText, tvToolbar, vBg, vChange,
          vLoading, vLoadingBg, vRoot);
    }
    // Turns the failed numeric id into its package:type/entry name for the message. The
    // NullPointerException below then stops binding of a layout that lacks a required view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
