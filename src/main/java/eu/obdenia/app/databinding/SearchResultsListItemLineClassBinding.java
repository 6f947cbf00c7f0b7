/*
 * Holds typed references to the six text views of the search_results_list_item_line_class layout,
 * three label and value pairs, under a ConstraintLayout root. Either inflate overload builds the
 * view tree and hands it to bind. bind can also wrap a tree that was inflated elsewhere. It looks
 * up each child by id in a fixed order and passes all of them to the private constructor. The
 * first id found missing stops the lookup and is reported by resource name in a
 * NullPointerException, so a layout that drops or renames one of these views fails at bind time
 * rather than later on a null field.
 */
package eu.obdenia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import eu.obdenia.app.R;

public final class SearchResultsListItemLineClassBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView classLabel;

  @NonNull
  public final TextView classValue;

  @NonNull
  public final TextView typeLabel;

  @NonNull
  public final TextView typeValue;

  @NonNull
  public final TextView wagonLabel;

  @NonNull
  public final TextView wagonValue;

  private SearchResultsListItemLineClassBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView classLabel, @NonNull TextView classValue, @NonNull TextView typeLabel,
      @NonNull TextView typeValue, @NonNull TextView wagonLabel, @NonNull TextView wagonValue) {
    this.rootView = rootView;
    this.classLabel = classLabel;
    this.classValue = classValue;
    this.typeLabel = typeLabel;
    this.typeValue = typeValue;
    this.wagonLabel = wagonLabel;
    this.wagonValue = wagonValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchResultsListItemLineClassBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has nothing to build layout params from, so the root's
    // layout_ attributes from XML take effect only once the caller adds the view to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchResultsListItemLineClassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is always passed here, so parent is used only to create layout params. Attaching is
    // done by hand below, so bind receives the layout's own root and not the parent, which is what
    // an attaching inflate would return.
    View root = inflater.inflate(R.layout.search_results_list_item_line_class, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must not be null or this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchResultsListItemLineClassBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error message.
    int id;
    missingId: {
      id = R.id.class_label;
      TextView classLabel = ViewBindings.findChildViewById(rootView, id);
      if (classLabel == null) {
        break missingId;
      }

      id = R.id.class_value;
      TextView classValue = ViewBindings.findChildViewById(rootView, id);
      if (classValue == null) {
        break missingId;
      }

      id = R.id.type_label;
      TextView typeLabel = ViewBindings.findChildViewById(rootView, id);
      if (typeLabel == null) {
        break missingId;
      }

      id = R.id.type_value;
      TextView typeValue = ViewBindings.findChildViewById(rootView, id);
      if (typeValue == null) {
        break missingId;
      }

      id = R.id.wagon_label;
      TextView wagonLabel = ViewBindings.findChildViewById(rootView, id);
      if (wagonLabel == null) {
        break missingId;
      }

      id = R.id.wagon_value;
      TextView wagonValue = ViewBindings.findChildViewById(rootView, id);
      if (wagonValue == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout. A tree with another root
      // type passed to bind gets through all six lookups and then fails here with
      // ClassCastException.
      return new SearchResultsListItemLineClassBinding((ConstraintLayout) rootView, classLabel,
          classValue, typeLabel, typeValue, wagonLabel, wagonValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
