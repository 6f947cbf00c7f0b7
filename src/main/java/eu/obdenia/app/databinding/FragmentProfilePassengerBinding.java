/*
 * Holds typed references to the views of R.layout.fragment_profile_passenger so callers can reach
 * them without repeated id lookups. Either inflate overload builds the view tree from that layout
 * and hands its root to bind, which finds every required child by id in a fixed order, stops at
 * the first one absent, and otherwise passes all of them to the private constructor. The result is
 * a fixed snapshot: each field is final and set exactly once. A layout change that adds, removes
 * or retypes a view therefore needs matching changes to the fields, the constructor and bind
 * together.
 */
package eu.obdenia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bellenor.obdenia.common.EmptyStateTextInputLayout;
import com.google.android.material.textfield.TextInputEditText;
import com.wang.avi.AVLoadingIndicatorView;

import eu.obdenia.app.R;

/**
 * Implements ViewBinding, whose contract here is getRoot; instances come only from bind, since the
 * constructor is private.
 */
public final class FragmentProfilePassengerBinding implements ViewBinding {
  /**
   * Top-level layout of the inflated tree, kept private and exposed through getRoot; vRoot holds
   * this same object under a public name.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The nine TextInputEditText fields from etBirthday to etSurname are all located by bind, so
   * none of them is null once construction succeeds.
   */
  @NonNull
  public final TextInputEditText etBirthday;

  @NonNull
  public final TextInputEditText etCitizenship;

  @NonNull
  public final TextInputEditText etDocDate;

  @NonNull
  public final TextInputEditText etDocNumber;

  @NonNull
  public final TextInputEditText etDocType;

  @NonNull
  public final TextInputEditText etGender;

  @NonNull
  public final TextInputEditText etMiddleName;

  @NonNull
  public final TextInputEditText etName;

  @NonNull
  public final TextInputEditText etSurname;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final AppCompatImageView ivDelete;

  /**
   * A Barrier is a ConstraintLayout helper that positions other views against a set of referenced
   * views; it draws nothing, but bind still requires it to exist.
   */
  @NonNull
  public final Barrier top;

  @NonNull
  public final TextView tvDocTitle;

  @NonNull
  public final TextView tvNote;

  @NonNull
  public final TextView tvPersonTitle;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvToolbar;

  /**
   * Fields typed only as View, such as vBg and vBirthDate, give callers base View methods without
   * a cast, and nothing more specific is guaranteed about them.
   */
  @NonNull
  public final View vBg;

  @NonNull
  public final View vBirthDate;

  /**
   * EmptyStateTextInputLayout is a custom class from the com.bellenor.obdenia.common package; bind
   * only requires that a view of this type exists under each Outline id.
   */
  @NonNull
  public final EmptyStateTextInputLayout vBirthdayOutline;

  @NonNull
  public final View vCitizenship;

  @NonNull
  public final EmptyStateTextInputLayout vCitizenshipOutline;

  @NonNull
  public final View vDocDate;

  @NonNull
  public final EmptyStateTextInputLayout vDocDateOutline;

  @NonNull
  public final View vDocNumber;

  @NonNull
  public final EmptyStateTextInputLayout vDocNumberOutline;

  @NonNull
  public final View vDocType;

  @NonNull
  public final EmptyStateTextInputLayout vDocTypeOutline;

  @NonNull
  public final View vGender;

  @NonNull
  public final EmptyStateTextInputLayout vGenderOutline;

  @NonNull
  public final AVLoadingIndicatorView vLoading;

  @NonNull
  public final View vLoadingBg;

  @NonNull
  public final EmptyStateTextInputLayout vMiddleNameOutline;

  @NonNull
  public final EmptyStateTextInputLayout vNameOutline;

  /**
   * Not found by a child lookup: bind assigns it from the root itself, so it is always the same
   * instance as rootView.
   */
  @NonNull
  public final ConstraintLayout vRoot;

  @NonNull
  public final ConstraintLayout vSave;

  @NonNull
  public final View vSpace;

  @NonNull
  public final EmptyStateTextInputLayout vSurnameOutline;

