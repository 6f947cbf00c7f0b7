/*
 * Runs the bus seat-selection screen, which shows a seat map or, when no map is available, a list
 * of seat counts, and hands the choice on. State lives in SeatViewModel. onCreate reads the launch
 * extras, passes them to initRoute and sends the returned bus route to setStations, which fills
 * the departure and arrival pickers. The observers in setObservers redraw the screen from the
 * model's LiveData. The next button either returns the modified route to the caller, when a
 * DirectionRoute extra is present, or builds the next booking intent from the OrderBillet. An OK
 * result from that next step is passed up through proceedResult, so the whole chain of screens
 * closes.
 */
package com.bellenor.obdenia.activity.seats

import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.os.Build
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.style.StyleSpan
import android.util.Log
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.recyclerview.widget.RecyclerView
import com.bellenor.obdenia.activity.account.view.CommonBlueButton
import com.bellenor.obdenia.activity.base.BaseActivityNew
import com.bellenor.obdenia.activity.calendarnew.CalendarViewActivityCustomed
import com.bellenor.obdenia.activity.search.SearchResultActivityRouteDescription
import com.bellenor.obdenia.api.ApiEnums
import com.bellenor.obdenia.api.ApiTripBases
import com.bellenor.obdenia.api.PlanResponse
import com.bellenor.obdenia.api.RouteItem
import com.bellenor.obdenia.common.CheckableTextView
import com.bellenor.obdenia.common.DirectionRoute
import com.bellenor.obdenia.common.OrderBillet
import com.bellenor.obdenia.dialog.DialogsFragment
import com.bellenor.obdenia.lib.view.LoadingView
import com.bellenor.obdenia.repo.models.ResultEntity
import com.bellenor.obdenia.utils.CommonUtils
import com.bellenor.obdenia.utils.TimeConverterUtils
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.Gson
import eu.obdenia.app.R
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Started either by createIntent (order mode, which carries an OrderBillet) or by
 * createIntentNoOrder (route-item mode, which carries a DirectionRoute and a plan). Most branches
 * below depend on which extras are present.
 */
class SelectSeatsBusActivity : AppCompatActivity(), DialogsFragment.IDialogsFragmentActivity {
    private var toolbarTitle: TextView? = null
    private var buttonBack: Button? = null
    private var buttonShare: Button? = null
    private var buttonShareIcon: View? = null
    private var loadingView: LoadingView? = null
    private var content: View? = null
    private var stations: View? = null
    private var departureChange: View? = null
    private var arrivalChange: View? = null
    private var departureValue: TextView? = null
    private var arrivalValue: TextView? = null
    private var directionText1: TextView? = null
    private var directionText2: TextView? = null
    private var seats: RecyclerView? = null
    private var bottomButtons: View? = null
    private var nextButton: CommonBlueButton? = null
    private var dialogFragment: DialogsFragment? = null
    private var floorSelector: View? = null
    private var floor1: CheckableTextView? = null
    private var floor2: CheckableTextView? = null
    private var seatCounts: RecyclerView? = null
    private var counts: View? = null
    private var seatCountsText: TextView? = null
    private var planNote: View? = null

    /**
     * The last route passed to setStations. The picker callback hands it back to setStations so
     * the labels can be redrawn.
     */
    private var route: ApiTripBases.ApiTripBus? = null
    /**
     * Indexes into the route's departure and arrival station lists, where -1 means not yet
     * resolved. While an index is -1 and an id is known, setStations works the index out from that
     * id.
     */
    private var selectedDeparture = -1
    private var selectedArrival = -1
    /**
     * Station ids, taken first from the launch intent and later from the station picker's result.
     * They are passed to getNextBusIntent when the order moves on.
     */
    private var selectedDepartureId: String? = null
    private var selectedArrivalId: String? = null
    private lateinit var firebaseAnalytics: FirebaseAnalytics
    /**
     * Pending next-step intent whose billet extra is read by the calendar and alert callbacks.
     * While it is null, both callbacks do nothing.
     */
    private var delayedIntent: Intent? = null

    private val seatModel: SeatViewModel by viewModel()

