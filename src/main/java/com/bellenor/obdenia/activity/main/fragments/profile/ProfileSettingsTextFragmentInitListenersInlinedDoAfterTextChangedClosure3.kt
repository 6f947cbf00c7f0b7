/*
 * Watches a phone-number field. After each edit it parses numbers longer than four characters,
 * puts the matching flag icon at the start of the outlined field, and clears the icon otherwise.
 * It then asks the fragment to re-check its state.
 */
package com.bellenor.obdenia.activity.main.fragments.profile

import eu.obdenia.app.databinding.FragmentBottomTextBinding
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.core.content.ContextCompat
import com.bellenor.obdenia.utils.Utils
import com.bellenor.obdenia.utils.getLanguageValue

class ProfileSettingsTextFragmentInitListenersInlinedDoAfterTextChangedClosure3(private val view: View, private val fragment: ProfileSettingsTextFragment, private val binding: FragmentBottomTextBinding?): TextWatcher {
    override fun afterTextChanged(s: Editable?) {
        // Show the country flag matching the phone prefix once enough digits are typed
        if (!s?.toString().isNullOrEmpty() && s.toString().length > 4) {
            // Five characters is the first length that reaches parsing; four or fewer fall to the
            // else branch.
            val formattedPhone = Utils.parsePhone(s.toString(), view.context, true)

            // If binding or vOutlined is null, the icon update is skipped without error.
            binding?.vOutlined?.setStartIconDrawable(ContextCompat.getDrawable(view.context, formattedPhone.getLanguageValue().flagRes))
        }
        else
            binding?.vOutlined?.setStartIconDrawable(null)

        // This runs after both branches, so the fragment re-checks on every edit, including when
        // the field is emptied.
        fragment.checkState(view)
    }

    override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int,
                                   after: Int) {
    }

    override fun onTextChanged(text: CharSequence?, start: Int, before: Int,
                               count: Int) {
    }

}
