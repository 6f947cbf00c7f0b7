/*
 * Inflates the fragment_bottom_date layout and holds typed references to its date text field, its
 * outlined input wrapper, a calendar picker, cancel and save texts, a toolbar title and plain
 * background, dash and space views. Both inflate overloads hand the new tree to bind. bind checks
 * each id in turn and builds the binding only when every one resolves. A single missing view makes
 * bind throw, naming that view's resource. The root view is reachable through getRoot and again
 * through vRoot.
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

import com.bellenor.obdenia.common.EmptyStateTextInputLayout;
import com.bellenor.obdenia.view.CalendarSelectView;
import com.google.android.material.textfield.TextInputEditText;

import eu.obdenia.app.R;

public final class FragmentBottomDateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Looked up with the TextInputEditText type, so the view under this id must be that class or a
   * subclass or the cast fails.
   */
  @NonNull
  public final TextInputEditText etDate;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvToolbar;

  @NonNull
  public final View vBackground;

  /**
   * The calendar picker, found by id with the CalendarSelectView type.
   */
  @NonNull
  public final CalendarSelectView vCalendar;

  @NonNull
  public final View vDash;

  /**
   * The outlined input, found with the EmptyStateTextInputLayout type; a plain Material layout
   * under this id would fail the cast.
   */
  @NonNull
  public final EmptyStateTextInputLayout vDateOutlined;

  /**
   * The same object as rootView.
   */
  @NonNull
  public final ConstraintLayout vRoot;

  @NonNull
  public final View vSpace;

  /**
   * Private; reached only from bind after all ten lookups have passed.
   */
  private FragmentBottomDateBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextInputEditText etDate, @NonNull TextView tvCancel, @NonNull TextView tvSave,
      @NonNull TextView tvToolbar, @NonNull View vBackground, @NonNull CalendarSelectView vCalendar,
      @NonNull View vDash, @NonNull EmptyStateTextInputLayout vDateOutlined,
      @NonNull ConstraintLayout vRoot, @NonNull View vSpace) {
    this.rootView = rootView;
    this.etDate = etDate;
    this.tvCancel = tvCancel;
    this.tvSave = tvSave;
    this.tvToolbar = tvToolbar;
    this.vBackground = vBackground;
    this.vCalendar = vCalendar;
    this.vDash = vDash;
    this.vDateOutlined = vDateOutlined;
    this.vRoot = vRoot;
    this.vSpace = vSpace;
  }

  /**
   * Returns the layout's top view for placement by the caller.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates detached and without a parent's layout params.
   */
  @NonNull
  public static FragmentBottomDateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing attach false makes the inflater return the layout root itself. When attachToParent is
   * true, parent has to be non-null, since addView is called on it.
   */
  @NonNull
  public static FragmentBottomDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_bottom_date, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBottomDateBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break it names the failed view.
    int id;
    // The first null lookup breaks to the exception; the return at the end of the block needs all
    // nine lookups to succeed.
    missingId: {
      id = R.id.etDate;
      // Searches under rootView; null means no view with this id.
      TextInputEditText etDate = ViewBindings.findChildViewById(rootView, id);
      if (etDate == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvSave;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.tvToolbar;
      TextView tvToolbar = ViewBindings.findChildViewById(rootView, id);
      if (tvToolbar == null) {
        break missingId;
      }

      id = R.id.vBackground;
      View vBackground = ViewBindings.findChildViewById(rootView, id);
      if (vBackground == null) {
        break missingId;
      }

      id = R.id.vCalendar;
      CalendarSelectView vCalendar = ViewBindings.findChildViewById(rootView, id);
      if (vCalendar == null) {
        break missingId;
      }

      id = R.id.vDash;
      View vDash = ViewBindings.findChildViewById(rootView, id);
      if (vDash == null) {
        break missingId;
      }

      id = R.id.vDateOutlined;
      EmptyStateTextInputLayout vDateOutlined = ViewBindings.findChildViewById(rootView, id);
      if (vDateOutlined == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here instead of reaching
      // the missing-view exception.
      ConstraintLayout vRoot = (ConstraintLayout) rootView;

      id = R.id.vSpace;
      View vSpace = ViewBindings.findChildViewById(rootView, id);
      if (vSpace == null) {
        break missingId;
      }

      return new FragmentBottomDateBinding((ConstraintLayout) rootView, etDate, tvCancel, tvSave,
          tvToolbar, vBackground, vCalendar, vDash, vDateOutlined, vRoot, vSpace);
    }
    // Message shows the resource name, for example "eu.obdenia.app:id/vCalendar".
    String missingId = rootView.getResources().getResourceName(id);
    // Names only the first absent view, because the search stops there.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
