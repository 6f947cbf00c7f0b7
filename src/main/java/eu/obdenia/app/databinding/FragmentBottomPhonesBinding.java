/*
 * Binds the fragment_bottom_phones layout: a back icon, a RecyclerView list, a constraint Barrier,
 * a toolbar title and plain background and dash views. The inflate overloads inflate the tree and
 * pass it to bind, which looks up the children in order. bind returns a binding only when all
 * seven are found and otherwise throws, naming the first missing id. The root is exposed both
 * through getRoot and as vRoot.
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

public final class FragmentBottomPhonesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final RecyclerView rvItems;

  /**
   * A constraint Barrier is itself a View, so it is located by id like the other children.
   */
  @NonNull
  public final Barrier top;

  @NonNull
  public final TextView tvToolbar;

  /**
   * Plain View type, so any view class with this id passes the lookup; the same holds for
   * vBackground2 and vDash.
   */
  @NonNull
  public final View vBackground;

  @NonNull
  public final View vBackground2;

  @NonNull
  public final View vDash;

  /**
   * The same object as rootView.
   */
  @NonNull
  public final ConstraintLayout vRoot;

  /**
   * Private; only bind calls it, after every lookup has succeeded.
   */
  private FragmentBottomPhonesBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivBack, @NonNull RecyclerView rvItems, @NonNull Barrier top,
      @NonNull TextView tvToolbar, @NonNull View vBackground, @NonNull View vBackground2,
      @NonNull View vDash, @NonNull ConstraintLayout vRoot) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.rvItems = rvItems;
    this.top = top;
    this.tvToolbar = tvToolbar;
    this.vBackground = vBackground;
    this.vBackground2 = vBackground2;
    this.vDash = vDash;
    this.vRoot = vRoot;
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
   * Inflates with no parent, leaving the root detached.
   */
  @NonNull
  public static FragmentBottomPhonesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is asked not to attach, so it returns the layout root. A true attachToParent then
   * requires a non-null parent for addView.
   */
  @NonNull
  public static FragmentBottomPhonesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_bottom_phones, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBottomPhonesBinding bind(@NonNull View rootView) {
    // Holds the id being resolved, so the failure message can name it.
    int id;
    // A break here skips construction and goes to the exception; the return needs all seven
    // lookups to succeed.
    missingId: {
      id = R.id.ivBack;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.rvItems;
      // findChildViewById looks beneath rootView and returns null when the id is absent.
      RecyclerView rvItems = ViewBindings.findChildViewById(rootView, id);
      if (rvItems == null) {
        break missingId;
      }

      id = R.id.top;
      Barrier top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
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

      id = R.id.vBackground2;
      View vBackground2 = ViewBindings.findChildViewById(rootView, id);
      if (vBackground2 == null) {
        break missingId;
      }

      id = R.id.vDash;
      View vDash = ViewBindings.findChildViewById(rootView, id);
      if (vDash == null) {
        break missingId;
      }

      // Throws ClassCastException if the top view is not a ConstraintLayout.
      ConstraintLayout vRoot = (ConstraintLayout) rootView;

      return new FragmentBottomPhonesBinding((ConstraintLayout) rootView, ivBack, rvItems, top,
          tvToolbar, vBackground, vBackground2, vDash, vRoot);
    }
    // Reports, for example, "eu.obdenia.app:id/rvItems" when that list is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing view is reported, since the block is left at the first null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
