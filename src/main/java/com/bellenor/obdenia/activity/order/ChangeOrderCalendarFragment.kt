/*
 * Lets the user pick a new date for an order on a calendar, through the ChangeOrderViewModel that
 * Koin shares across the hosting activity. The view binding is inflated first, then the back
 * button is wired and the shared model's date is observed. The first non-null date builds the
 * calendar adapter, covering that date up to AVAILABLE_MONTHS_IN_ADVANCE months later. When the
 * adapter reports a pick through dateWasChosen, the date is written to the model and a back press
 * leaves the screen.
 */
package com.bellenor.obdenia.activity.order

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.bellenor.obdenia.activity.base.BaseFragment
import com.bellenor.obdenia.activity.calendarnew.ArrayAdapterForCalendar
import com.bellenor.obdenia.utils.CommonUtils
import eu.obdenia.app.databinding.FragmentChangeOrderCalendarBinding
import org.joda.time.DateTime
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class ChangeOrderCalendarFragment : BaseFragment(),
    ArrayAdapterForCalendar.CalendarAdapterInterface {

    private var _binding: FragmentChangeOrderCalendarBinding? = null
    /**
     * Nullable, so every use below goes through a safe call and does nothing when no view is
     * inflated.
     */
    private val binding get() = _binding

    private val model: ChangeOrderViewModel by sharedViewModel()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentChangeOrderCalendarBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupListeners()
        // Runs before setupObservers so the RecyclerView is styled and sized before any adapter is
        // attached.
        setupData(view)
        setupObservers(view)
    }

    private fun setupListeners() = binding?.let {
        it.backLeftButton.setOnClickListener { activity?.onBackPressedDispatcher?.onBackPressed() }
    }

    private fun setupData(view: View) {
        binding?.let {
            it.rvCalendar.background = CommonUtils.getTransparentDrawable(view.context)
            // Keeps up to four off-screen item views ready to reuse without rebinding.
            it.rvCalendar.setItemViewCacheSize(4)
        }
    }

    private fun setupObservers(view: View) {
        model.date.observe(viewLifecycleOwner) { date ->
                date?.let {
                    // The calendar adapter is only created once, on the first date received
                    if (binding?.rvCalendar?.adapter == null) {
                        // A mutable copy, so adding months leaves the observed date untouched;
                        // Joda clamps the day, so the 31st plus one month lands on the next
                        // month's last day.
                        val dateStart = date.toMutableDateTime()
                        dateStart.addMonths(OrderDetailActivityNew.AVAILABLE_MONTHS_IN_ADVANCE)
                        val endDate = dateStart.toDateTime()
                        val calendar =
                            ArrayAdapterForCalendar(view.context, null, null, null, null, null, null, null, null, null,
                                date, endDate, DateTime.now(),
                                binding?.rvCalendar, this,
                                arrayListOf(-1), false)
                        binding?.rvCalendar?.adapter = calendar
                    }
                }
        }
    }

    /**
     * Called back by the adapter, which received this fragment as its interface; the model is
     * updated before going back so the previous screen sees the new date.
     */
    override fun dateWasChosen(chosenDate: DateTime) {
        model.setNewDate(chosenDate)
        activity?.onBackPressedDispatcher?.onBackPressed()
    }
}
