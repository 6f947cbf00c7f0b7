/*
 * Lets the user pick one VisaType from a full-screen list and returns its api string to the
 * caller, together with the field id it was opened for. openVisasActivity starts it for a result
 * and passes the current visa's api, or null, as the active id. onCreate fills the base lists and
 * builds the adapter. A tap returns the tag with RESULT_OK. parse turns a returned api string back
 * into a VisaType.
 */
package com.bellenor.obdenia.activity.account

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.SpannableString
import android.util.Log

import com.bellenor.obdenia.activity.settings.SettingsActivityBaseClass
import com.bellenor.obdenia.common.VisaType
import eu.obdenia.app.R

class ChooseVisaActivity : SettingsActivityBaseClass() {
    companion object {
        const val CHOOSE_VISA_ACTIVITY = 40001
        const val CHOOSE_VISA_RESULT_ID = "CHOOSE_VISA_RESULT_ID"

        /**
         * Scans VisaType values in declaration order and returns the first whose api equals tag.
         * It returns null when no entry matches.
         */
        fun parse(tag: String?): VisaType? {
            for (v in VisaType.values()) {
                if (v.api == tag) return v;
            }
            return null
        }

        fun openVisasActivity(
            activity: Activity,
            visa: VisaType?,
            fieldId: String?, ) {
            val intent = Intent(activity, ChooseVisaActivity::class.java)
            // FIELD_ID_TAG identifies the caller's field, so one caller can open this screen for
            // several fields and tell the results apart.
            intent.putExtra(FIELD_ID_TAG, fieldId)
            intent.putExtra(ACTIVE_ID_EXTRA_TAG, visa?.api)
            activity.startActivityForResult(intent, CHOOSE_VISA_ACTIVITY)
        }
    }

    /**
     * Snapshot of VisaType values in declaration order, which sets the row order.
     */
    private var visas: List<VisaType> = emptyList()

    override fun onCreate(savedInstanceState: Bundle?) {
        listForWholeScreen = true
        super.onCreate(savedInstanceState)
        super.setActivityTitle(getString(R.string.visa_type))
        super.hideAdditionalMiddleMargin(true)
        super.hideTopBackgroundPart(true)
        super.hideMidContentTitle(true)
        super.showSmallTopBlank(true)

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
     * Rows are keyed by api and labelled from each entry's title string resource. Two entries
     * sharing an api would add two ids that map to one label.
     */
    private fun createSettingsArrays() {
        visas = VisaType.values().toList()
        for (i in visas.indices) {
            idArray.add(visas[i].api)
            textDictionary[visas[i].api] = SpannableString.valueOf(getString(visas[i].title))
        }
        filteredIdArray = ArrayList(idArray)
    }

    override fun listViewButtonClick(tag: String?, elementPressed: Int) {
        val intent = getIntent()
        Log.e("okh3", "listViewButtonClick $tag")
        intent.putExtra(CHOOSE_VISA_RESULT_ID, tag)
        // Echoes fieldIdTag back next to the chosen tag so the caller knows which field to update.
        intent.putExtra(FIELD_ID_TAG, fieldIdTag)
        setResult(Activity.RESULT_OK, intent)
        finish()
    }
}
