/*
 * Gives every subclass one Koin-injected BaseViewModel and observes its client and auth results in
 * onCreate. Client states go to open hooks, a successful auth goes to actionsAfterSidReceived, and
 * an auth error opens an offline alert whose OK button retries getAuthQuest. The review prompt is
 * a delayed runnable on a main-looper handler; it is started at most once per activity, removed in
 * onDestroy, and held back by a companion flag. Order changes go through ChangeOrderDialog and an
 * activity-result launcher that calls changeOrderSuccess when the change succeeds.
 */
package com.bellenor.obdenia.activity.base

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import android.widget.RatingBar
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import com.bellenor.obdenia.activity.introduction.IntroEduActivity
import com.bellenor.obdenia.activity.main.MainActivity
import com.bellenor.obdenia.activity.main.MainActivityMethods
import com.bellenor.obdenia.activity.main.fragments.more.MoreConsentsFragment
import com.bellenor.obdenia.activity.order.ChangeOrderActivity
import com.bellenor.obdenia.api.ApiGetOrder
import com.bellenor.obdenia.api.ClientResponse
import com.bellenor.obdenia.activity.search.SearchResultsItemClass
import com.bellenor.obdenia.dialog.ChangeOrderDialog
import com.bellenor.obdenia.dialog.ChangesWrapper
import com.bellenor.obdenia.dialog.DialogsFragment
import com.bellenor.obdenia.lib.task.TaskFragment
import com.bellenor.obdenia.repo.models.ErrorEntity
import com.bellenor.obdenia.repo.models.ResultEntity
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.FirebaseAnalytics.ConsentStatus
import com.google.firebase.analytics.FirebaseAnalytics.ConsentType
import eu.obdenia.app.R
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Root of the old activities: gives them the shared BaseViewModel, the task fragment of the
 * legacy task layer, the dialogs fragment, and the common client/offline/outdated handling.
 */
