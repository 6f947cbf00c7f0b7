/*
 * Binds the fragment_bottom_privacy_settings layout to typed fields: three consent switches, their
 * title and description texts, the action texts and the decorative views. Callers get an instance
 * from either inflate overload, which inflates the layout and passes its root to bind, or by
 * calling bind on a root they already have. bind finds each child by resource id in a fixed order
 * and throws NullPointerException naming the first id it cannot find. Because the constructor is
 * reached only after every lookup succeeds, each looked-up field of a built instance is non-null.
 */
package eu.obdenia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import eu.obdenia.app.R;

public final class FragmentBottomPrivacySettingsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SwitchCompat cbEssential;

  @NonNull
  public final SwitchCompat cbMarketing;

  @NonNull
  public final SwitchCompat cbStatistics;

  @NonNull
  public final TextView tvAll;

  @NonNull
  public final TextView tvDeny;

  @NonNull
  public final TextView tvEssentialDesc;

  @NonNull
  public final TextView tvEssentialTitle;

  @NonNull
  public final TextView tvMarketingDesc;

  @NonNull
  public final TextView tvMarketingTitle;

  @NonNull
  public final TextView tvSelect;

  @NonNull
  public final TextView tvStatisticTitle;

  @NonNull
  public final TextView tvStatisticsDesc;

  @NonNull
  public final TextView tvToolbar;

  @NonNull
  public final View vBackground;

  @NonNull
  public final View vDash;

  @NonNull
  public final ConstraintLayout vRoot;

  @NonNull
  public final View vSpace;

  /**
   * Private, so instances come only from bind, which has already null-checked every looked-up view
   * it passes in.
   */
  private FragmentBottomPrivacySettingsBinding(@NonNull ConstraintLayout rootView,
      @NonNull SwitchCompat cbEssential, @NonNull SwitchCompat cbMarketing,
      @NonNull SwitchCompat cbStatistics, @NonNull TextView tvAll, @NonNull TextView tvDeny,
      @NonNull TextView tvEssentialDesc, @NonNull TextView tvEssentialTitle,
      @NonNull TextView tvMarketingDesc, @NonNull TextView tvMarketingTitle,
      @NonNull TextView tvSelect, @NonNull TextView tvStatisticTitle,
      @NonNull TextView tvStatisticsDesc, @NonNull TextView tvToolbar, @NonNull View vBackground,
      @NonNull View vDash, @NonNull ConstraintLayout vRoot, @NonNull View vSpace) {
    this.rootView = rootView;
    this.cbEssential = cbEssential;
    this.cbMarketing = cbMarketing;
    this.cbStatistics = cbStatistics;
    this.tvAll = tvAll;
    this.tvDeny = tvDeny;
    this.tvEssentialDesc = tvEssentialDesc;
    this.tvEssentialTitle = tvEssentialTitle;
    this.tvMarketingDesc = tvMarketingDesc;
    this.tvMarketingTitle = tvMarketingTitle;
    this.tvSelect = tvSelect;
    this.tvStatisticTitle = tvStatisticTitle;
    this.tvStatisticsDesc = tvStatisticsDesc;
    this.tvToolbar = tvToolbar;
    this.vBackground = vBackground;
    this.vDash = vDash;
    this.vRoot = vRoot;
    this.vSpace = vSpace;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBottomPrivacySettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBottomPrivacySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here even when attaching. With true, inflate would return parent
    // instead of the layout root, and bind would then search the wrong view. Passing parent still
    // lets the root's layout params be built for that container.
    View root = inflater.inflate(R.layout.fragment_bottom_privacy_settings, parent, false);
    // parent must be non-null whenever attachToParent is true, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBottomPrivacySettingsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup breaks out of this labelled block to the throw at its end. The return
    // inside is reached only when every lookup has succeeded.
    missingId: {
      // id is reassigned before each lookup, so after a break it still holds the id that failed.
      // For example, if cbEssential is found but cbMarketing is not, the exception names
      // cbMarketing.
      id = R.id.cbEssential;
      // findChildViewById searches the children of rootView, not rootView itself, and yields null
      // when none has this id.
      SwitchCompat cbEssential = ViewBindings.findChildViewById(rootView, id);
      if (cbEssential == null) {
        break missingId;
      }

      id = R.id.cbMarketing;
      SwitchCompat cbMarketing = ViewBindings.findChildViewById(rootView, id);
      if (cbMarketing == null) {
        break missingId;
      }

      id = R.id.cbStatistics;
      SwitchCompat cbStatistics = ViewBindings.findChildViewById(rootView, id);
      if (cbStatistics == null) {
        break missingId;
      }

      id = R.id.tvAll;
      TextView tvAll = ViewBindings.findChildViewById(rootView, id);
      if (tvAll == null) {
        break missingId;
      }

      id = R.id.tvDeny;
      TextView tvDeny = ViewBindings.findChildViewById(rootView, id);
      if (tvDeny == null) {
        break missingId;
      }

      id = R.id.tvEssentialDesc;
      TextView tvEssentialDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvEssentialDesc == null) {
        break missingId;
      }

      id = R.id.tvEssentialTitle;
      TextView tvEssentialTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvEssentialTitle == null) {
        break missingId;
      }

      id = R.id.tvMarketingDesc;
      TextView tvMarketingDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvMarketingDesc == null) {
        break missingId;
      }

      id = R.id.tvMarketingTitle;
      TextView tvMarketingTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMarketingTitle == null) {
        break missingId;
      }

      id = R.id.tvSelect;
      TextView tvSelect = ViewBindings.findChildViewById(rootView, id);
      if (tvSelect == null) {
        break missingId;
      }

      id = R.id.tvStatisticTitle;
      TextView tvStatisticTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvStatisticTitle == null) {
        break missingId;
      }

      id = R.id.tvStatisticsDesc;
      TextView tvStatisticsDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvStatisticsDesc == null) {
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

      // The root is cast, not looked up. A root that is not a ConstraintLayout fails here with
      // ClassCastException rather than the missing-view error.
      ConstraintLayout vRoot = (ConstraintLayout) rootView;

      id = R.id.vSpace;
      View vSpace = ViewBindings.findChildViewById(rootView, id);
      if (vSpace == null) {
        break missingId;
      }

      return new FragmentBottomPrivacySettingsBinding((ConstraintLayout) rootView, cbEssential,
          cbMarketing, cbStatistics, tvAll, tvDeny, tvEssentialDesc, tvEssentialTitle,
          tvMarketingDesc, tvMarketingTitle, tvSelect, tvStatisticTitle, tvStatisticsDesc,
          tvToolbar, vBackground, vDash, vRoot, vSpace);
    }
    // getResourceName turns the failing id into its full package:type/entry name, which is
    // appended to the message text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
