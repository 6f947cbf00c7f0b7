/*
 * Shows the FAQ list. onCreate inflates a layout with only a list into the base content area,
 * shows the loader and starts TASK_GET_FAQ through the task fragment. When the fragment reports
 * that task finished, onTaskCompleted hides the loader and builds the adapter from the result.
 */
package com.bellenor.obdenia.activity.base

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater

import androidx.recyclerview.widget.RecyclerView

import com.bellenor.obdenia.activity.settings.adapter.AdapterInterface
import com.bellenor.obdenia.activity.settings.adapter.ArrayAdapterForFaqs
import com.bellenor.obdenia.api.ApiGetFaqData
import com.bellenor.obdenia.common.GlobalContext
import com.bellenor.obdenia.lib.task.TaskInterfaces

import eu.obdenia.app.R

/**
 * FAQ screen of the search, More and Support screens: asks the legacy text_info call for the
 * app's language and lists its entries as expandable rows.
 */
class FaqActivity : BaseActivityNew(), AdapterInterface, TaskInterfaces.ITaskResultListener {

    private var list: RecyclerView? = null

    /**
     * The back button and title stay visible and the logo is hidden.
     */
    override fun initialActivityConfig() {
        hideBackButton(false)
        hideTopTitle(false)
        hideTopLogo(true)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setActivityTitle(getString(R.string.search_about_faq_title))
        val content = LayoutInflater.from(this).inflate(R.layout.layout_custom_recycler_only, null, false)
        list = content.findViewById(R.id.settings_list_view)
        setMidContentView(content)
        showLoader()
        // The language code is read once, when the screen is created.
        getTaskFragment().executeTask(TASK_GET_FAQ,
            ApiGetFaqData.ApiGetFaqDataParam(GlobalContext.get().sharedPrefDb.currentLanguageCodeWithoutDef_1), null, null)
    }

    override fun onTaskCompleted(taskId: String, result: TaskInterfaces.ITaskResult, customData: Bundle?) {
        // Results of other tasks are ignored.
        if (taskId == TASK_GET_FAQ) {
            hideLoader()
            // The result must be an ApiGetFaqDataResult; any other type throws ClassCastException.
            list?.adapter = ArrayAdapterForFaqs(this, (result as ApiGetFaqData.ApiGetFaqDataResult).arrayOfFaqs)
        }
    }

    /**
     * The rows' button clicks are deliberately ignored.
     */
    override fun listViewButtonClick(id: String?, buttonIndex: Int) {}

    override fun getThisContext(): Context = this

    companion object {
        private const val TASK_GET_FAQ = "TASK_GET_FAQ"
    }
}
