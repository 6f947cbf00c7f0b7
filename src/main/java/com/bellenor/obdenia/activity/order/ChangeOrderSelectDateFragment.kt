/*
 * Lets the user pick a new date and time for an order's ticket and search for replacement routes.
 * The screen shares ChangeOrderViewModel with the calendar and seat screens. It asks the model for
 * available times once the view exists, and passes the calendar, time and search clicks on to the
 * model. LiveData observers then set which controls are enabled, fill in the date and time labels,
 * and switch between the searching panel and the results panel, whose routes lead on to seat
 * selection.
 */
package com.bellenor.obdenia.activity.order

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.core.view.isVisible
import androidx.navigation.fragment.navArgs
import com.bellenor.obdenia.activity.base.BaseFragment
import com.bellenor.obdenia.repo.models.ResultEntity
import eu.obdenia.app.databinding.FragmentChangeOrderSelectDateBinding
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import java.util.Locale

class ChangeOrderSelectDateFragment: BaseFragment() {

    /**
     * The model is shared rather than owned by this fragment, so the calendar screen opened by
     * actionCalendar can set the date this screen observes.
     */
    private val model: ChangeOrderViewModel by sharedViewModel()
    private val args: ChangeOrderSelectDateFragmentArgs by navArgs()

    private var _binding: FragmentChangeOrderSelectDateBinding? = null
    private val binding get() = _binding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentChangeOrderSelectDateBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupListeners()
        // getTimes runs before the observers are registered. LiveData still hands the latest value
        // to each new observer, so nothing posted in between is lost.
        setupData()
        setupObservers(view)
    }

    private fun setupListeners() {
        binding?.backLeftButton?.setOnClickListener { activity?.onBackPressedDispatcher?.onBackPressed() }
        binding?.tvBack?.setOnClickListener { activity?.onBackPressedDispatcher?.onBackPressed() }
        binding?.vDate?.setOnClickListener {
            val action = ChangeOrderSelectDateFragmentDirections.actionCalendar()
            navigate(action)
        }
        binding?.vTime?.setOnClickListener { chooseTime(it) }
        binding?.tvSearchAction?.setOnClickListener { model.searchNewDate(args.ticket) }
    }

    private fun setupData() {
        model.getTimes(args.ticket)
    }

    private fun chooseTime(view: View) {
        // The index passed as which refers to the array that getTimesData returned, so setNewTime
        // has to read it against that same list. For example, choosing the third entry passes 2.
        AlertDialog.Builder(view.context)
            .setItems(model.getTimesData()) { dialog, which ->
                model.setNewTime(which)
            }
            .show()
    }

    private fun setupObservers(view: View) {
        model.timeEnable.observe(viewLifecycleOwner) {
            // A null value counts as disabled, and half alpha shows the control is inactive.
            binding?.vTime?.isEnabled = it == true
            binding?.vTime?.alpha = if (it == true) 1.0f else 0.5f
        }

        model.dateEnable.observe(viewLifecycleOwner) {
            binding?.tvDate?.isEnabled = it == true
            binding?.tvDate?.alpha = if (it == true) 1.0f else 0.5f
        }

        model.date.observe(viewLifecycleOwner) {
            // A new date rewrites both labels, so tvTime shows the date's own hour and minute
            // until a later time value replaces it.
            binding?.tvDate?.text = it?.toString("dd.MM.yyyy", Locale.getDefault())
            binding?.tvTime?.text = it?.toString("HH:mm", Locale.getDefault())
        }

        model.time.observe(viewLifecycleOwner) { nullableTime ->
            val (hour, minute) =  nullableTime ?: return@observe
            // For example, hour 9 and minute 5 are shown as "09:05".
            binding?.tvTime?.text = String.format(Locale.getDefault(), "%02d:%02d", hour, minute)
        }

        model.routesResult.observe(viewLifecycleOwner) {
            when (it) {
                is ResultEntity.Loading -> {
                    binding?.vSearched?.isVisible = false
                    binding?.vSearching?.isVisible = true
                }
                is ResultEntity.Success -> {
                    // An empty or null list hides both panels, but an empty adapter is still set.
                    binding?.vSearched?.isVisible = !it.data.itemList.isNullOrEmpty()
                    binding?.vSearching?.isVisible = false

                    // Each success replaces the adapter. Tapping a route opens seat selection with
                    // the ticket from the arguments and the chosen route.
                    binding?.rvRoutes?.adapter = ChangeRoutesAdapter(it.data.itemList ?: emptyList()) { route ->
                        val seatAction = ChangeOrderSelectTicketFragmentDirections
                            .actionSeat(args.ticket, route)
                        navigate(seatAction)
                    }
                }
                is ResultEntity.Error -> {
                    Toast.makeText(view.context, "Error: ${it.error.error}, ${it.error.message}}", Toast.LENGTH_SHORT).show()
                    // After an error both panels are hidden, so neither progress nor results are
                    // shown.
                    binding?.vSearched?.isVisible = false
                    binding?.vSearching?.isVisible = false
                }
            }
        }
    }

}
