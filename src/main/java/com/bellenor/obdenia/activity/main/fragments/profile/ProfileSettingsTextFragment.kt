/*
 * A bottom-sheet fragment that edits one profile text value (a document number, a passenger
 * document number, an email or a phone), chosen by an int type in its arguments. initViews sets
 * the title, hint, button label and input type for that type, and resizes a spacer while the
 * keyboard animates. initListeners loads the current value from the shared ProfileViewModel into
 * the field and runs checkState on every edit. On Done it posts the text to the matching "New"
 * LiveData and dismisses. Any type other than doc, doc-pax or email is handled as phone.
 */
package com.bellenor.obdenia.activity.main.fragments.profile

import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsAnimationCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.widget.doAfterTextChanged
import com.bellenor.obdenia.activity.base.BaseBottomFragment
import com.bellenor.obdenia.activity.comments.dpToPx
import com.bellenor.obdenia.lib.utils.StringUtils
import com.bellenor.obdenia.utils.hideKeyboard2
import com.bellenor.obdenia.utils.Utils
import eu.obdenia.app.R
import eu.obdenia.app.databinding.FragmentBottomTextBinding
import kotlin.math.max

class ProfileSettingsTextFragment : BaseBottomFragment<FragmentBottomTextBinding, ProfileViewModel>() {
    /**
     * Lazy with LazyThreadSafetyMode.NONE, so there is no locking; the model is only read from UI
     * callbacks here.
     */
    override val model: ProfileViewModel by lazy(
        LazyThreadSafetyMode.NONE,
        ProfileSettingsTextFragmentSpecialInlinedSharedViewModelDefaultClosure(this, null, null)
    )

    override fun inflate(inflater: LayoutInflater, container: ViewGroup?, attach: Boolean) =
        FragmentBottomTextBinding.inflate(inflater, container, attach)


