/*
 * Binds a layout whose single view is its root, a CustomRecyclerView, so no child lookup is needed
 * and the binding cannot fail on a missing id.
 */
package eu.obdenia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.bellenor.obdenia.activity.search.CustomRecyclerView;

import eu.obdenia.app.R;

public final class LayoutCustomRecyclerOnlyBinding implements ViewBinding {
  @NonNull
  private final CustomRecyclerView rootView;

  /**
   * Refers to the same object as rootView; both names lead to the one list view.
   */
  @NonNull
  public final CustomRecyclerView settingsListView;

  private LayoutCustomRecyclerOnlyBinding(@NonNull CustomRecyclerView rootView,
      @NonNull CustomRecyclerView settingsListView) {
    this.rootView = rootView;
    this.settingsListView = settingsListView;
  }

  @Override
  @NonNull
  public CustomRecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCustomRecyclerOnlyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCustomRecyclerOnlyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_custom_recycler_only, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCustomRecyclerOnlyBinding bind(@NonNull View rootView) {
    // Checked explicitly because no id lookup follows that would otherwise reject a null root; the
    // message names the parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the view passed in is not a CustomRecyclerView.
    CustomRecyclerView settingsListView = (CustomRecyclerView) rootView;

    return new LayoutCustomRecyclerOnlyBinding((CustomRecyclerView) rootView, settingsListView);
  }
}
