/*
 * Shows the contact rows for one office, chosen by the navigation argument id. onViewCreated asks
 * the fragment-scoped model to load that office, sets the toolbar title and flag for the ids "cz"
 * and "ua", and then observes officeItems. Any other id leaves the toolbar as the layout defines
 * it. Each tapped row is handed to another app: an address opens a map view, a phone number opens
 * the dialer, and an email opens a mail composer.
 */
package com.bellenor.obdenia.activity.main.fragments.more

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.navArgs
import com.bellenor.obdenia.activity.base.BaseFragment
import com.bellenor.obdenia.activity.main.adapter.ObdeniaAdapter
import com.bellenor.obdenia.activity.main.adapter.items.OfficeAddressAdapterItem
import com.bellenor.obdenia.activity.main.adapter.items.OfficeEmailItemAdapterItem
import com.bellenor.obdenia.activity.main.adapter.items.OfficePhoneFreeItemAdapterItem
import com.bellenor.obdenia.activity.main.adapter.items.OfficePhoneItemAdapterItem
import eu.obdenia.app.R
import eu.obdenia.app.databinding.FragmentMoreOfficeBinding
import org.koin.androidx.viewmodel.ext.android.viewModel

class MoreOfficeFragment : BaseFragment() {
    private val model by viewModel<MoreViewModel>()
    private val args by navArgs<MoreOfficeFragmentArgs>()

    private var _binding: FragmentMoreOfficeBinding? = null
    private val binding get() = _binding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        _binding = FragmentMoreOfficeBinding.inflate(inflater, container, false)

        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The load request goes out with the same id that picks the toolbar below, before the
        // observer is attached.
        model.initOffice(args.id)
        when (args.id) {
            "cz" -> {
                binding?.tvToolbar?.text = getString(R.string.nav_office_cz)
                binding?.ivStartIcon?.setImageResource(R.drawable.language_flag_cs)
            }
            "ua" -> {
                binding?.tvToolbar?.text = getString(R.string.nav_office_ua)
                binding?.ivStartIcon?.setImageResource(R.drawable.language_flag_uk)
            }
        }

        initListeners()
        initObservers(view)
    }

    private fun initListeners() {
        binding?.ivBack?.setOnClickListener {
            activity?.onBackPressedDispatcher?.onBackPressed()
        }
    }

    private fun initObservers(view: View) {
        model.officeItems.observe(this.viewLifecycleOwner) { items ->
            binding?.rvContent?.adapter = ObdeniaAdapter(this, items ?: listOf()) { adapterItem, _, _ ->
                if (adapterItem is OfficeAddressAdapterItem) {
                    // Index 0 is used as latitude and index 1 as longitude; getOrNull yields null
                    // instead of throwing when the list is shorter.
                    val lat = adapterItem.item.coordinates.getOrNull(0)
                    val lon = adapterItem.item.coordinates.getOrNull(1)

                    // Open the office location in Google Maps, if installed
                    val gmmIntentUri = Uri.parse("geo:${lat},${lon}?z=17")
                    val mapIntent = Intent(Intent.ACTION_VIEW, gmmIntentUri)
                    mapIntent.setPackage("com.google.android.apps.maps")
                    // When nothing resolves the package-bound intent, the tap is ignored instead
                    // of letting startActivity throw ActivityNotFoundException.
                    if (mapIntent.resolveActivity(view.context.packageManager) != null) {
                        startActivity(mapIntent)
                    }
                } else if (adapterItem is OfficePhoneFreeItemAdapterItem) {
                    try {
                        val intent = Intent(Intent.ACTION_DIAL)
                        // Spaces are removed, so " 800 123 456 " becomes "tel:800123456".
                        // ACTION_DIAL only fills in the dialer and places no call.
                        intent.data = Uri.parse("tel:" + adapterItem.phone.trim().replace(" ", ""))
                        startActivity(intent)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                } else if (adapterItem is OfficePhoneItemAdapterItem) {
                    // Regular phone rows get the same dialing as toll-free ones.
                    try {
                        val intent = Intent(Intent.ACTION_DIAL)
                        intent.data = Uri.parse("tel:" + adapterItem.phone.trim().replace(" ", ""))
                        startActivity(intent)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                } else if (adapterItem is OfficeEmailItemAdapterItem) {
                    // ACTION_SENDTO with a mailto URI targets mail apps only; if none is
                    // installed, the exception is caught below and only printed.
                    val intent = Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:${adapterItem.email}"))
                    try {
                        startActivity(intent)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                true
            }
        }
    }
}