  /**
   * Only bind calls this, after every argument has passed its null check. The parameter order must
   * match the argument order in bind's return statement exactly, because many parameters share a
   * type and a swap would compile silently and bind the wrong view.
   */
  private FragmentProfilePassengerBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextInputEditText etBirthday, @NonNull TextInputEditText etCitizenship,
      @NonNull TextInputEditText etDocDate, @NonNull TextInputEditText etDocNumber,
      @NonNull TextInputEditText etDocType, @NonNull TextInputEditText etGender,
      @NonNull TextInputEditText etMiddleName, @NonNull TextInputEditText etName,
      @NonNull TextInputEditText etSurname, @NonNull AppCompatImageView ivBack,
      @NonNull AppCompatImageView ivDelete, @NonNull Barrier top, @NonNull TextView tvDocTitle,
      @NonNull TextView tvNote, @NonNull TextView tvPersonTitle, @NonNull TextView tvSave,
      @NonNull TextView tvToolbar, @NonNull View vBg, @NonNull View vBirthDate,
      @NonNull EmptyStateTextInputLayout vBirthdayOutline, @NonNull View vCitizenship,
      @NonNull EmptyStateTextInputLayout vCitizenshipOutline, @NonNull View vDocDate,
      @NonNull EmptyStateTextInputLayout vDocDateOutline, @NonNull View vDocNumber,
      @NonNull EmptyStateTextInputLayout vDocNumberOutline, @NonNull View vDocType,
      @NonNull EmptyStateTextInputLayout vDocTypeOutline, @NonNull View vGender,
      @NonNull EmptyStateTextInputLayout vGenderOutline, @NonNull AVLoadingIndicatorView vLoading,
      @NonNull View vLoadingBg, @NonNull EmptyStateTextInputLayout vMiddleNameOutline,
      @NonNull EmptyStateTextInputLayout vNameOutline, @NonNull ConstraintLayout vRoot,
      @NonNull ConstraintLayout vSave, @NonNull View vSpace,
      @NonNull EmptyStateTextInputLayout vSurnameOutline) {
    this.rootView = rootView;
    this.etBirthday = etBirthday;
    this.etCitizenship = etCitizenship;
    this.etDocDate = etDocDate;
    this.etDocNumber = etDocNumber;
    this.etDocType = etDocType;
    this.etGender = etGender;
    this.etMiddleName = etMiddleName;
    this.etName = etName;
    this.etSurname = etSurname;
    this.ivBack = ivBack;
    this.ivDelete = ivDelete;
    this.top = top;
    this.tvDocTitle = tvDocTitle;
    this.tvNote = tvNote;
    this.tvPersonTitle = tvPersonTitle;
    this.tvSave = tvSave;
    this.tvToolbar = tvToolbar;
    this.vBg = vBg;
    this.vBirthDate = vBirthDate;
    this.vBirthdayOutline = vBirthdayOutline;
    this.vCitizenship = vCitizenship;
    this.vCitizenshipOutline = vCitizenshipOutline;
    this.vDocDate = vDocDate;
    this.vDocDateOutline = vDocDateOutline;
    this.vDocNumber = vDocNumber;
    this.vDocNumberOutline = vDocNumberOutline;
    this.vDocType = vDocType;
    this.vDocTypeOutline = vDocTypeOutline;
    this.vGender = vGender;
    this.vGenderOutline = vGenderOutline;
    this.vLoading = vLoading;
    this.vLoadingBg = vLoadingBg;
    this.vMiddleNameOutline = vMiddleNameOutline;
    this.vNameOutline = vNameOutline;
    this.vRoot = vRoot;
    this.vSave = vSave;
    this.vSpace = vSpace;
    this.vSurnameOutline = vSurnameOutline;
  }

  /**
   * Returns the top-level layout that bind received; the same instance is also reachable as vRoot.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so layout attributes on the root tag that need a container to
   * interpret are not turned into layout params; this is the same as the three-argument form with
   * null and false.
   */
  @NonNull
  public static FragmentProfilePassengerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent must be non-null, or the addView call throws
   * NullPointerException.
   */
  @NonNull
  public static FragmentProfilePassengerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets LayoutInflater build layout params of the parent's type from the root
    // tag. Passing false keeps the returned view as the layout root rather than the parent, which
    // matters because bind must search below the layout root.
    View root = inflater.inflate(R.layout.fragment_profile_passenger, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching, so a missing view throws only once the root is already inside
    // parent.
    return bind(root);
  }

  /**
   * Besides the NullPointerException for a missing id, a view of an unexpected class surfaces as
   * ClassCastException at its assignment, because findChildViewById is generic and the cast
   * happens where the result is stored.
   */
  @NonNull
  public static FragmentProfilePassengerBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    // Labelled block: a break jumps past the return to the error path below, so reaching the code
    // after the block means some lookup returned null.
    missingId: {
      id = R.id.etBirthday;
      TextInputEditText etBirthday = ViewBindings.findChildViewById(rootView, id);
      if (etBirthday == null) {
        break missingId;
      }

      id = R.id.etCitizenship;
      TextInputEditText etCitizenship = ViewBindings.findChildViewById(rootView, id);
      if (etCitizenship == null) {
        break missingId;
      }

      // Example: if the layout lacks etDocDate, id holds R.id.etDocDate when this check breaks,
      // the message names that resource, and views from etDocNumber onward are not looked up at
      // all.
      id = R.id.etDocDate;
      TextInputEditText etDocDate = ViewBindings.findChildViewById(rootView, id);
      if (etDocDate == null) {
        break missingId;
      }

      id = R.id.etDocNumber;
      TextInputEditText etDocNumber = ViewBindings.findChildViewById(rootView, id);
      if (etDocNumber == null) {
        break missingId;
      }

      id = R.id.etDocType;
      TextInputEditText etDocType = ViewBindings.findChildViewById(rootView, id);
      if (etDocType == null) {
        break missingId;
      }

      id = R.id.etGender;
      TextInputEditText etGender = ViewBindings.findChildViewById(rootView, id);
      if (etGender == null) {
        break missingId;
      }

      id = R.id.etMiddleName;
      TextInputEditText etMiddleName = ViewBindings.findChildViewById(rootView, id);
      if (etMiddleName == null) {
        break missingId;
      }

      id = R.id.etName;
      TextInputEditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.etSurname;
      TextInputEditText etSurname = ViewBindings.findChildViewById(rootView, id);
      if (etSurname == null) {
        break missingId;
      }

      id = R.id.ivBack;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivDelete;
      AppCompatImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.top;
      Barrier top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }

      id = R.id.tvDocTitle;
      TextView tvDocTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDocTitle == null) {
        break missingId;
      }

      id = R.id.tvNote;
      TextView tvNote = ViewBindings.findChildViewById(rootView, id);
      if (tvNote == null) {
        break missingId;
      }

      id = R.id.tvPersonTitle;
      TextView tvPersonTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPersonTitle == null) {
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

      id = R.id.vBg;
      View vBg = ViewBindings.findChildViewById(rootView, id);
      if (vBg == null) {
        break missingId;
      }

      id = R.id.vBirthDate;
      View vBirthDate = ViewBindings.findChildViewById(rootView, id);
      if (vBirthDate == null) {
        break missingId;
      }

      id = R.id.vBirthdayOutline;
      EmptyStateTextInputLayout vBirthdayOutline = ViewBindings.findChildViewById(rootView, id);
      if (vBirthdayOutline == null) {
        break missingId;
      }

      id = R.id.vCitizenship;
      View vCitizenship = ViewBindings.findChildViewById(rootView, id);
      if (vCitizenship == null) {
        break missingId;
      }

      id = R.id.vCitizenshipOutline;
      EmptyStateTextInputLayout vCitizenshipOutline = ViewBindings.findChildViewById(rootView, id);
      if (vCitizenshipOutline == null) {
        break missingId;
      }

      id = R.id.vDocDate;
      View vDocDate = ViewBindings.findChildViewById(rootView, id);
      if (vDocDate == null) {
        break missingId;
      }

      id = R.id.vDocDateOutline;
      EmptyStateTextInputLayout vDocDateOutline = ViewBindings.findChildViewById(rootView, id);
      if (vDocDateOutline == null) {
        break missingId;
      }

      id = R.id.vDocNumber;
      View vDocNumber = ViewBindings.findChildViewById(rootView, id);
      if (vDocNumber == null) {
        break missingId;
      }

      id = R.id.vDocNumberOutline;
      EmptyStateTextInputLayout vDocNumberOutline = ViewBindings.findChildViewById(rootView, id);
      if (vDocNumberOutline == null) {
        break missingId;
      }

      id = R.id.vDocType;
      View vDocType = ViewBindings.findChildViewById(rootView, id);
      if (vDocType == null) {
        break missingId;
      }

      id = R.id.vDocTypeOutline;
      EmptyStateTextInputLayout vDocTypeOutline = ViewBindings.findChildViewById(rootView, id);
      if (vDocTypeOutline == null) {
        break missingId;
      }

      id = R.id.vGender;
      View vGender = ViewBindings.findChildViewById(rootView, id);
      if (vGender == null) {
        break missingId;
      }

      id = R.id.vGenderOutline;
      EmptyStateTextInputLayout vGenderOutline = ViewBindings.findChildViewById(rootView, id);
      if (vGenderOutline == null) {
        break missingId;
      }

      id = R.id.vLoading;
      AVLoadingIndicatorView vLoading = ViewBindings.findChildViewById(rootView, id);
      if (vLoading == null) {
        break missingId;
      }

      id = R.id.vLoadingBg;
      View vLoadingBg = ViewBindings.findChildViewById(rootView, id);
      if (vLoadingBg == null) {
        break missingId;
      }

      id = R.id.vMiddleNameOutline;
      EmptyStateTextInputLayout vMiddleNameOutline = ViewBindings.findChildViewById(rootView, id);
      if (vMiddleNameOutline == null) {
        break missingId;
      }

      id = R.id.vNameOutline;
      EmptyStateTextInputLayout vNameOutline = ViewBindings.findChildViewById(rootView, id);
      if (vNameOutline == null) {
        break missingId;
      }

      // The root itself becomes vRoot, so no lookup happens and id is left unchanged. A root that
      // is not a ConstraintLayout throws ClassCastException here, after all earlier lookups have
      // succeeded.
      ConstraintLayout vRoot = (ConstraintLayout) rootView;

      id = R.id.vSave;
      ConstraintLayout vSave = ViewBindings.findChildViewById(rootView, id);
      if (vSave == null) {
        break missingId;
      }

      id = R.id.vSpace;
      View vSpace = ViewBindings.findChildViewById(rootView, id);
      if (vSpace == null) {
        break missingId;
      }

      id = R.id.vSurnameOutline;
      EmptyStateTextInputLayout vSurnameOutline = ViewBindings.findChildViewById(rootView, id);
      if (vSurnameOutline == null) {
        break missingId;
      }

      // Every local passed here has passed its null check, so all @NonNull fields hold real views;
      // the root is cast again for the rootView parameter.
      return new FragmentProfilePassengerBinding((ConstraintLayout) rootView, etBirthday,
          etCitizenship, etDocDate, etDocNumber, etDocType, etGender, etMiddleName, etName,
          etSurname, ivBack, ivDelete, top, tvDocTitle, tvNote, tvPersonTitle, tvSave, tvToolbar,
          vBg, vBirthDate, vBirthdayOutline, vCitizenship, vCitizenshipOutline, vDocDate,
          vDocDateOutline, vDocNumber, vDocNumberOutline, vDocType, vDocTypeOutline, vGender,
          vGenderOutline, vLoading, vLoadingBg, vMiddleNameOutline, vNameOutline, vRoot, vSave,
          vSpace, vSurnameOutline);
    }
    // Turns the numeric id into its full resource name, in package:type/entry form, so the error
    // names a layout id rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null means callers of bind and inflate never receive a
    // partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
