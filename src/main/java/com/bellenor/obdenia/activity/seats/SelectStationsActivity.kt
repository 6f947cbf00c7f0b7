/*
 * Shows the stations for either the departure or the arrival leg and returns the picked one to the
 * calling screen as an activity result. onCreate reads the station lists, the stored selections
 * and the mode flag from intent extras, then setListeners, setData and setViews set up the screen
 * from the isDepartures flag. Each way out finishes with result code 1 and the same three extras.
 * Tapping a station sends its position and id, while tapping a header label sends -1 and a null
 * id. A screen view is logged to Firebase Analytics on each resume.
 */
package com.bellenor.obdenia.activity.seats

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.util.Log
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.graphics.Insets
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.recyclerview.widget.RecyclerView
import com.bellenor.obdenia.api.ApiGetRoutes
import com.bellenor.obdenia.api.ApiGetRoutes.StationItem
import com.google.firebase.analytics.FirebaseAnalytics
import eu.obdenia.app.R

class SelectStationsActivity : AppCompatActivity() {

    private var buttonBack: Button? = null
    private var toolbarTitle: TextView? = null
    private var from: TextView? = null
    private var to: TextView? = null
    private var fromTitle: View? = null
    private var toTitle: View? = null
    private var divider: View? = null
    private var rv: RecyclerView? = null

    private var selectedDeparture: Int = 0
    private var selectedArrival: Int = 0
    /**
     * Chooses which list the adapter shows and which header label is visible, and is sent back in
     * every result so the caller knows which leg the answer is for.
     */
    private var isDepartures = true

    private var departures: List<StationItem>? = null
    private var arrivals: List<StationItem>? = null

    private lateinit var firebaseAnalytics: FirebaseAnalytics

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        firebaseAnalytics = FirebaseAnalytics.getInstance(this)

        setContentView(R.layout.activity_stations)
        supportActionBar?.hide()

        // On API 35 and higher, the listener sets the status bar spacer's height to the top inset
        // of the system bars and display cutout. Returning CONSUMED stops these insets from
        // reaching child views. On older versions the window is only told not to fit system
        // windows, and the spacer is left unsized.
        if (Build.VERSION.SDK_INT >= 35) {
            ViewCompat.setOnApplyWindowInsetsListener(
                findViewById(R.id.vRoot)
            ) { _, windowInsets ->
                val statusBarInsets: Insets = windowInsets.getInsets(
                    WindowInsetsCompat.Type.systemBars() or WindowInsetsCompat.Type.displayCutout()
                )
                findViewById<View>(R.id.vStatusBar).layoutParams.height =
                    statusBarInsets.top
                WindowInsetsCompat.CONSUMED
            }
        } else {
            WindowCompat.setDecorFitsSystemWindows(window, false)
        }

        buttonBack = findViewById(R.id.back_left_button)
        toolbarTitle = findViewById(R.id.base_view_title_top)
        from = findViewById(R.id.top_layer_layout_departure)
        to = findViewById(R.id.top_layer_layout_arrival)
        fromTitle = findViewById(R.id.top_layer_layout_title)
        toTitle = findViewById(R.id.top_layer_layout_title_2)
        divider = findViewById(R.id.top_layer_divider)

        rv = findViewById(R.id.rv_list)

        // If an extra is missing, the selections fall back to 0 and the mode falls back to
        // departures.
        selectedArrival = intent?.getIntExtra("SELECTED_ARRIVALS", 0) ?: 0
        selectedDeparture = intent?.getIntExtra("SELECTED_DEPARTURES", 0) ?: 0
        isDepartures = intent?.getBooleanExtra("START_DEPARTURES", true) ?: true
        // The serializable extra is cast to List<*> and only the elements that are StationItem are
        // kept. A missing extra leaves the field null, and elements of another type are dropped
        // without a message.
        arrivals = (intent?.getSerializableExtra("ARRIVALS") as? List<*>)
            ?.mapNotNull { it as? ApiGetRoutes.StationItem }
        departures = (intent?.getSerializableExtra("DEPARTURES") as? List<*>)
            ?.mapNotNull { it as? ApiGetRoutes.StationItem }

