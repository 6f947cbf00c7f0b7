/*
 * Binds the fragment_bottom_consents layout: texts named all, configure, deny, a consent
 * description and a toolbar title, plus background, dash and space views. The inflate overloads
 * inflate the tree and delegate to bind. bind looks up each child by id in order and throws,
 * naming the first id that is absent. When nothing is missing, it builds an immutable holder whose
 * root is also exposed as vRoot.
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

import eu.obdenia.app.R;

public final class FragmentBottomConsentsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvAll;

  @NonNull
  public final TextView tvConfigure;

  @NonNull
  public final TextView tvConsentsDesc;

  @NonNull
  public final TextView tvDeny;

  @NonNull
  public final TextView tvToolbar;

  /**
   * Plain View; bind accepts any view class under this id.
   */
  @NonNull
  public final View vBackground;

  @NonNull
  public final View vDash;

  /**
   * Holds the same object as rootView.
   */
  @NonNull
  public final ConstraintLayout vRoot;

  @NonNull
  public final View vSpace;

  /**
   * Private; only bind creates instances, once every child has been found.
   */
  private FragmentBottomConsentsBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvAll,
      @NonNull TextView tvConfigure, @NonNull TextView tvConsentsDesc, @NonNull TextView tvDeny,
      @NonNull TextView tvToolbar, @NonNull View vBackground, @NonNull View vDash,
      @NonNull ConstraintLayout vRoot, @NonNull View vSpace) {
    this.rootView = rootView;
    this.tvAll = tvAll;
    this.tvConfigure = tvConfigure;
    this.tvConsentsDesc = tvConsentsDesc;
    this.tvDeny = tvDeny;
    this.tvToolbar = tvToolbar;
    this.vBackground = vBackground;
    this.vDash = vDash;
    this.vRoot = vRoot;
    this.vSpace = vSpace;
  }

  /**
   * Returns the layout's top view.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the root is neither attached nor sized by a container.
   */
  @NonNull
  public static FragmentBottomConsentsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflating with attach false makes the inflater return the layout root rather than the parent.
   * A true attachToParent then requires a non-null parent, because addView is called on it.
   */
  @NonNull
  public static FragmentBottomConsentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_bottom_consents, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBottomConsentsBinding bind(@NonNull View rootView) {
    // Keeps the id of the current lookup for the message if that lookup fails.
    int id;
    // Leaving this block by break goes straight to the exception; the return runs only when all
    // eight lookups find a view.
    missingId: {
      id = R.id.tvAll;
      // findChildViewById searches beneath rootView and returns null when the id is absent.
      TextView tvAll = ViewBindings.findChildViewById(rootView, id);
      if (tvAll == null) {
        break missingId;
      }

      id = R.id.tvConfigure;
      TextView tvConfigure = ViewBindings.findChildViewById(rootView, id);
      if (tvConfigure == null) {
        break missingId;
      }

      id = R.id.tvConsentsDesc;
      TextView tvConsentsDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvConsentsDesc == null) {
        break missingId;
      }

      id = R.id.tvDeny;
      TextView tvDeny = ViewBindings.findChildViewById(rootView, id);
      if (tvDeny == null) {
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

      // Throws ClassCastException if the top view is not a ConstraintLayout; this is separate from
      // the missing-view path.
      ConstraintLayout vRoot = (ConstraintLayout) rootView;

      id = R.id.vSpace;
      View vSpace = ViewBindings.findChildViewById(rootView, id);
      if (vSpace == null) {
        break missingId;
      }

      return new FragmentBottomConsentsBinding((ConstraintLayout) rootView, tvAll, tvConfigure,
          tvConsentsDesc, tvDeny, tvToolbar, vBackground, vDash, vRoot, vSpace);
    }
    // Names the missing view, for example "eu.obdenia.app:id/tvDeny".
    String missingId = rootView.getResources().getResourceName(id);
    // At most one id is named, since the search stops at the first missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
