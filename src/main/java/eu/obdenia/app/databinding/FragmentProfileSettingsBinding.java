/*
 * Gives typed, final references to the views of the fragment_profile_settings layout, so callers
 * can use fields instead of repeated id lookups. Both inflate overloads inflate that layout and
 * pass its root to bind, and bind also accepts any tree that was already inflated. bind looks up
 * each required child by id in a fixed order. Only when every lookup succeeds does it hand them
 * all to the private constructor, which stores them unchanged. The first lookup that returns null
 * stops the search and raises a NullPointerException naming that view's resource, so an existing
 * binding never holds a null field. The root itself must be a ConstraintLayout, since bind casts
 * it for both the root field and vRoot.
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
 * Final and built only by bind, since the constructor is private; each instance belongs to the one
 * view tree it was bound to.
 */
public final class FragmentProfileSettingsBinding implements ViewBinding {
  /**
   * Backs getRoot for the ViewBinding contract; bind passes the same root view here and to vRoot,
   * so both fields hold one object.
   */
  @NonNull
  private final ConstraintLayout rootView;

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
  public final TextInputEditText etLang;

  @NonNull
  public final TextInputEditText etMail;

  @NonNull
  public final TextInputEditText etMiddleName;

  @NonNull
  public final TextInputEditText etName;

  @NonNull
  public final TextInputEditText etPhone;

  @NonNull
  public final TextInputEditText etSurname;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final AppCompatImageView ivDelete;

  /**
   * A Barrier positions other views rather than drawing anything, yet bind still requires it by
   * id, so removing it from the layout makes bind throw.
   */
  @NonNull
  public final Barrier top;

  @NonNull
  public final TextView tvContactTitle;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvDocTitle;

  @NonNull
  public final TextView tvLangTitle;

  @NonNull
  public final TextView tvPersonTitle;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvToolbar;

  @NonNull
  public final View vBg;

  @NonNull
  public final View vBirthDate;

  @NonNull
  public final EmptyStateTextInputLayout vBirthdayOutline;

  @NonNull
  public final View vCitizenship;

  @NonNull
  public final EmptyStateTextInputLayout vCitizenshipOutline;

  /**
   * Declared as ConstraintLayout, as vSave is, so the view with this id must be that class or a
   * subclass; any other class makes bind fail with ClassCastException rather than the missing-view
   * error.
   */
  @NonNull
  public final ConstraintLayout vDelete;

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
  public final View vLang;

  @NonNull
  public final EmptyStateTextInputLayout vLangOutline;

  /**
   * Typed to the imported loading indicator class, so the layout must use that class for this id,
   * for the same cast reason.
   */
  @NonNull
  public final AVLoadingIndicatorView vLoading;

  @NonNull
  public final View vLoadingBg;

  @NonNull
  public final View vMail;

  @NonNull
  public final EmptyStateTextInputLayout vMailOutline;

  @NonNull
  public final EmptyStateTextInputLayout vMiddleNameOutline;

  @NonNull
  public final EmptyStateTextInputLayout vNameOutline;

  @NonNull
  public final View vPhone;

  @NonNull
  public final EmptyStateTextInputLayout vPhoneOutline;

