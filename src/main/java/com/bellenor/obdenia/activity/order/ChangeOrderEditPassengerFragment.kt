/*
 * Shows an editable form for one passenger of an order, filled from the navigation argument, and
 * sends the edited values to the shared ChangeOrderViewModel on save. The date, citizenship and
 * document-type fields open picker activities through four activity-result launchers, whose
 * callbacks write the chosen value back into the form. Citizenship and document type are kept in
 * confCitizenship and confDocType rather than read back from the field text. onViewCreated runs
 * setupData before fillConfForm because the citizenship lookup needs the country list. The
 * observer on changePaxResult switches between the loading and content views, and finishes the
 * host activity when the server confirms the change.
 */
package com.bellenor.obdenia.activity.order

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.navigation.fragment.navArgs
import com.bellenor.obdenia.activity.DatePickerViewActivity
import com.bellenor.obdenia.activity.account.AccountActivityChangePassengerView
import com.bellenor.obdenia.activity.account.AccountActivityChooseCitizen
import com.bellenor.obdenia.activity.account.AccountActivityChooseDocType
import com.bellenor.obdenia.activity.account.AccountActivityEntranceMethods
import com.bellenor.obdenia.activity.account.AccountActivityInsideOffice
import com.bellenor.obdenia.activity.base.BaseFragment
import com.bellenor.obdenia.activity.settings.SettingsActivityBaseClass
import com.bellenor.obdenia.api.ApiEnums
import com.bellenor.obdenia.common.GlobalContext
import com.bellenor.obdenia.repo.models.ResultEntity
import com.bellenor.obdenia.utils.CommonUtils
import com.bellenor.obdenia.utils.CountryUtils
import com.bellenor.obdenia.utils.TimeConverterUtils
import com.bellenor.obdenia.utils.handleIcon
import eu.obdenia.app.R
import eu.obdenia.app.databinding.FragmentChangeOrderEditPassengerBinding
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import java.io.Serializable
import java.util.Calendar

class ChangeOrderEditPassengerFragment : BaseFragment() {

    /**
     * Set in onCreateView; until then every binding access through the safe calls below does
     * nothing.
     */
    private var _binding: FragmentChangeOrderEditPassengerBinding? = null
    private val binding get() = _binding

    /**
     * sharedViewModel scopes the model to the host activity, so the same instance and its
     * changePaxResult are shared with other fragments of that activity.
     */
    private val model: ChangeOrderViewModel by sharedViewModel()
    /**
     * args.passenger supplies the initial form values and is passed unchanged to changePassenger
     * as the record being edited.
     */
    private val args: ChangeOrderEditPassengerFragmentArgs by navArgs()

    /**
     * Holds the country id sent on save, while line5EditText only shows the country name.
     */
    private var confCitizenship: String? = null
    /**
     * Its numeric id is sent as a string on save, or null when no type is set.
     */
    private var confDocType: ApiEnums.ApiDocType? = null
    /**
     * Country list for the current locale, filled in setupData and used to turn an id into a
     * display name.
     */
    private var citizenships: MutableList<CountryUtils.Country>? = null

