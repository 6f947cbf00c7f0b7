/*
 * Holds typed references to the seven required child views of the uk_layout layout: two image
 * views (ivClose, ivUk), three text views and two plain views (vBlue, vYellow). The inflate
 * overloads build the layout and pass its root to bind. bind looks up each ID in order and creates
 * the holder only when all of them are present; the first missing view ends the lookups and is
 * named in a NullPointerException.
 */
package eu.obdenia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import eu.obdenia.app.R;

public final class UkLayoutBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout because bind casts the supplied root to it, so the layout's top
   * element must be that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final AppCompatImageView ivUk;

  @NonNull
  public final TextView tvText;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTitle2;

  /**
   * vBlue and vYellow are bound as plain View, so only View methods are available on them without
   * a cast.
   */
  @NonNull
  public final View vBlue;

  @NonNull
  public final View vYellow;

  /**
   * Private; bind is the only caller and passes a found view for each parameter.
   */
  private UkLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView ivClose,
      @NonNull AppCompatImageView ivUk, @NonNull TextView tvText, @NonNull TextView tvTitle,
      @NonNull TextView tvTitle2, @NonNull View vBlue, @NonNull View vYellow) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivUk = ivUk;
    this.tvText = tvText;
    this.tvTitle = tvTitle;
    this.tvTitle2 = tvTitle2;
    this.vBlue = vBlue;
    this.vYellow = vYellow;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UkLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is used, so the view is not attached and gets no parent layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UkLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached so that root is the layout's own top view; attaching, when
    // requested, happens through addView, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.uk_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UkLayoutBinding bind(@NonNull View rootView) {
    // Updated before each lookup so that, after a break from the labelled block, it names the ID
    // that could not be found.
    int id;
    missingId: {
      id = R.id.ivClose;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivUk;
      AppCompatImageView ivUk = ViewBindings.findChildViewById(rootView, id);
      if (ivUk == null) {
        break missingId;
      }

      id = R.id.tvText;
      TextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvTitle2;
      TextView tvTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle2 == null) {
        break missingId;
      }

      id = R.id.vBlue;
      View vBlue = ViewBindings.findChildViewById(rootView, id);
      if (vBlue == null) {
        break missingId;
      }

      id = R.id.vYellow;
      View vYellow = ViewBindings.findChildViewById(rootView, id);
      if (vYellow == null) {
        break missingId;
      }

      return new UkLayoutBinding((ConstraintLayout) rootView, ivClose, ivUk, tvText, tvTitle,
          tvTitle2, vBlue, vYellow);
    }
    // Runs only after a failed lookup; getResourceName turns the numeric ID into package:type/name
    // form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
