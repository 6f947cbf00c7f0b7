/*
 * Gives typed, final references to the views of the fragment_profile_settings_select layout,
 * following the same path as the profile settings binding. inflate builds the layout and hands its
 * root to bind, which looks up each view by id and either builds the binding or throws a
 * NullPointerException naming the first missing id. Unlike that binding it has no vRoot field, so
 * the root view is reachable only through getRoot.
 */
package eu.obdenia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import eu.obdenia.app.R;

public final class FragmentProfileSettingsSelectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatEditText etQuery;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final AppCompatImageView ivStartIcon;

  @NonNull
  public final RecyclerView rvContent;

  @NonNull
  public final Barrier top;

  @NonNull
  public final TextView tvToolbar;

  @NonNull
  public final MaterialCardView vSearch;

  private FragmentProfileSettingsSelectBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatEditText etQuery, @NonNull AppCompatImageView ivBack,
      @NonNull AppCompatImageView ivStartIcon, @NonNull RecyclerView rvContent,
      @NonNull Barrier top, @NonNull TextView tvToolbar, @NonNull MaterialCardView vSearch) {
    this.rootView = rootView;
    this.etQuery = etQuery;
    this.ivBack = ivBack;
    this.ivStartIcon = ivStartIcon;
    this.rvContent = rvContent;
    this.top = top;
    this.tvToolbar = tvToolbar;
    this.vSearch = vSearch;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProfileSettingsSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProfileSettingsSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params. When attachToParent is true, parent must be
    // non-null, and the root is added to it before bind runs, so a missing view throws after
    // attaching.
    View root = inflater.inflate(R.layout.fragment_profile_settings_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * As in the settings binding, each result is cast to the declared type of its local, so a view
   * with the right id but another class throws ClassCastException rather than the missing-view
   * error.
   */
  @NonNull
  public static FragmentProfileSettingsSelectBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Order sets what is reported: if both etQuery and rvContent are missing, the block is left
      // at etQuery and rvContent is never searched.
      id = R.id.etQuery;
      AppCompatEditText etQuery = ViewBindings.findChildViewById(rootView, id);
      if (etQuery == null) {
        break missingId;
      }

      id = R.id.ivBack;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivStartIcon;
      AppCompatImageView ivStartIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivStartIcon == null) {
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

      id = R.id.vSearch;
      MaterialCardView vSearch = ViewBindings.findChildViewById(rootView, id);
      if (vSearch == null) {
        break missingId;
      }

      // The root is cast only here, after all seven lookups have succeeded, so a root that is not
      // a ConstraintLayout fails with ClassCastException only once every view is present.
      return new FragmentProfileSettingsSelectBinding((ConstraintLayout) rootView, etQuery, ivBack,
          ivStartIcon, rvContent, top, tvToolbar, vSearch);
    }
    // Only a break reaches here; id holds the first missing view, which is turned into its full
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
