/*
 * Holds direct references to 22 child views of the search_results_list_item_line_2 layout so
 * callers reach them without repeated lookups. Both inflate overloads build the view tree from
 * that layout and hand its root to bind. bind finds each child by id under the root and throws at
 * the first absent one; otherwise it passes every view to the private constructor. The resulting
 * object never changes: each field is final and set once, and getRoot returns the RelativeLayout,
 * which the caller must place in a container unless inflate attached it.
 */
package eu.obdenia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import eu.obdenia.app.R;

public final class SearchResultsListItemLine2Binding implements ViewBinding {
  /**
   * Kept private so it is reached only through getRoot; it is typed RelativeLayout because bind
   * casts the root view to that type.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Fields typed as plain View, such as this one and searchResItemLine2Elem201, 202 and 3, accept
   * any widget class, so whatever view carries the id binds without a cast failure.
   */
  @NonNull
  public final View dottedLineLayout;

  @NonNull
  public final TextView searchResItemLine2Elem11;

  @NonNull
  public final TextView searchResItemLine2Elem12;

  @NonNull
  public final View searchResItemLine2Elem201;

  @NonNull
  public final View searchResItemLine2Elem202;

  @NonNull
  public final LinearLayout searchResItemLine2Elem21;

  @NonNull
  public final ImageView searchResItemLine2Elem210;

  @NonNull
  public final TextView searchResItemLine2Elem211;

  @NonNull
  public final TextView searchResItemLine2Elem212;

  @NonNull
  public final LinearLayout searchResItemLine2Elem22;

  @NonNull
  public final LinearLayout searchResItemLine2Elem23;

  @NonNull
  public final ImageView searchResItemLine2Elem230;

  @NonNull
  public final TextView searchResItemLine2Elem231;

  @NonNull
  public final TextView searchResItemLine2Elem232;

  @NonNull
  public final View searchResItemLine2Elem3;

  @NonNull
  public final ImageView searchResItemLine2Elem3Image1;

  @NonNull
  public final ImageView searchResItemLine2Elem3Image2;

  @NonNull
  public final ImageView searchResItemLine2Elem3Image3;

  @NonNull
  public final ImageView searchResItemLine2Elem3Image4;

  @NonNull
  public final ImageView searchResItemLine2Elem3Image5;

  @NonNull
  public final ImageView searchResItemLine2Elem3Image6;

  /**
   * The only child typed as AppCompatImageView; bind assigns the found view to that type, so the
   * view with this id must be an AppCompatImageView or subclass, or the assignment throws
   * ClassCastException.
   */
  @NonNull
  public final AppCompatImageView searchResItemLine2Elem3Image7;

