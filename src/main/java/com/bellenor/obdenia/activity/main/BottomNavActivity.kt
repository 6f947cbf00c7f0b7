/*
 * Hosts the app's main screen: a navigation host whose destinations drive a custom bottom bar,
 * plus handling of the session, connectivity and app-review prompt. Navigation runs in one
 * direction: the destination-changed listener alone sets the tab highlight, background and bar
 * visibility, and the buttons, intent extras and view-model events only call navigate.
 * ProfileViewModel results feed the flow: auth failures lead to the offline screen or a retry
 * dialog, and auth success starts the review timer. ConnectionLiveData and two fields, connected
 * and connectOfflineError, link network changes to a retry of getAuthQuest.
 */
package com.bellenor.obdenia.activity.main

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Parcelable
import android.os.StrictMode
import android.util.Log
import android.view.View
import android.widget.RatingBar
import androidx.appcompat.app.AlertDialog
import androidx.core.net.toUri
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.bellenor.obdenia.activity.main.fragments.profile.ProfileViewModel
import com.bellenor.obdenia.activity.main.views.showTopNotification
import com.bellenor.obdenia.activity.orders.OrderInfo
import com.bellenor.obdenia.activity.search.SearchActivityMainScreen
import com.bellenor.obdenia.api.OrderResponse
import com.bellenor.obdenia.common.GlobalContext
import com.bellenor.obdenia.repo.models.ResultEntity
import com.bellenor.obdenia.utils.ConnectionLiveData
import com.microsoft.clarity.Clarity
import com.microsoft.clarity.ClarityConfig
import com.microsoft.clarity.models.LogLevel
import eu.obdenia.app.NavigationMainDirections
import eu.obdenia.app.R
import eu.obdenia.app.databinding.ActivityNavigationBinding
import java.io.Serializable
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Also serves as the RatingBar listener, so a rating change in the review dialog leads to the
 * store page.
 */
class BottomNavActivity : RootActivity(), RatingBar.OnRatingBarChangeListener {

    companion object{
        /**
         * In minutes; actionsAfterSidReceived turns it into 60 * 15.0 * 1000 = 900000 ms.
         */
        const val MINUTES_REPEAT_APP_REVIEW = 15.0

        /**
         * Lives in the companion, so all instances share it. It is set when the review prompt is
         * launched and cleared on a rating change, and actionsAfterSidReceived checks it before
         * scheduling.
         */
        var alertReviewAlertIsShown = false

        private const val PAGE = "page.extra"
        private const val ORDER = "order.extra"
        private const val ORDER_2 = "order2.extra"

        /**
         * Page codes match the when in onCreate: 2 orders, 3 profile, 4 more, 5 support, 6 QR. Any
         * other value leaves the start destination in place.
         */
        fun start(ctx: Context,
                  page: Int,
                  orderInfo: OrderInfo? = null,
                  response: OrderResponse? = null
        ): Intent = Intent(ctx, BottomNavActivity::class.java).apply {
            putExtra(PAGE, page)
            // Uses a safe cast, so an OrderInfo that is not Parcelable is stored as a null extra.
            putExtra(ORDER, orderInfo as? Parcelable)
            putExtra(ORDER_2, response as? Serializable)
        }


        /**
         * FLAG_ACTIVITY_CLEAR_TOP makes an existing instance in the task come to the top, and the
         * activities above it are cleared.
         */
        fun restart(ctx: Context): Intent = Intent(ctx, BottomNavActivity::class.java).apply {
            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        }
    }

    private lateinit var binding: ActivityNavigationBinding

    /**
     * Dismissed by goToMarket once the store is opened; the review timer also checks it.
     */
    var alertDialogReviewApp: AlertDialog? = null
    private var navController: NavController? = null
    private val profileViewModel: ProfileViewModel by viewModel()

