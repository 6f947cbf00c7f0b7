/*
 * Shows a full-screen dialog that offers up to three kinds of order change: time or route, seat,
 * and passengers. getInstance packs the route, search item, seat flag, change list and order id
 * into the arguments. onViewCreated reads them back and shows only the options that match the
 * change pairs. Each option passes everything to the host BaseKtActivity's startChange with its
 * own index, then dismisses the dialog.
 */
package com.bellenor.obdenia.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import com.bellenor.obdenia.activity.base.BaseKtActivity
import com.bellenor.obdenia.activity.search.SearchResultsItemClass
import com.bellenor.obdenia.api.ApiGetOrder.ApiOrderRoute
import eu.obdenia.app.R

class ChangeOrderDialog : AppCompatDialogFragment(){
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val view = inflater.inflate(R.layout.fragment_change_order, container, false)
        // The window is styled before the view is returned: no title bar, a transparent background
        // and status bar, and drawing behind the system bars.
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog?.window?.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        dialog?.window?.statusBarColor = ContextCompat.getColor(inflater.context, android.R.color.transparent)
        dialog?.window?.decorView?.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        setCancelable(true)
        return view
    }

    override fun onStart() {
        super.onStart()
        // This is set in onStart, once the dialog window exists, so the transparent layout fills
        // the whole screen.
        dialog?.window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val close = view.findViewById<View>(R.id.info_alert_up_close_button)
        val time = view.findViewById<View>(R.id.info_alert_time)
        val seat = view.findViewById<View>(R.id.info_alert_seat)
        val pax = view.findViewById<View>(R.id.info_alert_pax)

        // From Android 13 the typed getters are used. Older versions use the untyped call and a
        // cast. A missing argument gives null.
        val route = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arguments?.getParcelable(ROUTE,
                        ApiOrderRoute::class.java)
        } else {
            arguments?.getParcelable(ROUTE) as ApiOrderRoute?
        }

        val change = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arguments?.getSerializable(ITEM,
                SearchResultsItemClass::class.java)
        } else {
            arguments?.getSerializable(ITEM) as? SearchResultsItemClass
        }

        val changes = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arguments?.getSerializable(CHANGES,
                ChangesWrapper::class.java)
        } else {
            arguments?.getSerializable(CHANGES) as? ChangesWrapper
        }

        Log.e("okh", "${changes}")


        // Matching is by substring on each pair's second value, and the seat option also needs the
        // seat flag. For example, with pairs (a, "seat") and (b, "date") and the flag false, seat
        // and passengers are hidden and time is shown.
        seat?.visibility =  if(arguments?.getBoolean(SEAT, false) == true && changes?.data?.any{ it.second.contains("seat") } == true) View.VISIBLE else View.GONE

        pax?.visibility = if(changes?.data?.any{ it.second.contains("passenger") } == true) View.VISIBLE else View.GONE

        // Both date and route changes show the time option.
        time?.visibility = if(changes?.data?.any{ it.second.contains("date") } == true || changes?.data?.any{ it.second.contains("route") } == true) View.VISIBLE else View.GONE

        close?.setOnClickListener { dismiss() }
        // The options pass 0 for time, 1 for seat and 2 for passengers. If the host is not a
        // BaseKtActivity nothing starts, but the dialog still closes.
        time?.setOnClickListener {
            (activity as? BaseKtActivity)?.apply {
                    startChange(route, change, 0, changes, arguments?.getString(ORDER))
                }
            dismiss()
        }

        seat?.setOnClickListener {
            (activity as? BaseKtActivity)?.apply {
                    startChange(route, change, 1, changes, arguments?.getString(ORDER))
                }
            dismiss()
        }

        pax?.setOnClickListener {
            (activity as? BaseKtActivity)?.apply {
                    startChange(route, change, 2, changes, arguments?.getString(ORDER))
                }
            dismiss()
        }
    }

    override fun show(manager: FragmentManager, tag: String?) {
        // Any exception thrown while showing is caught and dropped, so callers never see a failed
        // show.
        try {
            super.show(manager, tag)
        } catch (e: Exception) {

        }
    }
    companion object {
        /**
         * getInstance and onViewCreated share these keys, so both sides must use the same ones.
         */
        private const val ROUTE = "route.extra"
        private const val ITEM = "item.extra"
        private const val CHANGES = "changes.extra"
        private const val SEAT = "seat.extra"
        private const val ORDER = "order.extra"

        /**
         * The change list is stored as a ChangesWrapper so onViewCreated can read it back as one
         * Serializable type.
         */
        fun getInstance(route: ApiOrderRoute, item: SearchResultsItemClass, hasSeat: Boolean, changes: List<Pair<String, String>>, order: String) =
            ChangeOrderDialog().apply {
                this.arguments = bundleOf(
                    ROUTE to route,
                    ITEM to item,
                    SEAT to hasSeat,
                    CHANGES to ChangesWrapper(changes),
                    ORDER to order
                )
            }
    }
}
