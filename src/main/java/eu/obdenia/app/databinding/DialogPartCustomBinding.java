/*
 * Binds the dialog_part_custom layout, a FrameLayout root holding a FrameLayout with id
 * sdl__custom. Both inflate overloads lead into bind. bind finds that child and builds the
 * binding, or throws a NullPointerException naming the id when it is absent.
 */
package eu.obdenia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import eu.obdenia.app.R;

public final class DialogPartCustomBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout sdlCustom;

  private DialogPartCustomBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout sdlCustom) {
    this.rootView = rootView;
    this.sdlCustom = sdlCustom;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPartCustomBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attachment, so layout_ attributes
    // on the root are not turned into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPartCustomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_part_custom, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPartCustomBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.sdl__custom;
      FrameLayout sdlCustom = ViewBindings.findChildViewById(rootView, id);
      if (sdlCustom == null) {
        break missingId;
      }

      // rootView must be a FrameLayout; the cast throws ClassCastException otherwise.
      return new DialogPartCustomBinding((FrameLayout) rootView, sdlCustom);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
