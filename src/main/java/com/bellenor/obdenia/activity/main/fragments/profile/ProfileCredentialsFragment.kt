/*
 * Lets the user change the stored login name and/or the password. initViews reads a LoginResponse
 * from the ".auth" file and fills in the login field. The text watchers re-run checkEnable to turn
 * the change button on or off. A click calls editUser on the shared ProfileViewModel. The
 * editResult observer drives the loader, writes the new login back to ".auth" on success, and
 * shows an alert whose dismissal navigates back.
 */
package com.bellenor.obdenia.activity.main.fragments.profile

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.bellenor.obdenia.activity.base.BaseFragment
import com.bellenor.obdenia.api.LoginResponse
import com.bellenor.obdenia.repo.models.ResultEntity
import com.bellenor.obdenia.utils.Utils
import com.bellenor.obdenia.utils.hideKeyboard2
import eu.obdenia.app.R
import eu.obdenia.app.databinding.FragmentProfileCredentialsBinding
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class ProfileCredentialsFragment : BaseFragment() {
    private val model: ProfileViewModel by sharedViewModel()
    private var _binding: FragmentProfileCredentialsBinding? = null
    /**
     * Nullable getter, so every view access goes through safe calls.
     */
    private val binding get() = _binding
    private var loginData: LoginResponse? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentProfileCredentialsBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initViews must run first: it loads loginData, which checkEnable and the click handler
        // compare against.
        initViews(view)
        initListeners()
        initObservers(view)
    }

    override fun handleAlertDismiss(resultId: String?, ok: Boolean) {
        // Ignores ok and resultId, so dismissing any alert, error alerts included, leaves the
        // screen.
        activity?.onBackPressedDispatcher?.onBackPressed()
    }

    private fun initViews(view: View) {
        setLoadingBg(binding?.vLoadingBg)
        setLoadingProgress(binding?.vLoading)

        // The as? cast yields null for anything that is not a LoginResponse; with null loginData,
        // any non-empty login counts as changed.
        loginData = Utils.readObjectFromFile(view.context, ".auth") as? LoginResponse
        loginData?.client_login?.let {
            binding?.etLogin?.setText(it)
        }

        // The login text is set before the watchers are attached, so the button state must be
        // computed explicitly here.
        checkEnable()
    }

    private fun initListeners() {
        binding?.ivBack?.setOnClickListener {
            hideKeyboard2(this, binding?.etLogin, binding?.etPwd)
            activity?.onBackPressedDispatcher?.onBackPressed()
        }

        binding?.vChange?.setOnClickListener {
            val login = binding?.etLogin?.text?.toString()
            if (!login.isNullOrEmpty()) {
                hideKeyboard2(this, binding?.etLogin, binding?.etPwd)
                binding?.vRoot?.requestFocus()

                // Sends the login only when it differs from the stored one, otherwise null, so an
                // unchanged login is not resubmitted.
                val login2 = if (loginData?.client_login != binding?.etLogin?.text?.toString())
                    (binding?.etLogin?.text?.toString()?.takeIf { it.isNotEmpty() })
                    else null

                // The password is passed as typed, which may be an empty string when only the
                // login changed.
                val password = binding?.etPwd?.text?.toString()
                model.editUser(editLogin = login2, editPassword = password)
            }
        }

        binding?.etLogin?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) = Unit
            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) = Unit
            override fun afterTextChanged(s: Editable?) {
                checkEnable()
            }
        })

        binding?.etPwd?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) = Unit
            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) = Unit
            override fun afterTextChanged(s: Editable?) {
                checkEnable()
            }
        })
    }

    private fun initObservers(view: View) {
        model.editResult.observe(viewLifecycleOwner) {
            when (it) {
                is ResultEntity.Loading -> {
                    showLoader()
                }

                is ResultEntity.Success -> {
                    hideLoader()
                    val res = it.data
                    if (!res.getErrorDesc().isNullOrEmpty()) {
                        // This error code is forwarded to outdatedError instead of being shown as
                        // an alert.
                        if (res.getErrorDesc() == "android_version_error") {
                            model.outdatedError.postValue(res.getErrorDesc())
                        } else {
                            openInfoAlert(res.getErrorDesc(), null)
                        }
                    } else {
                        //uložit nové údaje
                        loginData?.clientLogin = binding?.etLogin?.text?.toString()
                        // Persisting the new login makes later checkEnable comparisons use it as
                        // the baseline.
                        Utils.writeObjectToFile(view.context, loginData, ".auth")

                        openInfoAlert(getString(R.string.dialog_client_changes_saved_success), null, true)
                    }
                }

                is ResultEntity.Error -> {
                    // Errors only hide the loader; no message is shown.
                    hideLoader()
                }

                else -> {
                    hideLoader()
                }
            }
        }
    }

    private fun checkEnable() {
        val pwd = binding?.etPwd?.text?.toString()
        val login = binding?.etLogin?.text?.toString()

        // Enabled if the login differs and is non-empty, or the password has at least 6
        // characters. Example: stored "anna", field "anna", password "abc12" disables the button;
        // "abc123" enables it.
        if (loginData?.client_login != login && !login.isNullOrEmpty())
            true
        else if (!pwd.isNullOrEmpty() && pwd.length > 5)
            true
        else
            false.also {
                binding?.vChange?.isEnabled = false
                binding?.vChange?.alpha = 0.6f
            }.let {
                // The disabled branch returns early; both true branches fall through to the
                // enabling lines below.
                return
            }
        binding?.vChange?.isEnabled = true
        binding?.vChange?.alpha = 1f
    }
}
