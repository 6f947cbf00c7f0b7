/*
 * Bottom sheet where the user types a number and a code and taps search, and the shared
 * MoreViewModel's search runs only when both fields hold non-blank text. Validation marks each
 * empty field through setError, and typing into a field clears its mark. On each keyboard
 * animation frame, a window insets callback resizes a spacer view so the inputs stay above the
 * keyboard, and it hides the error alert. The view model's showErrorInModalOpenTicket value shows
 * or hides that alert. A tappable part of a help sentence closes the sheet and opens the support
 * screen.
 */
package com.bellenor.obdenia.activity.main.fragments.more

import android.os.Bundle
import android.text.Editable
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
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
import eu.obdenia.app.databinding.FragmentBottomRegisterOpenTicketBinding
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import kotlin.math.max

class RegisterOpenTicketFragment : BaseBottomFragment<FragmentBottomRegisterOpenTicketBinding, MoreViewModel>() {

    /**
     * Koin's sharedViewModel scopes the model to the host activity, so the search call and the
     * error flag are shared with other fragments of that activity.
     */
    override val model: MoreViewModel by sharedViewModel()

    override fun inflate(inflater: LayoutInflater, container: ViewGroup?, attach: Boolean) =
        FragmentBottomRegisterOpenTicketBinding.inflate(inflater, container, attach)

