/*
 * Shows a support screen that lists contact items from a view model shared with the hosting
 * activity, and turns taps on those items into outgoing intents or a dialog. The view is inflated
 * first, then listeners and an observer are attached. Each list the observer receives replaces the
 * recycler adapter with a new one. Block items open an external chat target chosen by the stored
 * language code, the chat item opens an in-app web view chosen by region, and the button item
 * shows a phone dialog unless one is already open.
 */
package com.bellenor.obdenia.activity.main.fragments.more

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.bellenor.obdenia.activity.base.BaseFragment
import com.bellenor.obdenia.activity.main.adapter.ClickItem
import com.bellenor.obdenia.activity.main.adapter.IAdapterItem
import com.bellenor.obdenia.activity.main.adapter.ObdeniaAdapter
import com.bellenor.obdenia.activity.main.adapter.items.BlockItemAdapterItem
import com.bellenor.obdenia.activity.main.adapter.items.ButtonAdapterItem
import com.bellenor.obdenia.activity.search.SearchActivityMainScreen
import com.bellenor.obdenia.common.GlobalContext
import eu.obdenia.app.R
import eu.obdenia.app.databinding.FragmentMoreSupportBinding
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class MoreSupportFragment : BaseFragment() {

    /**
     * Set in onCreateView; every access goes through the nullable getter below, so calls made
     * while no binding is held do nothing.
     */
    private var _binding: FragmentMoreSupportBinding? = null
    private val binding get() = _binding
    /**
     * Obtained with sharedViewModel, so the instance is scoped to the activity and shared with
     * other fragments that request the same type.
     */
    private val model: MoreViewModel by sharedViewModel()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _binding = FragmentMoreSupportBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initListeners()
        // Runs after onCreateView so the binding and viewLifecycleOwner exist; the view is passed
        // on for the context that the item handlers use.
        initObservers(view)
    }

    private fun initListeners() {
        // Back goes through the activity's dispatcher, so any registered back callbacks take part
        // in handling it.
        binding?.ivBack?.setOnClickListener { activity?.onBackPressedDispatcher?.onBackPressed() }
        binding?.ivShare?.setOnClickListener { shareApp() }
    }

    private fun initObservers(view: View) {
        val supportItems = model.supportItems
        // Observing with viewLifecycleOwner ties updates to the view's lifetime; a null list
        // yields an adapter over an empty list.
        supportItems.observe(viewLifecycleOwner) { items ->
            binding?.rvContent?.adapter = ObdeniaAdapter(
                this,
                items ?: listOf(),
                action@{ item, _, _ ->
                    when (item) {
                        is BlockItemAdapterItem -> {
                            when (item.item) {
                                // Each of the four SUPPORT_ chat cases builds an ACTION_VIEW
                                // intent whose URI depends on whether the current language code
                                // equals "be"; within a case the two branches differ only in that
                                // URI.
                                ClickItem.SUPPORT_VIBER -> {
                                    // Viber account deep link
                                    val viberIntent = if (GlobalContext.get().sharedPrefDb.currentLanguageCodeWithoutDef == "be")
                                        Intent(Intent.ACTION_VIEW, Uri.parse("viber://pa?chatURI=examplechatone"))
                                    else
                                        Intent(Intent.ACTION_VIEW, Uri.parse("viber://pa?chatURI=examplechattwo"))
                                    // Only this case asks the package manager for a handler first,
                                    // so without a matching app the tap does nothing; the other
                                    // three chat cases rely on their catch when the start fails.
                                    if (viberIntent.resolveActivity(view.context.packageManager) != null) {
                                        try {
                                            startActivity(viberIntent)
                                        } catch (ex: Exception) {
                                            ex.printStackTrace()
                                        }
                                    }
                                }
                                ClickItem.SUPPORT_WHATSAPP -> {
                                    // WhatsApp account deep link
                                    val watsAppIntent = if (GlobalContext.get().sharedPrefDb.currentLanguageCodeWithoutDef == "be")
                                        Intent(Intent.ACTION_VIEW, Uri.parse("https://wa.me/15550100000"))
                                    else
                                        Intent(Intent.ACTION_VIEW, Uri.parse("https://wa.me/15550100000"))
                                    // Exceptions from startActivity, such as no activity being
                                    // able to handle the URI, are printed and not rethrown, so a
                                    // failed start does not leave this handler.
                                    try {
                                        startActivity(watsAppIntent)
                                    } catch (ex: Exception) {
                                        ex.printStackTrace()
                                    }
                                }
                                ClickItem.SUPPORT_TELEGRAM -> {
                                    // Telegram account deep link
                                    val telegramIntent = if (GlobalContext.get().sharedPrefDb.currentLanguageCodeWithoutDef == "be")
                                        Intent(Intent.ACTION_VIEW, Uri.parse("https://t.me/example_support_one_bot"))
                                    else
                                        Intent(Intent.ACTION_VIEW, Uri.parse("https://t.me/example_support_two_bot"))
                                    try {
                                        startActivity(telegramIntent)
                                    } catch (ex: Exception) {
                                        ex.printStackTrace()
                                    }
                                }
                                ClickItem.SUPPORT_MESSENGER -> {
                                    // Messenger account deep link
                                    val messengerIntent = if (GlobalContext.get().sharedPrefDb.currentLanguageCodeWithoutDef == "be")
                                        Intent(Intent.ACTION_VIEW, Uri.parse("https://m.me/100000000000001"))
                                    else
                                        Intent(Intent.ACTION_VIEW, Uri.parse("https://m.me/100000000000002"))
                                    try {
                                        startActivity(messengerIntent)
                                    } catch (ex: Exception) {
                                        ex.printStackTrace()
                                    }
                                }
                                // Opens an in-app web view instead of an external app; the URL
                                // depends on whether the chosen region equals 103, and the title
                                // comes from a string resource. Nothing happens when the fragment
                                // has no activity.
                                ClickItem.SUPPORT_CHAT -> {
                                    activity?.let { activity ->
                                        SearchActivityMainScreen.openWebViewWithLink(
                                            activity as Activity,
                                            if (GlobalContext.get().getChoosenRegion(view.context) == 103) "https://support-one.example/online/by" else "https://me.inboost.ai/web/examplebot",
                                            getString(R.string.online_support_text)
                                        )
                                    }
                                }
                                else -> {}
                            }
                        }
                        is ButtonAdapterItem -> openPhones()
                    }
                    // The lambda returns true for every item, whichever branch ran.
                    true
                }
            )
        }
    }

    /**
     * Prevents stacking dialogs: if a MorePhonesFragment is already among the child fragments, the
     * method returns without showing another.
     */
    private fun openPhones() {
        for (fragment in childFragmentManager.fragments) {
            if (fragment is MorePhonesFragment)
                return
        }

        // Shown through childFragmentManager so the scan above finds it on later taps.
        MorePhonesFragment.getInstance().show(childFragmentManager, "MorePhonesFragment")
    }
}
