/*
 * Shows the "More" screen: a list of menu entries that open dialogs, other screens, navigation
 * destinations or web pages, and a lookup flow that turns a searched ticket into an order detail
 * screen. The list and the lookup both come from a view model held by the host activity, and are
 * observed once the view exists. When that model emits a ticket pair, the fragment asks it to load
 * the order, then reacts to the loading, success and error results. On success the order is mapped
 * to an order info object and the detail screen is started for a result.
 */
package com.bellenor.obdenia.activity.main.fragments.more

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import com.bellenor.obdenia.activity.WebViewOpenSourceActivity
import com.bellenor.obdenia.activity.base.BaseFragment
import com.bellenor.obdenia.activity.base.FaqActivity
import com.bellenor.obdenia.activity.main.adapter.ClickItem
import com.bellenor.obdenia.activity.main.adapter.DataItem
import com.bellenor.obdenia.activity.main.adapter.ObdeniaAdapter
import com.bellenor.obdenia.activity.main.adapter.items.BlockItemAdapterItem
import com.bellenor.obdenia.activity.main.adapter.items.SingleBlockAdapterItem
import com.bellenor.obdenia.activity.main.adapter.items.TextAdapterItem
import com.bellenor.obdenia.activity.order.OrderDetailActivityNew
import com.bellenor.obdenia.activity.orders.OrderInfo
import com.bellenor.obdenia.activity.search.ParcelDialogFragment
import com.bellenor.obdenia.api.ApiGetOrder
import com.bellenor.obdenia.repo.models.ResultEntity
import com.bellenor.obdenia.utils.CommonUtils
import com.google.common.collect.ImmutableList
import eu.obdenia.app.BuildConfig
import eu.obdenia.app.R
import eu.obdenia.app.databinding.FragmentMoreBinding
import org.joda.time.DateTime
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class MoreFragment : BaseFragment() {
    private var _binding: FragmentMoreBinding? = null
    /**
     * Nullable, so every use goes through safe calls; it stays null until onCreateView inflates
     * the layout.
     */
    private val binding: FragmentMoreBinding? get() = _binding

    /**
     * Koin's sharedViewModel scopes the model to the host activity, so other fragments of that
     * activity get the same instance.
     */
    private val model by sharedViewModel<MoreViewModel>()
    private var modalFlag = 0
    /**
     * Receives the result of the order detail screen started from the success branch below.
     */
    private val orderDetail = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        // Both extras are read through a safe call, so a result with no intent leaves them null
        // and the boolean check below fails.
        val orderAttemptToPaid = it.data?.getBooleanExtra("ORDER_ATTEMPT_TO_PAID", false)
        val orderPaidId = it.data?.getStringExtra("ORDER_PAID_ID")
        if (orderAttemptToPaid == true) {
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Views are set up first, so the loading views are registered with the base class before
        // any Loading result can arrive.
        initViews()
        initListeners(view)
        initObservers(view)
        setBackDispatcher()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _binding = FragmentMoreBinding.inflate(inflater, container, false)
        return binding?.root
    }

    private fun initViews() {
        setLoadingBg(binding?.vLoadingBg)
        setLoadingProgress(binding?.vLoading)
    }

    private fun initListeners(view: View) {
        binding?.ivBack?.setOnClickListener { _ -> back(view.context) }
        binding?.ivShare?.setOnClickListener { shareApp() }
    }

    private fun initObservers(view: View) {
        model.ticketToSearch.observe(viewLifecycleOwner) {
            // A null pair passes null for both values to getOrder.
            model.getOrder(it?.first, it?.second)
        }
        model.orderResult.observe(viewLifecycleOwner) {
            when (it) {
                is ResultEntity.Loading -> showLoader()
                is ResultEntity.Success -> {
                    hideLoader()

                    // A null error list counts as no errors, so the order is built from the data.
                    if (it.data.errors?.isNotEmpty() == true) {
                        // ak je chyba
                        this.openInfoAlert(getString(R.string.error_order_not_found_wtf_version), null)
                    } else {
                        val newOrder = ApiGetOrder.ApiOrder(it.data)

                        // Takes the trip of each route in route order and copies it into an
                        // immutable list.
                        val trips = ImmutableList.copyOf(newOrder.routes.map { it.trip })
                        val orderInfo = OrderInfo(
                            newOrder.orderId,
                            newOrder.security,
                            newOrder.price,
                            trips,
                            newOrder.status,
                            newOrder.reservationUntil,
                            DateTime(),
                            "bonus_eur", "bonus_eur_pay",
                        )

                        // Launched through orderDetail, so the screen's result comes back to the
                        // callback above.
                        orderDetail.launch(OrderDetailActivityNew.createIntent(view.context, orderInfo, false, false, null))
                    }
                }
                is ResultEntity.Error -> {
                    hideLoader()
                    // Only an explicit true selects the alert; false or null fire both model error
                    // triggers instead.
                    if (BuildConfig.CUSTOM_MODE == true) {
                        this.openInfoAlert(getString(R.string.error_order_not_found_wtf_version), null)
                    } else {
                        model.triggerErrorOpenTicket()
                        model.triggerErrorSearchTicket()
                    }
                }
                else -> {
                    hideLoader()
                }
            }
        }

        // A new adapter is built for each emitted list; a null list shows an empty one.
        model.moreItems.observe(this.viewLifecycleOwner) { moreItems ->
            binding?.rvContent?.adapter = ObdeniaAdapter(this, moreItems ?: listOf()) { item, _, _ ->
                when (item) {
                    is BlockItemAdapterItem -> {
                        when (item.item) {
                            ClickItem.TICKET_SEARCH -> {
                                // The flag picks the dialog in openSearch: 1 for ticket search, 2
                                // for open ticket registration.
                                modalFlag = 1
                                openSearch(modalFlag)
                            }
                            ClickItem.TICKET_REGISTER -> {
                                modalFlag = 2
                                openSearch(modalFlag)
                            }
                            ClickItem.PARCEL ->  openParcels()
                            ClickItem.FAQ -> startActivity(Intent(view.context, FaqActivity::class.java))
                            ClickItem.SUPPORT -> navigate(MoreFragmentDirections.actionMoreSupport())
                            ClickItem.CONTACTS -> navigate(MoreFragmentDirections.actionMoreContacts())
                            ClickItem.LANGUAGE -> navigate(MoreFragmentDirections.actionMoreLang())
                            ClickItem.CURRENCY -> navigate(MoreFragmentDirections.actionMoreCurrency())
                            ClickItem.FACEBOOK -> CommonUtils.openWebPage(view.context, model.facebookLink)
                            ClickItem.INSTAGRAM -> CommonUtils.openWebPage(view.context, model.instagramLink)
                            ClickItem.TELEGRAM -> CommonUtils.openWebPage(view.context, model.telegramLink)
                            ClickItem.YOUTUBE -> CommonUtils.openWebPage(view.context, model.youtubeLink)
                            else -> {
                                // nothing
                            }
                        }
                    }
                    is SingleBlockAdapterItem -> {
                        when (item.item) {
                            ClickItem.PRIVACY -> CommonUtils.openWebPage(view.context, model.policyLink)
                            ClickItem.RATING -> CommonUtils.openObdeniaOnGooglePlay(view.context)
                            ClickItem.CONSENTS -> openPrivacySettings()
                            else -> { }
                        }
                    }
                    is TextAdapterItem -> {
                        when (item.data) {
                            DataItem.OPEN_SOURCE -> startActivity(Intent(view.context, WebViewOpenSourceActivity::class.java))
                            DataItem.WEB -> CommonUtils.openWebPage(view.context, model.webLink)
                            else -> { }
                        }
                    }
                }
                // The click handler returns true for every item, including those no branch
                // matches.
                true
            }
        }
    }

    private fun openParcels() {
        var isDialogShowing = false
        // Looks through the child fragments for a parcel dialog that is already there, so a repeat
        // tap does not stack a second one.
        for (fragment in childFragmentManager.fragments) {
            if(fragment is ParcelDialogFragment) {
                isDialogShowing = true
                break
            }
        }
        if(!isDialogShowing) {
            val parcelDialog = ParcelDialogFragment()
            // The tag given here is what the child fragment manager stores the dialog under.
            parcelDialog.show(childFragmentManager, "ParcelDialogFragment")
        }
    }

    private fun openSearch(flag: Int) {
        // Any flag other than 1 or 2 opens nothing.
        when (flag) {
            1 -> {
                // The model call runs before the dialog is created, so anything it changes is in
                // place when the dialog first appears.
                model.triggerErrorSetDefValSearchTicket()
                MoreSearchTicketFragment.getInstance().show(childFragmentManager, "MoreSearchTicketFragment")
            }
            2 -> {
                // As above, the model is updated before the registration dialog is created.
                model.triggerErrorSetDefValOpenTicket()
                RegisterOpenTicketFragment.getInstance().show(childFragmentManager, "RegisterOpenTicketFragment")
            }
            else -> {
                //nothing
            }
        }
    }

    private fun openPrivacySettings() {
        var isDialogShowing = false
        // Same duplicate check as openParcels, applied to the privacy settings dialog.
        for (fragment in childFragmentManager.fragments) {
            if(fragment is MorePrivacySettingsFragment) {
                isDialogShowing = true
                break
            }
        }
        if(!isDialogShowing) {
            MorePrivacySettingsFragment.getInstance().show(childFragmentManager, "MorePrivacySettingsFragment")
        }
    }
}
