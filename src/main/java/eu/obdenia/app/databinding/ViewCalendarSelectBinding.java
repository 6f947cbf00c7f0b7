/*
 * Binds the views of the view_calendar_select layout to typed fields. inflate turns the layout
 * resource into a view tree and passes its root to bind, which looks up each required child by id
 * and hands them all to the private constructor. A call to bind either fills every field with a
 * non-null view or throws, naming the first id it could not find. Callers can skip inflate and
 * call bind on a tree they inflated themselves, as long as its root is a RelativeLayout.
 */
package eu.obdenia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
 * Instances come only from bind, since the constructor is private; both inflate methods end in
 * bind as well.
 */
public final class ViewCalendarSelectBinding implements ViewBinding {
  /**
   * Holds the same object bind received, cast to RelativeLayout, and is what getRoot returns.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The four image views and rvSelect are looked up first in bind. Like every public field they
   * are final and set once, so pointing at a different view tree needs a new bind.
   */
  @NonNull
  public final AppCompatImageView ivMonthLeft;

  @NonNull
  public final AppCompatImageView ivMonthRight;

  @NonNull
  public final AppCompatImageView ivYearLeft;

  @NonNull
  public final AppCompatImageView ivYearRight;

  @NonNull
  public final RecyclerView rvSelect;

  /**
   * The 42 tvDay fields are declared in the string order of their names (tvDay1, tvDay10 to
   * tvDay19, tvDay2, tvDay20 and so on), not in numeric order, and the constructor parameters and
   * the lookups in bind keep that same order.
   */
  @NonNull
  public final TextView tvDay1;

  @NonNull
  public final TextView tvDay10;

  @NonNull
  public final TextView tvDay11;

  @NonNull
  public final TextView tvDay12;

  @NonNull
  public final TextView tvDay13;

  @NonNull
  public final TextView tvDay14;

  @NonNull
  public final TextView tvDay15;

  @NonNull
  public final TextView tvDay16;

  @NonNull
  public final TextView tvDay17;

  @NonNull
  public final TextView tvDay18;

  @NonNull
  public final TextView tvDay19;

  @NonNull
  public final TextView tvDay2;

  @NonNull
  public final TextView tvDay20;

  @NonNull
  public final TextView tvDay21;

  @NonNull
  public final TextView tvDay22;

  @NonNull
  public final TextView tvDay23;

  @NonNull
  public final TextView tvDay24;

  @NonNull
  public final TextView tvDay25;

  @NonNull
  public final TextView tvDay26;

  @NonNull
  public final TextView tvDay27;

  @NonNull
  public final TextView tvDay28;

  @NonNull
  public final TextView tvDay29;

  @NonNull
  public final TextView tvDay3;

  @NonNull
  public final TextView tvDay30;

  @NonNull
  public final TextView tvDay31;

  @NonNull
  public final TextView tvDay32;

  @NonNull
  public final TextView tvDay33;

  @NonNull
  public final TextView tvDay34;

  @NonNull
  public final TextView tvDay35;

  @NonNull
  public final TextView tvDay36;

  @NonNull
  public final TextView tvDay37;

  @NonNull
  public final TextView tvDay38;

  @NonNull
  public final TextView tvDay39;

  @NonNull
  public final TextView tvDay4;

  @NonNull
  public final TextView tvDay40;

  @NonNull
  public final TextView tvDay41;

  @NonNull
  public final TextView tvDay42;

  @NonNull
  public final TextView tvDay5;

  @NonNull
  public final TextView tvDay6;

  @NonNull
  public final TextView tvDay7;

  @NonNull
  public final TextView tvDay8;

  @NonNull
  public final TextView tvDay9;

  /**
   * Seven label TextViews, tvLabel1 to tvLabel7, which bind looks up after all the day views.
   */
  @NonNull
  public final TextView tvLabel1;

  @NonNull
  public final TextView tvLabel2;

  @NonNull
  public final TextView tvLabel3;

  @NonNull
  public final TextView tvLabel4;

  @NonNull
  public final TextView tvLabel5;

  @NonNull
  public final TextView tvLabel6;

  @NonNull
  public final TextView tvLabel7;

  /**
   * tvMonth and tvYear are plain TextViews; nothing in this class sets their text.
   */
  @NonNull
  public final TextView tvMonth;

  @NonNull
  public final TextView tvYear;

  /**
   * vDays and vTop are required like the leaf views, and bind looks them up last, so finding their
   * children is not enough for a bind to succeed.
   */
  @NonNull
  public final ConstraintLayout vDays;