    /**
     * The launchers are created as properties because registerForActivityResult must be called
     * before the fragment reaches the started state.
     */
    private val citizenshipLaunch = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode != Activity.RESULT_OK) return@registerForActivityResult
        confCitizenship =
            result.data?.extras?.getString("CHOOSE_CITIZENSHIP_RESULT_ID")
        // The result id is stored only when the picker returns RESULT_OK, so a cancelled pick keeps
        // the current confCitizenship.
        val citizenShipIndex = CountryUtils.Country.getCitizenShipIndexByCountryId(citizenships, confCitizenship)

        // The looked-up country's name is shown in the field, while the id stays in
        // confCitizenship.
        citizenships?.get(citizenShipIndex)?.let {
            binding?.line5EditText?.setTextETF(it.name)
        }
    }
    private val docLaunch = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode != Activity.RESULT_OK) return@registerForActivityResult
            val docNum = result.data?.extras?.getString("CHOOSE_DOC_TYPE_RESULT_ID")
            // A missing or non-numeric result becomes zero through getIntFromStringOrZero before
            // the lookup; a cancelled pick returns early and keeps the current doc type.
            val docType = ApiEnums.getDocTypeIndexById(AccountActivityInsideOffice.documentsEnum, CommonUtils.getIntFromStringOrZero(docNum))
            // getDocTypeIndexById returns a position, so the enum value is taken from
            // documentsEnum by that position.
            confDocType = AccountActivityInsideOffice.documentsEnum[docType]

            // getText needs a context, so the field is only updated while the fragment is
            // attached.
            context?.let { ctx ->
                binding?.line6EditText?.setTextETF(confDocType?.getText(ctx))
            }
        }
    /**
     * Formats the picker's "DATE_CALENDAR" string for the birthday field; a cancelled pick leaves
     * the field unchanged.
     */
    private val birthdayLaunch = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode != Activity.RESULT_OK) return@registerForActivityResult
        binding?.line3EditText?.setTextETF(AccountActivityEntranceMethods.getFormattedSimpleDateForETF(result.data?.extras?.getString(
            "DATE_CALENDAR"
        )))
    }
    /**
     * Same handling as the birthday launcher, but writes into the document expiry field.
     */
    private val docExpireLaunch = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode != Activity.RESULT_OK) return@registerForActivityResult
        binding?.line8EditText?.setTextETF(AccountActivityEntranceMethods.getFormattedSimpleDateForETF(result.data?.extras?.getString(
            "DATE_CALENDAR"
        )))
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        _binding = FragmentChangeOrderEditPassengerBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupListeners(view)
        setupData(view)
        fillConfForm(view)
        setupObservers(view)

        // The gender radio images get handleIcon only when the night resource flag is true.
        val firstRadioBox = binding?.genderRadioButton?.findViewById<View>(R.id.first_element_image)
        val secondRadioBox = binding?.genderRadioButton?.findViewById<View>(R.id.second_element_image)
        if(resources.getBoolean(R.bool.night)) {
            handleIcon(firstRadioBox, view.context)
            handleIcon(secondRadioBox, view.context)
        }
    }

    private fun setupListeners(view: View) {
        // Computed once when the listeners are set up, so the birthday limit is the time the view
        // was created, not the time of the tap.
        val dateTodayHours = TimeConverterUtils.getStringFromDate(Calendar.getInstance().time)
        binding?.backLeftButton?.setOnClickListener {
            activity?.onBackPressedDispatcher?.onBackPressed()
        }
        // Reads every field at the moment of the click; the dates are sent as the display text
        // shown in the fields.
        binding?.saveButton?.setButtonListener{
                model.changePassenger(
                    args.passenger,
                    this.binding?.line1EditText?.textETF,
                    this.binding?.line2EditText?.textETF,
                    this.binding?.line20EditText?.textETF,
                    this.binding?.line3EditText?.textETF,
                    binding?.genderRadioButton?.let {
                        // chosenItemSafe is used as a position in gendersEnum, and that gender's
                        // id is what gets sent.
                        AccountActivityInsideOffice.gendersEnum[it.chosenItemSafe].id
                    },
                    this.confCitizenship,
                    this.confDocType?.id?.toString(),
                    this.binding?.line7EditText?.textETF,
                    this.binding?.line8EditText?.textETF)
        }
        // The picker opens at the field's current date, converted from its dd-mm-yyyy text into
        // the picker's date string; an empty field starts it at 01-01-2000.
        binding?.line3EditText?.setButtonListener {
            val existingBirthday = this.binding?.line3EditText?.textETF
            Intent(view.context, DatePickerViewActivity::class.java).apply {
                putExtra(
                    "DATE_SELECTED",
                    if (!existingBirthday.isNullOrEmpty())
                        TimeConverterUtils.getStringFromDate(
                            TimeConverterUtils.getFormattedDateFromStr_ddmmyyyy(existingBirthday)
                        )
                    else "01-01-2000"
                )
                // the birthday cannot lie in the future
                if (!dateTodayHours.isNullOrEmpty()) {
                    putExtra("DATE_FORWARD_LIMIT", dateTodayHours)
                }
                putExtra("CALENDAR_TITLE", getString(R.string.fj_param_enter_date))
                putExtra("OK_BUTTON_TITLE", getString(R.string.dialog_ok))
                putExtra("CANCEL_BUTTON_TITLE", getString(R.string.order_cancel))
            }.also { birthdayLaunch.launch(it) }
        }
        // Built like the birthday picker but without DATE_FORWARD_LIMIT, so expiry dates in the
        // future can be picked.
        binding?.line8EditText?.setButtonListener {
            val existingDocEnd = this.binding?.line8EditText?.textETF
            Intent(view.context, DatePickerViewActivity::class.java).apply {
                putExtra(
                    "DATE_SELECTED",
                    if (!existingDocEnd.isNullOrEmpty())
                        TimeConverterUtils.getStringFromDate(
                            TimeConverterUtils.getFormattedDateFromStr_ddmmyyyy(existingDocEnd)
                        )
                    else "01-01-2000"
                )
                putExtra("CALENDAR_TITLE", getString(R.string.fj_param_enter_date))
                putExtra("OK_BUTTON_TITLE", getString(R.string.dialog_ok))
                putExtra("CANCEL_BUTTON_TITLE", getString(R.string.order_cancel))
            }.also {
                docExpireLaunch.launch(it)
            }
        }
        // The current id goes in ACTIVE_ID_EXTRA_TAG so the picker gets the existing choice; the
        // result comes back through citizenshipLaunch.
        binding?.line5EditText?.setButtonListener {
            AccountActivityChooseCitizen.createIntent(view.context)
                .apply {
                    putExtra(
                        SettingsActivityBaseClass.ACTIVE_ID_EXTRA_TAG,
                        this@ChangeOrderEditPassengerFragment.confCitizenship
                    )
                    putExtra(SettingsActivityBaseClass.FIELD_ID_TAG, "0")
                }
                .also {
                    citizenshipLaunch.launch(it)
                }
        }
        // The id is cast to Serializable? so putExtra takes its Serializable overload, which
        // accepts a null id when no type is set yet.
        binding?.line6EditText?.setButtonListener {
            AccountActivityChooseDocType.createIntent(activity)
                .apply {
                    putExtra(
                        SettingsActivityBaseClass.ACTIVE_ID_EXTRA_TAG,
                        this@ChangeOrderEditPassengerFragment.confDocType?.id as Serializable?
                    )
                    putExtra(SettingsActivityBaseClass.FIELD_ID_TAG, "0")
                }
                .also {
                docLaunch.launch(it)
                }
        }
    }

    private fun setupData(view: View) {
        val clientTitle = "${args.passenger.clientName} ${args.passenger.clientSurname}"
        binding?.baseViewTitleTop?.text = clientTitle

        // Loads the countries for the current locale, then appends an entry with empty values at
        // the end of the list.
        citizenships = CountryUtils.getCountries(view.context, GlobalContext.get().currentLocale)
        citizenships?.add(CountryUtils.Country("", ""))
    }

    private fun setupObservers(view: View) {
        // Observing with viewLifecycleOwner stops updates once the view is destroyed, so binding
        // is not touched after that.
        model.changePaxResult.observe(viewLifecycleOwner) {
            when (it) {
                is ResultEntity.Loading -> {
                    // While the request runs, the form is hidden and only the loading view shows.
                    binding?.changeLoad?.visibility = View.VISIBLE
                    binding?.changeContent?.visibility = View.GONE
                }
                is ResultEntity.Error -> {
                    binding?.changeLoad?.visibility = View.GONE
                    binding?.changeContent?.visibility = View.VISIBLE
                    // On error the form comes back with its current values so the user can retry,
                    // and the server's message is shown in a toast.
                    Toast.makeText(view.context, it.error.error, Toast.LENGTH_SHORT).show()
                }
                is ResultEntity.Success -> {
                    binding?.changeLoad?.visibility = View.GONE
                    binding?.changeContent?.visibility = View.VISIBLE
                    // Only this exact confirmation counts as success: for clientId 42, items must
                    // contain "client with id: 42 was changed". Any other success response just
                    // shows the form again.
                    if (it.data.items?.contains("client with id: ${args.passenger.clientId} " +
                                "was changed") == true) {
                        // The host activity returns RESULT_OK with "key" set to "success" and then
                        // closes.
                        activity?.setResult(Activity.RESULT_OK, Intent().putExtra("key", "success"))
                        activity?.finish()
                    }
                }
            }
        }
    }

    /**
     * Copies the passenger's stored values into the fields; null dates and a null doc type leave
     * their fields untouched.
     */
    private fun fillConfForm(view: View) {
        binding?.line1EditText?.setTextETF(args.passenger.clientName)
        binding?.line2EditText?.setTextETF(args.passenger.clientSurname)
        binding?.line20EditText?.setTextETF(args.passenger.clientMiddleName)
        args.passenger.birthDate?.let {
            binding?.line3EditText?.setTextETF(AccountActivityEntranceMethods.getFormattedDateForETF(it))
        }
        binding?.genderRadioButton?.switchRadioButton(
            AccountActivityChangePassengerView.genderToRadioButtonNumber(args.passenger.gender)
        )
        // Seeding confCitizenship here means saving without opening the picker sends the
        // passenger's existing citizenship.
        confCitizenship = args.passenger.citizenship
        val citizenShipIndex = CountryUtils.Country.getCitizenShipIndexByCountryId(citizenships, confCitizenship)
        citizenships?.get(citizenShipIndex)?.let {
            binding?.line5EditText?.setTextETF(it.name)
        }
        // Seeded the same way, so an unchanged doc type keeps the passenger's existing id on save.
        confDocType = args.passenger.docType
        args.passenger.docType?.let {
            binding?.line6EditText?.setTextETF(it.getText(view.context))
        }
        binding?.line7EditText?.setTextETF(args.passenger.docNumber)
        args.passenger.docExpireDate?.let {
            binding?.line8EditText?.setTextETF(
                AccountActivityEntranceMethods.getFormattedDateForETF(
                    it
                )
            )
        }
    }
}
