/*
 * Binds the dialog_part_message layout, a RelativeLayout root holding a plain View with id
 * sdl__divider_blue_thick and a TextView with id sdl__message. bind checks the divider first and
 * the message second. The binding is built only when both resolve; otherwise the first absent id
 * is reported in a NullPointerException.
 */
package eu.obdenia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import eu.obdenia.app.R;

public final class DialogPartMessageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as View, so any widget carrying this id is accepted without a class check.
   */
  @NonNull
  public final View sdlDividerBlueThick;

  @NonNull
  public final TextView sdlMessage;

  private DialogPartMessageBinding(@NonNull RelativeLayout rootView,
      @NonNull View sdlDividerBlueThick, @NonNull TextView sdlMessage) {
    this.rootView = rootView;
    this.sdlDividerBlueThick = sdlDividerBlueThick;
    this.sdlMessage = sdlMessage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPartMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPartMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_part_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPartMessageBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Example: if the divider exists but sdl__message does not, id is overwritten with
    // R.id.sdl__message before the break, so the message names sdl__message rather than the
    // divider.
    missingId: {
      id = R.id.sdl__divider_blue_thick;
      View sdlDividerBlueThick = ViewBindings.findChildViewById(rootView, id);
      if (sdlDividerBlueThick == null) {
        break missingId;
      }

      id = R.id.sdl__message;
      TextView sdlMessage = ViewBindings.findChildViewById(rootView, id);
      if (sdlMessage == null) {
        break missingId;
      }

      // Needs a RelativeLayout root; any other root type throws ClassCastException here after both
      // lookups succeed.
      return new DialogPartMessageBinding((RelativeLayout) rootView, sdlDividerBlueThick,
          sdlMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