abstract class BaseKtActivity : AppCompatActivity(), DialogsFragment.IDialogsFragmentActivity,
    RatingBar.OnRatingBarChangeListener {

    companion object {
        /**
         * Delay before the review prompt, in minutes. In actionsAfterSidReceived, 15.0 becomes 60
         * * 15 * 1000 = 900000 ms.
         */
        const val MINUTES_REPEAT_APP_REVIEW = 15.0
        /**
         * Request code for the intro screen, exposed through introEduActivityTag so callers can
         * match the result.
         */
        private const val INTRO_EDU_ACTIVITY_TAG = 4001

        /**
         * Shared by every old activity for the life of the process.
         */
        @JvmStatic
        var alertReviewAlertIsShown = false
    }

    private val baseViewModel: BaseViewModel by viewModel()

    var alertDialogReviewApp: AlertDialog? = null
    var handler: Handler? = null
    /**
     * The check is repeated when the timer fires, so the prompt opens only if isReviewLeft still
     * holds at that moment. The flag is set only when the prompt actually opens.
     */
    val runnable: Runnable = Runnable {
        if (MainActivityMethods.isReviewLeft(this)) {
            MainActivityMethods.toLeaveReviewInStoreAboutApp(this)
            alertReviewAlertIsShown = true
        }
    }

    var locationManager: LocationManager? = null
    var lastKnownLocation: Location? = null
    /**
     * Each update it receives replaces lastKnownLocation.
     */
    val locationListener: LocationListener = LocationListener { location -> lastKnownLocation = location }

    val introEduActivityTag: Int
        get() = INTRO_EDU_ACTIVITY_TAG

    private lateinit var firebaseAnalytics: FirebaseAnalytics

    fun getViewModel(): BaseViewModel = baseViewModel

    /**
     * Looked up from the activity on every call rather than cached.
     */
    fun getTaskFragment(): TaskFragment = TaskFragment.getInstance(this)

    override fun getDialogsFragment(): DialogsFragment? = DialogsFragment.getInstance(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        firebaseAnalytics = FirebaseAnalytics.getInstance(this)
        // as? leaves locationManager null instead of throwing if the returned service is not a
        // LocationManager.
        locationManager = getSystemService(Context.LOCATION_SERVICE) as? LocationManager

        // Observers are bound to this activity's lifecycle. Loading, Success and Error go to the
        // three client hooks, and any other state is ignored.
        getViewModel().clientResult.observe(this) {
            when (it) {
                is ResultEntity.Loading -> handleClientLoad()
                is ResultEntity.Success -> handleClient(it.data)
                is ResultEntity.Error -> handleClientError(it.error)
                else -> {}
            }
        }

        // Every successful auth result runs the post-session flow again; an error opens the
        // offline alert with the error's message.
        getViewModel().authResult.observe(this) {
            when (it) {
                is ResultEntity.Success -> actionsAfterSidReceived()
                is ResultEntity.Error -> openOffline(it.error.message)
                else -> {}
            }
        }
    }

    override fun onDestroy() {
        // Removes any pending review prompt so the runnable cannot fire after the activity is
        // destroyed.
        handler?.removeCallbacks(runnable)
        super.onDestroy()
    }

    protected open fun handleClientLoad() {}

    protected open fun handleClient(client: Pair<String, ClientResponse>) {}

    protected open fun handleClientError(error: ErrorEntity) {}

    /**
     * True when the screen shows the offline state itself.
     */
    protected open fun handleOffline(): Boolean = false

    /**
     * Starts the review timer once the session id is there. The legacy entry MainActivity goes on
     * from here: the intro once (it comes back to this through introEduActivityTag), then the main
     * design.
     */
    open fun actionsAfterSidReceived() {
        // Three guards apply: this activity has no timer yet, a review is still due, and no prompt
        // is flagged as shown. For example, if the flag is already true from an earlier prompt, no
        // new timer starts.
        if (handler == null && MainActivityMethods.isReviewLeft(this) && !alertReviewAlertIsShown) {
            handler = Handler(Looper.getMainLooper())
            handler!!.postDelayed(runnable, (60 * MINUTES_REPEAT_APP_REVIEW * 1000).toLong())
        }
        // Any subclass other than MainActivity stops here, after the timer step.
        if (this !is MainActivity) return
        // The intro counts as shown if either the repository flag or the saved preference says so.
        if (getViewModel().repo.getIsIntroShown() || getSharedPreferences("eu.obdenia.app_saved_config_values", MODE_PRIVATE)
                .getBoolean("introductionShown", false)) {
            // The outdated error value is passed on as it is, even when it is null.
            MainActivityMethods.startNewDesign(this, getViewModel().outdatedError.value)
        } else {
            startActivityForResult(IntroEduActivity.createIntent(this), introEduActivityTag)
        }
    }

    fun openOffline(error: String?) {
        // Skipped when the subclass handles the offline state itself or when the activity is
        // finishing, so no dialog opens on a closing window.
        if (handleOffline() || isFinishing) return
        AlertDialog.Builder(this)
            .setTitle(R.string.err_connection_error)
            .setMessage(error ?: "")
            .setPositiveButton(android.R.string.ok) { dialog, _ ->
                getViewModel().getAuthQuest()
                // The dialog is cancelled after the retry is requested; the new auth outcome
                // arrives through the authResult observer.
                dialog.cancel()
            }
            .create()
            .show()
    }

    fun logScreen(name: String, screenClass: String) {
        // Logs a standard SCREEN_VIEW event with the given screen name and screen class.
        firebaseAnalytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, Bundle().apply {
            putString(FirebaseAnalytics.Param.SCREEN_NAME, name)
            putString(FirebaseAnalytics.Param.SCREEN_CLASS, screenClass)
        })
    }

    fun etListener(et: EditText, block: (String) -> Unit) {
        et.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // Passes the whole current text after every edit, turning null into an empty
                // string.
                block(s?.toString() ?: "")
            }
        })
    }

    /**
     * Asks for the privacy consents the first time (MoreConsentsFragment); after that, applies the
     * stored choice to analytics the way the consent sheets do.
     */
    fun checkConsents() {
        val prefs = getViewModel().repo
        // When no consent is stored yet, the sheet is shown unless a fragment with the same tag is
        // already added, and analytics consent is left as it is.
        if (prefs.getIsNoConsents()) {
            if (supportFragmentManager.findFragmentByTag(MoreConsentsFragment.TAG) == null)
                MoreConsentsFragment.getInstance().show(supportFragmentManager, MoreConsentsFragment.TAG)
            return
        }
        // Maps each stored yes or no to GRANTED or DENIED, and the single ads choice sets all
        // three ad-related types. For example, ads off with analytics on gives ANALYTICS_STORAGE
        // granted and the other three denied.
        val status = { granted: Boolean -> if (granted) ConsentStatus.GRANTED else ConsentStatus.DENIED }
        firebaseAnalytics.setConsent(mapOf(
            ConsentType.ANALYTICS_STORAGE to status(prefs.getIsAnalyticsConsents()),
            ConsentType.AD_STORAGE to status(prefs.getIsAdsConsents()),
            ConsentType.AD_USER_DATA to status(prefs.getIsAdsConsents()),
            ConsentType.AD_PERSONALIZATION to status(prefs.getIsAdsConsents())))
    }

    fun closeOtherOpenedActivities() {
        // Finishes this activity and every activity below it in the task that shares its affinity.
        finishAffinity()
    }

    fun openChange(route: ApiGetOrder.ApiOrderRoute, item: SearchResultsItemClass, hasSeat: Boolean,
                   changes: List<Pair<String, String>>, orderId: String) {
        ChangeOrderDialog.getInstance(route, item, hasSeat, changes, orderId)
            .show(supportFragmentManager, "ChangeOrderDialog")
    }

    fun startChange(route: ApiGetOrder.ApiOrderRoute?, item: SearchResultsItemClass?, mode: Int,
                    changes: ChangesWrapper?, orderId: String?) {
        // Does nothing when the route or the item is missing. Missing changes become an empty
        // wrapper, and orderId is passed on even when it is null.
        if (route == null || item == null) return
        changeLauncher.launch(ChangeOrderActivity.start(this, route, item, changes ?: ChangesWrapper(emptyList()), mode, orderId))
    }

    /**
     * Registered as a property initializer, during construction, which satisfies the rule that
     * registerForActivityResult be called before the activity is started.
     */
    private val changeLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        // Success requires both RESULT_OK and the extra "key" equal to "success"; any other result
        // is ignored.
        if (it.resultCode == Activity.RESULT_OK && it.data?.getStringExtra("key") == "success") changeOrderSuccess()
    }

    /** The review prompt's rating bar: records the review and opens the store page. */
    override fun onRatingChanged(ratingBar: RatingBar?, rating: Float, fromUser: Boolean) {
        // Clearing the shared flag lifts the block on new review timers; a new timer still needs
        // isReviewLeft to hold.
        alertReviewAlertIsShown = false
        alertDialogReviewApp?.dismiss()
        MainActivityMethods.reviewWasLeft(this)
        // The store page address is built from this app's own package name.
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=$packageName")))
    }

    /** Called after ChangeOrderActivity reports a successful change. */
    protected open fun changeOrderSuccess() {}
}
