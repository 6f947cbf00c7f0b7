/*
 * Lets the user enter a phone number with a country prefix and book with it through the
 * activity-shared OnBoardViewModel. A tap on the info button checks the length and calls reserve,
 * whose result arrives on reserveResult. That result either finishes the activity with the phone
 * and prefix, asks for an SMS code through getCode, or opens the busy screen. The code request's
 * result arrives on phoneResult, and a sent code starts the reader and ticker and then navigates
 * to the code screen. The country picker writes the prefix and country into the shared
 * contactsData and saves them.
 */
package com.bellenor.obdenia.activity.order

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.SpannableString
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import com.bellenor.obdenia.activity.account.AccountActivityChoosePhoneCode
import com.bellenor.obdenia.activity.base.BaseFragment
import com.bellenor.obdenia.activity.settings.SettingsActivityBaseClass
import com.bellenor.obdenia.repo.models.ResultEntity
import com.bellenor.obdenia.utils.CommonUtils
import eu.obdenia.app.R
import eu.obdenia.app.databinding.FragmentAlertPhoneBinding
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class OnBoardPhoneFragment : BaseFragment() {
    /**
     * Set in onCreateView. Because the getter returns a nullable binding, every view access below
     * uses safe calls and does nothing when there is no view.
     */
    private var _binding: FragmentAlertPhoneBinding? = null
    private val binding get() = _binding

    /**
     * Koin's sharedViewModel scopes this to the host activity, so contactsData, the result
     * LiveData and the ticker are shared with the other screens of the flow.
     */
    private val viewModel: OnBoardViewModel by sharedViewModel()

    /** Last phone and reserve successes already acted on, so a redelivered value is not acted on again. */
    private var handledPhoneSuccess: Any? = null
    private var handledReserveSuccess: Any? = null

    /**
     * The launcher is registered while the fragment is being constructed, as the Activity Result
     * API requires. Only RESULT_OK is handled, and each extra is read by its string key and may be
     * null.
     */
    private val openCitizenship =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode == Activity.RESULT_OK) {
                val resultCode = it.data?.extras?.getString("CHOOSE_PHONE_CODE_RESULT_COUNTRY_CODE")
                val flag = it.data?.extras?.getString("CHOOSE_PHONE_CODE_FLAG_UNICODE")
                val prefix = it.data?.extras?.getString("CHOOSE_PHONE_CODE_PREFIX")
                binding?.phoneEditText?.setTextOfLeftBlankOrText(prefix.let { prefix ->
                    SpannableString.valueOf("$flag $prefix")
                })
                // The prefix and country are stored in the shared contactsData and saved at once,
                // so setupData restores them when the view is rebuilt.
                viewModel.contactsData.mainPhonePrefix = prefix
                viewModel.contactsData.mainPhoneCountry = resultCode
                viewModel.contactsData.saveDateIntoDb()
            }
        }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // attachToParent is false because the fragment manager adds the returned view itself.
        _binding = FragmentAlertPhoneBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupListeners()
        // setupData runs before setupObservers. LiveData redelivers its current value when the
        // observer attaches, so phoneEditText already holds the stored phone that the success
        // branches read.
        setupData()
        setupObservers()
    }

    private fun setupObservers() {
        // The observers are tied to viewLifecycleOwner, so each view has a single observer; the
        // bindings are still accessed null-safely.
        viewModel.phoneResult.observe(viewLifecycleOwner) {
            when (it) {
                is ResultEntity.Loading -> {
                    binding?.phoneEditText?.unHighlightError()
                    binding?.phoneError?.visibility = View.GONE
                    binding?.infoProgress?.visibility = View.VISIBLE
                    binding?.infoButton?.isEnabled = false
                    binding?.infoButton?.text = getString(R.string.payment_onboard_sms_sending)
                    binding?.infoButton?.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_progress, 0, 0, 0)
                }
                is ResultEntity.Success -> {
                    binding?.phoneEditText?.unHighlightError()
                    binding?.phoneError?.visibility = View.GONE
                    binding?.infoProgress?.visibility = View.GONE
                    binding?.infoButton?.isEnabled = true
                    binding?.infoButton?.text = getString(R.string.payment_onboard_sms)
                    binding?.infoButton?.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)

                    // When no code was sent, the button is reset and the error line shows
                    // statusSms, or errorDesc if statusSms is null.
                    if (it.data.codeIsSent()) {
                        // The check is by identity, not equality. The same Success object
                        // redelivered to a new view is ignored, while a new Success with equal
                        // data is still acted on.
                        if (it === handledPhoneSuccess) return@observe
                        handledPhoneSuccess = it
                        viewModel.startReader.postValue(Unit)
                        viewModel.startTicker()

                        // The code screen gets the entered phone, or an empty string if the
                        // binding is gone.
                        val code = OnBoardPhoneFragmentDirections.actionCode(binding?.phoneEditText?.textETF ?: "")
                        navigate(code)
                    } else {
                        binding?.phoneError?.visibility = View.VISIBLE
                        binding?.phoneError?.text = it.data.statusSms ?: it.data.errorDesc
                    }
                }
                is ResultEntity.Error -> {
                    binding?.phoneEditText?.highlightError()
                    binding?.phoneError?.visibility = View.VISIBLE
                    binding?.phoneError?.text = getString(R.string.payment_onboard_sms_error)
                    binding?.infoProgress?.visibility = View.GONE
                    binding?.infoButton?.isEnabled = true
                    binding?.infoButton?.text = getString(R.string.payment_onboard_sms)
                    binding?.infoButton?.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                }
            }
        }

        viewModel.reserveResult.observe(viewLifecycleOwner) {
            when (it) {
                is ResultEntity.Loading -> {
                    binding?.phoneEditText?.unHighlightError()
                    binding?.phoneError?.visibility = View.GONE
                    binding?.infoProgress?.visibility = View.VISIBLE
                    binding?.infoButton?.isEnabled = false
                    binding?.infoButton?.text = getString(R.string.payment_onboard_sms_sending)
                    binding?.infoButton?.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_progress, 0, 0, 0)
                }
                is ResultEntity.Success -> {
                    binding?.phoneEditText?.unHighlightError()
                    binding?.phoneError?.visibility = View.GONE
                    binding?.infoProgress?.visibility = View.GONE
                    binding?.infoButton?.isEnabled = true
                    binding?.infoButton?.text = getString(R.string.payment_onboard_sms)
                    binding?.infoButton?.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)

                    // The button and error reset above runs on every delivery, but the branch
                    // below runs only once for each Success object.
                    if (it === handledReserveSuccess) return@observe
                    handledReserveSuccess = it
                    // For example, canBook true with needVerify false finishes with a result.
                    // canBook true with needVerify true requests a code, whose outcome arrives on
                    // phoneResult. canBook false opens the busy screen, but only when getErrorDesc
                    // is neither null nor empty; otherwise nothing happens.
                    when {
                        it.data.canBook() && !it.data.needVerify() -> {
                            // The ticker is stopped here because this path finishes the activity
                            // without going through the code screen.
                            viewModel.dropTicker()

                            activity?.apply {
                                val intent = Intent().apply {
                                    putExtra("extra.order.phone", binding?.phoneEditText?.textETF)
                                    putExtra("extra.order.prefix", viewModel.contactsData.mainPhonePrefix)
                                }
                                // The caller receives the phone under "extra.order.phone" and the
                                // stored prefix under "extra.order.prefix"; either may be null.
                                setResult(Activity.RESULT_OK, intent)
                            }
                            activity?.finish()
                        }
                        it.data.canBook() -> {
                            viewModel.getCode(binding?.phoneEditText?.textETF)
                        }
                        else -> it.data.getErrorDesc()?.takeIf { it.isNotEmpty() }?.let {
                            val busy = OnBoardPhoneFragmentDirections.actionBusy(it)
                            navigate(busy)
                        }
                    }
                }
                is ResultEntity.Error -> {
                    binding?.phoneEditText?.highlightError()
                    binding?.phoneError?.visibility = View.VISIBLE
                    binding?.phoneError?.text = getString(R.string.payment_onboard_sms_error)
                    binding?.infoProgress?.visibility = View.GONE
                    binding?.infoButton?.isEnabled = true
                    binding?.infoButton?.text = getString(R.string.payment_onboard_sms)
                    binding?.infoButton?.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                }
            }
        }
    }

    private fun setupListeners() {
        binding?.closeButton?.setOnClickListener {
            activity?.finish()
        }
        binding?.infoButton?.setOnClickListener {
            var errorCode = ""
            // A null text counts as length 0. For example, "123" has length 3, so the field is
            // highlighted, the fill-all-fields alert is shown and the click returns without
            // calling reserve. "1234" goes on.
            if ((binding?.phoneEditText?.textETF?.length ?: 0) < 4) {
                errorCode = "SOME_EMPTY_FIELDS"
                binding?.phoneEditText?.highlightError()
            }

            if (errorCode == "SOME_EMPTY_FIELDS") {
                openInfoAlert(
                    getString(R.string.fill_all_required_fields),
                    null
                )
            }
            if (errorCode.isNotEmpty()) {
                return@setOnClickListener
            }
            // The keyboard is hidden before reserve starts, so the loading state and any error
            // line stay visible.
            hideKeyboard(binding?.phoneEditText?.editText, binding?.root)

            viewModel.reserve(binding?.phoneEditText?.textETF)
            viewModel
        }

        binding?.phoneEditText?.setEditTextInputPhone()
        // A tap on the left prefix area opens the phone-code chooser with ACTIVE_ID_EXTRA_TAG set
        // to "0". Its result is handled by openCitizenship.
        binding?.phoneEditText?.setActionOnLeftBlankOrText {
            openCitizenship.launch(
                AccountActivityChoosePhoneCode.createIntent(it.context).apply {
                    putExtra(SettingsActivityBaseClass.ACTIVE_ID_EXTRA_TAG, "0")
                }
            )
        }
        // Any text change hides an earlier error line; the highlight stays until the next Loading
        // or Success.
        binding?.phoneEditText?.setTextListener {
            binding?.phoneError?.visibility = View.GONE
        }
    }

    private fun setupData() {
        // The field is refilled from contactsData each time the view is created. The left label is
        // the emoji flag from countryCodeToEmojiFlag for the stored country, then a space and the
        // stored prefix.
        val phoneText = viewModel.contactsData.mainPhone
        val flagMin = SpannableString.valueOf(
            "${CommonUtils.countryCodeToEmojiFlag(viewModel.contactsData.mainPhoneCountry)} ${viewModel.contactsData.mainPhonePrefix}"
        )

        binding?.phoneEditText?.textETF = phoneText
        binding?.phoneEditText?.setTextOfLeftBlankOrText(flagMin)

        // contactsData is saved here even when nothing above changed it.
        viewModel.contactsData.saveDateIntoDb()
    }
}
