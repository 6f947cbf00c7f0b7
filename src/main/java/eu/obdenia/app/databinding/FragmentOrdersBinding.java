/*
 * Gives typed access to the views of the fragment_orders layout, so callers need no lookups of
 * their own. Either inflate overload builds the layout and hands its root to bind. bind looks up
 * each required child by id in a fixed order and stops at the first one that is absent, throwing
 * with that id's resource name. On success the private constructor stores the root and every child
 * in final fields, and getRoot returns the root. The view found as vEmptyRoot is wrapped in its
 * own ViewEmptyOrdersBinding, and vRoot is the root itself rather than a child.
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

import eu.obdenia.app.R;

public final class FragmentOrdersBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot; bind passes the same cast root here and to
   * vRoot, so both refer to one object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatEditText etSearch;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final AppCompatImageView ivSave;

  @NonNull
  public final AppCompatImageView ivShare;

  @NonNull
  public final RecyclerView rvContent;

  @NonNull
  public final Barrier top;

  @NonNull
  public final TextView tvArchive;

  @NonNull
  public final TextView tvCurrents;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvToolbar;

  @NonNull
  public final ConstraintLayout vArchive;

  @NonNull
  public final View vArchiveIndicator;

  @NonNull
  public final ConstraintLayout vCurrents;

  @NonNull
  public final View vCurrentsIndicator;

  /**
   * Holds the nested binding that bind builds over the included view with this id, not the view
   * itself, so that view's children are reached through this field.
   */
  @NonNull
  public final ViewEmptyOrdersBinding vEmptyRoot;

  @NonNull
  public final ConstraintLayout vFind;

  /**
   * Same ConstraintLayout as getRoot() returns, because bind passes the cast root for both
   * constructor arguments.
   */
  @NonNull
  public final ConstraintLayout vRoot;

  @NonNull
  public final View vTabDivider;

  @NonNull
  public final ConstraintLayout vTabs;

  private FragmentOrdersBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatEditText etSearch, @NonNull AppCompatImageView ivBack,
      @NonNull AppCompatImageView ivSave, @NonNull AppCompatImageView ivShare,
      @NonNull RecyclerView rvContent, @NonNull Barrier top, @NonNull TextView tvArchive,
      @NonNull TextView tvCurrents, @NonNull TextView tvSave, @NonNull TextView tvToolbar,
      @NonNull ConstraintLayout vArchive, @NonNull View vArchiveIndicator,
      @NonNull ConstraintLayout vCurrents, @NonNull View vCurrentsIndicator,
      @NonNull ViewEmptyOrdersBinding vEmptyRoot, @NonNull ConstraintLayout vFind,
      @NonNull ConstraintLayout vRoot, @NonNull View vTabDivider, @NonNull ConstraintLayout vTabs) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.ivBack = ivBack;
    this.ivSave = ivSave;
    this.ivShare = ivShare;
    this.rvContent = rvContent;
    this.top = top;
    this.tvArchive = tvArchive;
    this.tvCurrents = tvCurrents;
    this.tvSave = tvSave;
    this.tvToolbar = tvToolbar;
    this.vArchive = vArchive;
    this.vArchiveIndicator = vArchiveIndicator;
    this.vCurrents = vCurrents;
    this.vCurrentsIndicator = vCurrentsIndicator;
    this.vEmptyRoot = vEmptyRoot;
    this.vFind = vFind;
    this.vRoot = vRoot;
    this.vTabDivider = vTabDivider;
    this.vTabs = vTabs;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOrdersBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root gets no layout params from a parent
    // and the caller must add it to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOrdersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the inflated root; with true it would return
    // the parent, and bind would search the wrong view. The parent is still passed so its layout
    // params can be applied to the root.
    View root = inflater.inflate(R.layout.fragment_orders, parent, false);
    // With attachToParent true, parent must not be null, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOrdersBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is declared outside the labeled block and set before each lookup, so after any break it
    // still holds the id that failed. For example, if ivSave is absent, control leaves the block
    // with id equal to R.id.ivSave, and the error names that view.
    missingId: {
      id = R.id.etSearch;
      AppCompatEditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.ivBack;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivSave;
      AppCompatImageView ivSave = ViewBindings.findChildViewById(rootView, id);
      if (ivSave == null) {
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

      id = R.id.tvArchive;
      TextView tvArchive = ViewBindings.findChildViewById(rootView, id);
      if (tvArchive == null) {
        break missingId;
      }

      id = R.id.tvCurrents;
      TextView tvCurrents = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrents == null) {
        break missingId;
      }

      id = R.id.tvSave;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.tvToolbar;
      TextView tvToolbar = ViewBindings.findChildViewById(rootView, id);
      if (tvToolbar == null) {
        break missingId;
      }

      id = R.id.vArchive;
      ConstraintLayout vArchive = ViewBindings.findChildViewById(rootView, id);
      if (vArchive == null) {
        break missingId;
      }

      id = R.id.vArchiveIndicator;
      View vArchiveIndicator = ViewBindings.findChildViewById(rootView, id);
      if (vArchiveIndicator == null) {
        break missingId;
      }

      id = R.id.vCurrents;
      ConstraintLayout vCurrents = ViewBindings.findChildViewById(rootView, id);
      if (vCurrents == null) {
        break missingId;
      }

      id = R.id.vCurrentsIndicator;
      View vCurrentsIndicator = ViewBindings.findChildViewById(rootView, id);
      if (vCurrentsIndicator == null) {
        break missingId;
      }

      id = R.id.vEmptyRoot;
      // Fetched as a plain View because it is next handed to ViewEmptyOrdersBinding.bind, and the
      // constructor stores that binding instead.
      View vEmptyRoot = ViewBindings.findChildViewById(rootView, id);
      if (vEmptyRoot == null) {
        break missingId;
      }
      ViewEmptyOrdersBinding binding_vEmptyRoot = ViewEmptyOrdersBinding.bind(vEmptyRoot);

      id = R.id.vFind;
      ConstraintLayout vFind = ViewBindings.findChildViewById(rootView, id);
      if (vFind == null) {
        break missingId;
      }

      // Taken by casting the root, not by lookup, because findChildViewById searches only below
      // the given view. A root of any other type fails here with a ClassCastException.
      ConstraintLayout vRoot = (ConstraintLayout) rootView;

      id = R.id.vTabDivider;
      View vTabDivider = ViewBindings.findChildViewById(rootView, id);
      if (vTabDivider == null) {
        break missingId;
      }

      id = R.id.vTabs;
      ConstraintLayout vTabs = ViewBindings.findChildViewById(rootView, id);
      if (vTabs == null) {
        break missingId;
      }

      // Reached only when every lookup above found its view, so no @NonNull field is ever given
      // null.
      return new FragmentOrdersBinding((ConstraintLayout) rootView, etSearch, ivBack, ivSave,
          ivShare, rvContent, top, tvArchive, tvCurrents, tvSave, tvToolbar, vArchive,
          vArchiveIndicator, vCurrents, vCurrentsIndicator, binding_vEmptyRoot, vFind, vRoot,
          vTabDivider, vTabs);
    }
    // getResourceName turns the numeric id into its full name in package:type/entry form, so the
    // message says which view the layout lacks rather than showing a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing at bind time means a layout without a required view is reported at once, instead of
    // a null field failing later at some distant use.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