    /**
     * Runs after a later booking step returns. On RESULT_OK it copies that step's extras into a
     * new intent, sets it as this screen's result and finishes, so the OK travels back up the
     * chain. Any other result code leaves this screen open.
     */
    private val proceedResult = registerForActivityResult(StartActivityForResult()) { result ->
        if (result.resultCode == RESULT_OK) {
            val intent = Intent()
            if (result.data != null) {
                intent.putExtras(result.data!!)
            }
            setResult(RESULT_OK, intent)
            finish()
        }
    }

    /**
     * Expects a date string in dd-mm-yyyy form under DATE_CALENDAR_STRING. A missing value or the
     * sentinel default string means no date was picked, so nothing happens.
     */
    private val calendarResult = registerForActivityResult(StartActivityForResult()) { result ->
        val date = result.data?.extras?.getString("DATE_CALENDAR_STRING")
        if (date == null || date == "01-01-1900") return@registerForActivityResult
        // The string is converted through Joda time to the date type that copyWithAddedBackSearch
        // needs. The default passed to getStringOrDefault is the same sentinel already rejected
        // above.
        val back = TimeConverterUtils.getDateFromJodaTime(
            TimeConverterUtils.getJodaTimeFromString_dd_mm_yyyy(
                CommonUtils.getStringOrDefault(date, "01-01-1900")
            )
        )
        // Adds a return search for the chosen date to the pending billet and launches the
        // resulting step through proceedResult, so its OK result is passed upward.
        delayedIntent
            ?.getParcelableExtra<OrderBillet>(BaseActivityNew.BILLET_EXTRA)
            ?.copyWithAddedBackSearch(back!!)
            ?.getIntent(this@SelectSeatsBusActivity)
            ?.run {
                proceedResult.launch(this)
            }
    }
    /**
     * If the alert reports PRESSED_OK_BUTTON and the billet has a last forward date, this opens
     * the calendar for the return trip. Otherwise it continues with the pending intent unchanged.
     */
    private val alertResult =
        registerForActivityResult(StartActivityForResult()) { result ->
            val forwardDate = delayedIntent
                ?.getParcelableExtra<OrderBillet>(BaseActivityNew.BILLET_EXTRA)?.getLastForwardDate()
            val data: String? = result.data?.extras?.getString("ALERT_RESULT")
            if (forwardDate != null && data == "PRESSED_OK_BUTTON") {
                // The calendar range runs from the forward date to that date plus
                // AVAILABLE_MONTHS_IN_ADVANCE months. The forward date is also passed as the
                // initial selection.
                val end = forwardDate.toMutableDateTime()
                end.addMonths(SearchResultActivityRouteDescription.AVAILABLE_MONTHS_IN_ADVANCE)
                val intent = CalendarViewActivityCustomed.createIntent(
                    this@SelectSeatsBusActivity,
                    getString(R.string.text_continue_back),
                    forwardDate,
                    forwardDate,
                    end.toDateTime(),
                    false,
                    false,
                    null,
                    0,
                    ""
                )
                calendarResult.launch(intent)
                return@registerForActivityResult
            }
            delayedIntent?.run {
                proceedResult.launch(this)
            }
        }

    /**
     * Result of SelectStationsActivity. Only result code 1 is accepted; anything else, including a
     * back press, keeps the current stations.
     */
    private val stationsResult =
        registerForActivityResult(StartActivityForResult()) { result ->
            if (result.resultCode != 1) return@registerForActivityResult
            result.data?.apply {
                // The flag defaults to true, so a result that lacks it updates the departure side.
                // The index and id are replaced together so the two stay consistent.
                if (getBooleanExtra("START_DEPARTURES", true)) {
                    selectedDeparture = getIntExtra("SELECTED_STATION", -1)
                    selectedDepartureId = getStringExtra("SELECTED_STATION_ID")
                } else {
                    selectedArrival = getIntExtra("SELECTED_STATION", -1)
                    selectedArrivalId = getStringExtra("SELECTED_STATION_ID")
                }

                // Redraws the labels. Because the index is now set (not -1), setStations uses it
                // directly and does not look it up again by id.
                setStations(route)
            }
        }

