/*
 * Gives typed access to the views of R.layout.fragment_profile_passengers, a RecyclerView among
 * them. Either inflate overload inflates that layout and passes the root to bind. bind looks up
 * thirteen children by id in the order of the fields and constructs the binding only when all of
 * them exist; the first missing id ends the lookup with a NullPointerException naming it. All
 * fields are final and fixed after construction, so layout edits need matching changes to the
 * fields, the constructor and bind.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import eu.obdenia.app.R;

/**
 * Unlike the single-passenger binding, no field here aliases the root, so the top-level layout is
 * reachable only through getRoot.
 */
public final class FragmentProfilePassengersBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivAdd;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final AppCompatImageView ivIcon;

  /**
   * bind only locates this RecyclerView; it sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView rvContent;

  @NonNull
  public final Barrier top;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvEmptyDesc;

  @NonNull
  public final TextView tvEmptyTitle;

  @NonNull
  public final TextView tvText;

  @NonNull
  public final TextView tvToolbar;

  @NonNull
  public final ConstraintLayout vAdd;

  @NonNull
  public final ConstraintLayout vEmpty;

  @NonNull
  public final ConstraintLayout vFind;

  /**
   * Parameter order must match the argument list in bind. Several parameters share the TextView or
   * ConstraintLayout type, so a swap would compile and bind the wrong view.
   */
  private FragmentProfilePassengersBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivAdd, @NonNull AppCompatImageView ivBack,
      @NonNull AppCompatImageView ivIcon, @NonNull RecyclerView rvContent, @NonNull Barrier top,
      @NonNull TextView tvDelete, @NonNull TextView tvEmptyDesc, @NonNull TextView tvEmptyTitle,
      @NonNull TextView tvText, @NonNull TextView tvToolbar, @NonNull ConstraintLayout vAdd,
      @NonNull ConstraintLayout vEmpty, @NonNull ConstraintLayout vFind) {
    this.rootView = rootView;
    this.ivAdd = ivAdd;
    this.ivBack = ivBack;
    this.ivIcon = ivIcon;
    this.rvContent = rvContent;
    this.top = top;
    this.tvDelete = tvDelete;
    this.tvEmptyDesc = tvEmptyDesc;
    this.tvEmptyTitle = tvEmptyTitle;
    this.tvText = tvText;
    this.tvToolbar = tvToolbar;
    this.vAdd = vAdd;
    this.vEmpty = vEmpty;
    this.vFind = vFind;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProfilePassengersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Same contract as the other inflate: parent supplies layout params during inflation, attachment
   * happens through addView, and passing attachToParent true with a null parent throws
   * NullPointerException.
   */
  @NonNull
  public static FragmentProfilePassengersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_profile_passengers, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProfilePassengersBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    // A break from any check skips the return below. For example, if vEmpty is absent, id equals
    // R.id.vEmpty when the block ends and vFind is never searched.
    missingId: {
      id = R.id.ivAdd;
      AppCompatImageView ivAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivAdd == null) {
        break missingId;
      }

      id = R.id.ivBack;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivIcon;
      AppCompatImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.rvContent;
      RecyclerView rvContent = ViewBindings.findChildViewById(rootView, id);
      if (rvContent == null) {
        break missingId;
      }

      id = R.id.top;
      Barrier top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }

      id = R.id.tvDelete;
      TextView tvDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tvEmptyDesc;
      TextView tvEmptyDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyDesc == null) {
        break missingId;
      }

      id = R.id.tvEmptyTitle;
      TextView tvEmptyTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyTitle == null) {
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

      id = R.id.vAdd;
      ConstraintLayout vAdd = ViewBindings.findChildViewById(rootView, id);
      if (vAdd == null) {
        break missingId;
      }

      id = R.id.vEmpty;
      ConstraintLayout vEmpty = ViewBindings.findChildViewById(rootView, id);
      if (vEmpty == null) {
        break missingId;
      }

      id = R.id.vFind;
      ConstraintLayout vFind = ViewBindings.findChildViewById(rootView, id);
      if (vFind == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only here, after all lookups, so a root of another
      // type fails with ClassCastException only once every child has been found.
      return new FragmentProfilePassengersBinding((ConstraintLayout) rootView, ivAdd, ivBack,
          ivIcon, rvContent, top, tvDelete, tvEmptyDesc, tvEmptyTitle, tvText, tvToolbar, vAdd,
          vEmpty, vFind);
    }
    // Maps the id to its package:type/entry resource name before throwing, so the message
    // identifies the first view that could not be found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
