/*
 * Shows the signed-in client's profile as a form, tracks whether anything was edited, and sends
 * name, surname, middle name and phone to the shared ProfileViewModel when the user saves. The
 * stored login object is read from the ".auth" file at start-up. Its fields are either written
 * straight into the name fields or posted into the view model's profile LiveData. Observers then
 * render the view model's *Value streams into read-only fields, and each change re-runs
 * checkSaveState, which compares the form against the stored login object. A successful edit reply
 * writes the new values back into that object and into ".auth" before the fragment navigates back.
 */
package com.bellenor.obdenia.activity.main.fragments.profile

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsAnimationCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.widget.doAfterTextChanged
import com.bellenor.obdenia.activity.account.AccountActivityInsideOffice
import com.bellenor.obdenia.activity.base.BaseFragment
import com.bellenor.obdenia.activity.comments.dpToPx
import com.bellenor.obdenia.activity.main.views.showTopNotification
import com.bellenor.obdenia.activity.order.ContactsData
import com.bellenor.obdenia.api.ApiEnums
import com.bellenor.obdenia.api.ApiEnums.ApiDocType
import com.bellenor.obdenia.api.ApiEnums.ApiGender
import com.bellenor.obdenia.api.ClientEditResponse
import com.bellenor.obdenia.api.LoginResponse
import com.bellenor.obdenia.common.GlobalContext
import com.bellenor.obdenia.lib.utils.StringUtils
import com.bellenor.obdenia.lib.utils.TimeAndDistanceUtils
import com.bellenor.obdenia.repo.models.ResultEntity
import com.bellenor.obdenia.utils.CommonUtils
import com.bellenor.obdenia.utils.CountryUtils
import com.bellenor.obdenia.utils.Utils
import com.bellenor.obdenia.utils.getLanguageValue
import com.bellenor.obdenia.utils.getText
import com.bellenor.obdenia.utils.hideKeyboard2
import com.google.android.material.textfield.TextInputLayout
import eu.obdenia.app.R
import eu.obdenia.app.databinding.FragmentProfileSettingsBinding
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import kotlin.math.max

/**
 * Profile form that enables its save button only while the form differs from the stored login
 * data, and handles the edit and delete replies from the view model.
 */
class ProfileSettingsFragment: BaseFragment() {
    /**
     * Koin's sharedViewModel scopes this to the host activity, so other fragments of that activity
     * get the same instance and the same profile LiveData.
     */
    private val model: ProfileViewModel by sharedViewModel()
    /**
     * Snapshot of the stored login read in initViews. It is the baseline for noChanges and the
     * object rewritten to ".auth" after a successful edit. It stays null if the file is missing or
     * holds another type, because the read uses a safe cast.
     */
    private var loginData: LoginResponse? = null
    /**
     * Country list for the current locale, with one extra entry that has an empty code and name
     * appended at the end.
     */
    private var citizenships: MutableList<CountryUtils.Country>? = null
    /**
     * Holds the parsed main phone, prefix and country between save and the edit reply, which reads
     * the prefixed phone back from it.
     */
    private var contactsData: ContactsData? = null