  /**
   * Not looked up: bind fills it by casting the root it was given, so for every instance vRoot and
   * getRoot() are the same object.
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
   * Private, so its only caller is bind, after all of bind's null checks; it checks nothing itself
   * and stores each argument as given.
   */
  private FragmentProfileSettingsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextInputEditText etBirthday, @NonNull TextInputEditText etCitizenship,
      @NonNull TextInputEditText etDocDate, @NonNull TextInputEditText etDocNumber,
      @NonNull TextInputEditText etDocType, @NonNull TextInputEditText etGender,
      @NonNull TextInputEditText etLang, @NonNull TextInputEditText etMail,
      @NonNull TextInputEditText etMiddleName, @NonNull TextInputEditText etName,
      @NonNull TextInputEditText etPhone, @NonNull TextInputEditText etSurname,
      @NonNull AppCompatImageView ivBack, @NonNull AppCompatImageView ivDelete,
      @NonNull Barrier top, @NonNull TextView tvContactTitle, @NonNull TextView tvDelete,
      @NonNull TextView tvDocTitle, @NonNull TextView tvLangTitle, @NonNull TextView tvPersonTitle,
      @NonNull TextView tvSave, @NonNull TextView tvToolbar, @NonNull View vBg,
      @NonNull View vBirthDate, @NonNull EmptyStateTextInputLayout vBirthdayOutline,
      @NonNull View vCitizenship, @NonNull EmptyStateTextInputLayout vCitizenshipOutline,
      @NonNull ConstraintLayout vDelete, @NonNull View vDocDate,
      @NonNull EmptyStateTextInputLayout vDocDateOutline, @NonNull View vDocNumber,
      @NonNull EmptyStateTextInputLayout vDocNumberOutline, @NonNull View vDocType,
      @NonNull EmptyStateTextInputLayout vDocTypeOutline, @NonNull View vGender,
      @NonNull EmptyStateTextInputLayout vGenderOutline, @NonNull View vLang,
      @NonNull EmptyStateTextInputLayout vLangOutline, @NonNull AVLoadingIndicatorView vLoading,
      @NonNull View vLoadingBg, @NonNull View vMail,
      @NonNull EmptyStateTextInputLayout vMailOutline,
      @NonNull EmptyStateTextInputLayout vMiddleNameOutline,
      @NonNull EmptyStateTextInputLayout vNameOutline, @NonNull View vPhone,
      @NonNull EmptyStateTextInputLayout vPhoneOutline, @NonNull ConstraintLayout vRoot,
      @NonNull ConstraintLayout vSave, @NonNull View vSpace,
      @NonNull EmptyStateTextInputLayout vSurnameOutline) {
    this.rootView = rootView;
    this.etBirthday = etBirthday;
    this.etCitizenship = etCitizenship;
    this.etDocDate = etDocDate;
    this.etDocNumber = etDocNumber;
    this.etDocType = etDocType;
    this.etGender = etGender;
    this.etLang = etLang;
    this.etMail = etMail;
    this.etMiddleName = etMiddleName;
    this.etName = etName;
    this.etPhone = etPhone;
    this.etSurname = etSurname;
    this.ivBack = ivBack;
    this.ivDelete = ivDelete;
    this.top = top;
    this.tvContactTitle = tvContactTitle;
    this.tvDelete = tvDelete;
    this.tvDocTitle = tvDocTitle;
    this.tvLangTitle = tvLangTitle;
    this.tvPersonTitle = tvPersonTitle;
    this.tvSave = tvSave;
    this.tvToolbar = tvToolbar;
    this.vBg = vBg;
    this.vBirthDate = vBirthDate;
    this.vBirthdayOutline = vBirthdayOutline;
    this.vCitizenship = vCitizenship;
    this.vCitizenshipOutline = vCitizenshipOutline;
    this.vDelete = vDelete;
    this.vDocDate = vDocDate;
    this.vDocDateOutline = vDocDateOutline;
    this.vDocNumber = vDocNumber;
    this.vDocNumberOutline = vDocNumberOutline;
    this.vDocType = vDocType;
    this.vDocTypeOutline = vDocTypeOutline;
    this.vGender = vGender;
    this.vGenderOutline = vGenderOutline;
    this.vLang = vLang;
    this.vLangOutline = vLangOutline;
    this.vLoading = vLoading;
    this.vLoadingBg = vLoadingBg;
    this.vMail = vMail;
    this.vMailOutline = vMailOutline;
    this.vMiddleNameOutline = vMiddleNameOutline;
    this.vNameOutline = vNameOutline;
    this.vPhone = vPhone;
    this.vPhoneOutline = vPhoneOutline;
    this.vRoot = vRoot;
    this.vSave = vSave;
    this.vSpace = vSpace;
    this.vSurnameOutline = vSurnameOutline;
  }

  /**
   * Returns the view bind received, typed as ConstraintLayout because bind cast it on the way in.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument overload with no parent: the root gets no layout params from a
   * container and is attached nowhere, leaving its placement to the caller.
   */
  @NonNull
  public static FragmentProfileSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: parent must be non-null whenever attachToParent is true, because addView is then
   * called on it.
   */
  @NonNull
  public static FragmentProfileSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the inflater the parent lets it build layout params that fit that parent, while false
    // stops it from attaching; the call then returns the inflated root rather than the parent, and
    // that root is what bind needs.
    View root = inflater.inflate(R.layout.fragment_profile_settings, parent, false);
    // Attaching here by hand has the same effect as letting inflate attach, but it keeps root as
    // the value passed on to bind.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so if a view is missing, the exception is thrown with the root
    // already added to parent.
    return bind(root);
  }

  /**
   * Accepts any inflated tree and matches views by id only. findChildViewById is generic, so each
   * result is cast to the declared type of its local. A view found under the right id but of
   * another class throws ClassCastException at that assignment.
   */
  @NonNull
  public static FragmentProfileSettingsBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    // Every success path ends in the return inside this block, so the code after the block runs
    // only after a break.
    missingId: {
      // Lookups follow constructor order, and that order decides what is reported when several
      // views are missing. With both etName and vSave absent, the block is left at etName with id
      // set to R.id.etName, and vSave is never searched.
      id = R.id.etBirthday;
      TextInputEditText etBirthday = ViewBindings.findChildViewById(rootView, id);
      // A null here means no view with this id exists below the root; the break then skips every
      // later lookup.
      if (etBirthday == null) {
        break missingId;
      }

      id = R.id.etCitizenship;
      TextInputEditText etCitizenship = ViewBindings.findChildViewById(rootView, id);
      if (etCitizenship == null) {
        break missingId;
      }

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

      id = R.id.etLang;
      TextInputEditText etLang = ViewBindings.findChildViewById(rootView, id);
      if (etLang == null) {
        break missingId;
      }

      id = R.id.etMail;
      TextInputEditText etMail = ViewBindings.findChildViewById(rootView, id);
      if (etMail == null) {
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

      id = R.id.etPhone;
      TextInputEditText etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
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

      id = R.id.tvContactTitle;
      TextView tvContactTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvContactTitle == null) {
        break missingId;
      }

      id = R.id.tvDelete;
      TextView tvDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tvDocTitle;
      TextView tvDocTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDocTitle == null) {
        break missingId;
      }

      id = R.id.tvLangTitle;
      TextView tvLangTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLangTitle == null) {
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

      // Each lookup searches the tree again from rootView, so a deep layout pays one separate
      // search per bound view.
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

      id = R.id.vDelete;
      ConstraintLayout vDelete = ViewBindings.findChildViewById(rootView, id);
      if (vDelete == null) {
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

      id = R.id.vLang;
      View vLang = ViewBindings.findChildViewById(rootView, id);
      if (vLang == null) {
        break missingId;
      }

      id = R.id.vLangOutline;
      EmptyStateTextInputLayout vLangOutline = ViewBindings.findChildViewById(rootView, id);
      if (vLangOutline == null) {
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

      id = R.id.vMail;
      View vMail = ViewBindings.findChildViewById(rootView, id);
      if (vMail == null) {
        break missingId;
      }

      id = R.id.vMailOutline;
      EmptyStateTextInputLayout vMailOutline = ViewBindings.findChildViewById(rootView, id);
      if (vMailOutline == null) {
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

      id = R.id.vPhone;
      View vPhone = ViewBindings.findChildViewById(rootView, id);
      if (vPhone == null) {
        break missingId;
      }

      id = R.id.vPhoneOutline;
      EmptyStateTextInputLayout vPhoneOutline = ViewBindings.findChildViewById(rootView, id);
      if (vPhoneOutline == null) {
        break missingId;
      }

      // vRoot needs no search because it is rootView itself. This cast runs only after every
      // earlier view was found. A root that is not a ConstraintLayout therefore throws
      // ClassCastException here, before vSave, vSpace and vSurnameOutline are looked up.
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

      // This cast yields the same object already stored in the vRoot local.
      return new FragmentProfileSettingsBinding((ConstraintLayout) rootView, etBirthday,
          etCitizenship, etDocDate, etDocNumber, etDocType, etGender, etLang, etMail, etMiddleName,
          etName, etPhone, etSurname, ivBack, ivDelete, top, tvContactTitle, tvDelete, tvDocTitle,
          tvLangTitle, tvPersonTitle, tvSave, tvToolbar, vBg, vBirthDate, vBirthdayOutline,
          vCitizenship, vCitizenshipOutline, vDelete, vDocDate, vDocDateOutline, vDocNumber,
          vDocNumberOutline, vDocType, vDocTypeOutline, vGender, vGenderOutline, vLang,
          vLangOutline, vLoading, vLoadingBg, vMail, vMailOutline, vMiddleNameOutline, vNameOutline,
          vPhone, vPhoneOutline, vRoot, vSave, vSpace, vSurnameOutline);
    }
    // Only a break reaches here, with id holding the first missing view; getResourceName gives its
    // full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps the @NonNull result of bind and of both inflate
    // overloads true.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
