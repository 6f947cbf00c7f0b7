/*
 * Gives typed, final-field access to the fourteen views that bind requires from the
 * search_results_description_layer_4 layout: five RelativeLayouts named line_, main_item_layout,
 * four TableLayouts and four TextViews. Both inflate overloads inflate the layout without
 * attaching, optionally add it to a parent, then call bind. bind checks each ID in a fixed order:
 * the line_ containers first, then main_item_layout, the four tables and the four titles. It
 * builds the binding only if all fourteen are present; otherwise it throws a NullPointerException
 * naming the first absent ID. The root of the layout must be a FrameLayout.
 */
package eu.obdenia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import eu.obdenia.app.R;

public final class SearchResultsDescriptionLayer4Binding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RelativeLayout line1;

  @NonNull
  public final RelativeLayout line2;

  /**
   * line22, line23 and line24 come from the IDs line_2_2, line_2_3 and line_2_4. Each is looked up
   * from the root on its own, so its placement in the tree does not matter to bind.
   */
  @NonNull
  public final RelativeLayout line22;

  @NonNull
  public final RelativeLayout line23;

  @NonNull
  public final RelativeLayout line24;

  @NonNull
  public final RelativeLayout mainItemLayout;

  /**
   * The four table fields hold only references. This class adds no rows to them and sets no text
   * on the title views.
   */
  @NonNull
  public final TableLayout tableLayout;

  @NonNull
  public final TableLayout tableLayout2;

  @NonNull
  public final TableLayout tableLayout3;

  @NonNull
  public final TableLayout tableLayout4;

  /**
   * tableLayoutTitle through tableLayoutTitle4 keep the same names as their IDs because those IDs
   * are already in camel case.
   */
  @NonNull
  public final TextView tableLayoutTitle;

  @NonNull
  public final TextView tableLayoutTitle2;

  @NonNull
  public final TextView tableLayoutTitle3;

  @NonNull
  public final TextView tableLayoutTitle4;

  private SearchResultsDescriptionLayer4Binding(@NonNull FrameLayout rootView,
      @NonNull RelativeLayout line1, @NonNull RelativeLayout line2, @NonNull RelativeLayout line22,
      @NonNull RelativeLayout line23, @NonNull RelativeLayout line24,
      @NonNull RelativeLayout mainItemLayout, @NonNull TableLayout tableLayout,
      @NonNull TableLayout tableLayout2, @NonNull TableLayout tableLayout3,
      @NonNull TableLayout tableLayout4, @NonNull TextView tableLayoutTitle,
      @NonNull TextView tableLayoutTitle2, @NonNull TextView tableLayoutTitle3,
      @NonNull TextView tableLayoutTitle4) {
    this.rootView = rootView;
    this.line1 = line1;
    this.line2 = line2;
    this.line22 = line22;
    this.line23 = line23;
    this.line24 = line24;
    this.mainItemLayout = mainItemLayout;
    this.tableLayout = tableLayout;
    this.tableLayout2 = tableLayout2;
    this.tableLayout3 = tableLayout3;
    this.tableLayout4 = tableLayout4;
    this.tableLayoutTitle = tableLayoutTitle;
    this.tableLayoutTitle2 = tableLayoutTitle2;
    this.tableLayoutTitle3 = tableLayoutTitle3;
    this.tableLayoutTitle4 = tableLayoutTitle4;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchResultsDescriptionLayer4Binding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the caller receives a detached root to
    // place itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchResultsDescriptionLayer4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached so that the returned view is the layout root rather than the
    // parent. A non-null parent only supplies layout params for the root.
    View root = inflater.inflate(R.layout.search_results_description_layer_4, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, or this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchResultsDescriptionLayer4Binding bind(@NonNull View rootView) {
    // The first missing view breaks out with its ID for the error below.
    int id;
    missingId: {
      id = R.id.line_1;
      RelativeLayout line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.line_2;
      RelativeLayout line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }

      // Each lookup's result is cast to the declared type on assignment. If, for example, the view
      // with ID line_2_2 is not a RelativeLayout, a ClassCastException is thrown instead of the
      // missing-view error.
      id = R.id.line_2_2;
      RelativeLayout line22 = ViewBindings.findChildViewById(rootView, id);
      if (line22 == null) {
        break missingId;
      }

      id = R.id.line_2_3;
      RelativeLayout line23 = ViewBindings.findChildViewById(rootView, id);
      if (line23 == null) {
        break missingId;
      }

      id = R.id.line_2_4;
      RelativeLayout line24 = ViewBindings.findChildViewById(rootView, id);
      if (line24 == null) {
        break missingId;
      }

      id = R.id.main_item_layout;
      RelativeLayout mainItemLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainItemLayout == null) {
        break missingId;
      }

      // Table lookups start only after the five line_ containers and main_item_layout have all
      // been found.
      id = R.id.tableLayout;
      TableLayout tableLayout = ViewBindings.findChildViewById(rootView, id);
      if (tableLayout == null) {
        break missingId;
      }

      id = R.id.tableLayout2;
      TableLayout tableLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (tableLayout2 == null) {
        break missingId;
      }

      id = R.id.tableLayout3;
      TableLayout tableLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (tableLayout3 == null) {
        break missingId;
      }

      id = R.id.tableLayout4;
      TableLayout tableLayout4 = ViewBindings.findChildViewById(rootView, id);
      if (tableLayout4 == null) {
        break missingId;
      }

      // The titles are checked last, so a missing title is reported only when every container and
      // table above it exists.
      id = R.id.tableLayoutTitle;
      TextView tableLayoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (tableLayoutTitle == null) {
        break missingId;
      }

      id = R.id.tableLayoutTitle2;
      TextView tableLayoutTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (tableLayoutTitle2 == null) {
        break missingId;
      }

      id = R.id.tableLayoutTitle3;
      TextView tableLayoutTitle3 = ViewBindings.findChildViewById(rootView, id);
      if (tableLayoutTitle3 == null) {
        break missingId;
      }

      id = R.id.tableLayoutTitle4;
      TextView tableLayoutTitle4 = ViewBindings.findChildViewById(rootView, id);
      if (tableLayoutTitle4 == null) {
        break missingId;
      }

      // All fourteen references are non-null here, and the root cast requires a FrameLayout at the
      // top of the layout.
      return new SearchResultsDescriptionLayer4Binding((FrameLayout) rootView, line1, line2, line22,
          line23, line24, mainItemLayout, tableLayout, tableLayout2, tableLayout3, tableLayout4,
          tableLayoutTitle, tableLayoutTitle2, tableLayoutTitle3, tableLayoutTitle4);
    }
    // For example, if tableLayout3 and tableLayoutTitle are both missing, the block exits at
    // tableLayout3, and only its resource name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
