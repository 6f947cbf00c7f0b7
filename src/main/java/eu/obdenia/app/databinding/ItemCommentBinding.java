/*
 * Binds the item_comment layout to typed fields; its ConstraintLayout root holds two RecyclerViews
 * for media and responses, six text views, a RatingBar and three plain views. inflate creates the
 * tree and passes it to bind. bind resolves the twelve children one after another in declaration
 * order. It either builds the binding with all of them or throws for the first id not found.
 * Nothing is cached between calls, so each bind call searches the tree anew.
 */
package eu.obdenia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import eu.obdenia.app.R;

public final class ItemCommentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Both RecyclerViews are handed over as found; no adapter or layout manager is set here, so the
   * caller must attach one before items appear.
   */
  @NonNull
  public final RecyclerView rvMedia;

  @NonNull
  public final RecyclerView rvResponses;

  @NonNull
  public final TextView tvCarrier;

  @NonNull
  public final TextView tvComment;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPic;

  @NonNull
  public final TextView tvRating;

  /**
   * vClicker, vDivider and vSpace are typed only as View, so callers get no subclass methods on
   * them without a cast.
   */
  @NonNull
  public final View vClicker;

  @NonNull
  public final View vDivider;

  /**
   * This is a RatingBar, separate from tvRating, which is a TextView; the two are distinct views.
   */
  @NonNull
  public final RatingBar vRating;

  @NonNull
  public final View vSpace;

  private ItemCommentBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView rvMedia,
      @NonNull RecyclerView rvResponses, @NonNull TextView tvCarrier, @NonNull TextView tvComment,
      @NonNull TextView tvDate, @NonNull TextView tvName, @NonNull TextView tvPic,
      @NonNull TextView tvRating, @NonNull View vClicker, @NonNull View vDivider,
      @NonNull RatingBar vRating, @NonNull View vSpace) {
    this.rootView = rootView;
    this.rvMedia = rvMedia;
    this.rvResponses = rvResponses;
    this.tvCarrier = tvCarrier;
    this.tvComment = tvComment;
    this.tvDate = tvDate;
    this.tvName = tvName;
    this.tvPic = tvPic;
    this.tvRating = tvRating;
    this.vClicker = vClicker;
    this.vDivider = vDivider;
    this.vRating = vRating;
    this.vSpace = vSpace;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent may be null here; the root is then inflated without parent-derived layout params and
    // must not be attached through this method.
    View root = inflater.inflate(R.layout.item_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCommentBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // The twelve checks run in sequence, so a missing vSpace is reported only after the eleven
    // earlier lookups have passed.
    missingId: {
      id = R.id.rvMedia;
      RecyclerView rvMedia = ViewBindings.findChildViewById(rootView, id);
      if (rvMedia == null) {
        break missingId;
      }

      id = R.id.rvResponses;
      RecyclerView rvResponses = ViewBindings.findChildViewById(rootView, id);
      if (rvResponses == null) {
        break missingId;
      }

      id = R.id.tvCarrier;
      TextView tvCarrier = ViewBindings.findChildViewById(rootView, id);
      if (tvCarrier == null) {
        break missingId;
      }

      id = R.id.tvComment;
      TextView tvComment = ViewBindings.findChildViewById(rootView, id);
      if (tvComment == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvPic;
      TextView tvPic = ViewBindings.findChildViewById(rootView, id);
      if (tvPic == null) {
        break missingId;
      }

      id = R.id.tvRating;
      TextView tvRating = ViewBindings.findChildViewById(rootView, id);
      if (tvRating == null) {
        break missingId;
      }

      id = R.id.vClicker;
      View vClicker = ViewBindings.findChildViewById(rootView, id);
      if (vClicker == null) {
        break missingId;
      }

      id = R.id.vDivider;
      View vDivider = ViewBindings.findChildViewById(rootView, id);
      if (vDivider == null) {
        break missingId;
      }

      id = R.id.vRating;
      RatingBar vRating = ViewBindings.findChildViewById(rootView, id);
      if (vRating == null) {
        break missingId;
      }

      id = R.id.vSpace;
      View vSpace = ViewBindings.findChildViewById(rootView, id);
      if (vSpace == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameters; many share a type, so swapping two
      // TextViews would compile but bind the wrong views.
      return new ItemCommentBinding((ConstraintLayout) rootView, rvMedia, rvResponses, tvCarrier,
          tvComment, tvDate, tvName, tvPic, tvRating, vClicker, vDivider, vRating, vSpace);
    }
    // Reached only through break, with id still set to the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
