/*
 * Hosts the order-change flow inside a navigation graph and reads the route, search item, change
 * type and order value from its launching intent to pass them to ChangeOrderViewModel.init. It
 * lays itself out behind the system bars and jumps straight to the passengers step when the type
 * is 2. It logs a Firebase screen view whenever navigation reaches one of three tracked
 * destinations. Callers build the launching intent through start, which is the only code that
 * writes the private extra keys.
 */
package com.bellenor.obdenia.activity.order

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.fragment.NavHostFragment
import com.bellenor.obdenia.activity.search.SearchResultsItemClass
import com.bellenor.obdenia.api.ApiGetOrder
import com.bellenor.obdenia.dialog.ChangesWrapper
import com.google.firebase.analytics.FirebaseAnalytics
import eu.obdenia.app.R
import eu.obdenia.app.databinding.ActivityChangeOrderBinding
import org.koin.androidx.viewmodel.ext.android.viewModel

class ChangeOrderActivity : AppCompatActivity() {

    private val model: ChangeOrderViewModel by viewModel()
    /**
     * Set in onCreate before the destination listener is added, so the listener can log events.
     */
    private var firebaseAnalytics: FirebaseAnalytics? = null
    private var navController: NavController? = null

    private lateinit var binding: ActivityChangeOrderBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        firebaseAnalytics = FirebaseAnalytics.getInstance(this)
        binding = ActivityChangeOrderBinding.inflate(layoutInflater)
        setContentView(binding.root)
        supportActionBar?.hide()


        // From API 35 the spacer view vStatusBar is sized to the top inset of the system bars and
        // the display cutout. On older versions the window is drawn edge to edge instead.
        if (Build.VERSION.SDK_INT >= 35) {
            ViewCompat.setOnApplyWindowInsetsListener(binding.vContainer) { view, insets ->
                val systemBarsAndCutout = insets.getInsets(
                    WindowInsetsCompat.Type.systemBars()
                            or WindowInsetsCompat.Type.displayCutout()
                )
                binding.vStatusBar.layoutParams.height = systemBarsAndCutout.top
                // Consuming the insets stops them from reaching the container's children, so only
                // the spacer makes room for the bars.
                WindowInsetsCompat.CONSUMED
            }
        } else {
            WindowCompat.setDecorFitsSystemWindows(window, false)
        }

        // Stays null if the nav_host_fragment slot does not hold a NavHostFragment, and every
        // later navigation call then does nothing.
        navController = (supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as? NavHostFragment)?.navController
        // Type 2 opens the passengers step at once. Any other type, or a missing extra read as 0,
        // leaves the graph at its start destination.
        if (intent?.getIntExtra(TYPE, 0) == 2) {
            navController?.navigate(R.id.action_passengers)
        }
        // Only select_ticket, select_date and select_calendar are logged. Every event uses the
        // same screen class, and any other destination is ignored.
        navController?.addOnDestinationChangedListener { _: NavController, navDestination: NavDestination, _: Bundle? ->
            when (navDestination.id) {
                R.id.select_ticket -> {
                    val params = Bundle()
                    params.putString(FirebaseAnalytics.Param.SCREEN_NAME, "OrderDetailSelectTicketForChange")
                    params.putString(FirebaseAnalytics.Param.SCREEN_CLASS, "UserProfile")
                    firebaseAnalytics?.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, params)
                }
                R.id.select_date -> {
                    val params = Bundle()
                    params.putString(FirebaseAnalytics.Param.SCREEN_NAME, "OrderDetailChangeOrderSelectNewRoute")
                    params.putString(FirebaseAnalytics.Param.SCREEN_CLASS, "UserProfile")
                    firebaseAnalytics?.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, params)
                }
                R.id.select_calendar -> {
                    val params = Bundle()
                    params.putString(FirebaseAnalytics.Param.SCREEN_NAME, "OrderDetailChangeOrderSelectNewTime")
                    params.putString(FirebaseAnalytics.Param.SCREEN_CLASS, "UserProfile")
                    firebaseAnalytics?.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, params)
                }
            }
        }

        // From API 33 the class-checked getters are used. Below that the older getters are used,
        // and the serializable item is cast safely, so a missing or mismatched extra becomes null.
        // The type is null only when the intent itself is null.
        model.init(
            if (Build.VERSION.SDK_INT >= 33) intent?.getParcelableExtra(
                ROUTE,
                ApiGetOrder.ApiOrderRoute::class.java,
            ) else intent?.getParcelableExtra(ROUTE),
            if (Build.VERSION.SDK_INT >= 33) intent?.getSerializableExtra(
                ITEM,
                SearchResultsItemClass::class.java,
            ) else intent?.getSerializableExtra(ITEM) as? SearchResultsItemClass,
            intent?.getIntExtra(TYPE, 0),
            intent?.getStringExtra(ORDER),
        )
    }

    /**
     * The extra keys are private, so intents for this screen are built only through start.
     */
    companion object {
        private const val ROUTE = "route.extra"
        private const val ITEM = "item.extra"
        private const val CHANGES = "changes.extra"
        private const val TYPE = "type.extra"
        private const val ORDER = "order.extra"

        fun start(
            context: Context,
            route: ApiGetOrder.ApiOrderRoute,
            item: SearchResultsItemClass,
            changes: ChangesWrapper,
            type: Int,
            order: String?,
        ): Intent {
            // Returns the intent without launching it, so the caller still has to start the
            // activity with it.
            return Intent(context, ChangeOrderActivity::class.java)
                .putExtra(ROUTE, route)
                .putExtra(ITEM, item)
                .putExtra(TYPE, type)
                .putExtra(CHANGES, changes)
                .putExtra(ORDER, order)

        }
    }
}