    /**
     * Views are looked up before setStations runs, because setStations writes into them. Listeners
     * and observers are attached only after initRoute has been called.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        firebaseAnalytics = FirebaseAnalytics.getInstance(this)
        setContentView(R.layout.activity_seats_bus)
        supportActionBar?.hide()
        // On API 35 and above, the status-bar spacer is sized to the top system-bar and cutout
        // inset and the insets are consumed. On older versions the window is only told not to fit
        // system windows.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.vRoot)) { v, windowInsets ->
                val insets = windowInsets.getInsets(
                    WindowInsetsCompat.Type.systemBars() or WindowInsetsCompat.Type.displayCutout()
                )
                findViewById<View>(R.id.vStatusBar).layoutParams.height = insets.top;
                WindowInsetsCompat.CONSUMED
            }
        } else {
            WindowCompat.setDecorFitsSystemWindows(window, false)
        }
        buttonBack = findViewById(R.id.back_left_button)
        buttonShare = findViewById(R.id.share_right_button)
        buttonShareIcon = findViewById(R.id.share_right_button_image)
        toolbarTitle = findViewById(R.id.base_view_title_top)
        loadingView = findViewById(R.id.loading_view)
        content = findViewById(R.id.base_view_middle_scroll)
        stations = findViewById(R.id.top_layer_medium)
        departureChange = findViewById(R.id.top_layer_layout_departure_btn)
        arrivalChange = findViewById(R.id.top_layer_layout_arrival_btn)
        departureValue = findViewById(R.id.top_layer_layout_departure)
        arrivalValue = findViewById(R.id.top_layer_layout_arrival)
        directionText1 = findViewById(R.id.direction_title_1)
        directionText2 = findViewById(R.id.direction_title_2)
        bottomButtons = findViewById(R.id.bottom_button)
        nextButton = findViewById(R.id.button_mid_view)
        floorSelector = findViewById(R.id.vFloorsSelector)
        floor1 = findViewById(R.id.tvFloor1)
        floor2 = findViewById(R.id.tvFloor2)
        counts = findViewById(R.id.vCount)
        seatCountsText = findViewById(R.id.tvCount)
        planNote = findViewById(R.id.info_about_change_of_bus_type)
        seats = findViewById(R.id.seat_plan)
        seatCounts = findViewById(R.id.seat_count)
        // Both ids come from createIntent. In route-item mode they are absent, so the stations
        // fall back to their defaults in setStations.
        selectedDepartureId = intent?.getStringExtra(BaseActivityNew.DEPARTURE_EXTRA)
        selectedArrivalId = intent?.getStringExtra(BaseActivityNew.ARRIVAL_EXTRA)
        // In practice only one of order and routeItem is set, depending on which factory built the
        // intent. The plan, pax limit and inner route number come only from createIntentNoOrder.
        val order = intent?.getParcelableExtra<OrderBillet>(BaseActivityNew.BILLET_EXTRA)
        val routeItem = intent?.getParcelableExtra<DirectionRoute>(BaseActivityNew.ROUTE_EXTRA)
        val plan = intent?.getParcelableExtra<PlanResponse>(CURRENT_PLAN)
        // Defaults to 10 when the extra is absent, which is always the case in order mode.
        val maxSeat = intent?.getIntExtra(CURRENT_PAX_LIMIT, 10)
        val innerRouteNum = intent?.getIntExtra(CURRENT_INNER_ROUTE_NUM, 0)
        setStations(
            seatModel.initRoute(order, routeItem, plan, maxSeat, innerRouteNum)
        )
        setListeners()
        setObservers();
    }

    override fun onResume() {
        super.onResume()
        val bundle = Bundle()
        bundle.putString(FirebaseAnalytics.Param.SCREEN_NAME, "SelectSeatBus")
        bundle.putString(FirebaseAnalytics.Param.SCREEN_CLASS, "SelectSeat")
        firebaseAnalytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, bundle)
    }

    /**
     * In route-item mode, back returns RESULT_CANCELED together with both route numbers, so the
     * caller can tell which leg was left without a choice. In order mode the default back handling
     * runs.
     */
    override fun onBackPressed() {
        val routeItem = intent?.getParcelableExtra<DirectionRoute>(BaseActivityNew.ROUTE_EXTRA)
        if (routeItem != null) {
            val intent = Intent()
            intent.putExtra(CURRENT_ROUTE_NUM, getIntent().getIntExtra(CURRENT_ROUTE_NUM, 0))
            intent.putExtra(CURRENT_INNER_ROUTE_NUM, getIntent().getIntExtra(CURRENT_INNER_ROUTE_NUM, 0))
            setResult(RESULT_CANCELED, intent)
            finish()
        } else {
            super.onBackPressed()
        }
    }