    /**
     * Holds the latest ConnectionLiveData value; authResult reads it to tell DNS errors from
     * offline errors.
     */
    private var connected = true
    /**
     * Set when an auth failure sent the user offline. The next connected event clears it and
     * retries getAuthQuest once.
     */
    private var connectOfflineError = false

    /**
     * Created lazily in actionsAfterSidReceived; a non-null value marks the review timer as
     * already scheduled.
     */
    var handler: Handler? = null
    /**
     * Launches the store-review prompt when MainActivityMethods.isReviewLeft returns true. It
     * reposts itself only when the dialog exists, is not showing and the shared flag is false.
     */
    val runnable: Runnable = Runnable {
        if (MainActivityMethods.isReviewLeft(this)) {
            MainActivityMethods.toLeaveReviewInStoreAboutApp2(this)
            alertReviewAlertIsShown = true

            if (alertDialogReviewApp != null) {
                if (!alertDialogReviewApp!!.isShowing && !alertReviewAlertIsShown) {
                    // 15 * 60 * 1000 = 900000 ms, the same interval as the first post.
                    handler!!.postDelayed(runnable, 15 * 60 * 1000.toLong())
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityNavigationBinding.inflate(layoutInflater).also {
            setContentView(it.root)
        }

        // Locale is applied after the layout is inflated.
        GlobalContext.get().sharedPrefDb.setupLocale(this@BottomNavActivity)

        Clarity.initialize(this, ClarityConfig("YOUR_CLARITY_PROJECT_ID", null, LogLevel.None))

        // On API 35 and later, the spacer view's height is set to the top inset of the system bars
        // and cutout. Returning CONSUMED stops the insets from reaching child views. Older
        // versions only switch the window to draw behind the system bars.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            ViewCompat.setOnApplyWindowInsetsListener(binding.vContainer) { _, windowInsets ->
                val insets = windowInsets.getInsets(
                    WindowInsetsCompat.Type.systemBars() or WindowInsetsCompat.Type.displayCutout()
                )

                binding.vStatusBar.layoutParams.height = insets.top
                WindowInsetsCompat.CONSUMED
            }
        } else {
            WindowCompat.setDecorFitsSystemWindows(window, false)
        }

        // The safe cast leaves navController null if the host fragment is missing, and then every
        // navigate call below does nothing.
        val navHost = supportFragmentManager.findFragmentById(R.id.navFragment) as? NavHostFragment
        navController = navHost?.navController?.apply {
            // Orders, profile and more show the bar with their tab checked. Splash, currency and
            // intro hide it over the splash background. Any other destination hides it on the
            // content background, and selectTab(0) clears every tab.
            addOnDestinationChangedListener { _, destination, _ ->
                when (destination.id) {
                    R.id.ordersFragment -> {
                        selectTab(2)
                        binding.vContainer.setBackgroundResource(R.color.content_bg)
                        binding.vNavigation.visibility = View.VISIBLE
                    }

                    R.id.profileFragment -> {
                        selectTab(3)
                        binding.vContainer.setBackgroundResource(R.color.content_bg)
                        binding.vNavigation.visibility = View.VISIBLE
                    }

                    R.id.moreFragment -> {
                        selectTab(4)
                        binding.vContainer.setBackgroundResource(R.color.content_bg)
                        binding.vNavigation.visibility = View.VISIBLE
                    }

                    R.id.splashFragment -> {
                        selectTab(0)
                        binding.vContainer.setBackgroundResource(R.drawable.ic_bg_splash)
                        binding.vNavigation.visibility = View.GONE
                    }

                    R.id.currencyFragment -> {
                        selectTab(0)
                        binding.vContainer.setBackgroundResource(R.drawable.ic_bg_splash)
                        binding.vNavigation.visibility = View.GONE
                    }

                    R.id.introFragment -> {
                        selectTab(0)
                        binding.vContainer.setBackgroundResource(R.drawable.ic_bg_splash)
                        binding.vNavigation.visibility = View.GONE
                    }

                    else -> {
                        selectTab(0)
                        binding.vContainer.setBackgroundResource(R.color.content_bg)
                        binding.vNavigation.visibility = View.GONE
                    }
                }
            }
        }

        // Defaults to 1 when the extra is absent, which matches no branch. Example: start(ctx, 3)
        // navigates to the profile.
        when (intent?.getIntExtra(PAGE, 1)) {
            2 -> {
                // API 33 has type-checked getters for extras; older versions use the untyped
                // getters and cast the results.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                    navController?.navigate(
                        NavigationMainDirections.actionOrders(
                            intent?.getParcelableExtra(ORDER, OrderInfo::class.java),
                            intent?.getSerializableExtra(ORDER_2, OrderResponse::class.java)
                        )
                    )
                else
                    navController?.navigate(
                        NavigationMainDirections.actionOrders(
                            intent?.getParcelableExtra(ORDER),
                            intent?.getSerializableExtra(ORDER_2) as? OrderResponse
                        )
                    )
            }

            3 -> {
                navController?.navigate(NavigationMainDirections.actionProfile())
            }

            4 -> {
                navController?.navigate(NavigationMainDirections.actionMore())
            }

            5 -> {
                navController?.navigate(NavigationMainDirections.actionSupport())
            }

            // The QR destination takes only the OrderResponse extra.
            6 -> {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                    navController?.navigate(
                        NavigationMainDirections.actionQr(
                            intent?.getSerializableExtra(ORDER_2, OrderResponse::class.java)
                        )
                    )
                else
                    navController?.navigate(
                        NavigationMainDirections.actionQr(
                            intent?.getSerializableExtra(ORDER_2) as? OrderResponse
                        )
                    )
            }
        }


        binding.vSearch.setOnClickListener {
            // Search opens a separate activity rather than a navigation destination.
            startActivity(SearchActivityMainScreen.createIntent(this, true, null))
        }

        binding.vOrders.setOnClickListener {
            navController?.navigate(NavigationMainDirections.actionOrders(null, null))
        }

        binding.vProfile.setOnClickListener {
            navController?.navigate(NavigationMainDirections.actionProfile())
        }

        binding.vMore.setOnClickListener {
            navController?.navigate(NavigationMainDirections.actionMore())
        }

        // Any emission navigates to orders with no order arguments.
        profileViewModel.goTickets.observe(this) {
            navController?.navigate(NavigationMainDirections.actionOrders(null, null))
        }

        profileViewModel.logoutResult.observe(this) {
            when (it) {
                is ResultEntity.Success, is ResultEntity.Error -> {
                    profileViewModel.getAuthQuest()
                    showTopNotification(getString(R.string.profile_settings_logout_note))
                }
                else -> {}
            }
        }

        profileViewModel.outdatedError.observe(this) {
            // Only these two codes react; each picks the hard or the soft outdated dialog, and any
            // other string is ignored.
            when (it) {
                "android_version_error" -> showOutdatedError()
                "android_version_upgrade" -> showSoftOutdatedError()
            }
        }

        profileViewModel.authResult.observe(this) {
            when (it) {
                is ResultEntity.Error -> {
                    // While connected, an error whose message shows DNS failure counts as offline.
                    // Any other error shows a dialog, and its OK button retries auth. While
                    // disconnected, every error goes to the offline screen. In both offline paths
                    // connectOfflineError is set so that reconnecting retries.
                    when {
                        connected -> when {
                            (it.error.message?.contains("Unable to resolve host") == true)
                                    || ((it.error.message?.contains("No address associated with hostname") == true)) -> {
                                connectOfflineError = true
                                openOffline(it.error.message)
                            }

                            else -> {
                                AlertDialog.Builder(this)
                                    .setTitle(R.string.err_connection_error)
                                    .setMessage(it.error.message ?: "")
                                    .setPositiveButton(
                                        android.R.string.ok
                                    ) { dialog, _ ->
                                        profileViewModel.getAuthQuest()
                                        dialog.cancel()
                                    }
                                    .create()
                                    .show()
                            }
                        }

                        else -> {
                            connectOfflineError = true
                            openOffline(it.error.message)
                        }
                    }
                }

                is ResultEntity.Success -> {
                    // Success is the only path that starts the review timer.
                    actionsAfterSidReceived()
                }

                else -> {}
            }
        }

        ConnectionLiveData(this).observe(this) {
            // A null value counts as disconnected.
            connected = it ?: false

            val isSplash = navController?.currentDestination?.id == R.id.splashFragment

            Log.e("okh6", "is splash $isSplash")

            // The offline screen opens on any non-true value, except while the splash destination
            // is current.
            if (!isSplash && it != true) {
                openOffline("connection")
            }

            // Retries auth only after an auth failure sent the user offline; clearing the flag
            // first keeps the retry to one.
            if (it == true && connectOfflineError) {
                connectOfflineError = false
                profileViewModel.getAuthQuest()
            }
        }

        try {
            // An empty builder enables no detections, so this replaces any VM policy set earlier
            // with one that checks nothing.
            StrictMode.setVmPolicy(
                StrictMode.VmPolicy.Builder()
                    .build()
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Each icon and label pair is checked when pos matches its index, 1 to 4. With 0, or any value
     * outside 1 to 4, every tab is unchecked.
     */
    private fun selectTab(pos: Int) {
        binding.ivSearch.isChecked = pos == 1
        binding.tvSearch.isChecked = pos == 1
        binding.ivOrders.isChecked = pos == 2
        binding.tvOrders.isChecked = pos == 2
        binding.ivProfile.isChecked = pos == 3
        binding.tvProfile.isChecked = pos == 3
        binding.ivMore.isChecked = pos == 4
        binding.tvMore.isChecked = pos == 4
    }

    private fun actionsAfterSidReceived() {
        // Schedules at most once per activity instance, because handler becomes non-null here. The
        // delay is 60 * 15.0 * 1000 = 900000 ms.
        if (handler == null && MainActivityMethods.isReviewLeft(this) && !alertReviewAlertIsShown) {
            handler = Handler(Looper.getMainLooper())
            handler!!.postDelayed(runnable, (60 * MINUTES_REPEAT_APP_REVIEW * 1000).toLong())
        }
    }

    override fun onDestroy() {
        // Removes a pending review callback so that it does not fire against a destroyed activity.
        handler?.removeCallbacks(runnable)
        super.onDestroy()
    }

    /**
     * Every rating change clears the shared flag and posts goToMarket after 1000 ms on a new
     * main-looper handler. The rating values are unused.
     */
    override fun onRatingChanged(p0: RatingBar?, p1: Float, p2: Boolean) {
        alertReviewAlertIsShown = false
        Handler(Looper.getMainLooper()).postDelayed(goToMarket, 1000)
    }

    /**
     * Records the review through reviewWasLeft before leaving the app. It tries the market scheme
     * first and falls back to the web store page when no activity handles it, then dismisses the
     * review dialog if one is set.
     */
    private val goToMarket = Runnable {
        MainActivityMethods.reviewWasLeft(this@BottomNavActivity)

        val uri = "market://details?id=$packageName".toUri()
        val goToMarket = Intent(Intent.ACTION_VIEW, uri)
        // NEW_DOCUMENT with MULTIPLE_TASK opens the store in its own task, and NO_HISTORY keeps it
        // off the back stack once the user leaves it.
        goToMarket.addFlags(
            Intent.FLAG_ACTIVITY_NO_HISTORY or
                    Intent.FLAG_ACTIVITY_NEW_DOCUMENT or
                    Intent.FLAG_ACTIVITY_MULTIPLE_TASK
        )
        try {
            startActivity(goToMarket)
        } catch (e: ActivityNotFoundException) {
            startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    "http://play.google.com/store/apps/details?id=$packageName".toUri()
                )
            )
        }
        if (alertDialogReviewApp != null) alertDialogReviewApp!!.dismiss()
    }
}
