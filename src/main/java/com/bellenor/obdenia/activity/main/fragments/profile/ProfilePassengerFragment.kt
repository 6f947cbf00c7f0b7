/*
 * Shows a form for adding a new saved passenger or editing an existing one, and saves it. The nav
 * argument chooses the mode: "-1" means adding, and any other value is an index into
 * myPassengersDb. Stored values are posted into the shared ProfileViewModel's pax* inputs. The
 * fragment then observes the matching pax*Value outputs and writes them into the text fields, so
 * values picked on other screens or dialogs arrive the same way. Every edit re-runs
 * checkSaveState, which compares the form with currentUser. The delete and edit result streams
 * update the local passenger store, show a notification and navigate back.
 */
package com.bellenor.obdenia.activity.main.fragments.profile

import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsAnimationCompat
import androidx.core.view.WindowInsetsCompat
import androidx.navigation.fragment.navArgs
import com.bellenor.obdenia.activity.account.AccountActivityInsideOffice
import com.bellenor.obdenia.activity.base.BaseFragment
import com.bellenor.obdenia.activity.comments.dpToPx
import com.bellenor.obdenia.activity.main.views.showTopNotification
import com.bellenor.obdenia.api.ApiEnums
import com.bellenor.obdenia.api.ApiEnums.ApiDocType
import com.bellenor.obdenia.api.ApiEnums.ApiGender
import com.bellenor.obdenia.common.CommonDb.UserInfo
import com.bellenor.obdenia.common.GlobalContext
import com.bellenor.obdenia.lib.utils.TimeAndDistanceUtils
import com.bellenor.obdenia.repo.models.ResultEntity
import com.bellenor.obdenia.utils.CommonUtils
import com.bellenor.obdenia.utils.CountryUtils
import com.bellenor.obdenia.utils.TimeConverterUtils
import com.bellenor.obdenia.utils.hideKeyboard2
import com.google.android.material.textfield.TextInputLayout
import eu.obdenia.app.R
import eu.obdenia.app.databinding.FragmentProfilePassengerBinding
import org.joda.time.DateTime
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import java.util.Calendar
import java.util.Date

class ProfilePassengerFragment : BaseFragment() {

    /**
     * Backing field for the view binding; the binding getter is nullable, so every view access
     * below goes through ?. and does nothing while no view exists.
     */
    private var _binding: FragmentProfilePassengerBinding? = null
    private val binding get() = _binding

    private val model by sharedViewModel<ProfileViewModel>()
    private val args by navArgs<ProfilePassengerFragmentArgs>()

    /**
     * Country list for the citizenship lookup, built in initViews with a blank entry appended; the
     * observers and the save handler resolve codes against it by index.
     */
    private var citizenships: MutableList<CountryUtils.Country>? = null

    /**
     * Snapshot of the passenger being edited (or UserInfo.DEFAULT when adding); noChanges compares
     * the form against it, and the edit success handler reuses its id and userId.
     */
    private var currentUser: UserInfo? = null