    /**
     * Set in onCreateView, and every later access goes through the nullable getter, so calls made
     * while it is null do nothing.
     */
    private var _binding: FragmentProfileSettingsBinding? = null
    internal val binding get() = _binding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _binding = FragmentProfileSettingsBinding.inflate(inflater, container, false)
        return binding?.root
    }

    /**
     * The order matters: initViews loads loginData and citizenships, which the listeners and
     * observers read. The text watchers are attached in initListeners before the fields are
     * filled, so filling them already updates hints and the save state.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initViews(view)
        initListeners(view)
        initObservers(view)
    }

    /**
     * Sets up read-only fields and the loader views, loads the stored login and the country list,
     * keeps the bottom spacer sized to the keyboard, and asks the model for bonus data.
     */
    private fun initViews(view: View) {
        // These fields are not typed into; their values come from the model observers or from the
        // selector, date and text dialogs opened by the row click handlers.
        binding?.etBirthday.disableEdit()
        binding?.etDocDate.disableEdit()
        binding?.etPhone.disableEdit()
        binding?.etMail.disableEdit()
        binding?.etDocType.disableEdit()
        binding?.etGender.disableEdit()
        binding?.etDocNumber.disableEdit()
        binding?.etCitizenship.disableEdit()
        binding?.etLang.disableEdit()

        setLoadingBg(binding?.vLoadingBg)
        setLoadingProgress(binding?.vLoading)

        contactsData = ContactsData()
        // Reads the object serialized under ".auth". Anything that is not a LoginResponse becomes
        // null, and the later prefill is then skipped.
        loginData = Utils.readObjectFromFile(view.context, ".auth") as? LoginResponse
        // The empty Country added here gives the list a blank entry. When a citizenship code finds
        // no name, the observer below shows an empty field.
        citizenships =
            CountryUtils.getCountries(view.context, GlobalContext.get().getCurrentLocale())?.apply {
                add(CountryUtils.Country("", ""))
            }

        // Resize the bottom spacer so the form stays above the keyboard
        (binding?.vRoot ?: view).apply {
            // DISPATCH_MODE_STOP keeps the inset animation from being dispatched further down to
            // this view's children, so only this callback reacts.
            ViewCompat.setWindowInsetsAnimationCallback(this, object : WindowInsetsAnimationCompat.Callback(WindowInsetsAnimationCompat.Callback.DISPATCH_MODE_STOP) {
                override fun onProgress(insets: WindowInsetsCompat, runningAnimations: MutableList<WindowInsetsAnimationCompat>): WindowInsetsCompat {
                    val b = insets.isVisible(WindowInsetsCompat.Type.ime())
                    // The spacer follows the keyboard minus 20dp. For example, on a 3x screen with
                    // a 900px keyboard: 900 − 60 = 840px of spacer.
                    val imeBottom = insets.getInsets(WindowInsetsCompat.Type.ime()).bottom - dpToPx(20)

                    if (b) {
                        // The layout params are only touched when the height actually differs.
                        // max() clamps to zero when the keyboard is shorter than 20dp.
                        if (binding?.vSpace?.height != imeBottom) {
                            (binding?.vSpace?.layoutParams as? ConstraintLayout.LayoutParams)?.height =
                                max(dpToPx(0), imeBottom)
                        }
                    }
                    else {
                        // When the keyboard is hidden, the spacer is set back to a fixed 24dp
                        // height.
                        if ((binding?.vSpace?.layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin != dpToPx(24))
                            (binding?.vSpace?.layoutParams as? ConstraintLayout.LayoutParams)?.height = dpToPx(24)
                    }

                    // Changing layoutParams.height alone does not re-measure the view, so a layout
                    // pass is requested on every animation frame.
                    binding?.vSpace?.requestLayout()
                    return insets
                }
            })
        }

        model.getBonus()
    }

    /**
     * Every click handler first passes the six typed fields to hideKeyboard2 before it opens a
     * dialog, navigates or saves.
     */
    private fun initListeners(view: View) {
        binding?.ivBack?.setOnClickListener {
            hideKeyboard2(this,
                binding?.etName, binding?.etSurname, binding?.etMiddleName, binding?.etDocNumber, binding?.etMail, binding?.etPhone)
            activity?.onBackPressedDispatcher?.onBackPressed()
        }
        binding?.vSave?.setOnClickListener {
            hideKeyboard2(this,
                binding?.etName, binding?.etSurname, binding?.etMiddleName, binding?.etDocNumber, binding?.etMail, binding?.etPhone)
            save(view)
        }
        binding?.vLang?.setOnClickListener {
            hideKeyboard2(this,
                binding?.etName, binding?.etSurname, binding?.etMiddleName, binding?.etDocNumber, binding?.etMail, binding?.etPhone)
            // The shared select query is cleared before the select screen opens, so it starts with
            // an empty query rather than the last search.
            model.profileSelectQuery.postValue("")
            navigate(ProfileSettingsFragmentDirections.actionProfileSelect("lang"))
        }
        binding?.vCitizenship?.setOnClickListener {
            hideKeyboard2(this,
                binding?.etName, binding?.etSurname, binding?.etMiddleName, binding?.etDocNumber, binding?.etMail, binding?.etPhone)
            model.profileSelectQuery.postValue("")
            navigate(ProfileSettingsFragmentDirections.actionProfileSelect("citizen"))
        }
        // Selector index 1 is used for document type and 0 for gender. openText takes 0 for
        // document number, 1 for mail and 2 for phone.
        binding?.vDocType?.setOnClickListener {
            hideKeyboard2(this,
                binding?.etName, binding?.etSurname, binding?.etMiddleName, binding?.etDocNumber, binding?.etMail, binding?.etPhone)
            openSelector(1)
        }
        binding?.vDocDate?.setOnClickListener {
            hideKeyboard2(this,
                binding?.etName, binding?.etSurname, binding?.etMiddleName, binding?.etDocNumber, binding?.etMail, binding?.etPhone)
            // The flag picks the date target: true is birth date and false is document expiry
            // date.
            openDate(false)
        }
        binding?.vDocNumber?.setOnClickListener {
            hideKeyboard2(this,
                binding?.etName, binding?.etSurname, binding?.etMiddleName, binding?.etDocNumber, binding?.etMail, binding?.etPhone)
            openText(0)
        }
        binding?.vBirthDate?.setOnClickListener {
            hideKeyboard2(this,
                binding?.etName, binding?.etSurname, binding?.etMiddleName, binding?.etDocNumber, binding?.etMail, binding?.etPhone)
            openDate(true)
        }
        binding?.vGender?.setOnClickListener {
            hideKeyboard2(this,
                binding?.etName, binding?.etSurname, binding?.etMiddleName, binding?.etDocNumber, binding?.etMail, binding?.etPhone)
            openSelector(0)
        }
        binding?.vMail?.setOnClickListener {
            hideKeyboard2(this,
                binding?.etName, binding?.etSurname, binding?.etMiddleName, binding?.etDocNumber, binding?.etMail, binding?.etPhone)
            openText(1)
        }
        binding?.vPhone?.setOnClickListener {
            hideKeyboard2(this,
                binding?.etName, binding?.etSurname, binding?.etMiddleName, binding?.etDocNumber, binding?.etMail, binding?.etPhone)
            openText(2)
        }

        // These watchers swap each outline's hint between a filled-state and an empty-state string
        // whenever the text changes, including text set by observers.
        binding?.etGender?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun afterTextChanged(text: Editable?) {
                if (!text.isNullOrEmpty()) binding?.vGenderOutline?.setHint(getString(R.string.dialog_gender))
                else binding?.vGenderOutline?.setHint(getString(R.string.profile_settings_personal_gender_hint_empty))
            }
            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {}
        })
        binding?.etCitizenship?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun afterTextChanged(text: Editable?) {
                if (!text.isNullOrEmpty()) binding?.vCitizenshipOutline?.setHint(getString(R.string.citizenship))
                else binding?.vCitizenshipOutline?.setHint(getString(R.string.order_validate_citizenship))
            }
            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {}
        })
        binding?.etDocType?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun afterTextChanged(text: Editable?) {
                if (!text.isNullOrEmpty()) binding?.vDocTypeOutline?.setHint(getString(R.string.order_doc_type))
                else binding?.vDocTypeOutline?.setHint(getString(R.string.profile_settings_date_doc_type_title))
            }
            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {}
        })
        binding?.etDocDate?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun afterTextChanged(text: Editable?) {
                if (!text.isNullOrEmpty()) binding?.vDocDateOutline?.setHint(getString(R.string.profile_settings_date_doc_title_short))
                else binding?.vDocDateOutline?.setHint(getString(R.string.profile_settings_date_doc_title))
            }
            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {}
        })
        binding?.etBirthday?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun afterTextChanged(text: Editable?) {
                // A non-empty birthday clears the error that save sets when this field is empty.
                // Clearing the field does not set the error again.
                if (!text.isNullOrEmpty()) setError(binding?.vBirthdayOutline, false)
            }
            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {}
        })
        binding?.etMail?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun afterTextChanged(text: Editable?) {
                // Mail and phone also re-run checkSaveState, but noChanges compares the model's
                // email and phone values, not this field text.
                if (!text.isNullOrEmpty()) setError(binding?.vMailOutline, false)
                checkSaveState()
            }
            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {}
        })
        binding?.etPhone?.doAfterTextChanged { text ->
            if (!text.isNullOrEmpty()) setError(binding?.vPhoneOutline, false)
            checkSaveState()
        }
        binding?.etName?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun afterTextChanged(text: Editable?) {
                if (!text.isNullOrEmpty()) binding?.vNameOutline?.setHint(getString(R.string.order_name))
                else binding?.vNameOutline?.setHint(getString(R.string.profile_settings_personal_name_hint_empty))

                checkSaveState()
            }
            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {}
        })
        binding?.etSurname?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun afterTextChanged(text: Editable?) {
                if (!text.isNullOrEmpty()) binding?.vSurnameOutline?.setHint(getString(R.string.order_surname))
                else binding?.vSurnameOutline?.setHint(getString(R.string.profile_settings_personal_surname_hint_empty))

                checkSaveState()
            }
            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {}
        })
        binding?.etMiddleName?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun afterTextChanged(text: Editable?) {
                if (!text.isNullOrEmpty()) binding?.vMiddleNameOutline?.setHint(getString(R.string.profile_settings_personal_middle_name_hint))
                else binding?.vMiddleNameOutline?.setHint(getString(R.string.profile_settings_personal_middle_name_hint_empty))

                checkSaveState()
            }
            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {}
        })
        binding?.etDocNumber?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun afterTextChanged(text: Editable?) {
                if (!text.isNullOrEmpty()) binding?.vDocNumberOutline?.setHint(getString(R.string.order_doc_number))
                else binding?.vDocNumberOutline?.setHint(getString(R.string.profile_settings_personal_doc_hint_empty))

                checkSaveState()
            }
            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {}
        })

        // The name fields are filled directly. Everything else is posted to the model and reaches
        // the form through the observers in initObservers.
        loginData?.let {
            binding?.etName?.setText(it.client_name)
            binding?.etSurname?.setText(it.client_surname)
            binding?.etMiddleName?.setText(it.client_middle_name)
            if (!it.birth_date.isNullOrEmpty()) {
                // The placeholder date "0000-00-00" is replaced with "1980-01-01". An empty or
                // null birth date posts nothing, so the birthday field stays empty.
                if (it.birth_date == "0000-00-00") model.profileBirthDate.postValue("1980-01-01")
                else model.profileBirthDate.postValue(it.birth_date)
            }
            // Any gender id other than MALE's or FEMALE's, including null, becomes UNDEFINED,
            // which the gender observer renders as an empty field.
            if (it.gender == ApiGender.MALE.id) {
                model.profileGender.postValue(ApiGender.MALE)
            } else if (it.gender == ApiGender.FEMALE.id) {
                model.profileGender.postValue(ApiGender.FEMALE)
            } else {
                model.profileGender.postValue(ApiGender.UNDEFINED)
            }
            // postValue delivers on a later main-thread pass, so the checkSaveState call below
            // sees only the name fields. The observers call it again once each posted value
            // arrives.
            model.profileCitizenship.postValue(it.citizenship)
            model.profileLang.postValue(it.client_lang)
            model.profileDoc.postValue(it.doc_type)
            model.profileDocNumber.postValue(it.doc_number)
            model.profileDocDate.postValue(it.doc_expire_date)
            model.profileEmail.postValue(it.client_mail)
            model.profilePhone.postValue(it.client_phone)
        }
        checkSaveState()
    }

    /**
     * Observers are tied to viewLifecycleOwner. Nearly every profile observer skips null values,
     * refreshes a field and re-checks the save state.
     */
    private fun initObservers(view: View) {
        // Each emission replaces the delete click listener, so the confirm dialog always gets the
        // latest flag: 1 when deletion is allowed, 3 when it is not.
        model.canDeleteProfile.observe(viewLifecycleOwner) { b -> binding?.vDelete?.setOnClickListener {
            hideKeyboard2(this,
                binding?.etName, binding?.etSurname, binding?.etMiddleName, binding?.etDocNumber, binding?.etMail, binding?.etPhone)
            openConfirm(if (!b) 3 else 1)
        }}

        // Birth and document dates are stored as strings and only the displayed text is formatted.
        // noChanges compares the raw model value.
        model.profileBirthDateValue.observe(viewLifecycleOwner) { value -> value?.let {
            binding?.etBirthday?.setText(TimeAndDistanceUtils.getFormattedDateFromString2(it))

            checkSaveState()
        }}
        model.profileGenderValue.observe(viewLifecycleOwner) { value -> value?.let {
            binding?.etGender?.setText(when (it) {
                ApiGender.MALE -> getString(R.string.gender_male)
                ApiGender.FEMALE -> getString(R.string.gender_female)
                else -> ""
            })
            checkSaveState()
        }}
        // The document id string is turned into an int and looked up in documentsEnum. An
        // UNDEFINED entry clears the field so the empty-state hint shows.
        model.profileDocValue.observe(viewLifecycleOwner) { value -> value?.let {
            val doc = ApiEnums.getDocTypeIndexById(
                AccountActivityInsideOffice.documentsEnum,
                CommonUtils.getIntFromStringOrZero(it)
            )
            if (AccountActivityInsideOffice.documentsEnum[doc] == ApiDocType.UNDEFINED) {
                binding?.etDocType?.setText("")
            } else {
                binding?.etDocType?.setText(AccountActivityInsideOffice.documentsEnum[doc].getText(view.context))
            }
            checkSaveState()
        }}
        model.profileCitizenshipValue.observe(viewLifecycleOwner) { value -> value?.let {
            // The middle name row is shown only for RU, UA and BY, the same three codes save uses
            // to decide whether to send a middle name.
            binding?.vMiddleNameOutline?.visibility =
                if (it == "RU" || it == "UA" || it == "BY") View.VISIBLE else View.GONE

            val code = CountryUtils.Country.getCitizenShipIndexByCountryId(citizenships, it)
            // getOrNull keeps an out-of-range index, such as a not-found result, from throwing. An
            // empty name also ends up as an empty field.
            val city = citizenships?.getOrNull(code)?.name?.takeIf { it.isNotEmpty() } ?: ""
            binding?.etCitizenship?.setText(city)
            checkSaveState()
        }}
        // The language code is mapped to its language value and display text. Empty text leaves
        // the field blank.
        model.profileLangValue.observe(viewLifecycleOwner) { value -> value?.let {
            val lang = it.getLanguageValue().getText().takeIf { it.isNotEmpty() } ?: ""

            binding?.etLang?.setText(lang)
            checkSaveState()
        }}
        model.profileDocDateValue.observe(viewLifecycleOwner) { value -> value?.let {
            binding?.etDocDate?.setText(TimeAndDistanceUtils.getFormattedDateFromString2(it))

            checkSaveState()
        }}
        model.profileDocNumberValue.observe(viewLifecycleOwner) { value -> value?.let {
            binding?.etDocNumber?.setText(it)
        }}
        model.profileEmailValue.observe(viewLifecycleOwner) { value -> value?.let {
            binding?.etMail?.setText(it)
        }}
        // The phone field text is set before the flag is chosen, and the phone watcher then
        // re-checks the save state.
        model.profilePhoneValue.observe(viewLifecycleOwner) { value -> value?.let {
            binding?.etPhone?.setText(it)

            // Only numbers longer than four characters get a flag. parsePhone with true yields a
            // code whose language value supplies the flag drawable, and shorter numbers clear the
            // icon.
            if (it.length > 0 && it.length > 4) {
                val countryCode: String = Utils.parsePhone(it, view.context, true)
                binding?.vPhoneOutline?.setStartIconDrawable(
                    ContextCompat.getDrawable(
                        view.context,
                        countryCode.getLanguageValue().flagRes
                    )
                )
            } else {
                binding?.vPhoneOutline?.setStartIconDrawable(null)
            }
        }}
        // Only a reply without an error runs backAfterDel; a reply with an error, or a failed
        // request, leaves the account in place and is shown in an alert.
        model.deleteResult.observe(viewLifecycleOwner) { response ->
            when (response) {
                is ResultEntity.Success -> {
                    // The loader is hidden before the outcome is handled, so an alert or
                    // navigation never appears behind it.
                    hideLoader()

                    if (response.data.error.isNullOrEmpty()) backAfterDel(view.context)
                    else openInfoAlert(response.data.detal ?: response.data.error, null)
                }
                is ResultEntity.Loading -> showLoader()
                is ResultEntity.Error -> {
                    hideLoader()

                    openInfoAlert(getString(R.string.err_connection_error), null)
                }
            }
        }
        // Edit replies: a success with no error text commits the changes, an error text is routed
        // by value, and a failed request only hides the loader.
        model.editResult.observe(viewLifecycleOwner) { response ->
            when (response) {
                is ResultEntity.Success -> {
                    hideLoader()

                    var errorMsg = (response.data as ClientEditResponse).getErrorDesc()
                    if (errorMsg.isNullOrEmpty()) {
                        // The names come from the form, the phone from contactsData in its
                        // prefixed form, and every other field from the model's current values, so
                        // the next noChanges compares against exactly what was saved.
                        loginData?.client_name = binding?.etName?.text?.toString()
                        loginData?.client_surname = binding?.etSurname?.text?.toString()
                        loginData?.client_middle_name = binding?.etMiddleName?.text?.toString()
                        loginData?.client_mail = model.profileEmailValue.value
                        loginData?.client_phone = contactsData?.getMainPhoneWithPrefix()
                        loginData?.client_lang = model.profileLangValue.value
                        loginData?.citizenship = model.profileCitizenshipValue.value
                        loginData?.doc_type = model.profileDocValue.value
                        loginData?.doc_number = model.profileDocNumberValue.value
                        loginData?.doc_expire_date = model.profileDocDateValue.value
                        loginData?.birth_date = model.profileBirthDateValue.value
                        loginData?.gender = model.profileGenderValue.value?.id
                        // The registered user name in GlobalContext is updated with the new first
                        // name so it matches what was saved.
                        GlobalContext.get().setRegisteredUserName(binding?.etName?.text?.toString())

                        // The updated login object is written back to ".auth", so a later
                        // initViews starts from the edited data.
                        Utils.writeObjectToFile(view.context, loginData, ".auth")

                        activity?.showTopNotification(getString(R.string.profile_settings_profile_edit_note))
                        activity?.onBackPressedDispatcher?.onBackPressed()
                    } else {
                        // "android_version_error" is handed to the model's outdatedError instead
                        // of an alert. Every other error text is shown in an info alert.
                        if (errorMsg == "android_version_error") model.outdatedError.postValue(errorMsg)
                        else {
                            // "no_change" is shown as the saved-successfully message rather than
                            // as an error.
                            errorMsg = if (errorMsg == "no_change") getString(R.string.dialog_client_changes_saved_success) else errorMsg
                            openInfoAlert(errorMsg, null)
                        }
                    }
                }
                is ResultEntity.Loading -> showLoader()
                is ResultEntity.Error -> hideLoader()
            }
        }
    }

    /**
     * Validates the form, then sends only name, surname, optional middle name and phone to
     * editUser. Email is checked here but not passed to editUser.
     */
    private fun save(view: View) {
        val mail = (binding?.etMail?.text?.toString() ?: "")
        // An invalid email marks the mail outline, shows an alert and stops before anything else
        // is checked.
        if (!StringUtils.checkEmailValidation(mail)) {
            setError(binding?.vMailOutline, true)
            openInfoAlert(getString(R.string.order_validate_email_wrong), null)
            return
        }

        // An empty birthday only marks its outline red: there is no alert and no request.
        if (binding?.etBirthday?.text?.toString().isNullOrEmpty()) {
            setError(binding?.vBirthdayOutline, true)
        } else {
            // The typed phone is stored with its prefix, then parsed for a country code. That code
            // gives the dialing prefix through CountryUtils and, upper-cased, the phone country.
            val phone = binding?.etPhone?.text?.toString() ?: ""
            contactsData?.setMainPhoneNumberWithPrefix(phone)
            val code = Utils.parsePhone(phone, view.context, false)
            contactsData?.setMainPhonePrefix(CountryUtils.getPhoneCountryCode(code))
            contactsData?.setMainPhoneCountry(code.uppercase())
            // contactsData is persisted before the request, and the edit reply later reads
            // getMainPhoneWithPrefix from the same object.
            contactsData?.saveDateIntoDb()

            // The middle name stays null unless the citizenship is BY, RU or UA, matching when the
            // middle name row is visible.
            var middleName: String? = null
            if (model.profileCitizenshipValue.value == "BY" ||
                model.profileCitizenshipValue.value == "RU" ||
                model.profileCitizenshipValue.value == "UA") {
                middleName = binding?.etMiddleName?.text?.toString()
            }
            model.editUser(binding?.etName?.text?.toString(), binding?.etSurname?.text?.toString(), middleName, contactsData?.getMainPhoneWithPrefix())
        }
    }

    /**
     * Turns a field's error state on or off without showing a message text.
     */
    private fun setError(layout: TextInputLayout?, b: Boolean) {
        // A single space is non-empty text, so it turns on the error styling without a visible
        // message, while an empty string turns it off.
        layout?.error = if (b) " " else ""

        try {
            // The layout's second child is hidden. Any exception here is printed and ignored, so
            // an unexpected child layout does not break validation.
            layout?.getChildAt(1)?.visibility = View.GONE
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Greys out and disables save while the form matches loginData; otherwise it shows the blue
     * ripple background and enables the button.
     */
    internal fun checkSaveState() {
        if (noChanges()) {
            binding?.vSave?.setBackgroundResource(R.drawable.ic_bg_gray_rect_8)
            binding?.vSave?.isEnabled = false
        } else {
            binding?.vSave?.setBackgroundResource(R.drawable.ic_bg_blue_rect_8_ripple)
            binding?.vSave?.isEnabled = true
        }
    }

    /**
     * The three name fields treat null and empty as equal. The other fields compare stored values
     * to model values exactly, so a null model value matches only a null stored value. With no
     * loginData, every field must be empty or null for the form to count as unchanged.
     */
    private fun noChanges(): Boolean = (loginData?.client_name ?: "") == (binding?.etName?.text?.toString() ?: "") &&
            (loginData?.client_surname ?: "") == (binding?.etSurname?.text?.toString() ?: "") &&
            (loginData?.client_middle_name ?: "") == (binding?.etMiddleName?.text?.toString() ?: "") &&
            loginData?.client_mail == model.profileEmailValue.value &&
            loginData?.client_phone == model.profilePhoneValue.value &&
            loginData?.client_lang == model.profileLangValue.value &&
            loginData?.citizenship == model.profileCitizenshipValue.value &&
            loginData?.doc_type == model.profileDocValue.value &&
            loginData?.doc_number == model.profileDocNumberValue.value &&
            loginData?.doc_expire_date == model.profileDocDateValue.value &&
            loginData?.birth_date == model.profileBirthDateValue.value &&
            loginData?.gender == model.profileGenderValue.value?.id
}
