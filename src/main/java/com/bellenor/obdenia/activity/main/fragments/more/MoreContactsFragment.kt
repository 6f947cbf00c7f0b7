/*
 * Lists the support contact options held by the shared MoreViewModel and turns a tap on one into
 * navigation or an external intent. onViewCreated wires the back button, then observes
 * contactItems. Each emission builds a fresh ObdeniaAdapter whose click callback switches on the
 * tapped item's ClickItem. Office entries navigate with a country argument, and messaging, mail
 * and chat entries pick a target by the stored language code or chosen region and launch it. A
 * button item opens the support screen instead.
 */
package com.bellenor.obdenia.activity.main.fragments.more

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.bellenor.obdenia.activity.base.BaseFragment
import com.bellenor.obdenia.activity.main.adapter.ClickItem
import com.bellenor.obdenia.activity.main.adapter.ObdeniaAdapter
import com.bellenor.obdenia.activity.main.adapter.items.BlockItemAdapterItem
import com.bellenor.obdenia.activity.main.adapter.items.ButtonAdapterItem
import com.bellenor.obdenia.activity.search.SearchActivityMainScreen
import com.bellenor.obdenia.common.GlobalContext
import eu.obdenia.app.R
import eu.obdenia.app.databinding.FragmentMoreContactsBinding
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class MoreContactsFragment : BaseFragment() {

    /**
     * Set in onCreateView. Views are reached through the nullable getter, so calls made when there
     * is no binding do nothing.
     */
    private var _binding: FragmentMoreContactsBinding? = null
    private val binding: FragmentMoreContactsBinding? get() = _binding
    private val model: MoreViewModel by sharedViewModel()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _binding = FragmentMoreContactsBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initListeners()
        initObservers(view)
    }

    private fun initListeners() {
        binding?.ivBack?.setOnClickListener {
            // Sending the back press through the activity dispatcher lets any registered back
            // callbacks run before the default pop.
            activity?.onBackPressedDispatcher?.onBackPressed()
        }
    }

    private fun initObservers(view: View) {
        // Observing with viewLifecycleOwner ties the observer to this view, so it stops when the
        // view is destroyed and a recreated view registers a new one. Each emission replaces the
        // whole adapter, and a null list is shown as empty.
        model.contactItems.observe(viewLifecycleOwner) { items ->
            binding?.rvContent?.adapter = ObdeniaAdapter(this, items ?: emptyList()) { item, _, _ ->
                if (item is BlockItemAdapterItem) {
                    // Only BlockItemAdapterItem entries reach this switch. ClickItem values not
                    // listed fall into the empty else branch and do nothing.
                    when (item.item) {
                        // Both office entries use the same destination; only the country argument
                        // differs.
                        ClickItem.OFFICE_CZ -> navigate(MoreContactsFragmentDirections.actionMoreOffice("cz"))
                        ClickItem.OFFICE_UA -> navigate(MoreContactsFragmentDirections.actionMoreOffice("ua"))
                        ClickItem.SUPPORT_WHATSAPP -> {
                            // Each external channel picks its target from the language code stored
                            // in sharedPrefDb. A code of "be" selects the first target and any
                            // other value selects the second.
                            val intent: Intent = if (GlobalContext.get().sharedPrefDb.currentLanguageCodeWithoutDef == "be") {
                                Intent(Intent.ACTION_VIEW, Uri.parse("https://wa.me/420000000000"))
                            } else {
                                Intent(Intent.ACTION_VIEW, Uri.parse("https://wa.me/420000000000"))
                            }
                            // Any failure to start the activity, such as no installed app handling
                            // the intent, is caught and only logged, so the tap has no visible
                            // effect.
                            try {
                                startActivity(intent)
                            } catch (ex: Exception) {
                                ex.printStackTrace()
                            }
                        }
                        ClickItem.SUPPORT_VIBER -> {
                            val intent: Intent =  if (GlobalContext.get().sharedPrefDb.currentLanguageCodeWithoutDef == "be") {
                                Intent(Intent.ACTION_VIEW, Uri.parse("viber://pa?chatURI=assistdeskone"))
                            } else {
                                Intent(Intent.ACTION_VIEW, Uri.parse("viber://pa?chatURI=assistdesktwo"))
                            }
                            // Unlike the other channels, this one first checks that some installed
                            // activity can handle the intent and does nothing when none can.
                            val manager = view.context.packageManager
                            val info = intent.resolveActivity(manager)
                            if (info != null) {
                                try {
                                    startActivity(intent)
                                } catch (ex: Exception) {
                                    ex.printStackTrace()
                                }
                            }
                        }
                        ClickItem.SUPPORT_TELEGRAM -> {
                            val intent: Intent = if (GlobalContext.get().sharedPrefDb.currentLanguageCodeWithoutDef == "be") {
                                Intent(Intent.ACTION_VIEW, Uri.parse("https://t.me/assist_desk_one_bot"))
                            } else {
                                Intent(Intent.ACTION_VIEW, Uri.parse("https://t.me/assist_desk_two_bot"))
                            }
                            try {
                                startActivity(intent)
                            } catch (ex: Exception) {
                                ex.printStackTrace()
                            }
                        }
                        ClickItem.SUPPORT_MESSENGER -> {
                            val intent: Intent = if (GlobalContext.get().sharedPrefDb.currentLanguageCodeWithoutDef == "be") {
                                Intent(Intent.ACTION_VIEW, Uri.parse("https://m.me/100000000000001"))
                            }else {
                                Intent(Intent.ACTION_VIEW, Uri.parse("https://m.me/100000000000002"))
                            }
                            try {
                                startActivity(intent)
                            } catch (ex: Exception) {
                                ex.printStackTrace()
                            }
                        }
                        // ACTION_SENDTO with a mailto URI is offered only to mail apps rather than
                        // to every sharing target.
                        ClickItem.SUPPORT_MAIL -> {
                            val intent: Intent =  if (GlobalContext.get().sharedPrefDb.currentLanguageCodeWithoutDef == "be") {
                                Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:info@support-one.example"))
                            }else {
                                Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:info@support-two.example"))
                            }
                            try {
                                startActivity(intent)
                            } catch (ex: Exception) {
                                ex.printStackTrace()
                            }
                        }
                        ClickItem.SUPPORT_CHAT -> {
                            // This needs a live activity. When the fragment is detached, activity
                            // is null and the tap is ignored.
                            activity?.let {
                                // Here the chat address depends on the chosen region id rather
                                // than on the language code, and the page title comes from the
                                // online support string resource.
                                SearchActivityMainScreen.openWebViewWithLink(it, if (GlobalContext.get().getChoosenRegion(view.context) == 103) "https://support-chat.example/online/by" else "https://me.inboost.ai/web/assistdesk", getString(R.string.online_support_text))
                            }
                        }
                        else -> {}
                    }
                } else if (item is ButtonAdapterItem) {
                    // A tap on any ButtonAdapterItem opens the support screen, whichever button it
                    // is.
                    navigate(MoreContactsFragmentDirections.actionMoreSupport())
                }
                // The callback returns true for every tapped item, including ones the switch
                // ignores.
                return@ObdeniaAdapter true
            }
        }
    }
}