    override fun initViews(view: View) {
        super.initViews(view)

        // The callback goes on the dialog window's decor view when a dialog exists, otherwise on
        // the fragment root. DISPATCH_MODE_STOP keeps the animation from being dispatched further
        // down to child views.
        ViewCompat.setWindowInsetsAnimationCallback(
            dialog?.window?.decorView ?: view,
            object : WindowInsetsAnimationCompat.Callback(

                // Specifies dispatch mode. Must be DISPATCH_MODE_STOP or DISPATCH_MODE_CONTINUE_ON_SUBTREE
                WindowInsetsAnimationCompat.Callback.DISPATCH_MODE_STOP
            ) {

                override fun onProgress(
                    insets: WindowInsetsCompat, // Current insets
                    runningAnimations: MutableList<WindowInsetsAnimationCompat> // All currently running animations
                ): WindowInsetsCompat {
                    // Check if the IME window is visible
                    val isImeVisible = insets.isVisible(WindowInsetsCompat.Type.ime())

                    // Keyboard height in pixels, taken from the bottom IME inset of the current
                    // animation frame.
                    val kbHeight = insets.getInsets(WindowInsetsCompat.Type.ime()).bottom
                    if (isImeVisible) {
                        // While the keyboard is shown, the spacer height becomes the keyboard
                        // height minus 20dp, clamped at 0. For example, a 900px keyboard at
                        // density 3 gives 900 - 60 = 840px. The layout params are only written
                        // when the measured height differs.
                        if (binding?.vSpace?.height != kbHeight - dpToPx(20)) {
                            (binding?.vSpace?.layoutParams as? ConstraintLayout.LayoutParams)?.height = max(dpToPx(0), kbHeight - dpToPx(20))
                        }
                    } else {
                        // With the keyboard hidden, the spacer falls back to a fixed 16dp height.
                        if ((binding?.vSpace?.layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin != dpToPx(16)){
                            (binding?.vSpace?.layoutParams as? ConstraintLayout.LayoutParams)?.height = dpToPx(16)
                        }
                    }
                    // Changing layoutParams.height in place does not relayout the view by itself,
                    // so a layout pass is requested on every frame.
                    binding?.vSpace?.requestLayout()

                    // Called on every animation frame, after the spacer has been resized.
                    expand()

                    // Insets are returned unchanged, so they are observed here and never consumed.
                    return insets
                }
            })

        // If arguments is null this yields null and the phone branch runs. If the key is missing,
        // getInt returns 0, which is TYPE_DOC.
        when (arguments?.getInt(TYPE)) {
            TYPE_DOC, TYPE_DOC_PAX -> {
                binding?.tvToolbar?.text = getString(R.string.profile_settings_personal_doc_hint_empty)
                binding?.vOutlined?.hint= getString(R.string.profile_settings_personal_doc_hint_empty)
                binding?.tvDone?.text= getString(R.string.profile_settings_done)
                binding?.tvDesc?.visibility = View.VISIBLE
                // Document numbers use plain text input, with no email or phone keyboard
                // variation.
                binding?.etNumber?.inputType = InputType.TYPE_CLASS_TEXT
            }
            TYPE_EMAIL -> {
                binding?.tvToolbar?.text = getString(R.string.profile_settings_edit_email)
                binding?.vOutlined?.hint= getString(R.string.order_email)
                binding?.tvDone?.text= getString(R.string.save)
                binding?.tvDesc?.visibility = View.GONE
                binding?.etNumber?.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
            }
            else -> {
                binding?.tvToolbar?.text = getString(R.string.profile_settings_edit_phone)
                binding?.vOutlined?.hint= getString(R.string.order_phone)
                binding?.tvDone?.text= getString(R.string.save)
                binding?.tvDesc?.visibility = View.GONE
                binding?.etNumber?.inputType = InputType.TYPE_CLASS_PHONE
            }
        }

        // Sets the Done button and error state for whatever text the field holds at this point.
        checkState(view)

    }

    override fun initListeners(view: View) {
        super.initListeners(view)

        when (arguments?.getInt(TYPE)) {
            TYPE_DOC, TYPE_DOC_PAX -> {
                binding?.etNumber?.addTextChangedListener(object : TextWatcher {
                    override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                    }

                    override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                    }

                    // The hint switches between the empty-field prompt and the document-number
                    // label, then validation runs again.
                    override fun afterTextChanged(p0: Editable?) {
                        if (p0 == null || p0.isEmpty())
                            binding?.vOutlined?.hint= getString(R.string.profile_settings_personal_doc_hint_empty)
                        else
                            binding?.vOutlined?.hint= getString(R.string.order_doc_number)

                        checkState(view)
                    }
                })

                // The text is set after the watcher is attached, so the watcher fires and
                // validates the loaded value. A null stored value becomes an empty field.
                binding?.etNumber?.setText(model.profileDocNumberValue.value ?: "")

                binding?.tvDone?.setOnClickListener {
                    hideKeyboard2(this, binding?.etNumber)

                    val v = binding?.etNumber?.text?.toString()

                    // Both document types share this screen and differ only in which LiveData
                    // receives the result.
                    if (arguments?.getInt(TYPE) == TYPE_DOC_PAX) {
                        // postValue delivers asynchronously on the main thread, so observers see
                        // the value after this fragment is dismissed.
                        model.paxDocNumberNew.postValue(v)
                    } else {
                        model.profileDocNumberNew.postValue(v)
                    }
                    dismiss()
                }
            }
            TYPE_EMAIL -> {
                binding?.etNumber?.doAfterTextChanged { checkState(view) }

                binding?.etNumber?.setText(model.profileEmailValue.value ?: "")

                binding?.tvDone?.setOnClickListener {
                    hideKeyboard2(this, binding?.etNumber)

                    model.profileEmailNew.postValue(binding?.etNumber?.text?.toString())
                    dismiss()
                }
            }
            else -> {
                binding?.etNumber?.addTextChangedListener(
                    ProfileSettingsTextFragmentInitListenersInlinedDoAfterTextChangedClosure3(view, this, binding)
                )

                binding?.etNumber?.setText(model.profilePhoneValue.value ?: "")

                binding?.tvDone?.setOnClickListener {
                    hideKeyboard2(this, binding?.etNumber)

                    model.profilePhoneNew.postValue(binding?.etNumber?.text?.toString())
                    dismiss()
                }
            }
        }

    }

    /**
     * Done is enabled only when the text is valid and differs from the stored value. The error
     * shows only for non-empty invalid text. For example, "AB12" is too short, so Done is disabled
     * and the error shows. An empty field disables Done with no error.
     */
    fun checkState(view: View) {
        if (arguments?.getInt(TYPE) == TYPE_DOC || arguments?.getInt(TYPE) == TYPE_DOC_PAX){
            // The whole text must be 5 to 20 ASCII letters or digits. A null binding counts as
            // invalid.
            val correct = binding?.etNumber?.text?.toString()?.matches("^[A-Za-z0-9]{5,20}\$".toRegex()) ?: false

            // The comparison uses profileDocNumberValue even for the passenger type.
            binding?.tvDone?.isEnabled = model.profileDocNumberValue.value != binding?.etNumber?.text?.toString() && correct

            setError(binding?.etNumber?.text?.toString().isNullOrEmpty() || correct)
        } else if (arguments?.getInt(TYPE) == TYPE_EMAIL){
            val correct = StringUtils.checkEmailValidation(binding?.etNumber?.text?.toString() ?: "")

            binding?.tvDone?.isEnabled = model.profileEmailValue.value != binding?.etNumber?.text?.toString() && correct

            setError(binding?.etNumber?.text?.toString().isNullOrEmpty() || correct)
        } else {
            // Phone validity is delegated to Utils.isValidPhone with an empty first argument.
            val correct = Utils.isValidPhone("", binding?.etNumber?.text?.toString() ?: "", view.context)

            binding?.tvDone?.isEnabled = model.profilePhoneValue.value != binding?.etNumber?.text?.toString() && correct

            setError(binding?.etNumber?.text?.toString().isNullOrEmpty() || correct)
        }
    }

    /**
     * check == true means no error: the field error is cleared and tvError is hidden.
     */
    private fun setError(check: Boolean){
        if (!check) {
            // A single space is a non-empty error value that carries no readable text; the visible
            // message comes from tvError.
            binding?.vOutlined?.error = " "
        } else{
            binding?.vOutlined?.error = ""
        }

        binding?.tvError?.visibility = if (!check) View.VISIBLE else View.GONE

       try {
           // Hides the outlined view's second child after each error change. Any exception is
           // printed, not rethrown.
           binding?.vOutlined?.getChildAt(1)?.visibility = View.GONE
       }catch (e:Exception){
           e.printStackTrace()
       }
    }

    companion object {
        /**
         * Bundle key under which getInstance stores the type.
         */
        private const val TYPE = "type.extra"
        const val TAG = "ProfileSettingsTextFragment"

        /**
         * TYPE_DOC is 0, the same value getInt returns for an absent key.
         */
        const val TYPE_DOC = 0
        const val TYPE_EMAIL = 1
        const val TYPE_PHONE = 2
        const val TYPE_DOC_PAX = 3

        /**
         * Creating the fragment through this factory ensures the type argument is present.
         */
        fun getInstance(type: Int) = ProfileSettingsTextFragment().apply {
            arguments = bundleOf(TYPE to type)
        }
    }
}
