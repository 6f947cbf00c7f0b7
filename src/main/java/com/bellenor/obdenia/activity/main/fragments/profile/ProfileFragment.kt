/*
 * Shows the profile screen. It inflates the view binding, wires the back and share buttons, and
 * rebuilds the list adapter each time the shared view model emits profile items. Item clicks go
 * through auth: the chosen action runs only for a logged-in user, and otherwise the account
 * activity opens. When that activity returns, the result callback refreshes the user and the
 * orders data. The view model comes from the activity, so values reset here before opening
 * settings are set on the same instance that other fragments of that activity use.
 */
package com.bellenor.obdenia.activity.main.fragments.profile

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.activity.result.contract.ActivityResultContracts
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

import com.bellenor.obdenia.activity.account.AccountActivityEntrance
import com.bellenor.obdenia.activity.base.BaseFragment
import com.bellenor.obdenia.activity.main.adapter.ClickItem
import com.bellenor.obdenia.activity.main.adapter.FieldClick
import com.bellenor.obdenia.activity.main.adapter.IAdapterItem
import com.bellenor.obdenia.activity.main.adapter.ObdeniaAdapter
import com.bellenor.obdenia.activity.main.adapter.items.BlockItemAdapterItem
import com.bellenor.obdenia.activity.main.adapter.items.LogoutAdapterItem
import com.bellenor.obdenia.activity.main.adapter.items.UserAdapterItem

import eu.obdenia.app.databinding.FragmentProfileBinding

class ProfileFragment : BaseFragment() {

    /**
     * Stays null until onCreateView runs, and the binding getter returns it as is. Every use goes
     * through safe calls, so work done while there is no view is skipped instead of failing.
     */
    private var _binding: FragmentProfileBinding? = null
    private val binding get() = _binding
    /**
     * Resolved lazily from the host activity, so every fragment of that activity that asks for
     * ProfileViewModel gets this same instance.
     */
    private val model by sharedViewModel<ProfileViewModel>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _binding = FragmentProfileBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initListeners(view)
        initObservers(view)
        setBackDispatcher()
    }

    // Refreshes the user data after returning from the account screen
    private val profileChangeLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        // The result code and data are ignored, so both refreshes run on any return from the
        // account screen, including a cancelled one.
        model.updateUser()
        model.updateOrdersAndPax()
    }

    private fun initListeners(view: View) {
        binding?.ivBack?.setOnClickListener { back(view.context) }
        binding?.ivShare?.setOnClickListener { shareApp() }
    }

    private fun initObservers(view: View) {
        // A null emission is treated as an empty list, and each emission replaces the adapter
        // rather than updating the existing one.
        model.profileItems.observe(getViewLifecycleOwner()) { items: List<IAdapterItem>? ->
            binding?.rvContent?.adapter = ObdeniaAdapter(this, items ?: emptyList()) { it: IAdapterItem, _: FieldClick, _ ->
                when (it) {
                    is BlockItemAdapterItem -> {
                        // Only these five ClickItem values do anything; any other value falls to
                        // the empty else branch.
                        when (it.item) {
                            ClickItem.CREDENTIALS -> {
                                auth(view.context) { navigate(ProfileFragmentDirections.actionProfileCredentials()) }
                            }
                            ClickItem.SETTINGS -> {
                                auth(view.context) {
                                    // The three pending settings values are cleared to empty
                                    // strings before navigation. postValue applies them on the
                                    // main thread later, not immediately.
                                    model.profileDocNew.postValue("")
                                    model.profileLangNew.postValue("")
                                    model.profileCitizenshipNew.postValue("")
                                    navigate(ProfileFragmentDirections.actionProfileSettings())
                                }
                            }
                            ClickItem.PASSENGER -> {
                                auth(view.context) { navigate(ProfileFragmentDirections.actionProfilePassengers()) }
                            }
                            ClickItem.ORDER -> {
                                // The order list is opened with both navigation arguments null.
                                auth(view.context) { navigate(ProfileFragmentDirections.actionOrders(null, null)) }
                            }
                            ClickItem.BONUS -> {
                                auth(view.context) { navigate(ProfileFragmentDirections.actionProfileBonus()) }
                            }
                            else -> {}
                        }
                    }
                    is LogoutAdapterItem -> openConfirm(0)
                    is UserAdapterItem -> auth(view.context) { }
                }
                // The handler returns true for every item type, including clicks that end up doing
                // nothing.
                true
            }
        }
        model.ordersResult.observe(getViewLifecycleOwner()) { }
    }

    // Runs the action when logged in, otherwise opens the account screen
    private fun auth(ctx: Context, success: () -> Unit) {
        // When logged in, the action runs at once. Otherwise it is dropped, and after the account
        // screen closes the user has to tap again.
        if (model.isLogged()) {
            success.invoke()
        } else {
            profileChangeLauncher.launch(AccountActivityEntrance.createIntent(ctx, false))
        }
    }

}
