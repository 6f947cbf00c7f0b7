/*
 * Runs a seat-change screen for an existing ticket. The seat view model loads a bus plan for the
 * ticket and an optional route, and the user picks a floor and seats. After a confirmation dialog,
 * the change is sent through a view model shared with the host activity. The seat model's
 * changeSeatsState drives the plan, buttons and direction titles. The shared model's
 * changeTicketResult drives the loading overlay and, on status "1", finishes the activity with
 * RESULT_OK.
 */
package com.bellenor.obdenia.activity.order

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.navigation.fragment.navArgs

import com.bellenor.obdenia.activity.alerts.AlertHorizontalButtonsStyle
import com.bellenor.obdenia.activity.base.BaseFragment
import com.bellenor.obdenia.activity.seats.BusSeatsAdapter
import com.bellenor.obdenia.activity.seats.SeatEntity
import com.bellenor.obdenia.activity.seats.SeatViewModel
import com.bellenor.obdenia.api.ApiGetRoutes
import com.bellenor.obdenia.api.ApiTripBases
import com.bellenor.obdenia.repo.models.ResultEntity

import eu.obdenia.app.R
import eu.obdenia.app.databinding.FragmentChangeOrderSelectSeatBinding

import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class ChangeOrderSelectSeatFragment : BaseFragment() {

    /**
     * Scoped to this fragment, while model is taken from the activity scope, so the change result
     * is shared with the host activity.
     */
    private val seatModel by viewModel<SeatViewModel>()
    private val model by sharedViewModel<ChangeOrderViewModel>()
    /**
     * A non-null route picks the date confirmation text instead of the seat one, and sets the last
     * flag passed to changeTicketSeat.
     */
    private val args by navArgs<ChangeOrderSelectSeatFragmentArgs>()
    /**
     * Set in onCreateView; every access goes through safe calls, so a null binding turns UI
     * updates into no-ops.
     */
    private var _binding: FragmentChangeOrderSelectSeatBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) =
        FragmentChangeOrderSelectSeatBinding.inflate(inflater, container, false).also {
            _binding = it
        }.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupListeners()
        setupData()
        setupObservers(view)
    }

    /**
     * Registered as a property initializer because the Activity Result API needs registration
     * before the fragment starts. Only RESULT_OK sends the change; any other result code, such as
     * a cancel, does nothing.
     */
    private val confirm = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        when(it.resultCode) {
            Activity.RESULT_OK -> {
                model.changeTicketSeat(seatModel.getChangeKey(), seatModel.getSeats(), args.route != null)
            }
        }
    }

    private fun setupListeners() {
        _binding?.backLeftButton?.setOnClickListener {
            activity?.onBackPressedDispatcher?.onBackPressed()
        }
        _binding?.tvBack?.setOnClickListener {
            activity?.onBackPressedDispatcher?.onBackPressed()
        }
        _binding?.tvNext?.setOnClickListener {
            // The dialog's answer comes back through confirm, which sends the change only when the
            // result is OK.
            confirm.launch(AlertHorizontalButtonsStyle.createIntent(it.context, "ALERT_HORIZONTAL_BUTTONS_STYLE", if(args.route == null) getString(R.string.change_ticket_select_seat_confirm) else getString(R.string.change_ticket_select_date_confirm), null, null))
        }
        _binding?.tvFloor1?.setOnClickListener {
            // The floor observer reflects this choice back onto the two toggles.
            seatModel.selectFloor(1)
        }
        _binding?.tvFloor2?.setOnClickListener {
            seatModel.selectFloor(2)
        }
    }

    private fun setupData() {
        // The loaded plan and selection arrive through changeSeatsState rather than as a return
        // value.
        seatModel.initChange(args.ticket, args.route)
    }

    private fun setupObservers(view: View) {
        // Tied to viewLifecycleOwner so observers stop with the view, not with the fragment.
        model.changeTicketResult.observe(viewLifecycleOwner) { resultEntity ->
            when(resultEntity) {
                is ResultEntity.Loading -> {
                    _binding?.changeLoad?.isVisible = true
                    _binding?.changeContent?.isVisible = false
                }
                is ResultEntity.Error -> {
                    _binding?.changeLoad?.isVisible = false
                    _binding?.changeContent?.isVisible = true

                    Toast.makeText(view.context, resultEntity.error.error, Toast.LENGTH_SHORT).show()
                }
                is ResultEntity.Success -> {
                    _binding?.changeLoad?.isVisible = false
                    _binding?.changeContent?.isVisible = true

                    // Only status "1" finishes the screen; any other status just restores the
                    // content and stays here.
                    if(resultEntity.data.status == "1") {
                        activity?.setResult(Activity.RESULT_OK, Intent().putExtra("key", "success"))
                        activity?.finish()
                    }
                }
            }
        }
        // Each toggle is checked only when its number matches, so a value other than 1 or 2
        // unchecks both.
        seatModel.getFloor().observe(viewLifecycleOwner) {
            _binding?.tvFloor1?.isChecked = it == 1
            _binding?.tvFloor2?.isChecked = it == 2
        }
        seatModel.changeSeatsState.observe(viewLifecycleOwner) { resultEntity ->
            when(resultEntity) {
                is ResultEntity.Loading -> {
                    _binding?.loadingView?.isVisible = true
                    // isInvisible keeps layout space, so the screen does not jump when loading
                    // ends.
                    _binding?.seatPlan?.isInvisible = true
                    _binding?.vButtons?.isInvisible = true
                    _binding?.vDirection?.isInvisible = true
                }
                is ResultEntity.Error -> {
                    _binding?.loadingView?.isVisible = false
                    _binding?.seatPlan?.isVisible = true
                    // After an error the plan stays visible, but the buttons and direction stay
                    // hidden, so the user cannot continue.
                    _binding?.vButtons?.isInvisible = true
                    _binding?.vDirection?.isInvisible = true

                    Toast.makeText(view.context, resultEntity.error.error, Toast.LENGTH_SHORT).show()
                }
                is ResultEntity.Success -> {
                    setViews(resultEntity.data.isSamePlan, resultEntity.data.route)
                    _binding?.loadingView?.isVisible = false
                    _binding?.seatPlan?.isVisible = true
                    _binding?.vButtons?.isVisible = true
                    // Next stays hidden until the selected count reaches the number of tickets.
                    // With 3 tickets, 2 selected hides it and 3 shows it.
                    _binding?.tvNext?.isInvisible = resultEntity.data.selectedSeats < args.ticket.tickets.size
                    _binding?.vDirection?.isVisible = true
                    _binding?.vFloorsSelector?.isVisible = resultEntity.data.let {
                        it.isFloorsEnable
                    }

                    resultEntity.data.plan?.let {
                        // An existing BusSeatsAdapter is updated in place; a new one is created
                        // only on the first successful load. Its click callback passes the ticket
                        // count along with the tapped seat.
                        when (val adapter = _binding?.seatPlan?.adapter) {
                            is BusSeatsAdapter -> {
                                adapter.setData(it)
                            }
                            else -> {
                                _binding?.seatPlan?.adapter = BusSeatsAdapter(it) { seat ->
                                    seatModel.changeSeat(seat as SeatEntity, args.ticket.tickets.size)
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    private fun setViews(isSamePlan: Boolean, route: ApiGetRoutes.IApiRoute?) {
        // For an ApiTripBus with a different plan and a non-empty changeRoutes, the first change
        // route's points are used; otherwise the stop points are used. Any other route type,
        // including null, leaves both titles blank.
        val (pointFrom, pointTo) = if(route is ApiTripBases.ApiTripBus) {
            if (!isSamePlan && route.changeRoutes.isNotEmpty()) {
                (route.changeRoutes[0] as ApiGetRoutes.ChangeRoute).let {
                    it.pointFrom to it.pointTo
                }
            } else route.stopFrom.point to route.stopTo.point
        } else "" to ""

        _binding?.directionTitle1?.text = pointFrom
        _binding?.directionTitle2?.text = pointTo
    }
}
