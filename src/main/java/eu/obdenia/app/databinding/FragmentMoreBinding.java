/*
 * Binds seven views of the fragment_more layout to final fields. These are two image views, a
 * RecyclerView, a Barrier, a toolbar TextView, an AVLoadingIndicatorView and a plain View.
 * Creating an instance goes through inflate, which delegates to bind, or through bind directly on
 * an existing root. bind returns only when every id is found under a ConstraintLayout root;
 * otherwise it throws.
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

public final class FragmentMoreBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final AppCompatImageView ivShare;

  @NonNull
  public final RecyclerView rvContent;

  /**
   * A Barrier is looked up by id like the other views and must also be present, or bind fails.
   */
  @NonNull
  public final Barrier top;

  @NonNull
  public final TextView tvToolbar;

  @NonNull
  public final AVLoadingIndicatorView vLoading;

  @NonNull
  public final View vLoadingBg;

  /**
   * Reachable only from bind, which has already null-checked each argument.
   */
  private FragmentMoreBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivBack, @NonNull AppCompatImageView ivShare,
      @NonNull RecyclerView rvContent, @NonNull Barrier top, @NonNull TextView tvToolbar,
      @NonNull AVLoadingIndicatorView vLoading, @NonNull View vLoadingBg) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivShare = ivShare;
    this.rvContent = rvContent;
    this.top = top;
    this.tvToolbar = tvToolbar;
    this.vLoading = vLoading;
    this.vLoadingBg = vLoadingBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When parent is given, it supplies layout params. The root is added to it only when
   * attachToParent is true, in which case parent must be non-null.
   */
  @NonNull
  public static FragmentMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated without attaching so the returned view is the layout root and bind receives
    // that root.
    View root = inflater.inflate(R.layout.fragment_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMoreBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is updated before each lookup, so the break leaves the missing id for the exception
    // message below.
    missingId: {
      id = R.id.ivBack;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivShare;
      AppCompatImageView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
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

      id = R.id.tvToolbar;
      TextView tvToolbar = ViewBindings.findChildViewById(rootView, id);
      if (tvToolbar == null) {
        break missingId;
      }

      // For example, with vLoading missing, the five earlier lookups succeed, id stays
      // R.id.vLoading after the break, and vLoadingBg is never looked up.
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

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new FragmentMoreBinding((ConstraintLayout) rootView, ivBack, ivShare, rvContent, top,
          tvToolbar, vLoading, vLoadingBg);
    }
    // The message uses the id's full package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