    /**
     * Fills the two direction titles. The route comes from the billet's next direction that still
     * needs seat selection, if there is one, and otherwise from the ROUTE_EXTRA item.
     */
    fun setViews(samePlan: Boolean) {
        var order = intent?.getParcelableExtra<OrderBillet>(BaseActivityNew.BILLET_EXTRA)
        var item = intent?.getParcelableExtra<DirectionRoute>(BaseActivityNew.ROUTE_EXTRA)
        order?.nextDirectionRouteWithoutSeatSelection?.apply {
            item = this
        }
        val trans = item?.route?.trans
        val from: String?
        val to: String?
        if (trans == ApiEnums.ApiTrans.BUS) {
            // The cast relies on the BUS transport type always carrying an ApiTripBus.
            val route = item!!.route as ApiTripBases.ApiTripBus
            // For a trip with changes and a plan that differs from the previous one, the leg shown
            // is chosen by index. That index is the size of the item's seat list, or the inner
            // route number when there is no list. For example, one stored seat list shows
            // changeRoutes[1]. The index must be below changeRoutes.size.
            if (!samePlan && route.changeRoutes.isNotEmpty()) {
                val size = item?.seats?.size ?: intent?.getIntExtra(CURRENT_INNER_ROUTE_NUM, 0) ?: 0
                val changedRoute = route.changeRoutes[size]
                from = changedRoute.pointFrom
                to = changedRoute.pointTo
            } else {
                from = route.stopFrom.point
                to = route.stopTo.point
            }
        } else {
            from = ""
            to = ""
        }
        val rightTextArrow = CommonUtils.getRightTextArrowWithSizeAndColor(
            1f, BaseActivityNew.getColorFromRes(R.color.intro_text_color)
        )
        rightTextArrow.setSpan(StyleSpan(Typeface.BOLD), 0, rightTextArrow.length, 0)
        val directionBuilder = SpannableStringBuilder()
        directionBuilder.append(from)
        directionBuilder.append(" ")
        directionBuilder.append(rightTextArrow)
        directionBuilder.append(" ")
        directionBuilder.append(to)
        // Only the plain from and to names are written to the two title views.
        directionText1?.text = from
        directionText2?.text = to
    }

    /**
     * Saves the route, then shows the station block only if either station list has entries. Each
     * picker button is shown only when its own list is non-empty.
     */
    private fun setStations(route: ApiTripBases.ApiTripBus?) {
        this.route = route
        val arrivals = route?.arrivalStations
        val departures = route?.departureStations
        if (arrivals?.isNotEmpty() == true || departures?.isNotEmpty() == true) {
            stations?.visibility = View.VISIBLE
        } else {
            stations?.visibility = View.GONE
            return
        }

        if (arrivals != null && arrivals.isNotEmpty()) {
            arrivalChange?.visibility = View.VISIBLE
            // The picker receives both lists and both current indices, so it can show the current
            // pair whichever side is being edited.
            arrivalChange?.setOnClickListener {
                val intent = Intent(
                    this@SelectSeatsBusActivity,
                    SelectStationsActivity::class.java
                )
                    .putExtra("START_DEPARTURES", false)
                    .putExtra("SELECTED_ARRIVALS", selectedArrival)
                    .putExtra("SELECTED_DEPARTURES", selectedDeparture)
                    .putExtra("ARRIVALS", arrivals)
                    .putExtra("DEPARTURES", departures)
                Log.d("okh", "arr4 " + Gson().toJson(intent.getSerializableExtra("ARRIVALS")))
                stationsResult.launch(intent)
            }
        } else {
            arrivalChange?.visibility = View.GONE
        }
        if (departures != null && departures.isNotEmpty()) {
            departureChange?.visibility = View.VISIBLE
            departureChange?.setOnClickListener {
                val intent = Intent(
                    this@SelectSeatsBusActivity,
                    SelectStationsActivity::class.java
                )
                    .putExtra("START_DEPARTURES", true)
                    .putExtra("SELECTED_ARRIVALS", selectedArrival)
                    .putExtra("SELECTED_DEPARTURES", selectedDeparture)
                    .putExtra("ARRIVALS", arrivals)
                    .putExtra("DEPARTURES", departures)
                stationsResult.launch(intent)
            }
        } else {
            departureChange?.visibility = View.GONE
        }
        // Resolves each index and label. With an id, the index comes from indexOfFirst, which
        // gives -1 when nothing matches and so shows the placeholder text. Without an id,
        // departure defaults to the first station and arrival to the last. For example, three
        // arrivals and no id give arrival index 2.
        try {
            // Lookup happens only while the index is -1, so a station picked in the picker is not
            // overwritten by the launch id.
            if (selectedDepartureId != null && selectedDeparture == -1) {
                selectedDeparture =
                    departures?.indexOfFirst { it.stationId == selectedDepartureId } ?: -1
            } else if (selectedDepartureId == null && selectedDeparture == -1) {
                selectedDeparture = if (departures?.getOrNull(0) != null) 0 else -1
            }
            departures?.getOrNull(selectedDeparture)?.let {
                departureValue?.text =
                    String.format("%s - %s", it.pointName, it.stationName)
            } ?: run {
                departureValue?.setText(R.string.booking_departure)
            }
            if (selectedArrivalId != null && selectedArrival == -1) {
                selectedArrival =
                    arrivals?.indexOfFirst { it.stationId == selectedArrivalId } ?: -1
            } else if (selectedArrivalId == null && selectedArrival == -1) {
                selectedArrival = (arrivals?.lastIndex ?: -1)
            }
            arrivals?.getOrNull(selectedArrival)?.let {
                arrivalValue?.text =
                    String.format("%s - %s", it.pointName, it.stationName)
            } ?: run {
                arrivalValue?.setText(R.string.arrival_text)
            }
        } catch (e: Exception) {
            arrivalValue?.setText(R.string.arrival_text)
            departureValue?.setText(R.string.booking_departure)
        }
    }

