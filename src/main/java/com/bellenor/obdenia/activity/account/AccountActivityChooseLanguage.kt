/*
 * Shows a full-screen list of every Languages entry as text rows keyed by ISO code and hands the
 * tapped code back to the caller. openLanguageActivity starts it for a result, passing the current
 * code as the active id. onCreate fills the base class's idArray and textDictionary, then
 * setArrayAdapter builds the list. A tap puts the tag on the launching intent and finishes with
 * RESULT_OK.
 */
package com.bellenor.obdenia.activity.account

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.SpannableString

import com.bellenor.obdenia.activity.settings.SettingsActivityBaseClass
import com.bellenor.obdenia.utils.Languages
import com.bellenor.obdenia.utils.getText
import eu.obdenia.app.R

class AccountActivityChooseLanguage : SettingsActivityBaseClass() {

    companion object {
        /**
         * Request code for startActivityForResult; callers compare it in onActivityResult to pick
         * out this screen's result.
         */
        const val CHOOSE_LANGUAGE_ACTIVITY = 1000144
        const val CHOOSE_LANGUAGE_RESULT_ID = "CHOOSE_LANGUAGE_RESULT_ID"

        fun openLanguageActivity(
            activity: Activity,
            language: String?
        ) {
            val intent = Intent(activity, AccountActivityChooseLanguage::class.java)
            intent.putExtra(ACTIVE_ID_EXTRA_TAG, language)
            activity.startActivityForResult(intent, CHOOSE_LANGUAGE_ACTIVITY)
        }
    }

    /**
     * Row order follows Languages declaration order. filteredIdArray starts as a separate full
     * copy of idArray.
     */
    private fun createSettingsArrays() {
        for (iso in Languages.values()) {
            idArray.add(iso.iso)
            textDictionary[iso.iso] = SpannableString.valueOf(iso.getText())
        }
        filteredIdArray = ArrayList(idArray)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        listForWholeScreen = true
        super.onCreate(savedInstanceState)
        super.setActivityTitle(getString(R.string.order_lang))

        super.hideAdditionalMiddleMargin(true)
        super.hideTopBackgroundPart(true)
        super.hideMidContentTitle(true)
        super.showSmallTopBlank(true)

        // Runs before setArrayAdapter, so the rows already exist when the adapter is set.
        createSettingsArrays()
        toUseTextInsteadImage = true
        super.setArrayAdapter()
        super.setListViewOrSearchTitle("")
        super.button4Active()
    }

    override fun resizeViewsAfterWindowChangedFocus() {
        super.resizeViewsAfterWindowChangedFocus()
        thisBaseViewMidScroll.scrollTo(0, 0)
    }

    /**
     * The result reuses the launching intent, so the caller also gets back ACTIVE_ID_EXTRA_TAG
     * with the previous language next to the chosen one.
     */
    override fun listViewButtonClick(tag: String?, elementPressed: Int) {
        val intent = getIntent()
        intent.putExtra(CHOOSE_LANGUAGE_RESULT_ID, tag)
        setResult(Activity.RESULT_OK, intent)
        finish()
    }
}
