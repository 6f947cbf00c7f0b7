/*
 * Binds a layout whose root FrameLayout holds four Buttons and two TextViews. bind resolves the
 * six ids in field order under the root, and the first one not found ends the labeled block and
 * raises a NullPointerException naming it. The private constructor then only stores the found
 * references. inflate either leaves the root detached or adds it to the given parent after
 * inflation.
 */
package eu.obdenia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import eu.obdenia.app.R;

public final class SettingsActivityRegionBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The four Buttons are separate fields, one per id; no listeners are set here, so callers attach
   * any click handling themselves.
   */
  @NonNull
  public final Button btnRegionBelarus;

  @NonNull
  public final Button btnRegionOthers;

  @NonNull
  public final Button btnRegionRussia;

  @NonNull
  public final Button btnRegionUkraine;

  @NonNull
  public final TextView chooseRegionDescription;

  @NonNull
  public final TextView chooseRegionTxt;

  private SettingsActivityRegionBinding(@NonNull FrameLayout rootView,
      @NonNull Button btnRegionBelarus, @NonNull Button btnRegionOthers,
      @NonNull Button btnRegionRussia, @NonNull Button btnRegionUkraine,
      @NonNull TextView chooseRegionDescription, @NonNull TextView chooseRegionTxt) {
    this.rootView = rootView;
    this.btnRegionBelarus = btnRegionBelarus;
    this.btnRegionOthers = btnRegionOthers;
    this.btnRegionRussia = btnRegionRussia;
    this.btnRegionUkraine = btnRegionUkraine;
    this.chooseRegionDescription = chooseRegionDescription;
    this.chooseRegionTxt = chooseRegionTxt;
  }

  /**
   * Narrows the View return type of ViewBinding.getRoot to FrameLayout.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * A null parent means the root's layout_ attributes are not applied until it is added to a
   * container.
   */
  @NonNull
  public static SettingsActivityRegionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: parent must be non-null when attachToParent is true, since addView is called on
   * it.
   */
  @NonNull
  public static SettingsActivityRegionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Using false here keeps the inflated root as the return value; attaching happens separately
    // below.
    View root = inflater.inflate(R.layout.settings_activity_region, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingsActivityRegionBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup breaks out of this block, skipping construction and falling through to the
    // exception.
    missingId: {
      id = R.id.btn_region_belarus;
      Button btnRegionBelarus = ViewBindings.findChildViewById(rootView, id);
      if (btnRegionBelarus == null) {
        break missingId;
      }

      id = R.id.btn_region_others;
      Button btnRegionOthers = ViewBindings.findChildViewById(rootView, id);
      if (btnRegionOthers == null) {
        break missingId;
      }

      id = R.id.btn_region_russia;
      Button btnRegionRussia = ViewBindings.findChildViewById(rootView, id);
      if (btnRegionRussia == null) {
        break missingId;
      }

      // Example: if only btn_region_ukraine is missing, three lookups succeed, id holds
      // R.id.btn_region_ukraine, the message names that id, and the two TextViews are never
      // searched.
      id = R.id.btn_region_ukraine;
      Button btnRegionUkraine = ViewBindings.findChildViewById(rootView, id);
      if (btnRegionUkraine == null) {
        break missingId;
      }

      id = R.id.choose_region_description;
      TextView chooseRegionDescription = ViewBindings.findChildViewById(rootView, id);
      if (chooseRegionDescription == null) {
        break missingId;
      }

      id = R.id.choose_region_txt;
      TextView chooseRegionTxt = ViewBindings.findChildViewById(rootView, id);
      if (chooseRegionTxt == null) {
        break missingId;
      }

      // The FrameLayout cast is the last check: a root of another class fails only after all six
      // children were found.
      return new SettingsActivityRegionBinding((FrameLayout) rootView, btnRegionBelarus,
          btnRegionOthers, btnRegionRussia, btnRegionUkraine, chooseRegionDescription,
          chooseRegionTxt);
    }
    // id still holds the id whose lookup failed, so its resource name identifies exactly which
    // view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