  @NonNull
  public final LinearLayout vTop;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so no argument is null.
   * Fifty-one of the arguments are TextViews passed by position, so swapping two of them still
   * compiles but binds a field to the wrong view. Keep the order identical to the field list and
   * to the call in bind.
   */
  private ViewCalendarSelectBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView ivMonthLeft, @NonNull AppCompatImageView ivMonthRight,
      @NonNull AppCompatImageView ivYearLeft, @NonNull AppCompatImageView ivYearRight,
      @NonNull RecyclerView rvSelect, @NonNull TextView tvDay1, @NonNull TextView tvDay10,
      @NonNull TextView tvDay11, @NonNull TextView tvDay12, @NonNull TextView tvDay13,
      @NonNull TextView tvDay14, @NonNull TextView tvDay15, @NonNull TextView tvDay16,
      @NonNull TextView tvDay17, @NonNull TextView tvDay18, @NonNull TextView tvDay19,
      @NonNull TextView tvDay2, @NonNull TextView tvDay20, @NonNull TextView tvDay21,
      @NonNull TextView tvDay22, @NonNull TextView tvDay23, @NonNull TextView tvDay24,
      @NonNull TextView tvDay25, @NonNull TextView tvDay26, @NonNull TextView tvDay27,
      @NonNull TextView tvDay28, @NonNull TextView tvDay29, @NonNull TextView tvDay3,
      @NonNull TextView tvDay30, @NonNull TextView tvDay31, @NonNull TextView tvDay32,
      @NonNull TextView tvDay33, @NonNull TextView tvDay34, @NonNull TextView tvDay35,
      @NonNull TextView tvDay36, @NonNull TextView tvDay37, @NonNull TextView tvDay38,
      @NonNull TextView tvDay39, @NonNull TextView tvDay4, @NonNull TextView tvDay40,
      @NonNull TextView tvDay41, @NonNull TextView tvDay42, @NonNull TextView tvDay5,
      @NonNull TextView tvDay6, @NonNull TextView tvDay7, @NonNull TextView tvDay8,
      @NonNull TextView tvDay9, @NonNull TextView tvLabel1, @NonNull TextView tvLabel2,
      @NonNull TextView tvLabel3, @NonNull TextView tvLabel4, @NonNull TextView tvLabel5,
      @NonNull TextView tvLabel6, @NonNull TextView tvLabel7, @NonNull TextView tvMonth,
      @NonNull TextView tvYear, @NonNull ConstraintLayout vDays, @NonNull LinearLayout vTop) {
    // Each field is written exactly once here; there are no setters, so the references never
    // change after construction.
    this.rootView = rootView;
    this.ivMonthLeft = ivMonthLeft;
    this.ivMonthRight = ivMonthRight;
    this.ivYearLeft = ivYearLeft;
    this.ivYearRight = ivYearRight;
    this.rvSelect = rvSelect;
    this.tvDay1 = tvDay1;
    this.tvDay10 = tvDay10;
    this.tvDay11 = tvDay11;
    this.tvDay12 = tvDay12;
    this.tvDay13 = tvDay13;
    this.tvDay14 = tvDay14;
    this.tvDay15 = tvDay15;
    this.tvDay16 = tvDay16;
    this.tvDay17 = tvDay17;
    this.tvDay18 = tvDay18;
    this.tvDay19 = tvDay19;
    this.tvDay2 = tvDay2;
    this.tvDay20 = tvDay20;
    this.tvDay21 = tvDay21;
    this.tvDay22 = tvDay22;
    this.tvDay23 = tvDay23;
    this.tvDay24 = tvDay24;
    this.tvDay25 = tvDay25;
    this.tvDay26 = tvDay26;
    this.tvDay27 = tvDay27;
    this.tvDay28 = tvDay28;
    this.tvDay29 = tvDay29;
    this.tvDay3 = tvDay3;
    this.tvDay30 = tvDay30;
    this.tvDay31 = tvDay31;
    this.tvDay32 = tvDay32;
    this.tvDay33 = tvDay33;
    this.tvDay34 = tvDay34;
    this.tvDay35 = tvDay35;
    this.tvDay36 = tvDay36;
    this.tvDay37 = tvDay37;
    this.tvDay38 = tvDay38;
    this.tvDay39 = tvDay39;
    this.tvDay4 = tvDay4;
    this.tvDay40 = tvDay40;
    this.tvDay41 = tvDay41;
    this.tvDay42 = tvDay42;
    this.tvDay5 = tvDay5;
    this.tvDay6 = tvDay6;
    this.tvDay7 = tvDay7;
    this.tvDay8 = tvDay8;
    this.tvDay9 = tvDay9;
    this.tvLabel1 = tvLabel1;
    this.tvLabel2 = tvLabel2;
    this.tvLabel3 = tvLabel3;
    this.tvLabel4 = tvLabel4;
    this.tvLabel5 = tvLabel5;
    this.tvLabel6 = tvLabel6;
    this.tvLabel7 = tvLabel7;
    this.tvMonth = tvMonth;
    this.tvYear = tvYear;
    this.vDays = vDays;
    this.vTop = vTop;
  }

  /**
   * When the binding is built through inflate, this is the freshly inflated layout root. It is
   * attached to a parent only if attachToParent was true.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater builds no LayoutParams for the root; the caller adds getRoot() to
   * a container afterwards if needed.
   */
  @NonNull
  public static ViewCalendarSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: when attachToParent is true, parent must be non-null, because addView is called
   * on it directly.
   */
  @NonNull
  public static ViewCalendarSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build LayoutParams suited to the
    // parent without adding the view yet. This call returns the layout's own root rather than the
    // parent that an attaching inflate would return, and bind needs that root.
    View root = inflater.inflate(R.layout.view_calendar_select, parent, false);
    // Adding after inflation keeps root pointing at the layout's top view, which bind later casts
    // to RelativeLayout.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required view under rootView in a fixed order and stops at the first missing
   * one. rootView must itself be a RelativeLayout; otherwise the cast before the constructor
   * throws ClassCastException, but only once all lookups have succeeded.
   */
  @NonNull
  public static ViewCalendarSelectBinding bind(@NonNull View rootView) {
    // The first view that cannot be found leaves the block with its id in `id`.
    int id;
    // The labeled block holds every lookup and the successful return, so the code after the block
    // runs only when a break left it.
    missingId: {
      // id is assigned before each lookup, so when a break leaves the block, id holds the id that
      // just failed.
      id = R.id.ivMonthLeft;
      AppCompatImageView ivMonthLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivMonthLeft == null) {
        break missingId;
      }

      id = R.id.ivMonthRight;
      AppCompatImageView ivMonthRight = ViewBindings.findChildViewById(rootView, id);
      if (ivMonthRight == null) {
        break missingId;
      }

      id = R.id.ivYearLeft;
      AppCompatImageView ivYearLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivYearLeft == null) {
        break missingId;
      }

      id = R.id.ivYearRight;
      AppCompatImageView ivYearRight = ViewBindings.findChildViewById(rootView, id);
      if (ivYearRight == null) {
        break missingId;
      }

      id = R.id.rvSelect;
      RecyclerView rvSelect = ViewBindings.findChildViewById(rootView, id);
      if (rvSelect == null) {
        break missingId;
      }

      // The lookups follow name string order, and that order decides which id is reported. For
      // example, if both tvDay2 and tvDay10 are missing, tvDay10 is checked first and is the one
      // named in the exception.
      id = R.id.tvDay1;
      TextView tvDay1 = ViewBindings.findChildViewById(rootView, id);
      if (tvDay1 == null) {
        break missingId;
      }

      id = R.id.tvDay10;
      TextView tvDay10 = ViewBindings.findChildViewById(rootView, id);
      if (tvDay10 == null) {
        break missingId;
      }

      id = R.id.tvDay11;
      TextView tvDay11 = ViewBindings.findChildViewById(rootView, id);
      if (tvDay11 == null) {
        break missingId;
      }

      id = R.id.tvDay12;
      TextView tvDay12 = ViewBindings.findChildViewById(rootView, id);
      if (tvDay12 == null) {
        break missingId;
      }

      id = R.id.tvDay13;
      TextView tvDay13 = ViewBindings.findChildViewById(rootView, id);
      if (tvDay13 == null) {
        break missingId;
      }

      id = R.id.tvDay14;
      TextView tvDay14 = ViewBindings.findChildViewById(rootView, id);
      if (tvDay14 == null) {
        break missingId;
      }

      id = R.id.tvDay15;
      TextView tvDay15 = ViewBindings.findChildViewById(rootView, id);
      if (tvDay15 == null) {
        break missingId;
      }

      id = R.id.tvDay16;
      TextView tvDay16 = ViewBindings.findChildViewById(rootView, id);
      if (tvDay16 == null) {
        break missingId;
      }

      id = R.id.tvDay17;
      TextView tvDay17 = ViewBindings.findChildViewById(rootView, id);
      if (tvDay17 == null) {
        break missingId;
      }

      id = R.id.tvDay18;
      TextView tvDay18 = ViewBindings.findChildViewById(rootView, id);
      if (tvDay18 == null) {
        break missingId;
      }

      id = R.id.tvDay19;
      TextView tvDay19 = ViewBindings.findChildViewById(rootView, id);
      if (tvDay19 == null) {
        break missingId;
      }

      id = R.id.tvDay2;
      TextView tvDay2 = ViewBindings.findChildViewById(rootView, id);
      if (tvDay2 == null) {
        break missingId;
      }

      id = R.id.tvDay20;
      TextView tvDay20 = ViewBindings.findChildViewById(rootView, id);
      if (tvDay20 == null) {
        break missingId;
      }

      id = R.id.tvDay21;
      TextView tvDay21 = ViewBindings.findChildViewById(rootView, id);
      if (tvDay21 == null) {
        break missingId;
      }

      id = R.id.tvDay22;
      TextView tvDay22 = ViewBindings.findChildViewById(rootView, id);
      if (tvDay22 == null) {
        break missingId;
      }

      id = R.id.tvDay23;
      TextView tvDay23 = ViewBindings.findChildViewById(rootView, id);
      if (tvDay23 == null) {
        break missingId;
      }

      id = R.id.tvDay24;
      TextView tvDay24 = ViewBindings.findChildViewById(rootView, id);
      if (tvDay24 == null) {
        break missingId;
      }

      id = R.id.tvDay25;
      TextView tvDay25 = ViewBindings.findChildViewById(rootView, id);
      if (tvDay25 == null) {
        break missingId;
      }

      id = R.id.tvDay26;
      TextView tvDay26 = ViewBindings.findChildViewById(rootView, id);
      if (tvDay26 == null) {
        break missingId;
      }

      id = R.id.tvDay27;
      TextView tvDay27 = ViewBindings.findChildViewById(rootView, id);
      if (tvDay27 == null) {
        break missingId;
      }

      id = R.id.tvDay28;
      TextView tvDay28 = ViewBindings.findChildViewById(rootView, id);
      if (tvDay28 == null) {
        break missingId;
      }

      id = R.id.tvDay29;
      TextView tvDay29 = ViewBindings.findChildViewById(rootView, id);
      if (tvDay29 == null) {
        break missingId;
      }

      id = R.id.tvDay3;
      TextView tvDay3 = ViewBindings.findChildViewById(rootView, id);
      if (tvDay3 == null) {
        break missingId;
      }

      id = R.id.tvDay30;
      TextView tvDay30 = ViewBindings.findChildViewById(rootView, id);
      if (tvDay30 == null) {
        break missingId;
      }

      id = R.id.tvDay31;
      TextView tvDay31 = ViewBindings.findChildViewById(rootView, id);
      if (tvDay31 == null) {
        break missingId;
      }

      id = R.id.tvDay32;
      TextView tvDay32 = ViewBindings.findChildViewById(rootView, id);
      if (tvDay32 == null) {
        break missingId;
      }

      id = R.id.tvDay33;
      TextView tvDay33 = ViewBindings.findChildViewById(rootView, id);
      if (tvDay33 == null) {
        break missingId;
      }

      id = R.id.tvDay34;
      TextView tvDay34 = ViewBindings.findChildViewById(rootView, id);
      if (tvDay34 == null) {
        break missingId;
      }

      id = R.id.tvDay35;
      TextView tvDay35 = ViewBindings.findChildViewById(rootView, id);
      if (tvDay35 == null) {
        break missingId;
      }

      id = R.id.tvDay36;
      TextView tvDay36 = ViewBindings.findChildViewById(rootView, id);
      if (tvDay36 == null) {
        break missingId;
      }

      id = R.id.tvDay37;
      TextView tvDay37 = ViewBindings.findChildViewById(rootView, id);
      if (tvDay37 == null) {
        break missingId;
      }

      id = R.id.tvDay38;
      TextView tvDay38 = ViewBindings.findChildViewById(rootView, id);
      if (tvDay38 == null) {
        break missingId;
      }

      id = R.id.tvDay39;
      TextView tvDay39 = ViewBindings.findChildViewById(rootView, id);
      if (tvDay39 == null) {
        break missingId;
      }

      id = R.id.tvDay4;
      TextView tvDay4 = ViewBindings.findChildViewById(rootView, id);
      if (tvDay4 == null) {
        break missingId;
      }

      id = R.id.tvDay40;
      TextView tvDay40 = ViewBindings.findChildViewById(rootView, id);
      if (tvDay40 == null) {
        break missingId;
      }

      id = R.id.tvDay41;
      TextView tvDay41 = ViewBindings.findChildViewById(rootView, id);
      if (tvDay41 == null) {
        break missingId;
      }

      id = R.id.tvDay42;
      TextView tvDay42 = ViewBindings.findChildViewById(rootView, id);
      if (tvDay42 == null) {
        break missingId;
      }

      id = R.id.tvDay5;
      TextView tvDay5 = ViewBindings.findChildViewById(rootView, id);
      if (tvDay5 == null) {
        break missingId;
      }

      id = R.id.tvDay6;
      TextView tvDay6 = ViewBindings.findChildViewById(rootView, id);
      if (tvDay6 == null) {
        break missingId;
      }

      id = R.id.tvDay7;
      TextView tvDay7 = ViewBindings.findChildViewById(rootView, id);
      if (tvDay7 == null) {
        break missingId;
      }

      id = R.id.tvDay8;
      TextView tvDay8 = ViewBindings.findChildViewById(rootView, id);
      if (tvDay8 == null) {
        break missingId;
      }

      id = R.id.tvDay9;
      TextView tvDay9 = ViewBindings.findChildViewById(rootView, id);
      if (tvDay9 == null) {
        break missingId;
      }

      // The labels are checked after all 42 day views, so a missing label is reported only when
      // every day view was found.
      id = R.id.tvLabel1;
      TextView tvLabel1 = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel1 == null) {
        break missingId;
      }

      id = R.id.tvLabel2;
      TextView tvLabel2 = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel2 == null) {
        break missingId;
      }

      id = R.id.tvLabel3;
      TextView tvLabel3 = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel3 == null) {
        break missingId;
      }

      id = R.id.tvLabel4;
      TextView tvLabel4 = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel4 == null) {
        break missingId;
      }

      id = R.id.tvLabel5;
      TextView tvLabel5 = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel5 == null) {
        break missingId;
      }

      id = R.id.tvLabel6;
      TextView tvLabel6 = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel6 == null) {
        break missingId;
      }

      id = R.id.tvLabel7;
      TextView tvLabel7 = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel7 == null) {
        break missingId;
      }

      id = R.id.tvMonth;
      TextView tvMonth = ViewBindings.findChildViewById(rootView, id);
      if (tvMonth == null) {
        break missingId;
      }

      id = R.id.tvYear;
      TextView tvYear = ViewBindings.findChildViewById(rootView, id);
      if (tvYear == null) {
        break missingId;
      }

      // The two containers come last of the 58 lookups; a missing container is named only if every
      // other view was present.
      id = R.id.vDays;
      ConstraintLayout vDays = ViewBindings.findChildViewById(rootView, id);
      if (vDays == null) {
        break missingId;
      }

      id = R.id.vTop;
      LinearLayout vTop = ViewBindings.findChildViewById(rootView, id);
      if (vTop == null) {
        break missingId;
      }

      // This cast is the only check on the root's type, and it runs only after all 58 lookups have
      // returned non-null views.
      return new ViewCalendarSelectBinding((RelativeLayout) rootView, ivMonthLeft, ivMonthRight,
          ivYearLeft, ivYearRight, rvSelect, tvDay1, tvDay10, tvDay11, tvDay12, tvDay13, tvDay14,
          tvDay15, tvDay16, tvDay17, tvDay18, tvDay19, tvDay2, tvDay20, tvDay21, tvDay22, tvDay23,
          tvDay24, tvDay25, tvDay26, tvDay27, tvDay28, tvDay29, tvDay3, tvDay30, tvDay31, tvDay32,
          tvDay33, tvDay34, tvDay35, tvDay36, tvDay37, tvDay38, tvDay39, tvDay4, tvDay40, tvDay41,
          tvDay42, tvDay5, tvDay6, tvDay7, tvDay8, tvDay9, tvLabel1, tvLabel2, tvLabel3, tvLabel4,
          tvLabel5, tvLabel6, tvLabel7, tvMonth, tvYear, vDays, vTop);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message. It
    // runs only on the failure path, so a successful bind never pays for it.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException with the resource name, e.g. "Missing required view with ID:
    // eu.obdenia.app:id/tvDay7", so the failing view can be named from the log.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