    override fun initViews(v: View) {
        super.initViews(v)

        setupClickableText()

        // When the sheet is shown as a dialog, the keyboard insets come from the dialog window's
        // decor view; without a dialog the fragment view is used.
        val rootView = dialog?.window?.decorView ?: v

        // Keeps the spacer below the inputs sized to the keyboard while it animates
        ViewCompat.setWindowInsetsAnimationCallback(rootView,
            object : WindowInsetsAnimationCompat.Callback(WindowInsetsAnimationCompat.Callback.DISPATCH_MODE_STOP) {

                // Runs on each frame of a keyboard animation and returns the insets unchanged.
                // DISPATCH_MODE_STOP keeps the insets from being passed on to child views.
                override fun onProgress(
                    insets: WindowInsetsCompat,
                    runningAnimations: MutableList<WindowInsetsAnimationCompat>
                ): WindowInsetsCompat {

                    val imeVisible = insets.isVisible(WindowInsetsCompat.Type.ime())
                    val imeHeight = insets.getInsets(WindowInsetsCompat.Type.ime()).bottom

                    binding?.let { b ->

                        if (imeVisible) {

                            // The spacer takes the keyboard height less dpToPx(20). With imeHeight
                            // 300 and dpToPx(20) returning 40, the spacer becomes 260, and a
                            // keyboard shorter than dpToPx(20) is clamped to dpToPx(0).
                            val newHeight = imeHeight - dpToPx(20)
                            if (b.vSpace.height != newHeight) {
                                b.vSpace.layoutParams.let { lp ->
                                    if (lp is ConstraintLayout.LayoutParams) {
                                        lp.height = max(dpToPx(0), newHeight)
                                    }
                                }
                            }
                        } else {
                            // When the keyboard is hidden, the spacer height is reset to
                            // dpToPx(24).
                            if (b.vSpace.let { (it.layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin } != dpToPx(24)) {
                                b.vSpace.layoutParams.let { lp ->
                                    if (lp is ConstraintLayout.LayoutParams) {
                                        lp.height = dpToPx(24)
                                    }
                                }
                            }
                        }

                        // The layout params were changed in place, so a new layout pass is
                        // requested to apply them.
                        b.vSpace.requestLayout()
                    }

                    // Called on every frame, so the sheet stays expanded while the keyboard moves.
                    expand()

                    // Any keyboard movement hides the error alert, even one opened just before.
                    binding?.errorAlert?.isVisible = false

                    return insets
                }
            })
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Observed with the view lifecycle, so updates stop when the view is destroyed. A value of
        // 1 shows the alert, and any other value hides it.
        model.showErrorInModalOpenTicket.observe(viewLifecycleOwner) {

            Log.i("zxczxczxczxc", it.toString())
            if (it == 1) {
                openErrorAlert()
            } else {
                binding?.errorAlert?.isVisible = false
            }
        }

    }

    override fun initListeners(v: View) {
        super.initListeners(v)

        binding?.vSearch?.setOnClickListener {
            // Search is sent only when both fields hold non-blank text; otherwise checkFields
            // marks the empty ones.
            if (checkFields()) {

                hideKeyboard2(
                    binding?.etNumber,
                    binding?.etCode
                )
                // Moving focus to the root takes it off the inputs once the keyboard is hidden.
                binding?.vRoot?.requestFocus()

                // The untrimmed text goes to the model, so surrounding spaces pass through, and
                // either argument is null if the binding is gone.
                model.search(
                    binding?.etNumber?.text?.toString(),
                    binding?.etCode?.text?.toString()
                )
            }
        }

        binding?.etNumber?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            // Only clears the mark. Emptying the field does not set the mark again until the next
            // search tap.
            override fun afterTextChanged(s: Editable?) {
                if (!s.isNullOrEmpty()) {
                    setError(binding?.outlinedTextField, false)
                }
            }
        })
        binding?.etCode?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                if (!s.isNullOrEmpty()) {
                    setError(binding?.outlinedTextField2, false)
                }
            }
        })
    }

    fun openErrorAlert() {
        Log.i("ERROR_ALERT", "Пытаемся показать errorAlert")

        binding?.errorAlert?.let {
            it.isVisible = true
            Log.i("ERROR_ALERT", "errorAlert стал VISIBLE")
        } ?: run {
            Log.e("ERROR_ALERT", "binding?.errorAlert = null")
        }
    }

    /**
     * Makes the please_check_data_2 text inside please_check_data_1 a blue, non-underlined link
     * that closes the sheet and navigates to moreSupportFragment.
     */
    fun setupClickableText() {
        val textView: TextView? = binding?.textView7
        val fullText = getString(R.string.please_check_data_1)

        val linkText = getString(R.string.please_check_data_2)
        val spannableString = SpannableString(fullText)

        // The full string must contain the link text; otherwise start is -1 and setSpan throws.
        val start = fullText.indexOf(linkText)
        val end = start + getString(R.string.please_check_data_2).length

        spannableString.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                // The sheet is dismissed first, then the nav controller moves to the support
                // destination.
                dismiss()
                findNavController().navigate(R.id.moreSupportFragment)
            }


            override fun updateDrawState(ds: TextPaint) {
                ds.color =
                    ContextCompat.getColor(context!!.applicationContext, R.color.list_ipu_txt_color_blue)
                ds.isUnderlineText = false
            }
        }, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        textView?.text = spannableString

        // Without LinkMovementMethod, the TextView would not pass taps to the ClickableSpan.
        textView?.movementMethod = LinkMovementMethod.getInstance()
    }

    /* region CHECK FIELDS */
    private fun checkFields(): Boolean {
        // Input counts as empty after trimming. For example, number "  " and code "123" give a
        // mark on the first field, clear the second and return false.
        if (!binding?.etNumber?.text?.toString()?.trim().isNullOrEmpty()
            && !binding?.etCode?.text?.toString()?.trim().isNullOrEmpty()
        ) {
            setError(binding?.outlinedTextField, false)
            setError(binding?.outlinedTextField2, false)
            return true
        }

        if (!binding?.etNumber?.text?.toString()?.trim().isNullOrEmpty()) {
            setError(binding?.outlinedTextField, false)
        } else setError(binding?.outlinedTextField, true)

        if (!binding?.etCode?.text?.toString()?.trim().isNullOrEmpty()) {
            setError(binding?.outlinedTextField2, false)
        } else setError(binding?.outlinedTextField2, true)

        return false
    }
    /* endregion */

    private fun setError(container: TextInputLayout?, error: Boolean) {
        // A single space turns on the layout's error state with no visible message, and an empty
        // string turns it off.
        if (error) container?.error = " "
        else container?.error = ""
        try {
            // The layout's second child is hidden on every call, and any exception there is
            // printed and ignored.
            container?.getChildAt(1)?.visibility = View.GONE
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    companion object {
        const val TAG = "RegisterOpenTicketFragment"
        /**
         * Builds a new fragment with no arguments each time.
         */
        fun getInstance() = RegisterOpenTicketFragment()
    }
}