  /**
   * Private, so instances come only from bind, which calls it after checking every view is
   * non-null; its parameter order must match the order of bind's arguments.
   */
  private SearchResultsListItemLine2Binding(@NonNull RelativeLayout rootView,
      @NonNull View dottedLineLayout, @NonNull TextView searchResItemLine2Elem11,
      @NonNull TextView searchResItemLine2Elem12, @NonNull View searchResItemLine2Elem201,
      @NonNull View searchResItemLine2Elem202, @NonNull LinearLayout searchResItemLine2Elem21,
      @NonNull ImageView searchResItemLine2Elem210, @NonNull TextView searchResItemLine2Elem211,
      @NonNull TextView searchResItemLine2Elem212, @NonNull LinearLayout searchResItemLine2Elem22,
      @NonNull LinearLayout searchResItemLine2Elem23, @NonNull ImageView searchResItemLine2Elem230,
      @NonNull TextView searchResItemLine2Elem231, @NonNull TextView searchResItemLine2Elem232,
      @NonNull View searchResItemLine2Elem3, @NonNull ImageView searchResItemLine2Elem3Image1,
      @NonNull ImageView searchResItemLine2Elem3Image2,
      @NonNull ImageView searchResItemLine2Elem3Image3,
      @NonNull ImageView searchResItemLine2Elem3Image4,
      @NonNull ImageView searchResItemLine2Elem3Image5,
      @NonNull ImageView searchResItemLine2Elem3Image6,
      @NonNull AppCompatImageView searchResItemLine2Elem3Image7) {
    this.rootView = rootView;
    this.dottedLineLayout = dottedLineLayout;
    this.searchResItemLine2Elem11 = searchResItemLine2Elem11;
    this.searchResItemLine2Elem12 = searchResItemLine2Elem12;
    this.searchResItemLine2Elem201 = searchResItemLine2Elem201;
    this.searchResItemLine2Elem202 = searchResItemLine2Elem202;
    this.searchResItemLine2Elem21 = searchResItemLine2Elem21;
    this.searchResItemLine2Elem210 = searchResItemLine2Elem210;
    this.searchResItemLine2Elem211 = searchResItemLine2Elem211;
    this.searchResItemLine2Elem212 = searchResItemLine2Elem212;
    this.searchResItemLine2Elem22 = searchResItemLine2Elem22;
    this.searchResItemLine2Elem23 = searchResItemLine2Elem23;
    this.searchResItemLine2Elem230 = searchResItemLine2Elem230;
    this.searchResItemLine2Elem231 = searchResItemLine2Elem231;
    this.searchResItemLine2Elem232 = searchResItemLine2Elem232;
    this.searchResItemLine2Elem3 = searchResItemLine2Elem3;
    this.searchResItemLine2Elem3Image1 = searchResItemLine2Elem3Image1;
    this.searchResItemLine2Elem3Image2 = searchResItemLine2Elem3Image2;
    this.searchResItemLine2Elem3Image3 = searchResItemLine2Elem3Image3;
    this.searchResItemLine2Elem3Image4 = searchResItemLine2Elem3Image4;
    this.searchResItemLine2Elem3Image5 = searchResItemLine2Elem3Image5;
    this.searchResItemLine2Elem3Image6 = searchResItemLine2Elem3Image6;
    this.searchResItemLine2Elem3Image7 = searchResItemLine2Elem3Image7;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so no parent LayoutParams are applied to the root
   * and the caller must add getRoot to a container itself.
   */
  @NonNull
  public static SearchResultsListItemLine2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; with true and a null parent,
   * parent.addView throws NullPointerException after inflation.
   */
  @NonNull
  public static SearchResultsListItemLine2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while always telling the inflater not to attach lets the root's layout
    // attributes resolve against the parent's LayoutParams type. It also makes the inflater return
    // the layout root rather than the parent, and leaves attachment to the explicit addView below.
    View root = inflater.inflate(R.layout.search_results_list_item_line_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attachment, so a missing child throws even though the root has already
    // been added to parent.
    return bind(root);
  }

  /**
   * Works on any tree whose root is a RelativeLayout holding all 22 ids; views are searched under
   * rootView with ViewBindings.findChildViewById, and a view of the wrong class fails with
   * ClassCastException at its typed assignment rather than with the missing-view error.
   */
  @NonNull
  public static SearchResultsListItemLine2Binding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // Each id is written before its lookup, so a break leaves id on exactly the first absent view
    // in this order. For example, if dotted_line_layout is found but
    // search_res_item_line_2_elem_1_1 is not, id holds the latter and the remaining views are
    // never searched.
    missingId: {
      id = R.id.dotted_line_layout;
      View dottedLineLayout = ViewBindings.findChildViewById(rootView, id);
      if (dottedLineLayout == null) {
        break missingId;
      }

      id = R.id.search_res_item_line_2_elem_1_1;
      TextView searchResItemLine2Elem11 = ViewBindings.findChildViewById(rootView, id);
      if (searchResItemLine2Elem11 == null) {
        break missingId;
      }

      id = R.id.search_res_item_line_2_elem_1_2;
      TextView searchResItemLine2Elem12 = ViewBindings.findChildViewById(rootView, id);
      if (searchResItemLine2Elem12 == null) {
        break missingId;
      }

      id = R.id.search_res_item_line_2_elem_2_0_1;
      View searchResItemLine2Elem201 = ViewBindings.findChildViewById(rootView, id);
      if (searchResItemLine2Elem201 == null) {
        break missingId;
      }

      id = R.id.search_res_item_line_2_elem_2_0_2;
      View searchResItemLine2Elem202 = ViewBindings.findChildViewById(rootView, id);
      if (searchResItemLine2Elem202 == null) {
        break missingId;
      }

      id = R.id.search_res_item_line_2_elem_2_1;
      LinearLayout searchResItemLine2Elem21 = ViewBindings.findChildViewById(rootView, id);
      if (searchResItemLine2Elem21 == null) {
        break missingId;
      }

      id = R.id.search_res_item_line_2_elem_2_1_0;
      ImageView searchResItemLine2Elem210 = ViewBindings.findChildViewById(rootView, id);
      if (searchResItemLine2Elem210 == null) {
        break missingId;
      }

      id = R.id.search_res_item_line_2_elem_2_1_1;
      TextView searchResItemLine2Elem211 = ViewBindings.findChildViewById(rootView, id);
      if (searchResItemLine2Elem211 == null) {
        break missingId;
      }

      id = R.id.search_res_item_line_2_elem_2_1_2;
      TextView searchResItemLine2Elem212 = ViewBindings.findChildViewById(rootView, id);
      if (searchResItemLine2Elem212 == null) {
        break missingId;
      }

      id = R.id.search_res_item_line_2_elem_2_2;
      LinearLayout searchResItemLine2Elem22 = ViewBindings.findChildViewById(rootView, id);
      if (searchResItemLine2Elem22 == null) {
        break missingId;
      }

      id = R.id.search_res_item_line_2_elem_2_3;
      LinearLayout searchResItemLine2Elem23 = ViewBindings.findChildViewById(rootView, id);
      if (searchResItemLine2Elem23 == null) {
        break missingId;
      }

      id = R.id.search_res_item_line_2_elem_2_3_0;
      ImageView searchResItemLine2Elem230 = ViewBindings.findChildViewById(rootView, id);
      if (searchResItemLine2Elem230 == null) {
        break missingId;
      }

      id = R.id.search_res_item_line_2_elem_2_3_1;
      TextView searchResItemLine2Elem231 = ViewBindings.findChildViewById(rootView, id);
      if (searchResItemLine2Elem231 == null) {
        break missingId;
      }

      id = R.id.search_res_item_line_2_elem_2_3_2;
      TextView searchResItemLine2Elem232 = ViewBindings.findChildViewById(rootView, id);
      if (searchResItemLine2Elem232 == null) {
        break missingId;
      }

      id = R.id.search_res_item_line_2_elem_3;
      View searchResItemLine2Elem3 = ViewBindings.findChildViewById(rootView, id);
      if (searchResItemLine2Elem3 == null) {
        break missingId;
      }

      id = R.id.search_res_item_line_2_elem_3_image_1;
      ImageView searchResItemLine2Elem3Image1 = ViewBindings.findChildViewById(rootView, id);
      if (searchResItemLine2Elem3Image1 == null) {
        break missingId;
      }

      id = R.id.search_res_item_line_2_elem_3_image_2;
      ImageView searchResItemLine2Elem3Image2 = ViewBindings.findChildViewById(rootView, id);
      if (searchResItemLine2Elem3Image2 == null) {
        break missingId;
      }

      id = R.id.search_res_item_line_2_elem_3_image_3;
      ImageView searchResItemLine2Elem3Image3 = ViewBindings.findChildViewById(rootView, id);
      if (searchResItemLine2Elem3Image3 == null) {
        break missingId;
      }

      id = R.id.search_res_item_line_2_elem_3_image_4;
      ImageView searchResItemLine2Elem3Image4 = ViewBindings.findChildViewById(rootView, id);
      if (searchResItemLine2Elem3Image4 == null) {
        break missingId;
      }

      id = R.id.search_res_item_line_2_elem_3_image_5;
      ImageView searchResItemLine2Elem3Image5 = ViewBindings.findChildViewById(rootView, id);
      if (searchResItemLine2Elem3Image5 == null) {
        break missingId;
      }

      id = R.id.search_res_item_line_2_elem_3_image_6;
      ImageView searchResItemLine2Elem3Image6 = ViewBindings.findChildViewById(rootView, id);
      if (searchResItemLine2Elem3Image6 == null) {
        break missingId;
      }

      id = R.id.search_res_item_line_2_elem_3_image_7;
      AppCompatImageView searchResItemLine2Elem3Image7 = ViewBindings.findChildViewById(rootView, id);
      if (searchResItemLine2Elem3Image7 == null) {
        break missingId;
      }

      // Reached only when all 22 lookups succeed; the cast to RelativeLayout still throws
      // ClassCastException if the root is some other view type.
      return new SearchResultsListItemLine2Binding((RelativeLayout) rootView, dottedLineLayout,
          searchResItemLine2Elem11, searchResItemLine2Elem12, searchResItemLine2Elem201,
          searchResItemLine2Elem202, searchResItemLine2Elem21, searchResItemLine2Elem210,
          searchResItemLine2Elem211, searchResItemLine2Elem212, searchResItemLine2Elem22,
          searchResItemLine2Elem23, searchResItemLine2Elem230, searchResItemLine2Elem231,
          searchResItemLine2Elem232, searchResItemLine2Elem3, searchResItemLine2Elem3Image1,
          searchResItemLine2Elem3Image2, searchResItemLine2Elem3Image3, searchResItemLine2Elem3Image4,
          searchResItemLine2Elem3Image5, searchResItemLine2Elem3Image6, searchResItemLine2Elem3Image7);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so the message
    // ends with an entry such as id/search_res_item_line_2_elem_1_1.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null means callers never receive a partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
