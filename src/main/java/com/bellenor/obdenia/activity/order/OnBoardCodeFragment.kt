/*
 * Runs the SMS code step of an onboarding flow. It shows which number the code went to, takes the
 * typed or received code, and submits it through a view model shared with the host activity. Once
 * the code is verified, it finishes that activity with the phone and prefix as a result.
 * onViewCreated sets up listeners and text before it starts the observers. The resend ticker
 * decides whether the resend and change-phone links are active. Code results drive the error
 * highlighting and whether the submit button is enabled.
 */
package com.bellenor.obdenia.activity.order

import android.app.Activity
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.text.Editable
import android.text.SpannableString
import android.text.Spanned
import android.text.TextWatcher
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.navigation.fragment.navArgs

import com.bellenor.obdenia.activity.base.BaseFragment
import com.bellenor.obdenia.repo.models.ResultEntity

import eu.obdenia.app.R
import eu.obdenia.app.databinding.FragmentAlertCodeBinding

import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class OnBoardCodeFragment : BaseFragment() {

    private var _binding: FragmentAlertCodeBinding? = null
    /**
     * Every use goes through safe calls, so when the binding is null each view update is silently
     * skipped.
     */
    private val binding get() = _binding

    private val viewModel: OnBoardViewModel by sharedViewModel()
    private val args: OnBoardCodeFragmentArgs by navArgs()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _binding = FragmentAlertCodeBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupListeners()
        setupData()
        setupObservers()
    }

    private fun setupObservers() {
        // Setting the text fires the input's TextWatcher, so an arriving SMS also clears any shown
        // error.
        viewModel.sms.observe(viewLifecycleOwner) {
            binding?.inputCode?.setText(it)
        }
        viewModel.resendTicker.observe(viewLifecycleOwner) { time ->
            if (time == "finish") {
                makeButtonClickable(true, "")
            } else makeButtonClickable(false, time)
        }
        viewModel.phoneResult.observe(viewLifecycleOwner) {
            when (it) {
                is ResultEntity.Loading -> { }
                is ResultEntity.Success -> { }
                is ResultEntity.Error -> { }
            }
        }
        viewModel.codeResult.observe(viewLifecycleOwner) {
            when (it) {
                is ResultEntity.Loading -> {
                    // highlightError(true) restores the normal look, so during loading the error
                    // is cleared and submit stays disabled until a result arrives.
                    highlightError(true)
                    binding?.phoneError?.visibility = View.GONE
                    binding?.infoButton?.isEnabled = false
                }
                is ResultEntity.Success -> {
                    highlightError(true)
                    binding?.phoneError?.visibility = View.GONE
                    binding?.infoButton?.isEnabled = true
                    // A verified code stops the ticker, sets RESULT_OK with the phone and current
                    // prefix as extras, and finishes the activity.
                    if (it.data.codeIsVerified()) {
                        viewModel.dropTicker()
                        activity?.let { a ->
                            val result = Intent()
                            result.putExtra("extra.order.phone", args.phone)
                            result.putExtra("extra.order.prefix", viewModel.contactsData.mainPhonePrefix)
                            a.setResult(Activity.RESULT_OK, result)
                        }
                        activity?.finish()
                    } else {
                        highlightError(false)
                        binding?.phoneError?.visibility = View.VISIBLE
                        // The message comes from statusSms when it is non-null. Otherwise
                        // errorDesc "validation_code" gives the code-specific message and anything
                        // else gives the generic error.
                        binding?.phoneError?.text = it.data.statusSms ?: if (it.data.errorDesc == "validation_code")
                            getString(R.string.payment_onboard_sms_code_error) else getString(R.string.error)
                    }
                }
                is ResultEntity.Error -> {
                    highlightError(false)
                    binding?.phoneError?.visibility = View.VISIBLE
                    // Unlike the loading state, an error re-enables submit so the user can retry.
                    binding?.phoneError?.text = it.error.message ?: getString(R.string.error)
                    binding?.infoButton?.isEnabled = true
                }
            }
        }
    }

    private fun setupListeners() {
        binding?.closeButton?.setOnClickListener {
            viewModel.dropTicker()
            activity?.finish()
        }
        binding?.infoButton?.setOnClickListener {
            val errorState = when {
                // Elvis binds tighter than the comparison, so this reads as (length ?: 0) < 1, and
                // both an empty field and a missing view count as empty.
                binding?.inputCode?.text?.length ?: 0 < 1 -> {
                    highlightError(false)
                    binding?.phoneError?.visibility = View.VISIBLE
                    binding?.phoneError?.text = getString(R.string.payment_onboard_sms_input_2)
                    "SOME_EMPTY_FIELDS"
                }
                else -> ""
            }
            // A non-empty marker ends the click before the keyboard is hidden or a check is
            // requested.
            if (errorState.isNotEmpty()) return@setOnClickListener

            hideKeyboard(binding?.inputCode, binding?.root)
            viewModel.checkCode(binding?.inputCode?.text?.toString(), args.phone)
        }
        binding?.inputCode?.addTextChangedListener(object : TextWatcher {
            // Any edit, typed or set by the SMS observer, hides the error and clears the red
            // styling.
            override fun afterTextChanged(s: Editable?) {
                binding?.phoneError?.visibility = View.GONE
                highlightError(true)
            }
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) { }
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) { }
        })
        binding?.infoAlertPhone?.setOnClickListener {
            hideKeyboard(binding?.inputCode, binding?.root)
            navigate(OnBoardCodeFragmentDirections.actionPhone())
        }
        binding?.infoAlertResend?.setOnClickListener {
            // Requests a new code for the same phone; the ticker observer then disables the links
            // again while it counts.
            viewModel.getCode(args.phone, true)
        }
    }

    private fun setupData() {
        // The shown number is prefix plus phone; for example, "+48" and "600100200" give
        // "+48600100200".
        val text = "${viewModel.contactsData.mainPhonePrefix}${args.phone}"
        val fullText = getString(R.string.payment_onboard_sms_await, text)
        val roughText = SpannableString(fullText)
        try {
            // Bold runs from the first occurrence of the number to the end of the string. If the
            // number is not found, indexOf returns -1, setSpan throws, and the message is shown
            // without bold.
            roughText.setSpan(StyleSpan(Typeface.BOLD),
                    fullText.indexOf(text),
                    fullText.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        binding?.infoAlertText?.text = roughText
    }

    private fun highlightError(enable: Boolean) {
        // The flag means "normal": true gives the plain drawable and black text, false gives the
        // error drawable and red text.
        val backgroundRes = if (enable) R.drawable.ic_onboard_code else R.drawable.ic_onboard_code_error
        binding?.inputCode?.setBackgroundResource(backgroundRes)
        binding?.inputCode?.setTextColor(ContextCompat.getColor(requireContext(), if (enable) R.color.text_black else R.color.regulations_highlight_red))
    }

    /**
     * Both links and their underlines follow the same flag. Callers pass an empty timeLeft when
     * enabling, which clears the countdown label.
     */
    private fun makeButtonClickable(enable: Boolean, timeLeft: String) {
        binding?.infoAlertResend?.isEnabled = enable
        binding?.infoAlertPhone?.isEnabled = enable
        binding?.infoAlertResend?.paint?.isUnderlineText = enable
        binding?.infoAlertPhone?.paint?.isUnderlineText = enable
        binding?.infoAlertResendTime?.text = timeLeft
        if (enable) {
            binding?.infoAlertResend?.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_sms_resend_blue, 0 ,0 ,0)
        } else {
            binding?.infoAlertResend?.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_sms_resend, 0 ,0 ,0)
        }
    }

}
