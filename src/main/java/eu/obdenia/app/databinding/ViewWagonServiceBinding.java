/*
 * Binds the view_wagon_service layout: a LinearLayout root holding a checkbox and an info image.
 * inflate creates the layout, optionally attaches it to a parent, and hands it to bind. bind finds
 * both children and builds the holder, or throws naming the first absent one.
 */
package eu.obdenia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import eu.obdenia.app.R;

public final class ViewWagonServiceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox box;

  @NonNull
  public final AppCompatImageView info;

  private ViewWagonServiceBinding(@NonNull LinearLayout rootView, @NonNull CheckBox box,
      @NonNull AppCompatImageView info) {
    this.rootView = rootView;
    this.box = box;
    this.info = info;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewWagonServiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewWagonServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that attachment happens only through addView; attachToParent
    // with a null parent fails there.
    View root = inflater.inflate(R.layout.view_wagon_service, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewWagonServiceBinding bind(@NonNull View rootView) {
    int id;
    // The lookup order is box, then info, so a layout lacking both reports box. id keeps the ID of
    // the failed lookup for the message below.
    missingId: {
      id = R.id.box;
      CheckBox box = ViewBindings.findChildViewById(rootView, id);
      if (box == null) {
        break missingId;
      }

      id = R.id.info;
      AppCompatImageView info = ViewBindings.findChildViewById(rootView, id);
      if (info == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ViewWagonServiceBinding((LinearLayout) rootView, box, info);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
