/*
 * Binds the search_results_top_filters_layer layout, which has a FrameLayout root. Under that root
 * it holds a LinearLayout, three numbered sort groups each made of a RelativeLayout, an ImageView
 * icon and a TextView title, and a fourth sort control kept as a lone ImageView. inflate builds
 * the tree and passes it to bind, which checks eleven ids in declaration order and builds the
 * binding only when all are present. The first absent id ends the lookup and its resource name
 * becomes the NullPointerException message. Each view is fetched independently under the root, so
 * nothing checks that an icon or title sits inside its own group's layout.
 */
package eu.obdenia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import eu.obdenia.app.R;

public final class SearchResultsTopFiltersLayerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout mainLayout;

  @NonNull
  public final ImageView sort1Icon;

  @NonNull
  public final RelativeLayout sort1Layout;

  @NonNull
  public final TextView sort1Title;

  @NonNull
  public final ImageView sort2Icon;

  @NonNull
  public final RelativeLayout sort2Layout;

  @NonNull
  public final TextView sort2Title;

  @NonNull
  public final ImageView sort3Icon;

  @NonNull
  public final RelativeLayout sort3Layout;

  @NonNull
  public final TextView sort3Title;

  @NonNull
  public final ImageView sort4Button;

  private SearchResultsTopFiltersLayerBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout mainLayout, @NonNull ImageView sort1Icon,
      @NonNull RelativeLayout sort1Layout, @NonNull TextView sort1Title,
      @NonNull ImageView sort2Icon, @NonNull RelativeLayout sort2Layout,
      @NonNull TextView sort2Title, @NonNull ImageView sort3Icon,
      @NonNull RelativeLayout sort3Layout, @NonNull TextView sort3Title,
      @NonNull ImageView sort4Button) {
    this.rootView = rootView;
    this.mainLayout = mainLayout;
    this.sort1Icon = sort1Icon;
    this.sort1Layout = sort1Layout;
    this.sort1Title = sort1Title;
    this.sort2Icon = sort2Icon;
    this.sort2Layout = sort2Layout;
    this.sort2Title = sort2Title;
    this.sort3Icon = sort3Icon;
    this.sort3Layout = sort3Layout;
    this.sort3Title = sort3Title;
    this.sort4Button = sort4Button;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchResultsTopFiltersLayerBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the root gets no layout params until the
    // caller places it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchResultsTopFiltersLayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the layout's FrameLayout root. If the inflater
    // attached it, the parent would be returned and the cast in bind would no longer hold.
    View root = inflater.inflate(R.layout.search_results_top_filters_layer, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true; a null here throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchResultsTopFiltersLayerBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error message.
    int id;
    missingId: {
      // main_layout is checked first, so a layout missing several of these views reports
      // main_layout before any sort id.
      id = R.id.main_layout;
      LinearLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null) {
        break missingId;
      }

      id = R.id.sort_1_icon;
      ImageView sort1Icon = ViewBindings.findChildViewById(rootView, id);
      if (sort1Icon == null) {
        break missingId;
      }

      id = R.id.sort_1_layout;
      RelativeLayout sort1Layout = ViewBindings.findChildViewById(rootView, id);
      if (sort1Layout == null) {
        break missingId;
      }

      id = R.id.sort_1_title;
      TextView sort1Title = ViewBindings.findChildViewById(rootView, id);
      if (sort1Title == null) {
        break missingId;
      }

      id = R.id.sort_2_icon;
      ImageView sort2Icon = ViewBindings.findChildViewById(rootView, id);
      if (sort2Icon == null) {
        break missingId;
      }

      id = R.id.sort_2_layout;
      RelativeLayout sort2Layout = ViewBindings.findChildViewById(rootView, id);
      if (sort2Layout == null) {
        break missingId;
      }

      id = R.id.sort_2_title;
      TextView sort2Title = ViewBindings.findChildViewById(rootView, id);
      if (sort2Title == null) {
        break missingId;
      }

      id = R.id.sort_3_icon;
      ImageView sort3Icon = ViewBindings.findChildViewById(rootView, id);
      if (sort3Icon == null) {
        break missingId;
      }

      id = R.id.sort_3_layout;
      RelativeLayout sort3Layout = ViewBindings.findChildViewById(rootView, id);
      if (sort3Layout == null) {
        break missingId;
      }

      id = R.id.sort_3_title;
      TextView sort3Title = ViewBindings.findChildViewById(rootView, id);
      if (sort3Title == null) {
        break missingId;
      }

      // sort_4_button is the last id checked, so it appears in the error only when all ten earlier
      // views were found.
      id = R.id.sort_4_button;
      ImageView sort4Button = ViewBindings.findChildViewById(rootView, id);
      if (sort4Button == null) {
        break missingId;
      }

      // All eleven fields are non-null at this point. The cast requires the root to be a
      // FrameLayout, and any other root type fails with ClassCastException.
      return new SearchResultsTopFiltersLayerBinding((FrameLayout) rootView, mainLayout, sort1Icon,
          sort1Layout, sort1Title, sort2Icon, sort2Layout, sort2Title, sort3Icon, sort3Layout,
          sort3Title, sort4Button);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
