/*
 * Shows the ticket-selection step of changing an order. It inflates the binding, adds a trip
 * summary view to the trips layout, and then rebuilds the screen each time the shared
 * ChangeOrderViewModel emits a new selectTicketState. Tapping a ticket in the list passes its
 * type, seat number and type id back to the model. When the state allows proceeding, Next
 * navigates to seat selection or to date selection, carrying the selected tickets and order id.
 * Because the view model is shared with the host activity, choices made here stay available to the
 * later steps.
 */
package com.bellenor.obdenia.activity.order

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.bellenor.obdenia.activity.base.BaseFragment
import eu.obdenia.app.R
import eu.obdenia.app.databinding.FragmentChangeOrderSelectTicketBinding
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class ChangeOrderSelectTicketFragment : BaseFragment() {
    /**
     * A nullable getter over _binding. Every access uses safe calls, so work done when no view
     * exists is skipped instead of crashing.
     */
    private val binding get() = _binding
    private var _binding: FragmentChangeOrderSelectTicketBinding? = null

    private val model: ChangeOrderViewModel by sharedViewModel()

    private var tripDescription: View? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentChangeOrderSelectTicketBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupListeners()
        // setupData must run before setupObservers, because the observer fills the tripDescription
        // view that setupData creates.
        setupData()
        setupObservers(view)
    }

    private fun setupListeners() {
        binding?.backLeftButton?.setOnClickListener {
            activity?.onBackPressedDispatcher?.onBackPressed()
        }
        binding?.tvBack?.setOnClickListener {
            activity?.onBackPressedDispatcher?.onBackPressed()
        }
    }

    private fun setupData() {
        tripDescription =
            layoutInflater.inflate(R.layout.search_results_description_layer_1, binding?.tripsLayout, false)
        tripDescription?.findViewById<FrameLayout>(R.id.ratingBar_layout)?.visibility = View.INVISIBLE
        tripDescription?.findViewById<View>(R.id.search_results_list_item_line_4)?.visibility = View.GONE
        binding?.tripsLayout?.addView(tripDescription)
    }

    private fun setupObservers(view: View) {
        model.selectTicketState.observe(viewLifecycleOwner) { state ->
            binding?.baseViewTitleTop?.text = state?.title
            state?.chosenItem?.let {
                OrderDetailActivityNewMethods.setFirstLayerView(view.context, tripDescription, it)
            }
            // A fresh TicketAdapter replaces the old one on every emission, and a null state or
            // null tickets shows an empty list.
            binding?.rvTickets?.let { rv ->
                rv.adapter = TicketAdapter(
                    state?.tickets ?: emptyList()
                ) { typ, seatno, ctypid ->
                    model.selectTicket(typ, seatno, ctypid)
                }
            }
            binding?.tvNext?.visibility = if (state?.canProceed == true) View.VISIBLE else View.INVISIBLE
            // The listener is attached only when proceeding is allowed and is never removed; the
            // invisible button keeps it from being used.
            if (state?.canProceed == true) {
                binding?.tvNext?.setOnClickListener {
                    // isSeat picks the route: the seat action also takes a second argument, passed
                    // as null, while the date action takes only the order data.
                    if (model.isSeat()) {
                        val directions = ChangeOrderSelectTicketFragmentDirections.actionSeat(
                            ChangeOrderData(
                                tickets = model.getSelectedTicket(),
                                orderId = model.getSelectedOrder()
                            ),
                            null
                        )
                        navigate(directions)
                    } else {
                        val directions = ChangeOrderSelectTicketFragmentDirections.actionDate(
                            ChangeOrderData(
                                tickets = model.getSelectedTicket(),
                                orderId = model.getSelectedOrder()
                            )
                        )
                        navigate(directions)
                    }
                }
            }
        }
    }
}
