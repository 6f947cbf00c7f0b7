/*
 * Shows a paged list of orders with "currents" and "archive" tabs and a search field, all driven
 * by a shared OrdersViewModel. Its query LiveData holds a pair: the search text and a flag that is
 * true for the currents tab. Typing and tab taps post new pairs to query. The query observer
 * restyles the tabs, while the orders observer feeds PagingData into OrdersAdapter. Every detail
 * screen opens through one activity-result launcher, whose callback may show an advertising dialog
 * once.
 */
package com.bellenor.obdenia.activity.main.fragments.orders

import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.navigation.fragment.navArgs
import androidx.paging.LoadState
import com.bellenor.obdenia.activity.base.BaseFragment
import com.bellenor.obdenia.activity.order.OrderDetailActivityNew
import com.bellenor.obdenia.activity.orders.OrderDelegate
import com.bellenor.obdenia.activity.orders.OrderInfo
import com.bellenor.obdenia.activity.orders.OrdersAdapter
import com.bellenor.obdenia.repo.models.ResultEntity
import com.bellenor.obdenia.utils.hideKeyboard2
import eu.obdenia.app.R
import eu.obdenia.app.databinding.FragmentOrdersBinding
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

/**
 * Implements OrderDelegate so that OrdersAdapter, built with this fragment, can report row taps
 * through onClick.
 */
class OrdersFragment : BaseFragment(), OrderDelegate {

    /**
     * Set in onCreateView; every use goes through the nullable binding getter with safe calls, so
     * a missing view turns each UI update into a no-op.
     */
    private var _binding: FragmentOrdersBinding? = null

    private var adapter: OrdersAdapter? = null

    /**
     * Guards the advertising dialog so it appears at most once per fragment instance; it is not
     * saved in the Bundle, so recreation resets it.
     */
    private var adWasShown = false
    /**
     * Prevents the detail screen from being launched again from the navigation args.
     */
    private var detailLaunched = false
    private val binding get() = _binding

    /**
     * Koin's sharedViewModel scopes the model to the host activity, so the query and tab state are
     * shared beyond this fragment's view.
     */
    private val model: OrdersViewModel by sharedViewModel()
    private val args: OrdersFragmentArgs by navArgs()

    /**
     * These are process-wide static fields shared by all instances. The result callback acts only
     * when orderIdForPay is non-empty, and clears both fields after showing the dialog.
     */
    companion object {
        var orderIdForPay: String = ""
        var orderGooglePay: Boolean = false
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _binding = FragmentOrdersBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A restored state means the args-driven launch already happened before recreation, so it
        // is marked done to avoid opening the detail twice.
        if (savedInstanceState != null) detailLaunched = true
        initViews(view)
        initListeners(view)
        initObservers(view)
        setBackDispatcher()
    }