    /**
     * The binding is stored before root is returned, so initViews and later callbacks can reach
     * the views.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) = FragmentProfilePassengerBinding.inflate(inflater, container, false).also { _binding = it }.root
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Order matters: initViews sets currentUser, initListeners reads it to fill the form, and
        // initObservers then receives the latest posted pax values, because LiveData hands its
        // current value to a new observer.
        initViews(view)
        initListeners()
        initObservers(view)
    }

    private fun initViews(view: View) {
        // args.passenger must be "-1" or a numeric string, because the else branch calls toInt(),
        // which throws on anything else.
        val isAdding = args.passenger == "-1"
        if (isAdding) {
            currentUser = UserInfo.DEFAULT
            binding?.ivDelete?.visibility = View.GONE
            binding?.tvToolbar?.text = getString(R.string.nav_profile_add_passenger)
        } else {
            // The safe call means a missing entry leaves currentUser null; the form then starts
            // empty, and noChanges compares against empty strings.
            currentUser = GlobalContext.get().myPassengersDb.items[args.passenger.toInt()]?.userInfo
            binding?.ivDelete?.visibility = View.VISIBLE
            binding?.tvToolbar?.text = getString(R.string.profile_settings_pax_edit)
        }
        // Each of these six fields has a container click handler in initListeners that opens a
        // selector, date, text or country dialog, and the chosen value comes back through the
        // observers.
        disableEdit(binding?.etBirthday)
        disableEdit(binding?.etDocDate)
        disableEdit(binding?.etDocType)
        disableEdit(binding?.etGender)
        disableEdit(binding?.etDocNumber)
        disableEdit(binding?.etCitizenship)

        setLoadingBg(binding?.vLoadingBg)
        setLoadingProgress(binding?.vLoading)

        citizenships = CountryUtils.getCountries(view.context, GlobalContext.get().currentLocale)
        // Appends a blank Country with empty code and name, so the lookup list also holds an empty
        // entry.
        citizenships?.add(CountryUtils.Country("", ""))

        (binding?.vRoot ?: view).let {
            it?.let {
                // DISPATCH_MODE_STOP keeps the inset animation from being passed on to child
                // views, so only this root resizes the bottom spacer.
                ViewCompat.setWindowInsetsAnimationCallback(it, object : WindowInsetsAnimationCompat.Callback(WindowInsetsAnimationCompat.Callback.DISPATCH_MODE_STOP) {
                    override fun onProgress(insets: WindowInsetsCompat, runningAnimations: MutableList<WindowInsetsAnimationCompat>): WindowInsetsCompat {
                        val visible = insets.isVisible(WindowInsetsCompat.Type.ime())
                        // Example: if the IME bottom inset is 300 and 20.dpToPx() is 60, the
                        // spacer height becomes 240. If the inset is smaller than 20.dpToPx(),
                        // maxOf on the next line clamps the height to 0.dpToPx().
                        val keyboardHeight = insets.getInsets(WindowInsetsCompat.Type.ime()).bottom - 20.dpToPx()
                        // The height check skips rewriting the layout params when the spacer
                        // already has the target height.
                        if (visible && binding?.vSpace?.height != keyboardHeight) {
                            (binding?.vSpace?.layoutParams as? ConstraintLayout.LayoutParams)?.height = maxOf(0.dpToPx(), keyboardHeight)
                        } else if (!visible && ((binding?.vSpace?.layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin ?: 0) != 24.dpToPx()) {
                            (binding?.vSpace?.layoutParams as? ConstraintLayout.LayoutParams)?.height = 24.dpToPx()
                        }
                        // Changing layoutParams.height in place does not trigger a layout pass by
                        // itself, so a relayout is requested on every progress frame.
                        binding?.vSpace?.requestLayout()
                        return insets
                    }
                })
            }
        }
    }

    private fun initListeners() {
        binding?.ivBack?.setOnClickListener {
            hideKeyboardFields()
            activity?.onBackPressedDispatcher?.onBackPressed()
        }
        binding?.ivDelete?.setOnClickListener {
            hideKeyboardFields()
            // Passes currentUser together with the code 2 to openConfirm; the delete request's
            // outcome arrives through deletePaxResult.
            openConfirm(2, currentUser)
        }
        binding?.vSave?.setOnClickListener {
            hideKeyboardFields()
            save()
        }
        binding?.vCitizenship?.setOnClickListener {
            hideKeyboardFields()
            // Clears the shared search query before opening the selection screen, so that screen
            // does not start filtered by an earlier search; "citizen_pax" is the key that screen
            // receives.
            model.profileSelectQuery.postValue("")
            navigate(ProfilePassengerFragmentDirections.actionPaxSelect("citizen_pax"))
        }
        binding?.vDocType?.setOnClickListener {
            hideKeyboardFields()
            openSelector(3)
        }
        binding?.vDocDate?.setOnClickListener {
            hideKeyboardFields()
            openDate(false, true)
        }
        binding?.vDocNumber?.setOnClickListener {
            hideKeyboardFields()
            openText(3)
        }
        binding?.vBirthDate?.setOnClickListener {
            hideKeyboardFields()
            openDate(true, true)
        }
        binding?.vGender?.setOnClickListener {
            hideKeyboardFields()
            openSelector(2)
        }
        // The watchers below switch each outline's hint between an empty-state string and a
        // filled-state label. The gender, citizenship, doc type and doc date watchers only change
        // hints, because their observers already call checkSaveState.
        binding?.etGender?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(text: Editable?) {
                if (text.isNullOrEmpty()) {
                    binding?.vGenderOutline?.hint = getString(R.string.profile_settings_personal_gender_hint_empty)
                } else {
                    binding?.vGenderOutline?.hint = getString(R.string.dialog_gender)
                }
            }
        })
        binding?.etCitizenship?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(text: Editable?) {
                if (text.isNullOrEmpty()) {
                    binding?.vCitizenshipOutline?.hint = getString(R.string.order_validate_citizenship)
                } else {
                    binding?.vCitizenshipOutline?.hint = getString(R.string.citizenship)
                }
            }
        })
        binding?.etDocType?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(text: Editable?) {
                if (text.isNullOrEmpty()) {
                    binding?.vDocTypeOutline?.hint = getString(R.string.profile_settings_date_doc_type_title)
                } else {
                    binding?.vDocTypeOutline?.hint = getString(R.string.order_doc_type)
                }
            }
        })
        binding?.etDocDate?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(text: Editable?) {
                if (text.isNullOrEmpty()) {
                    binding?.vDocDateOutline?.hint = getString(R.string.profile_settings_date_doc_title)
                } else {
                    binding?.vDocDateOutline?.hint = getString(R.string.profile_settings_date_doc_title_short)
                }
            }
        })
        binding?.etName?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(text: Editable?) {
                if (text.isNullOrEmpty()) {
                    binding?.vNameOutline?.hint = getString(R.string.profile_settings_personal_name_hint_empty)
                } else {
                    binding?.vNameOutline?.hint = getString(R.string.order_name)
                }
                // Typing in the name field clears any required-field error that save put on it.
                setError(binding?.vNameOutline, false)
                checkSaveState()
            }
        })
        binding?.etSurname?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(text: Editable?) {
                if (text.isNullOrEmpty()) {
                    binding?.vSurnameOutline?.hint = getString(R.string.profile_settings_personal_surname_hint_empty)
                } else {
                    binding?.vSurnameOutline?.hint = getString(R.string.order_surname)
                }
                setError(binding?.vSurnameOutline, false)
                checkSaveState()
            }
        })
        binding?.etMiddleName?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(text: Editable?) {
                if (text.isNullOrEmpty()) {
                    binding?.vMiddleNameOutline?.hint = getString(R.string.profile_settings_personal_middle_name_hint_empty)
                } else {
                    binding?.vMiddleNameOutline?.hint = getString(R.string.profile_settings_personal_middle_name_hint)
                }
                // The middle name is not required, so this watcher refreshes the save button
                // without touching the error state.
                checkSaveState()
            }
        })
        binding?.etDocNumber?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(text: Editable?) {
                if (text.isNullOrEmpty()) {
                    binding?.vDocNumberOutline?.hint = getString(R.string.profile_settings_personal_doc_hint_empty)
                } else {
                    binding?.vDocNumberOutline?.hint = getString(R.string.order_doc_number)
                }
                checkSaveState()
            }
        })
        // Prefills the form: the names go straight into the fields, while the picker-backed values
        // are posted to the model and come back through the observers in initObservers.
        currentUser?.let { user ->
            binding?.etName?.setText(user.name)
            binding?.etSurname?.setText(user.surname)
            binding?.etMiddleName?.setText(user.middlename)
            // A missing birth date is posted as "", so no previous value remains in the shared
            // model.
            model.paxBirthDate.postValue(user.birthDay?.toString("yyyy-MM-dd") ?: "")
            // Gender is matched by id. A null or unknown gender is posted as UNDEFINED, which the
            // gender observer shows as an empty field.
            when {
                user.gender?.id == ApiGender.MALE.id -> model.paxGender.postValue(ApiGender.MALE)
                user.gender?.id == ApiGender.FEMALE.id -> model.paxGender.postValue(ApiGender.FEMALE)
                else -> model.paxGender.postValue(ApiGender.UNDEFINED)
            }
            // Missing citizenship, document type, number and expiry date are posted as "",
            // matching the "" defaults noChanges uses for currentUser.
            model.paxCitizenship.postValue(user.citizenship?.countryCode ?: "")
            model.paxDoc.postValue(user.docType?.id?.toString() ?: "")
            model.paxDocNumber.postValue(user.docNumber ?: "")
            model.paxDocDate.postValue(user.docExpireDate?.toString("yyyy-MM-dd") ?: "")
        }
        // Sets the initial enabled state of the save button; while the posted values are still
        // pending, the model values it reads may not match yet.
        checkSaveState()
    }

    private fun initObservers(view: View) {
        model.paxBirthDateValue.observe(viewLifecycleOwner) {
            // A null value is ignored, while an empty string clears the field.
            if (it == null) return@observe
            binding?.etBirthday?.setText(if (it.isEmpty()) "" else TimeAndDistanceUtils.getFormattedDateFromString2(it))
            checkSaveState()
        }
        model.paxGenderValue.observe(viewLifecycleOwner) {
            if (it == null) return@observe
            binding?.etGender?.setText(when (it) {
                ApiGender.MALE -> getString(R.string.gender_male)
                ApiGender.FEMALE -> getString(R.string.gender_female)
                else -> ""
            })
            checkSaveState()
        }
        model.paxDocValue.observe(viewLifecycleOwner) {
            if (it == null) return@observe
            // The stored id string is converted with getIntFromStringOrZero and then resolved to
            // its index in documentsEnum; an UNDEFINED result shows as an empty field instead of a
            // label.
            val index = ApiEnums.getDocTypeIndexById(AccountActivityInsideOffice.documentsEnum, CommonUtils.getIntFromStringOrZero(it))
            val docType = AccountActivityInsideOffice.documentsEnum[index]
            if (docType == ApiDocType.UNDEFINED)
                binding?.etDocType?.setText("")
            else
                binding?.etDocType?.setText(docType.getText(view.context))
            checkSaveState()
        }
        model.paxCitizenshipValue.observe(viewLifecycleOwner) { code ->
            if (code == null) return@observe
            // The middle name row is shown only for the RU, UA and BY codes; save uses the same
            // three codes to decide whether to send the middle name.
            binding?.vMiddleNameOutline?.visibility = if (code == "RU" || code == "UA" || code == "BY") View.VISIBLE else View.GONE
            val index = CountryUtils.Country.getCitizenShipIndexByCountryId(citizenships, code)
            // getOrNull tolerates an index outside the list, and takeIf turns an empty country
            // name into empty text instead of showing a blank entry.
            binding?.etCitizenship?.setText(citizenships?.getOrNull(index)?.name?.takeIf { it.isNotEmpty() } ?: "")
            checkSaveState()
        }
        model.paxDocDateValue.observe(viewLifecycleOwner) {
            if (it == null) return@observe
            binding?.etDocDate?.setText(if (it.isEmpty()) "" else TimeAndDistanceUtils.getFormattedDateFromString2(it))
            checkSaveState()
        }
        model.paxDocNumberValue.observe(viewLifecycleOwner) {
            if (it == null) return@observe
            // Unlike the other observers, this one does not call checkSaveState; the etDocNumber
            // text watcher calls it when setText changes the text.
            binding?.etDocNumber?.setText(it)
        }
        model.deletePaxResult.observe(viewLifecycleOwner) {
            when (it) {
                is ResultEntity.Loading -> showLoader()
                is ResultEntity.Error -> hideLoader()
                is ResultEntity.Success -> {
                    // Passes the passenger argument to updatePassengers before the loader is
                    // hidden and the screen is closed.
                    model.updatePassengers(args.passenger)
                    hideLoader()
                    activity?.let { activity ->
                        activity.showTopNotification(getString(R.string.profile_settings_delete_pax_note, listOfNotNull(binding?.etName?.text?.toString()?.takeIf { it.isNotEmpty() }, binding?.etSurname?.text?.toString()?.takeIf { it.isNotEmpty() }).joinToString(" ")))
                        activity.onBackPressedDispatcher.onBackPressed()
                    }
                }
            }
        }
        model.editPaxResult.observe(viewLifecycleOwner) {
            when (it) {
                is ResultEntity.Loading -> showLoader()
                is ResultEntity.Error -> hideLoader()
                is ResultEntity.Success -> {
                    // The local passenger store is updated only when the response result is "1";
                    // updatePassengers(null), the notification and the back navigation below run
                    // for any Success.
                    if (it.data.result == "1") {
                        // Empty date fields become null. Otherwise the displayed text is parsed
                        // back into a Date and converted to a DateTime with the default-zone
                        // calendar.
                        val birthDateTime = binding?.etBirthday?.text?.toString()?.let { if (TextUtils.isEmpty(it)) null else TimeConverterUtils.getFormattedDateFromStr_ddmmyyyy(it).getDateTimeFromDate() }
                        val docExpireDateTime = binding?.etDocDate?.text?.toString()?.let { if (TextUtils.isEmpty(it)) null else TimeConverterUtils.getFormattedDateFromStr_ddmmyyyy(it).getDateTimeFromDate() }

                        // The record is built from the visible text fields and the current model
                        // values, so picker choices are saved even though editPax is sent only the
                        // names.
                        val info = UserInfo(
                            currentUser?.id,
                            currentUser?.userId,
                            binding?.etName?.text?.toString(),
                            binding?.etSurname?.text?.toString(),
                            binding?.etMiddleName?.text?.toString(),
                            birthDateTime,
                            model.paxDocValue.value
                                ?.takeIf { it.isNotEmpty() }
                                ?.let { AccountActivityInsideOffice.documentsEnum[ApiEnums.getDocTypeIndexById(AccountActivityInsideOffice.documentsEnum, CommonUtils.getIntFromStringOrZero(it))] },
                            model.paxDocNumberValue.value,
                            docExpireDateTime,
                            model.paxCitizenshipValue.value?.takeIf { it.isNotEmpty() }?.let { citizenships?.getOrNull(CountryUtils.Country.getCitizenShipIndexByCountryId(citizenships, it)) },
                            model.paxGenderValue.value,
                            "", "", "", ""
                        )
                        // When adding, the id comes from the response's clientId if one is
                        // present; otherwise info keeps currentUser's id.
                        if (args.passenger == "-1") {
                            if (it.data.client?.clientId != null)
                                info.id = it.data.client?.clientId
                            GlobalContext.get().myPassengersDb.addNewPassenger(info, false, true)
                        } else {
                            // The same numeric index that loaded the passenger in initViews is
                            // used to overwrite it.
                            GlobalContext.get().myPassengersDb.changePassengerData(args.passenger.toInt(), info, false)
                        }
                    }
                    model.updatePassengers(null)
                    hideLoader()
                    activity?.let { activity ->
                        val note = if (args.passenger == "-1") {
                            getString(R.string.profile_settings_add_pax_note, listOfNotNull(binding?.etName?.text?.toString()?.takeIf { it.isNotEmpty() }, binding?.etSurname?.text?.toString()?.takeIf { it.isNotEmpty() }).joinToString(" "))
                        } else {
                            getString(R.string.profile_settings_edit_pax_note, listOfNotNull(binding?.etName?.text?.toString()?.takeIf { it.isNotEmpty() }, binding?.etSurname?.text?.toString()?.takeIf { it.isNotEmpty() }).joinToString(" "))
                        }
                        activity.showTopNotification(note)
                        activity.onBackPressedDispatcher.onBackPressed()
                    }
                }
            }
        }
    }

    private fun hideKeyboardFields() {
        hideKeyboard2(binding?.etName, binding?.etSurname, binding?.etMiddleName, binding?.etDocNumber)
    }

    private fun save() {
        // Name and surname are required. Both outlines are updated together, so both errors appear
        // at once and a filled field has its error cleared.
        if (binding?.etName?.text.isNullOrEmpty() || binding?.etSurname?.text.isNullOrEmpty()) {
            setError(binding?.vNameOutline, binding?.etName?.text.isNullOrEmpty())
            setError(binding?.vSurnameOutline, binding?.etSurname?.text.isNullOrEmpty())
            return
        }
        // The country here comes from paxCitizenshipValue, which also controls whether the middle
        // name field is shown.
        val country = model.paxCitizenshipValue.value
        // Outside the three codes the middle name is sent as null, even if the field still holds
        // text.
        val middleName = (if (country == "BY" || country == "RU" || country == "UA") binding?.etMiddleName?.text else null)?.toString()
        model.editPax(currentUser?.id, binding?.etName?.text?.toString(), binding?.etSurname?.text?.toString(), middleName)
    }

    private fun setError(layout: TextInputLayout?, error: Boolean) {
        if (error)
            // A single space turns on the error state while " " has no visible content, and an
            // empty string turns it off.
            layout?.error = " "
        else
            layout?.error = ""
        try {
            // Hides the layout's second child; any exception from this is only printed, so
            // setError never throws from here.
            layout?.getChildAt(1)?.visibility = View.GONE
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun checkSaveState() {
        // The save button is grey and disabled while the form matches currentUser, and blue with a
        // ripple once anything differs.
        if (noChanges()) {
            binding?.vSave?.setBackgroundResource(R.drawable.ic_bg_gray_rect_8)
            binding?.vSave?.isEnabled = false
        } else {
            binding?.vSave?.setBackgroundResource(R.drawable.ic_bg_blue_rect_8_ripple)
            binding?.vSave?.isEnabled = true
        }
    }

    /**
     * Checks field by field. Citizenship, doc type and doc number compare the model value without
     * a fallback, so a null model value counts as a change. Both dates compare yyyy-MM-dd strings,
     * with null on either side treated as "". Gender compares ids, so two nulls count as equal.
     */
    private fun noChanges() = (currentUser?.name ?: "") == (binding?.etName?.text?.toString() ?: "")
            && (currentUser?.surname ?: "") == (binding?.etSurname?.text?.toString() ?: "")
            && (currentUser?.middlename ?: "") == (binding?.etMiddleName?.text?.toString() ?: "")
            && (currentUser?.citizenship?.countryCode ?: "") == (model.paxCitizenshipValue.value)
            && (currentUser?.docType?.id?.toString() ?: "") == (model.paxDocValue.value)
            && (currentUser?.docNumber ?: "") == (model.paxDocNumberValue.value)
            && (currentUser?.docExpireDate.toDate()) == (model.paxDocDateValue.value ?: "")
            && (currentUser?.birthDay.toDate()) == (model.paxBirthDateValue.value ?: "")
            && (currentUser?.gender?.id) == (model.paxGenderValue.value?.id)

    /**
     * Uses the same yyyy-MM-dd pattern as the values posted in initListeners, so a stored date
     * matches its own posted value, and a null date gives "".
     */
    private fun DateTime?.toDate() = this?.toString("yyyy-MM-dd") ?: ""

    // Converts a date to a DateTime with minute precision
    private fun Date.getDateTimeFromDate(): DateTime {
        // Calendar.getInstance uses the default time zone and locale. Calendar.MONTH is zero-based
        // while Joda months start at 1, hence the +1: Calendar's 0 becomes Joda's 1, January.
        // Seconds and milliseconds are dropped.
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = time
        return DateTime(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH), calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE))
    }
}
