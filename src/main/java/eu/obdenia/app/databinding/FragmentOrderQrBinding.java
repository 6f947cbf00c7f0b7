/*
 * Binds the fragment_order_qr layout: inflate produces the view tree, and bind resolves seven
 * required children by id, including a ViewPager2, a LinearLayout and a RelativeLayout, before
 * wrapping them with the root. Only the views are held; nothing here sets adapters, listeners or
 * text, so any of those must be applied to the returned fields after binding.
 */
package eu.obdenia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import eu.obdenia.app.R;

public final class FragmentOrderQrBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final AppCompatImageView ivPdf;

  @NonNull
  public final AppCompatImageView ivWallet;

  @NonNull
  public final TextView tvToolbar;

  @NonNull
  public final LinearLayout vDots;

  @NonNull
  public final ViewPager2 vPager;

  @NonNull
  public final RelativeLayout vToolBar;

  private FragmentOrderQrBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivBack, @NonNull AppCompatImageView ivPdf,
      @NonNull AppCompatImageView ivWallet, @NonNull TextView tvToolbar,
      @NonNull LinearLayout vDots, @NonNull ViewPager2 vPager, @NonNull RelativeLayout vToolBar) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivPdf = ivPdf;
    this.ivWallet = ivWallet;
    this.tvToolbar = tvToolbar;
    this.vDots = vDots;
    this.vPager = vPager;
    this.vToolBar = vToolBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOrderQrBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOrderQrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Calling inflate(inflater) is equivalent to passing a null parent with attachToParent false;
    // with attachToParent true, a null parent makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.fragment_order_qr, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOrderQrBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run ivBack, ivPdf, ivWallet, tvToolbar, vDots, vPager, vToolBar. If ivWallet is
    // missing, for example, id still holds R.id.ivWallet when the break lands below, and the later
    // four are never searched.
    missingId: {
      id = R.id.ivBack;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivPdf;
      AppCompatImageView ivPdf = ViewBindings.findChildViewById(rootView, id);
      if (ivPdf == null) {
        break missingId;
      }

      id = R.id.ivWallet;
      AppCompatImageView ivWallet = ViewBindings.findChildViewById(rootView, id);
      if (ivWallet == null) {
        break missingId;
      }

      id = R.id.tvToolbar;
      TextView tvToolbar = ViewBindings.findChildViewById(rootView, id);
      if (tvToolbar == null) {
        break missingId;
      }

      id = R.id.vDots;
      LinearLayout vDots = ViewBindings.findChildViewById(rootView, id);
      if (vDots == null) {
        break missingId;
      }

      id = R.id.vPager;
      ViewPager2 vPager = ViewBindings.findChildViewById(rootView, id);
      if (vPager == null) {
        break missingId;
      }

      id = R.id.vToolBar;
      RelativeLayout vToolBar = ViewBindings.findChildViewById(rootView, id);
      if (vToolBar == null) {
        break missingId;
      }

      return new FragmentOrderQrBinding((ConstraintLayout) rootView, ivBack, ivPdf, ivWallet,
          tvToolbar, vDots, vPager, vToolBar);
    }
    // The message is built with concat, and getResourceName can itself throw if id is not a
    // resource known to the root's Resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
