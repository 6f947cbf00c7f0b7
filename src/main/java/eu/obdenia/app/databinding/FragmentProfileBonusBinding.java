/*
 * Binds the views of the fragment_profile_bonus layout, including an empty-state group and a
 * loading indicator over a background view, to typed final fields. Both inflate overloads build
 * the layout and pass its root to bind. bind looks up nine required children by id in a fixed
 * order and stops at the first one that is absent, throwing with its resource name. When all nine
 * are found, the private constructor stores them with the root that getRoot returns. Unlike some
 * sibling bindings, no field here holds the root besides the private one.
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

import com.wang.avi.AVLoadingIndicatorView;

import eu.obdenia.app.R;

public final class FragmentProfileBonusBinding implements ViewBinding {
  /**
   * Exposed only via getRoot; bind casts the inflated root to ConstraintLayout before storing it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final RecyclerView rvContent;

  @NonNull
  public final Barrier top;

  @NonNull
  public final TextView tvEmptyDesc;

  @NonNull
  public final TextView tvEmptyTitle;

  @NonNull
  public final TextView tvToolbar;

  @NonNull
  public final ConstraintLayout vEmpty;

  /**
   * Typed as AVLoadingIndicatorView, so the view with id vLoading must be of that class; bind
   * fails with a ClassCastException otherwise.
   */
  @NonNull
  public final AVLoadingIndicatorView vLoading;

  @NonNull
  public final View vLoadingBg;

  private FragmentProfileBonusBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivBack, @NonNull RecyclerView rvContent, @NonNull Barrier top,
      @NonNull TextView tvEmptyDesc, @NonNull TextView tvEmptyTitle, @NonNull TextView tvToolbar,
      @NonNull ConstraintLayout vEmpty, @NonNull AVLoadingIndicatorView vLoading,
      @NonNull View vLoadingBg) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.rvContent = rvContent;
    this.top = top;
    this.tvEmptyDesc = tvEmptyDesc;
    this.tvEmptyTitle = tvEmptyTitle;
    this.tvToolbar = tvToolbar;
    this.vEmpty = vEmpty;
    this.vLoading = vLoading;
    this.vLoadingBg = vLoadingBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProfileBonusBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the caller must attach the returned root and supply its layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProfileBonusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the inflated root itself. With true the inflater
    // would return the parent instead.
    View root = inflater.inflate(R.layout.fragment_profile_bonus, parent, false);
    // A true attachToParent with a null parent throws a NullPointerException in addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProfileBonusBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is kept outside the labeled block so that, after a break, it holds the id of the lookup
    // that failed. Lookups run in the order written, so if both tvEmptyTitle and vLoading are
    // missing, only tvEmptyTitle is reported.
    missingId: {
      id = R.id.ivBack;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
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

      id = R.id.tvToolbar;
      TextView tvToolbar = ViewBindings.findChildViewById(rootView, id);
      if (tvToolbar == null) {
        break missingId;
      }

      id = R.id.vEmpty;
      ConstraintLayout vEmpty = ViewBindings.findChildViewById(rootView, id);
      if (vEmpty == null) {
        break missingId;
      }

      id = R.id.vLoading;
      // findChildViewById returns a type inferred from this variable, so a view with this id but
      // another class throws a ClassCastException here instead of returning null.
      AVLoadingIndicatorView vLoading = ViewBindings.findChildViewById(rootView, id);
      if (vLoading == null) {
        break missingId;
      }

      id = R.id.vLoadingBg;
      View vLoadingBg = ViewBindings.findChildViewById(rootView, id);
      if (vLoadingBg == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeed, so every @NonNull field gets a real view.
      return new FragmentProfileBonusBinding((ConstraintLayout) rootView, ivBack, rvContent, top,
          tvEmptyDesc, tvEmptyTitle, tvToolbar, vEmpty, vLoading, vLoadingBg);
    }
    // getResourceName gives the id's full package:type/entry name, so the exception names the
    // missing view and not just a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
