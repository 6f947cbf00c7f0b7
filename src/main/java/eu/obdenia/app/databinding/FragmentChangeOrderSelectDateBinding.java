/*
 * Holds typed references to the views of the fragment_change_order_select_date layout, so callers
 * can reach them without their own lookups. A caller either uses one of the inflate overloads,
 * which build the view tree and pass it to bind, or calls bind directly on a tree inflated
 * elsewhere. bind looks up all twenty-five child views by id in a fixed order and calls the
 * private constructor only after every lookup has succeeded. An instance therefore exists only
 * when the whole layout is present, and getRoot hands back the RelativeLayout at the top of that
 * tree.
 */
package eu.obdenia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import eu.obdenia.app.R;

/**
 * Implementing ViewBinding lets code that only knows the interface reach the root view through
 * getRoot.
 */
public final class FragmentChangeOrderSelectDateBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, whose return type is narrowed to RelativeLayout
   * so callers need no cast.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public field is assigned once in the constructor. bind passes only references it has
   * already checked against null, so none of them is null on a built instance.
   */
  @NonNull
  public final Button backLeftButton;

  @NonNull
  public final AppCompatImageView backLeftButtonImage;

  @NonNull
  public final TextView baseViewTitleTop;

  /**
   * Typed as plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View baseViewTopBarBackgroundColor;

  @NonNull
  public final RelativeLayout baseViewTopBarLayout;

  @NonNull
  public final FrameLayout bottomPartLayout;

  @NonNull
  public final AppCompatImageView ivDate;

  @NonNull
  public final AppCompatImageView ivDateArrow;

  @NonNull
  public final AppCompatImageView ivTime;

  @NonNull
  public final AppCompatImageView ivTimeArrow;

  /**
   * The binding only holds this reference. Nothing in this class sets an adapter on the list.
   */
  @NonNull
  public final RecyclerView rvRoutes;

  @NonNull
  public final TextView tvBack;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDateLabel;

  @NonNull
  public final TextView tvNext;

  @NonNull
  public final TextView tvSearchAction;

  @NonNull
  public final TextView tvSearchTitle;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTimeLabel;

  @NonNull
  public final LinearLayout vButtons;

  @NonNull
  public final ConstraintLayout vDate;

  @NonNull
  public final ConstraintLayout vSearch;

  @NonNull
  public final LinearLayout vSearched;

  @NonNull
  public final RelativeLayout vSearching;

  @NonNull
  public final ConstraintLayout vTime;

  /**
   * Private, so the only way to get an instance is through bind, directly or via inflate. That
   * keeps the non-null guarantee of the fields.
   */
  private FragmentChangeOrderSelectDateBinding(@NonNull RelativeLayout rootView,
      @NonNull Button backLeftButton, @NonNull AppCompatImageView backLeftButtonImage,
      @NonNull TextView baseViewTitleTop, @NonNull View baseViewTopBarBackgroundColor,
      @NonNull RelativeLayout baseViewTopBarLayout, @NonNull FrameLayout bottomPartLayout,
      @NonNull AppCompatImageView ivDate, @NonNull AppCompatImageView ivDateArrow,
      @NonNull AppCompatImageView ivTime, @NonNull AppCompatImageView ivTimeArrow,
      @NonNull RecyclerView rvRoutes, @NonNull TextView tvBack, @NonNull TextView tvDate,
      @NonNull TextView tvDateLabel, @NonNull TextView tvNext, @NonNull TextView tvSearchAction,
      @NonNull TextView tvSearchTitle, @NonNull TextView tvTime, @NonNull TextView tvTimeLabel,
      @NonNull LinearLayout vButtons, @NonNull ConstraintLayout vDate,
      @NonNull ConstraintLayout vSearch, @NonNull LinearLayout vSearched,
      @NonNull RelativeLayout vSearching, @NonNull ConstraintLayout vTime) {
    this.rootView = rootView;
    this.backLeftButton = backLeftButton;
    this.backLeftButtonImage = backLeftButtonImage;
    this.baseViewTitleTop = baseViewTitleTop;
    this.baseViewTopBarBackgroundColor = baseViewTopBarBackgroundColor;
    this.baseViewTopBarLayout = baseViewTopBarLayout;
    this.bottomPartLayout = bottomPartLayout;
    this.ivDate = ivDate;
    this.ivDateArrow = ivDateArrow;
    this.ivTime = ivTime;
    this.ivTimeArrow = ivTimeArrow;
    this.rvRoutes = rvRoutes;
    this.tvBack = tvBack;
    this.tvDate = tvDate;
    this.tvDateLabel = tvDateLabel;
    this.tvNext = tvNext;
    this.tvSearchAction = tvSearchAction;
    this.tvSearchTitle = tvSearchTitle;
    this.tvTime = tvTime;
    this.tvTimeLabel = tvTimeLabel;
    this.vButtons = vButtons;
    this.vDate = vDate;
    this.vSearch = vSearch;
    this.vSearched = vSearched;
    this.vSearching = vSearching;
    this.vTime = vTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same object that bind received and cast, not a copy or a newly looked-up view.
    return rootView;
  }

  @NonNull
  public static FragmentChangeOrderSelectDateBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and false, the root is neither attached nor given layout params derived
    // from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChangeOrderSelectDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build suitable layout params for the root,
    // while attaching is always done by hand below. Inflating with attachToRoot true would return
    // the parent instead of the layout root, and bind would then search and cast the wrong view.
    View root = inflater.inflate(R.layout.fragment_change_order_select_date, parent, false);
    if (attachToParent) {
      // The root is attached before bind runs, so a later failure in bind still leaves it added to
      // the parent.
      parent.addView(root);
    }
    // bind receives the layout's own root, which the constructor call in bind casts to
    // RelativeLayout.
    return bind(root);
  }

  /**
   * rootView must be the RelativeLayout at the top of this layout's tree. Any other root fails the
   * cast at the end, even if all twenty-five ids are found beneath it.
   */
  @NonNull
  public static FragmentChangeOrderSelectDateBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its id in id before searching. When a search returns null, the break leaves
    // id naming that view, skips the return and falls through to the throw after the block.
    missingId: {
      // Lookups run in this fixed order and stop at the first miss, so only the first absent view
      // is reported and the ones after it are never searched.
      id = R.id.back_left_button;
      // The result type is inferred from the local variable. A view under this id that is not a
      // Button would fail with ClassCastException at the assignment rather than being treated as
      // missing.
      Button backLeftButton = ViewBindings.findChildViewById(rootView, id);
      if (backLeftButton == null) {
        break missingId;
      }

      id = R.id.back_left_button_image;
      AppCompatImageView backLeftButtonImage = ViewBindings.findChildViewById(rootView, id);
      if (backLeftButtonImage == null) {
        break missingId;
      }

      id = R.id.base_view_title_top;
      TextView baseViewTitleTop = ViewBindings.findChildViewById(rootView, id);
      if (baseViewTitleTop == null) {
        break missingId;
      }

      id = R.id.base_view_top_bar_background_color;
      View baseViewTopBarBackgroundColor = ViewBindings.findChildViewById(rootView, id);
      if (baseViewTopBarBackgroundColor == null) {
        break missingId;
      }

      id = R.id.base_view_top_bar_layout;
      RelativeLayout baseViewTopBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (baseViewTopBarLayout == null) {
        break missingId;
      }

      id = R.id.bottom_part_layout;
      FrameLayout bottomPartLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomPartLayout == null) {
        break missingId;
      }

      id = R.id.ivDate;
      AppCompatImageView ivDate = ViewBindings.findChildViewById(rootView, id);
      if (ivDate == null) {
        break missingId;
      }

      id = R.id.ivDateArrow;
      AppCompatImageView ivDateArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivDateArrow == null) {
        break missingId;
      }

      id = R.id.ivTime;
      AppCompatImageView ivTime = ViewBindings.findChildViewById(rootView, id);
      if (ivTime == null) {
        break missingId;
      }

      id = R.id.ivTimeArrow;
      AppCompatImageView ivTimeArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivTimeArrow == null) {
        break missingId;
      }

      id = R.id.rvRoutes;
      RecyclerView rvRoutes = ViewBindings.findChildViewById(rootView, id);
      if (rvRoutes == null) {
        break missingId;
      }

      id = R.id.tvBack;
      TextView tvBack = ViewBindings.findChildViewById(rootView, id);
      if (tvBack == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvDateLabel;
      TextView tvDateLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvDateLabel == null) {
        break missingId;
      }

      id = R.id.tvNext;
      TextView tvNext = ViewBindings.findChildViewById(rootView, id);
      if (tvNext == null) {
        break missingId;
      }

      id = R.id.tvSearchAction;
      TextView tvSearchAction = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchAction == null) {
        break missingId;
      }

      id = R.id.tvSearchTitle;
      TextView tvSearchTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchTitle == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tvTimeLabel;
      TextView tvTimeLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeLabel == null) {
        break missingId;
      }

      id = R.id.vButtons;
      LinearLayout vButtons = ViewBindings.findChildViewById(rootView, id);
      if (vButtons == null) {
        break missingId;
      }

      id = R.id.vDate;
      ConstraintLayout vDate = ViewBindings.findChildViewById(rootView, id);
      if (vDate == null) {
        break missingId;
      }

      id = R.id.vSearch;
      ConstraintLayout vSearch = ViewBindings.findChildViewById(rootView, id);
      if (vSearch == null) {
        break missingId;
      }

      id = R.id.vSearched;
      LinearLayout vSearched = ViewBindings.findChildViewById(rootView, id);
      if (vSearched == null) {
        break missingId;
      }

      id = R.id.vSearching;
      RelativeLayout vSearching = ViewBindings.findChildViewById(rootView, id);
      if (vSearching == null) {
        break missingId;
      }

      id = R.id.vTime;
      ConstraintLayout vTime = ViewBindings.findChildViewById(rootView, id);
      if (vTime == null) {
        break missingId;
      }

      // Reached only when all twenty-five lookups returned a view. A root that is not a
      // RelativeLayout throws ClassCastException here.
      return new FragmentChangeOrderSelectDateBinding((RelativeLayout) rootView, backLeftButton,
          backLeftButtonImage, baseViewTitleTop, baseViewTopBarBackgroundColor,
          baseViewTopBarLayout, bottomPartLayout, ivDate, ivDateArrow, ivTime, ivTimeArrow,
          rvRoutes, tvBack, tvDate, tvDateLabel, tvNext, tvSearchAction, tvSearchTitle, tvTime,
          tvTimeLabel, vButtons, vDate, vSearch, vSearched, vSearching, vTime);
    }
    // Example: if the first six lookups succeed but ivDate is absent, id still holds R.id.ivDate,
    // so the message ends with the full resource name whose entry part is id/ivDate.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view ends binding with an exception instead of a partly filled object, so callers
    // never see a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
