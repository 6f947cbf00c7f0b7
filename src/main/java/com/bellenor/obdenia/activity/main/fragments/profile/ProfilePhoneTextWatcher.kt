/*
 * Sets the phone field's start icon from the parsed number on every edit, then asks the fragment
 * to re-check whether saving is allowed; a null fragment binding leaves the icon unchanged.
 */
package com.bellenor.obdenia.activity.main.fragments.profile

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.core.content.ContextCompat
import com.bellenor.obdenia.utils.Utils
import com.bellenor.obdenia.utils.getLanguageValue

// Shows the flag of the country the typed phone number belongs to
class ProfilePhoneTextWatcher(private val view: View, private val fragment: ProfileSettingsFragment) : TextWatcher {

    override fun afterTextChanged(s: Editable?) {
        // Empty text or text of four characters or fewer clears the icon instead of parsing; for
        // example, a five-character entry such as "+3712" is parsed.
        if (!s?.toString().isNullOrEmpty() && s.toString().length > 4) {
            val phone = Utils.parsePhone(s.toString(), view.context, true)
            fragment.binding?.vPhoneOutline?.startIconDrawable =
                ContextCompat.getDrawable(view.context, phone.getLanguageValue().flagRes)
        } else {
            fragment.binding?.vPhoneOutline?.startIconDrawable = null
        }
        // Runs after both branches, so the save state is refreshed even when the icon was cleared.
        fragment.checkSaveState()
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
}