    /**
     * Wires the toolbar, share, floor and next buttons. The floor buttons only tell the model
     * which floor to use, and the check states are updated by the getFloor observer.
     */
    private fun setListeners() {
        buttonBack?.setOnClickListener {
            onBackPressed();
        }
        // With no share link, the share button and its icon are made INVISIBLE rather than GONE,
        // so they keep their layout space, and the click handler is removed.
        val shareLink = intent.getStringExtra("share.extra")
        if (!TextUtils.isEmpty(shareLink)) {
            buttonShareIcon?.visibility = View.VISIBLE
            buttonShare?.visibility = View.VISIBLE
            buttonShare?.setOnClickListener {
                val sendIntent = Intent(Intent.ACTION_SEND)
                sendIntent.setType("text/plain")
                sendIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT)
                sendIntent.putExtra(Intent.EXTRA_SUBJECT, "Obdenia")
                sendIntent.putExtra(Intent.EXTRA_TEXT, shareLink)
                startActivity(Intent.createChooser(sendIntent, "Share link!"))
            }
        } else {
            buttonShareIcon?.visibility = View.INVISIBLE
            buttonShare?.visibility = View.INVISIBLE
            buttonShare?.setOnClickListener(null)
        }
        floor1?.setOnClickListener {
            seatModel.selectFloor(1)
        }
        floor2?.setOnClickListener {
            seatModel.selectFloor(2)
        }
        // The model's validation error is checked first. If there is one, it is shown through the
        // dialogs fragment and nothing moves on.
        nextButton?.setButtonListener {
            val error = seatModel.checkBusError()
            if (error != null) {
                val frag = dialogsFragment
                frag?.showErrorMsg(error)
                return@setButtonListener
            }
            val order = intent?.getParcelableExtra<OrderBillet>(BaseActivityNew.BILLET_EXTRA)
            val routeItem = intent?.getParcelableExtra<DirectionRoute>(BaseActivityNew.ROUTE_EXTRA)
            // Route-item mode. The model applies the selection to the route. A non-null result is
            // returned with RESULT_OK under CHOSEN_SEATS_TAG, together with both route numbers. A
            // null result goes back instead.
            if (routeItem != null) {
                val modifiedRoute = seatModel.setSelection(routeItem)
                if (modifiedRoute != null) {
                    val intent = Intent()
                    intent.putExtra(CHOSEN_SEATS_TAG, modifiedRoute)
                    intent.putExtra(CURRENT_ROUTE_NUM, getIntent().getIntExtra(CURRENT_ROUTE_NUM, 0))
                    intent.putExtra(
                        CURRENT_INNER_ROUTE_NUM,
                        getIntent().getIntExtra(CURRENT_INNER_ROUTE_NUM, 0)
                    )
                    setResult(RESULT_OK, intent);
                    finish();
                } else {
                    onBackPressedDispatcher.onBackPressed();
                }
                return@setButtonListener
            }
            Log.w("okh", "order before " + order);
            // Order mode. A non-null intent is launched through proceedResult so its OK result
            // travels upward. A null intent leads to the seat-count dialog.
            val intent = seatModel.getNextBusIntent(
                this@SelectSeatsBusActivity,
                order,
                selectedArrivalId,
                selectedDepartureId,
                false
            )
            if (intent != null) {
                if (intent.getParcelableExtra<OrderBillet>(BaseActivityNew.BILLET_EXTRA)?.canShowBackAlert() == true) {
                    proceedResult.launch(intent)
                    return@setButtonListener;
                }
                proceedResult.launch(intent)
                return@setButtonListener
            }
            // Asks for confirmation. OK calls getNextBusIntent again with the last argument set to
            // true and launches the result if it is non-null. Cancel just closes the dialog.
            val builder = AlertDialog.Builder(this);
            builder.setMessage(R.string.seats_count_error);
            builder.setPositiveButton(android.R.string.ok) { _, _ ->
                val intent1 = seatModel.getNextBusIntent(
                    this@SelectSeatsBusActivity,
                    order,
                    selectedArrivalId,
                    selectedDepartureId,
                    true
                )
                if (intent1 != null) {
                    if (intent1.getParcelableExtra<OrderBillet>(BaseActivityNew.BILLET_EXTRA)?.canShowBackAlert() == true) {
                        proceedResult.launch(intent1);
                        return@setPositiveButton;
                    }
                    proceedResult.launch(intent1);
                }
            }
            builder.setNegativeButton(android.R.string.cancel) { _, _ -> }
            builder.create().show();
        }
    }

    /**
     * Binds the model's LiveData to the views. seatsState decides which of the loading, error and
     * content layouts are visible.
     */
    private fun setObservers() {
        seatModel.getFloor().observe(this) {
            // The floor value 1 checks the left selector and 2 the right. Null or any other value
            // unchecks both.
            val leftFloor = it != null && it == 1;
            val rightFloor = it != null && it == 2;
            floor1?.isChecked = leftFloor;
            floor2?.isChecked = rightFloor;
        }
        seatModel.getCancel().observe(this) {
            finish()
        }
        // The seat count hint is shown only for a positive maximum.
        seatModel.getCurrentRouteMax().observe(this) {
            if (it != null && it > 0) {
                seatCountsText?.visibility = View.VISIBLE;
                seatCountsText?.text = getString(R.string.seat_count, it);
            } else {
                seatCountsText?.visibility = View.GONE;
            }
        }
        seatModel.seatsState.observe(this) {
            when (it) {
                is ResultEntity.Loading -> {
                    loadingView?.visibility = View.VISIBLE;
                    content?.visibility = View.INVISIBLE;
                    bottomButtons?.visibility = View.INVISIBLE;
                }

                is ResultEntity.Error -> {
                    loadingView?.visibility = View.GONE;
                    content?.visibility = View.VISIBLE;
                    bottomButtons?.visibility = View.INVISIBLE;
                    val fragment: DialogsFragment? = dialogsFragment;
                    if (fragment != null) {
                        fragment.showErrorMsg(it.error.error, true);
                    } else {
                        finish();
                    }
                }

                is ResultEntity.Success -> {
                    // The titles are rebuilt on each success, because isSamePlan decides which
                    // leg's stations they show.
                    setViews(it.data.isSamePlan)
                    loadingView?.visibility = View.GONE;
                    content?.visibility = View.VISIBLE;
                    bottomButtons?.visibility = View.VISIBLE;
                    floorSelector?.visibility = if (it.data.isFloorsEnable) View.VISIBLE else View.GONE;
                    val plan = it.data.plan
                    // With a seat plan, the seat map is shown and the count list is cleared.
                    // Without a plan, the screen falls back to choosing how many seats to book.
                    if (plan != null) {
                        planNote?.visibility = View.VISIBLE;
                        counts?.visibility = View.GONE;
                        seatCounts?.adapter = null;

                        (seats?.adapter as? BusSeatsAdapter)?.setData(plan)
                            ?: run {
                            seats?.adapter = BusSeatsAdapter(plan) { item ->
                                seatModel.selectSeat(item as SeatEntity)
                            };
                        }

                    } else {
                        planNote?.visibility = View.GONE;
                        counts?.visibility = View.VISIBLE;
                        seats?.adapter = null;
                        val data = arrayListOf<RowCountEntity>();
                        // One row per possible count from 1 to maxSeats, each carrying the current
                        // selection so it can show whether it is checked. For example, maxSeats 3
                        // with 2 selected gives rows 1, 2 and 3 with row 2 checked.
                        for (i in 1..it.data.maxSeats) {
                            data.add(
                                RowCountEntity(
                                    i,
                                    it.data.selectedSeats
                                )
                            );
                        }
                        // When nothing is selected yet, one seat is chosen by default.
                        if (it.data.selectedSeats == 0) {
                            seatModel.selectSeats(1);
                        }
                        (seatCounts?.adapter as? BusSeatsCountAdapter)?.setData(data)
                            ?: run {
                            seatCounts?.adapter = BusSeatsCountAdapter(data) { item ->
                                seatModel.selectSeats(item);
                            };
                        }
                    }
                }
            }
        }
    }

    /**
     * Created on first use and then cached, so every error message goes through the same fragment.
     */
    override fun getDialogsFragment(): DialogsFragment? {
        if (dialogFragment == null) {
            dialogFragment = DialogsFragment.getInstance(this);
        }
        return dialogFragment;
    }

    /**
     * Extra keys shared with the calling screens. CURRENT_ROUTE_NUM and CURRENT_INNER_ROUTE_NUM
     * are copied back unchanged into both the OK and the cancel results.
     */
    companion object {
        const val CHOSEN_SEATS_TAG = "CHOSEN_SEATS_TAG";
        const val CURRENT_ROUTE_NUM = "CURRENT_ROUTE_NUM";
        const val CURRENT_INNER_ROUTE_NUM = "CURRENT_INNER_ROUTE_NUM";
        const val CURRENT_PLAN = "CURRENT_PLAN";
        private const val CURRENT_PAX_LIMIT = "CURRENT_PAX_LIMIT";

        /**
         * Order mode. The station ids may be null, in which case setStations picks the first
         * departure and the last arrival.
         */
        fun createIntent(
            ctx: Context,
            order: OrderBillet,
            selectedDepartureId: String?,
            selectedArrivalId: String?
        ): Intent {
            val intent = Intent(ctx, SelectSeatsBusActivity::class.java);
            intent.putExtra(BaseActivityNew.BILLET_EXTRA, order);
            intent.putExtra(BaseActivityNew.DEPARTURE_EXTRA, selectedDepartureId);
            intent.putExtra(BaseActivityNew.ARRIVAL_EXTRA, selectedArrivalId);
            return intent;
        }

        /**
         * Route-item mode. The route item is wrapped in an ApiTripBus, with null as its first
         * argument, inside a DirectionRoute with null as its second argument. The plan, the route
         * numbers and the passenger limit are passed along so they can be read back in onCreate.
         */
        fun createIntentNoOrder(
            ctx: Context,
            planResponse: PlanResponse,
            currentRouteItem: RouteItem,
            amountOfPassengers: Int,
            currentRouteNum: Int,
            currentInnerRouteNum: Int
        ): Intent {
            val intent = Intent(ctx, SelectSeatsBusActivity::class.java);
            intent.putExtra(
                BaseActivityNew.ROUTE_EXTRA,
                DirectionRoute(
                    ApiTripBases.ApiTripBus(
                        null,
                        currentRouteItem
                    ), null
                )
            );
            intent.putExtra(
                CURRENT_PLAN,
                planResponse as android.os.Parcelable
            );
            intent.putExtra(
                CURRENT_ROUTE_NUM,
                currentRouteNum
            );
            intent.putExtra(
                CURRENT_INNER_ROUTE_NUM,
                currentInnerRouteNum
            );
            intent.putExtra(
                CURRENT_PAX_LIMIT,
                amountOfPassengers
            );
            return intent;
        }
    }
}
