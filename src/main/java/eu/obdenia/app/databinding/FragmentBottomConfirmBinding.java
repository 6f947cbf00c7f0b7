/*
 * Wraps the fragment_bottom_confirm layout: an icon, cancel and confirm texts, a description, a
 * toolbar title and three plain views named for background, dash and space. The inflate overloads
 * build the tree and hand it to bind, which resolves each id in turn. bind either returns a
 * binding holding all of them or throws, naming the first id it could not find. The root is
 * exposed twice, through getRoot and through vRoot.
 */
package eu.obdenia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import eu.obdenia.app.R;

public final class FragmentBottomConfirmBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivIcon;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvToolbar;

  /**
   * Plain View, so any view class carrying this id satisfies the lookup.
   */
  @NonNull
  public final View vBackground;

  @NonNull
  public final View vDash;

  /**
   * The same object as rootView; bind casts the root view once for each of the two arguments.
   */
  @NonNull
  public final ConstraintLayout vRoot;

  @NonNull
  public final View vSpace;

  /**
   * Private; the only caller is bind, once every child is found.
   */
  private FragmentBottomConfirmBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivIcon, @NonNull TextView tvCancel, @NonNull TextView tvConfirm,
      @NonNull TextView tvDesc, @NonNull TextView tvToolbar, @NonNull View vBackground,
      @NonNull View vDash, @NonNull ConstraintLayout vRoot, @NonNull View vSpace) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvDesc = tvDesc;
    this.tvToolbar = tvToolbar;
    this.vBackground = vBackground;
    this.vDash = vDash;
    this.vRoot = vRoot;
    this.vSpace = vSpace;
  }

  /**
   * Returns the layout's top view for the caller to place on screen.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so nothing is attached and no container layout params apply.
   */
  @NonNull
  public static FragmentBottomConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attach is false in the inflate call so the returned view is the layout root; when
   * attachToParent is true, the parent must be non-null for addView.
   */
  @NonNull
  public static FragmentBottomConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_bottom_confirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBottomConfirmBinding bind(@NonNull View rootView) {
    // Tracks the id under lookup so the failure message can name it.
    int id;
    // Any null lookup breaks to the exception after this block; the constructor runs only when all
    // eight lookups succeed.
    missingId: {
      id = R.id.ivIcon;
      AppCompatImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvConfirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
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

      // This cast sits between lookups but cannot break to the exception below; a
      // non-ConstraintLayout root throws ClassCastException here.
      ConstraintLayout vRoot = (ConstraintLayout) rootView;

      id = R.id.vSpace;
      View vSpace = ViewBindings.findChildViewById(rootView, id);
      if (vSpace == null) {
        break missingId;
      }

      return new FragmentBottomConfirmBinding((ConstraintLayout) rootView, ivIcon, tvCancel,
          tvConfirm, tvDesc, tvToolbar, vBackground, vDash, vRoot, vSpace);
    }
    // Resolves the id to "package:type/name", for example "eu.obdenia.app:id/vSpace", for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // Reports only the first missing view, since the block is left at the first null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