    /**
     * Registered as a property initializer so that registration precedes the STARTED state, as the
     * Activity Result API requires. The callback ignores the result code. For example, with a
     * non-empty ad title, adWasShown false and orderIdForPay "42", the dialog shows; a second
     * return finds adWasShown true and does nothing.
     */
    private val orderDetail =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            Log.i("zxcxczczxc", "${adWasShown}  ${args.orderResponse?.reklama?.title}")
            Log.i("zxcxczczxc", "${orderIdForPay}  ${orderGooglePay}")
            if (args.orderResponse?.reklama?.title?.isNotEmpty() == true && !adWasShown && orderIdForPay.isNotEmpty()) {
                val advertasing = DialogOrderAdvertasing().apply {
                    order = args.orderResponse?.reklama
                }
                advertasing.show(parentFragmentManager, "order_dialog")
                adWasShown = true
                orderIdForPay = ""
                orderGooglePay = false
            }
        }

    private fun initViews(view: View) {
        adapter = OrdersAdapter(this, true)
        // After a refresh finishes with zero items while the query text is non-empty, a not-found
        // alert opens. An empty query never triggers it.
        adapter?.addLoadStateListener {
            if (it.refresh is LoadState.NotLoading) {
                val query = model.query.value?.first
                if (adapter?.itemCount == 0 && !TextUtils.isEmpty(query)) openInfoAlert(getString(R.string.error_order_not_found), null)
            }
        }
        binding?.rvContent?.adapter = adapter

        // When the fragment is opened with an order in its args, the detail screen is launched
        // once, right away, and its result drives the ad check above.
        if (args.orderInfo != null && !detailLaunched) {
            detailLaunched = true
            Log.i("zxcxvvxcvxcv_args", args.orderInfo?.orderId.toString())
            orderDetail.launch(
                OrderDetailActivityNew.createIntent(view.context, args.orderInfo, true, false, args.orderResponse)
            )
        }
    }

    private fun initListeners(view: View) {
        binding?.ivBack?.setOnClickListener {
            back(view.context)
        }

        binding?.ivShare?.setOnClickListener {
            shareApp()
        }

        binding?.vCurrents?.setOnClickListener {
            hideKeyboard2(binding?.etSearch)
            // Keeps the current search text and switches only the tab flag. postValue delivers the
            // change asynchronously on the main thread.
            model.query.postValue(Pair(model.query.value?.first ?: "", true))
        }

        binding?.vArchive?.setOnClickListener {
            hideKeyboard2(binding?.etSearch)
            model.query.postValue(Pair(model.query.value?.first ?: "", false))
        }

        // The find button, shown only with the empty state, hides the keyboard and navigates back.
        binding?.vFind?.setOnClickListener {
            hideKeyboard2(binding?.etSearch)
            back(view.context)
        }

        binding?.etSearch?.addTextChangedListener(object: TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // Only text longer than two characters is sent, so "ab" posts "" and searching
                // starts at three characters. The tab flag is kept, defaulting to true when no
                // value exists yet.
                val new = s?.toString()?.takeIf { it.length > 2 } ?: ""
                model.query.postValue(Pair(new, model.query.value?.second ?: true))
            }

            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {

            }
        })
    }

    private fun initObservers(view: View) {
        val font1 = ResourcesCompat.getFont(view.context, R.font.new_style_regular)
        val font2 = ResourcesCompat.getFont(view.context, R.font.new_style_semi_bold)

        model.orders.observe(viewLifecycleOwner) {
            // Paging collection is tied to the fragment's lifecycle rather than
            // viewLifecycleOwner.
            adapter?.submitData(lifecycle, it)
        }

        model.query.observe(viewLifecycleOwner) {
            // true styles the currents tab as selected; false or a null pair falls through to
            // archive styling.
            if (it?.second == true) {
                binding?.tvCurrents?.setTextColor(ContextCompat.getColor(view.context, R.color.nav_text_select_3))
                binding?.tvCurrents?.typeface = font2

                binding?.tvArchive?.setTextColor(ContextCompat.getColor(view.context, R.color.orders_tab))
                binding?.tvArchive?.typeface = font1

                binding?.vCurrentsIndicator?.visibility = View.VISIBLE
                binding?.vArchiveIndicator?.visibility = View.GONE
            } else {
                binding?.tvCurrents?.setTextColor(ContextCompat.getColor(view.context, R.color.orders_tab))
                binding?.tvCurrents?.typeface = font1

                binding?.tvArchive?.setTextColor(ContextCompat.getColor(view.context, R.color.nav_text_select_3))
                binding?.tvArchive?.typeface = font2

                binding?.vCurrentsIndicator?.visibility = View.GONE
                binding?.vArchiveIndicator?.visibility = View.VISIBLE
            }

            // The tabs stay visible only while the search text is empty or null; the != false
            // check treats null as empty.
            binding?.vTabs?.visibility = if (it?.first?.isEmpty() != false) View.VISIBLE else View.GONE
        }

        model.emptyStatus.observe(viewLifecycleOwner) {
            // Values 1, 2 and 3 pick the empty-state texts for all orders, currents and archive.
            // Any other value, including null, hides both the empty view and the find button.
            when (it) {
                1 -> {
                    // Visibility is only switched when the empty view is not already shown, while
                    // the texts are updated on every emission.
                    if (binding?.vEmptyRoot?.vEmpty?.visibility != View.VISIBLE) {
                        binding?.vEmptyRoot?.vEmpty?.visibility = View.VISIBLE
                        binding?.vFind?.visibility = View.VISIBLE
                    }
                    binding?.vEmptyRoot?.tvEmptyTitle?.text = getString(R.string.nav_orders_orders_empty_all_title)
                    binding?.vEmptyRoot?.tvEmptyDesc?.text = getString(R.string.nav_orders_orders_empty_all_desc)
                }
                2 -> {
                    if (binding?.vEmptyRoot?.vEmpty?.visibility != View.VISIBLE) {
                        binding?.vEmptyRoot?.vEmpty?.visibility = View.VISIBLE
                        binding?.vFind?.visibility = View.VISIBLE
                    }
                    binding?.vEmptyRoot?.tvEmptyTitle?.text = getString(R.string.nav_orders_orders_empty_currents_title)
                    binding?.vEmptyRoot?.tvEmptyDesc?.text = getString(R.string.nav_orders_orders_empty_currents_desc)
                }
                3 -> {
                    if (binding?.vEmptyRoot?.vEmpty?.visibility != View.VISIBLE) {
                        binding?.vEmptyRoot?.vEmpty?.visibility = View.VISIBLE
                        binding?.vFind?.visibility = View.VISIBLE
                    }
                    binding?.vEmptyRoot?.tvEmptyTitle?.text = getString(R.string.nav_orders_orders_empty_archive_title)
                    binding?.vEmptyRoot?.tvEmptyDesc?.text = getString(R.string.nav_orders_orders_empty_archive_desc)
                }

                else -> {
                    binding?.vEmptyRoot?.vEmpty?.visibility = View.GONE
                    binding?.vFind?.visibility = View.GONE
                }
            }
        }

        // Order results are observed but not acted upon
        model.orderResult.observe(viewLifecycleOwner) {
            when (it) {
                is ResultEntity.Loading -> {
                }
                is ResultEntity.Error -> {
                }
                is ResultEntity.Success -> {
                }
                else -> {}
            }
        }
    }

    /**
     * Uses the same launcher as the args-driven launch, so returning from a tapped order also runs
     * the advertising check. Nothing launches when the fragment has no context.
     */
    override fun onClick(order: OrderInfo) {
        context?.let { OrderDetailActivityNew.createIntent(it, order, false, false, null) }
            ?.also { orderDetail.launch(it) }
    }

}