        Log.d("okh", "st arr $arrivals")
        // setData and setViews read isDepartures and the lists, so they must run after the extras
        // above have been read.
        setListeners()
        setData()
        setViews()
    }

    private fun setListeners() {
        buttonBack?.setOnClickListener {
            onBackPressedDispatcher.onBackPressed()
        }
        // Tapping a header label ends the screen without choosing a station. It sends index -1 and
        // a null station id, and the three other header handlers below do the same.
        to?.setOnClickListener {
            val intent = Intent()
            intent.putExtra(SELECTED_STATION, -1)
            intent.putExtra(SELECTED_STATION_ID, null as String?)
            intent.putExtra(START_DEPARTURES, isDepartures)
            // Header taps and station picks both use result code 1, so the caller must tell them
            // apart by the SELECTED_STATION value.
            setResult(1, intent)
            finish()
        }
        from?.setOnClickListener {
            val intent = Intent()
            intent.putExtra(SELECTED_STATION, -1)
            intent.putExtra(SELECTED_STATION_ID, null as String?)
            intent.putExtra(START_DEPARTURES, isDepartures)
            setResult(1, intent)
            finish()
        }
        toTitle?.setOnClickListener {
            val intent = Intent()
            intent.putExtra(SELECTED_STATION, -1)
            intent.putExtra(SELECTED_STATION_ID, null as String?)
            intent.putExtra(START_DEPARTURES, isDepartures)
            setResult(1, intent)
            finish()
        }
        fromTitle?.setOnClickListener {
            val intent = Intent()
            intent.putExtra(SELECTED_STATION, -1)
            intent.putExtra(SELECTED_STATION_ID, null as String?)
            intent.putExtra(START_DEPARTURES, isDepartures)
            setResult(1, intent)
            finish()
        }
    }

    /**
     * This runs on every resume, so coming back to the screen from the background logs another
     * screen view.
     */
    override fun onResume() {
        super.onResume()

        val bundle = Bundle()
        bundle.putString(FirebaseAnalytics.Param.SCREEN_NAME, "SelectSeatStation")
        bundle.putString(FirebaseAnalytics.Param.SCREEN_CLASS, "SelectSeat")
        firebaseAnalytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, bundle)
    }

    private fun setData() {
        toolbarTitle?.text = getString(
            if (isDepartures) R.string.select_departure_title else R.string.select_arrival_title
        )
        from?.text = getString(
            R.string.booking_departure,
        )
        to?.text = getString(
            R.string.arrival_text,
        )
        // A null list becomes an empty one, so the screen shows no rows instead of crashing. The
        // callback gets the tapped position and its item, and the result takes the station id from
        // that item.
        rv?.adapter = StationsAdapter(
            if (isDepartures) (departures ?: emptyList()) else (arrivals ?: emptyList())
        ) { selectedStation, models ->
            val intent = Intent()
            intent.putExtra(SELECTED_STATION, selectedStation)
            intent.putExtra(SELECTED_STATION_ID, models.stationId)
            intent.putExtra(START_DEPARTURES, isDepartures)
            setResult(1, intent)
            finish()
        }
    }

    private fun setViews() {
        // Only the header matching the mode is shown. For example, isDepartures = true shows from
        // and fromTitle and hides to and toTitle.
        divider?.visibility = View.GONE
        to?.visibility = if (!isDepartures) View.VISIBLE else View.GONE
        toTitle?.visibility = if (!isDepartures) View.VISIBLE else View.GONE
        from?.visibility = if (isDepartures) View.VISIBLE else View.GONE
        fromTitle?.visibility = if (isDepartures) View.VISIBLE else View.GONE
    }

    companion object {
        const val SELECTED_DEPARTURES = "SELECTED_DEPARTURES"
        const val SELECTED_ARRIVALS = "SELECTED_ARRIVALS"
        const val SELECTED_STATION = "SELECTED_STATION"
        const val SELECTED_STATION_ID = "SELECTED_STATION_ID"
        const val ARRIVALS = "ARRIVALS"
        const val DEPARTURES = "DEPARTURES"
        const val START_DEPARTURES = "START_DEPARTURES"

        /**
         * A checked downcast: it returns the source itself when it is a StationItem, and null for
         * any other Parcelable.
         */
        fun castItem(source: Parcelable): StationItem? {
            if (source is ApiGetRoutes.StationItem) {
                return source
            } else {
                return null
            }
        }
    }
}
