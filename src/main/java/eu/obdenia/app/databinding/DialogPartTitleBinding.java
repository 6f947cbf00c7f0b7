/*
 * Gives typed access to a LinearLayout sdl__content and a TextView sdl__title under the
 * LinearLayout root of dialog_part_title. inflate hands its result to bind. bind resolves
 * sdl__content and then sdl__title and constructs the binding only when both exist; otherwise it
 * throws a NullPointerException naming the first absent id.
 */
package eu.obdenia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import eu.obdenia.app.R;

public final class DialogPartTitleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout sdlContent;

  @NonNull
  public final TextView sdlTitle;

  /**
   * Private; the only caller is bind, after both children have been found non-null.
   */
  private DialogPartTitleBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout sdlContent,
      @NonNull TextView sdlTitle) {
    this.rootView = rootView;
    this.sdlContent = sdlContent;
    this.sdlTitle = sdlTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPartTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPartTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; attachment, if requested, is done by addView, which
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_part_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPartTitleBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.sdl__content;
      LinearLayout sdlContent = ViewBindings.findChildViewById(rootView, id);
      if (sdlContent == null) {
        break missingId;
      }

      id = R.id.sdl__title;
      TextView sdlTitle = ViewBindings.findChildViewById(rootView, id);
      if (sdlTitle == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails here with ClassCastException, after both lookups.
      return new DialogPartTitleBinding((LinearLayout) rootView, sdlContent, sdlTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
