/*
 * A bottom sheet for entering one date, either a birthdate or a document date, for either the
 * profile or a passenger, chosen by two flags passed through getInstance. Typed text is
 * reformatted with dots and handed to the calendar view, and a date picked in the calendar is
 * written back into the text field. Save parses the text and posts it to one of four LiveData
 * fields of the shared ProfileViewModel, while initObservers fills the field from the matching
 * value LiveData. initObservers uses the flags that initViews reads, and falls back to the
 * defaults (profile birthdate) if it runs before them.
 */
package com.bellenor.obdenia.activity.main.fragments.profile

import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.os.bundleOf

import com.bellenor.obdenia.activity.base.BaseBottomFragment
import com.bellenor.obdenia.lib.utils.TimeAndDistanceUtils
import com.bellenor.obdenia.utils.TimeConverterUtils
import com.bellenor.obdenia.utils.hideKeyboard2
import com.bellenor.obdenia.view.ICalendarCallback
import com.google.android.material.textfield.TextInputLayout

import eu.obdenia.app.R
import eu.obdenia.app.databinding.FragmentBottomDateBinding

import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class ProfileSettingsDateFragment : BaseBottomFragment<FragmentBottomDateBinding, ProfileViewModel>() {

    override var needExpand = true

    /**
     * Koin's sharedViewModel scopes the model to the host activity, so dates posted here reach the
     * screen that opened the sheet.
     */
    override val model: ProfileViewModel by sharedViewModel()

    private var isBirthdate = true
    private var isPax = false
    /**
     * Guards addDots against re-entry, because its own setText fires afterTextChanged again.
     */
    private var isUpdating = false

    override fun inflate(inflater: LayoutInflater, container: ViewGroup?, attachToRoot: Boolean) = FragmentBottomDateBinding.inflate(inflater, container, attachToRoot)

    override fun initViews(view: View) {
        super.initViews(view)

        // Without arguments, the sheet edits the profile birthdate.
        isBirthdate = arguments?.getBoolean(BIRTHDATE) ?: true
        isPax = arguments?.getBoolean(PAX) ?: false

        if (isBirthdate) {
            binding?.tvToolbar?.text = getString(R.string.profile_settings_date_birthdate_title)
        } else {
            binding?.tvToolbar?.text = getString(R.string.profile_settings_date_doc_title)
        }
    }

    override fun initListeners(view: View) {
        super.initListeners(view)

        binding?.etDate?.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // The error is cleared on every edit and may be set again by the initDate lambda
                // below.
                binding?.vDateOutlined.setError(false)

                // Only the full dd.MM.yyyy form enables Save, e.g. "05.03.1990" has 10 characters.
                binding?.tvSave?.isEnabled = s?.toString()?.length == 10

                // The trailing lambda marks the field in error and disables Save, overriding the
                // length check above.
                binding?.vCalendar?.initDate(s?.toString(), isBirthdate) {
                    binding?.vDateOutlined.setError(true)
                    binding?.tvSave?.isEnabled = false
                }

                // An empty, unfocused field shows the generic placeholder. Otherwise it shows the
                // specific label from getHint, matching the focus listener below.
                if (s?.toString().isNullOrEmpty() && (binding?.etDate?.hasFocus() != true || binding?.etDate == null)) {
                    binding?.vDateOutlined?.hint = getString(R.string.profile_settings_date_hint)
                } else {
                    binding?.vDateOutlined?.hint = getString(getHint())
                }

                // Runs last: its setText re-enters this watcher, so the error, Save and hint steps
                // are repeated on the formatted text, while isUpdating stops a second reformat.
                addDots(s?.toString())
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })
        binding?.etDate?.setOnFocusChangeListener { _, hasFocus ->
            if (!hasFocus && binding?.etDate?.text?.toString().isNullOrEmpty()) {
                binding?.vDateOutlined?.hint = getString(R.string.profile_settings_date_hint)
            } else {
                binding?.vDateOutlined?.hint = getString(getHint())
            }
        }
        binding?.tvCancel?.setOnClickListener {
            dismiss()
        }
        binding?.tvSave?.setOnClickListener {
            val s = binding?.etDate?.text?.toString()
            val date = TimeConverterUtils.getJodaTimeFromString_dd_mm_yyyy3(s)

            if (isBirthdate) {
                if (isPax) {
                    model.paxBirthDateNew.postValue(date)
                } else {
                    model.profileBirthDateNew.postValue(date)
                }
            } else {
                if (isPax) {
                    model.paxDocDateNew.postValue(date)
                } else {
                    model.profileDocDateNew.postValue(date)
                }
            }
            dismiss()
        }
        binding?.vCalendar?.setCallback(object : ICalendarCallback {
            override fun onChanged(date: String) {
                // Focus moves off the text field before it is filled and the keyboard is hidden.
                binding?.vRoot?.requestFocus()
                binding?.etDate?.setText(date)
                hideKeyboard2(binding?.etDate)
            }
        })
    }

    override fun initObservers(view: View) {
        super.initObservers(view)

        if (isBirthdate) {
            if (isPax) {
                // Null values are skipped, so the field keeps any text already typed.
                model.paxBirthDateValue.observe(this) {
                    if (it != null) {
                        binding?.etDate?.setText(TimeAndDistanceUtils.getFormattedDateFromString2(it))
                    }
                }
            } else {
                model.profileBirthDateValue.observe(this) {
                    if (it != null) {
                        binding?.etDate?.setText(TimeAndDistanceUtils.getFormattedDateFromString2(it))
                    }
                }
            }
        } else {
            if (isPax) {
                model.paxDocDateValue.observe(this) {
                    if (it != null) {
                        binding?.etDate?.setText(TimeAndDistanceUtils.getFormattedDateFromString2(it))
                    }
                }
            } else {
                model.profileDocDateValue.observe(this) {
                    if (it != null) {
                        binding?.etDate?.setText(TimeAndDistanceUtils.getFormattedDateFromString2(it))
                    }
                }
            }
        }
    }

    /**
     * A single space puts the layout into its error state without visible text, and an empty
     * string clears it. The layout's second child is then hidden, and any exception is only
     * printed.
     */
    private fun TextInputLayout?.setError(value: Boolean) {
        this?.error = if (value) {
            " "
        } else {
            ""
        }
        try {
            this?.getChildAt(1)?.visibility = View.GONE
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun getHint(): Int {
        return if (isBirthdate) {
            R.string.order_birthday
        } else {
            R.string.order_doc_expiry_date
        }
    }

    // Reformats the input as dd.MM.yyyy and keeps the cursor in place
    private fun addDots(s: String?) {
        if (s == null) return
        if (isUpdating) return
        isUpdating = true
        // Dots are stripped and at most 8 digits kept. Dots go after the 2nd and 4th digit unless
        // that digit is last, e.g. "0503" gives "05.03" and "0503199" gives "05.03.199". So a
        // trailing dot is never added.
        val clean = s.replace(".", "").take(8)
        val formatted = buildString {
            for (i in clean.indices) {
                append(clean[i])
                if (i == 1 || i == 3) {
                    if (i != clean.length - 1) {
                        append('.')
                    }
                }
            }
        }
        // The cursor moves by the change in length, e.g. s = "0503" with the cursor at 4 is
        // formatted to "05.03" and the cursor goes to 5.
        val cursorPos = (binding?.etDate?.selectionStart ?: 0) + (formatted.length - s.length)
        val newCursor = cursorPos.coerceAtLeast(0).coerceAtMost(formatted.length)
        binding?.etDate?.setText(formatted)
        binding?.etDate?.setSelection(newCursor.coerceIn(0, formatted.length))
        isUpdating = false
    }

    companion object {
        const val TAG = "ProfileSettingsDateFragment"

        private const val BIRTHDATE = "birthdate.extra"
        private const val PAX = "pax.extra"

        /**
         * The flags travel in the arguments bundle, so they are still there when the fragment is
         * recreated.
         */
        fun getInstance(isBirthdate: Boolean, isPax: Boolean) =
            ProfileSettingsDateFragment().apply {
                arguments = bundleOf(
                    BIRTHDATE to isBirthdate,
                    PAX to isPax,
                )
            }
    }
}
