/*
 * Bottom sheet that takes a number and a code, checks that both are filled in and passes them to
 * the shared MoreViewModel's search. initViews keeps a spacer view sized to the keyboard while it
 * animates, and initListeners wires the search button and clears field errors as the user types.
 * onViewCreated shows or hides an inline alert from the view model's error flag and turns part of
 * a hint text into a link that closes the sheet and opens the support screen. Views are reached
 * through the nullable binding at each use.
 */
package com.bellenor.obdenia.activity.main.fragments.more

import android.os.Bundle
import android.text.Editable
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsAnimationCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.isVisible
import androidx.navigation.fragment.findNavController
import com.bellenor.obdenia.activity.base.BaseBottomFragment
import com.bellenor.obdenia.activity.comments.dpToPx
import com.bellenor.obdenia.utils.hideKeyboard2
import com.google.android.material.textfield.TextInputLayout
import eu.obdenia.app.R
import eu.obdenia.app.databinding.FragmentBottomSearchTicketBinding
import kotlin.math.max
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class MoreSearchTicketFragment : BaseBottomFragment<FragmentBottomSearchTicketBinding, MoreViewModel>() {

    /**
     * Koin's sharedViewModel scopes the model to the host activity, so the search and its error
     * flag are shared with other fragments of that activity.
     */
    override val model: MoreViewModel by sharedViewModel()

    companion object {
        const val TAG = "MoreSearchTicketFragment"

        fun getInstance() = MoreSearchTicketFragment()
    }

    override fun inflate(inflater: LayoutInflater, container: ViewGroup?, attach: Boolean) =
        FragmentBottomSearchTicketBinding.inflate(inflater, container, attach)

    override fun initViews(v: View) {
        super.initViews(v)

        // Resize the bottom spacer to follow the keyboard while it animates
        val view = dialog?.window?.decorView ?: v
        // The callback goes on the dialog's decor view when a dialog window exists, otherwise on
        // the fragment root; DISPATCH_MODE_STOP keeps the animation from being dispatched further
        // down to child views.
        ViewCompat.setWindowInsetsAnimationCallback(view,
            object : WindowInsetsAnimationCompat.Callback(DISPATCH_MODE_STOP) {
                override fun onProgress(
                    insets: WindowInsetsCompat,
                    runningAnimations: MutableList<WindowInsetsAnimationCompat>
                ): WindowInsetsCompat {
                    val imeVisible = insets.isVisible(WindowInsetsCompat.Type.ime())
                    // The spacer takes the keyboard inset minus 20dp, e.g. an 800px inset at
                    // density 3 gives 800 - 60 = 740px.
                    val imeHeight = insets.getInsets(WindowInsetsCompat.Type.ime()).bottom - dpToPx(20)
                    if (imeVisible) {
                        if (binding?.vSpace?.height != imeHeight) {
                            val layoutParams = binding?.vSpace?.layoutParams as? ConstraintLayout.LayoutParams
                            // Clamped at zero so a keyboard shorter than 20dp never yields a
                            // negative height.
                            layoutParams?.height = max(dpToPx(0), imeHeight)
                        }
                    } else {
                        if (((binding?.vSpace?.layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin ?: 0) != dpToPx(24)) {
                            val layoutParams = binding?.vSpace?.layoutParams as? ConstraintLayout.LayoutParams
                            // With the keyboard hidden the spacer falls back to a fixed 24dp
                            // height.
                            layoutParams?.height = dpToPx(24)
                        }
                    }
                    // Layout params were changed in place, so a new layout pass is needed for the
                    // height to apply; expand() then runs on every animation frame to keep the
                    // sheet fully open as it grows or shrinks.
                    binding?.vSpace?.requestLayout()
                    expand()

                    return insets
                }
            })
    }

    override fun initListeners(v: View) {
        super.initListeners(v)

        binding?.vSearch?.setOnClickListener {
            // Focus moves to the root after hiding the keyboard so neither field keeps focus
            // during the search. checkFields validates trimmed text, but search receives the raw,
            // untrimmed strings.
            if (checkFields()) {

                hideKeyboard2(binding?.etNumber, binding?.etCode)
                binding?.vRoot?.requestFocus()

                model.search(
                    binding?.etNumber?.text?.toString(),
                    binding?.etCode?.text?.toString()
                )
            }
        }
        binding?.etNumber?.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // Typing only clears an error; errors are raised only by checkFields when search
                // is tapped.
                if (s?.isNotEmpty() == true) {
                    setError(binding?.outlinedTextField, false)
                }
            }

            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {}
        })

        binding?.etCode?.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                if (s?.isNotEmpty() == true) {
                    setError(binding?.outlinedTextField2, false)
                }
            }

            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {}
        })
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        model.showErrorInModalSearchTicket.observe(viewLifecycleOwner) {
            // Only the value 1 shows the alert; every other value hides it.
            if (it == 1) {
                openErrorAlert()
            } else {
                binding?.errorAlert?.isVisible = false
            }
        }

        setupClickableText()
    }

    fun openErrorAlert() {
        binding?.errorAlert?.isVisible = true
    }

    fun setupClickableText() {
        val textView = binding?.textView7
        val originalText = getString(R.string.please_check_data_1)
        val spannableString = SpannableString(originalText)
        val searchString = getString(R.string.please_check_data_2)

        // indexOf gives -1 when the link phrase is not in the full text, which makes endIndex
        // meaningless, so the span is skipped below. If the phrase starts at 30 with length 15,
        // the span covers 30 to 45.
        val startIndex: Int = originalText.indexOf(searchString)
        val endIndex: Int = startIndex + searchString.length

        val clickableSpan = object : ClickableSpan() {
            override fun onClick(view: View) {
                dismiss()
                findNavController().navigate(R.id.moreSupportFragment)
            }

            override fun updateDrawState(ds: TextPaint) {
                ds.color = ContextCompat.getColor(context!!.applicationContext, R.color.list_ipu_txt_color_blue)
                ds.isUnderlineText = false
            }
        }

        if (startIndex >= 0) {
            spannableString.setSpan(clickableSpan, startIndex, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }

        textView?.text = spannableString
        // LinkMovementMethod is required for taps to reach the ClickableSpan.
        textView?.movementMethod = LinkMovementMethod.getInstance()
    }

    private fun checkFields(): Boolean {
        val number = binding?.etNumber?.text?.toString()?.trim()
        val code = binding?.etCode?.text?.toString()?.trim()
        // Both fields are updated together so each one shows its own state, e.g. number "  " and
        // code "A1" flag the number and clear the code.
        if (number.isNullOrEmpty() || code.isNullOrEmpty()) {
            setError(binding?.outlinedTextField, number.isNullOrEmpty())
            setError(binding?.outlinedTextField2, code.isNullOrEmpty())
            return false
        }

        setError(binding?.outlinedTextField, false)
        setError(binding?.outlinedTextField2, false)

        return true
    }

    private fun setError(layout: TextInputLayout?, error: Boolean) {
        if (error) {
            // A single space turns on TextInputLayout's error state without visible text, while an
            // empty string turns it off.
            layout?.error = " "
        } else {
            layout?.error = ""
        }
        // Any exception from hiding the child view is only printed, and the error state set above
        // stays in place.
        try {
            layout?.getChildAt(1)?.isVisible = false
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
