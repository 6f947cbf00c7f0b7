/*
 * Shows a paged list of comments for the carrier id passed in the launching intent, with a pair of
 * language filter toggles above it. onCreate binds the views, hands the carrier id to
 * CommentsViewModel, attaches a CommentsAdapter whose refresh load state drives the loading view
 * and list visibility, then wires listeners and observers. The two toggles call selLang, the
 * model's comments LiveData is pushed into the adapter, and its filter LiveData sets which toggle
 * is checked. The adapter must be installed before setObservers runs, because the comments
 * observer reaches it only through rvComments.adapter.
 */
package com.bellenor.obdenia.activity.comments

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.lifecycleScope
import androidx.paging.LoadState
import androidx.recyclerview.widget.RecyclerView
import com.bellenor.obdenia.common.CheckableTextView
import com.bellenor.obdenia.common.GlobalContext
import eu.obdenia.app.R
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

class CommentsActivity : AppCompatActivity() {
    companion object {
        private const val CURRENT_CARRIER = "CURRENT_CARRIER"

        /**
         * The carrier id may be null; it is stored under CURRENT_CARRIER and read back in
         * onCreate, so a null id reaches initLoading as null.
         */
        fun createIntent(ctx: Context, carrierId: String?): Intent {
            val i = Intent(ctx, CommentsActivity::class.java)
            i.putExtra(CURRENT_CARRIER, carrierId)
            return i
        }
    }

    private val commentsModel: CommentsViewModel by viewModel()

    private var rvComments: RecyclerView? = null
    private var buttonBack: Button? = null
    var rvWrapper: View? = null
    var loading: View? = null
    private var langCurrent: CheckableTextView? = null
    private var langAll: CheckableTextView? = null
    private var langCurrentText: CheckableTextView? = null
    private var langAllText: CheckableTextView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_comments)
        supportActionBar?.hide()
        // From API 35 the listener sizes the vStatusBar spacer to the top inset of system bars
        // plus display cutout and consumes the insets so child views do not apply them again;
        // older versions only turn off decor fitting so content draws behind the bars.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.vRoot)) { v, windowInsets ->
                val statusBars = windowInsets.getInsets(
                    WindowInsetsCompat.Type.systemBars() or WindowInsetsCompat.Type.displayCutout()
                )
                findViewById<View>(R.id.vStatusBar).layoutParams.height = statusBars.top
                WindowInsetsCompat.CONSUMED
            }
        } else {
            WindowCompat.setDecorFitsSystemWindows(window, false)
        }


        buttonBack = findViewById(R.id.back_left_button)
        rvComments = findViewById(R.id.rvComments)
        rvWrapper = findViewById(R.id.rvWrapper)
        loading = findViewById(R.id.loading_view)
        langCurrent = findViewById(R.id.tvLangCurrent)
        langAll = findViewById(R.id.tvLangAll)
        langCurrentText = findViewById(R.id.tvLangCurrentText)
        langAllText = findViewById(R.id.tvLangAllText)

        langCurrentText?.text = GlobalContext.get().sharedPrefDb.languageTextWithoutDefaultSign.toString()

        commentsModel.initLoading(intent?.getStringExtra(CURRENT_CARRIER))

        rvComments?.apply {
            val adapter = CommentsAdapter { view, values ->
                showCommentsPopup(view, values)
            }
            // lifecycleScope here is the activity's, so collection stops when the activity is
            // destroyed; collectLatest drops a pending UI update when a newer load state arrives.
            lifecycleScope.launch {
                adapter.loadStateFlow.collectLatest { loadStates ->
                    when (loadStates.refresh) {
                        is LoadState.Error -> {
                            // Every state hides the list wrapper while the adapter has no items,
                            // so an empty result shows nothing. A first load with 0 items shows
                            // only the loading view, while a refresh over 20 loaded items keeps
                            // the list visible under it.
                            val error = (loadStates.refresh as LoadState.Error).error
                            Toast.makeText(this@CommentsActivity, error.toString(), Toast.LENGTH_SHORT).show()
                            rvWrapper?.visibility = if (adapter.itemCount > 0) View.VISIBLE else View.GONE
                            loading?.visibility = View.GONE
                        }
                        is LoadState.Loading -> {
                            rvWrapper?.visibility = if (adapter.itemCount > 0) View.VISIBLE else View.GONE
                            loading?.visibility = View.VISIBLE
                        }
                        is LoadState.NotLoading -> {
                            rvWrapper?.visibility = if (adapter.itemCount > 0) View.VISIBLE else View.GONE
                            loading?.visibility = View.GONE
                        }
                    }
                }
            }
            this.adapter = adapter
        }

        setListeners()
        setObservers()
    }

    private fun setListeners() {
        buttonBack?.setOnClickListener {
            onBackPressed()
        }
        // The current-language toggle passes false and the all-languages toggle passes true.
        langCurrent?.setOnClickListener {
            commentsModel.selLang(false)
        }
        langAll?.setOnClickListener {
            commentsModel.selLang(true)
        }
    }

    private fun setObservers() {
        // Uses the Lifecycle overload of submitData, so the adapter stops consuming the paging
        // stream with this activity's lifecycle.
        commentsModel.comments.observe(this) {
            (rvComments?.adapter as? CommentsAdapter)?.submitData(lifecycle, it)
        }
        // Only a filter whose first value is exactly "all" checks the all-languages pair; any
        // other value, including a null filter, checks the current-language pair. The check icon
        // is set as the start drawable, and 0 removes it.
        commentsModel.filter.observe(this) {
            langCurrent?.isChecked = it?.first != "all"
            langAll?.isChecked = it?.first == "all"
            langCurrentText?.isChecked = it?.first != "all"
            langAllText?.isChecked = it?.first == "all"
            langCurrentText?.setCompoundDrawablesWithIntrinsicBounds(if (it?.first != "all") R.drawable.comment_check else 0, 0, 0, 0)
            langAllText?.setCompoundDrawablesWithIntrinsicBounds(if (it?.first == "all") R.drawable.comment_check else 0, 0, 0, 0)
        }
    }
}
