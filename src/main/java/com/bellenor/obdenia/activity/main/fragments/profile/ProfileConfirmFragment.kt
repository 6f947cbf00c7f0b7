/*
 * Shows a bottom-sheet confirmation for one of four profile actions and, on confirm, triggers that
 * action on the ProfileViewModel it shares with its host. getInstance stores the action type and
 * an optional passenger in the fragment arguments. initViews reads the type to choose the icon and
 * texts, and for passenger deletion unpacks the UserInfo into pax. initListeners reads the same
 * type again to choose the view-model call, so the delete-passenger confirm relies on initViews
 * having filled pax first.
 */
package com.bellenor.obdenia.activity.main.fragments.profile

import android.graphics.Typeface
import android.os.Build
import android.os.Parcelable
import android.text.Spannable
import android.text.SpannableString
import android.text.style.StyleSpan
import android.text.style.TypefaceSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.core.os.bundleOf
import com.bellenor.obdenia.activity.base.BaseBottomFragment
import com.bellenor.obdenia.common.CommonDb.UserInfo
import eu.obdenia.app.R
import eu.obdenia.app.databinding.FragmentBottomConfirmBinding
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class ProfileConfirmFragment : BaseBottomFragment<FragmentBottomConfirmBinding, ProfileViewModel>() {

    companion object {

        const val TAG = "ProfileConfirmFragment"

        /**
         * Action codes kept in the arguments; any value other than these first three (including
         * TYPE_DELETE_PAX) takes the delete-passenger path.
         */
        const val TYPE_LOGOUT = 0
        const val TYPE_DELETE_ACCOUNT = 1
        const val TYPE_DELETE_PAX = 2
        const val TYPE_DELETE_NO = 3

        private const val TYPE = "type.extra"
        private const val PAX = "pax.extra"

        fun getInstance(
            @ProfileSettingsLayout.Companion.SettingsButtonType
            type: Int,
            pax: UserInfo? = null,
        ): ProfileConfirmFragment {
            val fragment = ProfileConfirmFragment()

            // pax may be null here; UserInfo has to be Parcelable for bundleOf to accept it.
            fragment.arguments = bundleOf(
                TYPE to type,
                PAX to pax,
            )

            return fragment
        }
    }

    /**
     * Scoped to the host activity, so the calls and goTickets posts made here reach the same model
     * the host observes.
     */
    override val model: ProfileViewModel by sharedViewModel()

    /**
     * Only set in the delete-passenger branch of initViews; it stays null for the other types.
     */
    private var pax: UserInfo? = null

    override fun inflate(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attach: Boolean,
    ) = FragmentBottomConfirmBinding.inflate(inflater, container, attach)

    override fun initViews(view: View) {
        super.initViews(view)

        // getInt returns 0 for a missing TYPE key, which matches TYPE_LOGOUT, while null arguments
        // fail every check and fall to the delete-passenger branch.
        if (arguments?.getInt(TYPE) == TYPE_LOGOUT) {
            binding?.ivIcon?.setImageResource(R.drawable.ic_profile_logout_door)
            binding?.tvToolbar?.text = getString(R.string.profile_settings_logout_title)
            binding?.tvDesc?.text = getString(R.string.profile_settings_logout_desc)
            binding?.tvConfirm?.text = getString(R.string.account_log_out_button)
        } else if (arguments?.getInt(TYPE) == TYPE_DELETE_ACCOUNT) {
            binding?.ivIcon?.setImageResource(R.drawable.ic_profile_delete_cart)
            binding?.tvToolbar?.text = getString(R.string.profile_settings_delete_title)
            binding?.tvDesc?.text = getString(R.string.profile_settings_delete_desc)
            binding?.tvConfirm?.text = getString(R.string.profile_settings_delete)
        } else if (arguments?.getInt(TYPE) == TYPE_DELETE_NO) {

            val typeface = Typeface.create(
                ResourcesCompat.getFont(view.context, R.font.new_style_semi_bold),
                Typeface.NORMAL,
            )

            binding?.ivIcon?.setImageResource(R.drawable.ic_profile_delete_cart)
            binding?.tvToolbar?.text = getString(R.string.profile_settings_delete_no_title)

            binding?.tvDesc?.let {
                val string = SpannableString(getString(R.string.profile_settings_delete_no_desc))
                // Styles the description from the first occurrence of the second string to its
                // end; the second string must appear inside the description, since indexOf returns
                // -1 otherwise. Below API 28 the Typeface overload of TypefaceSpan is unavailable,
                // so only the typeface's style flag is applied.
                string.setSpan(
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                        TypefaceSpan(typeface)
                    } else {
                        StyleSpan(typeface.style)
                    },
                    getString(R.string.profile_settings_delete_no_desc)
                        .indexOf(getString(R.string.profile_settings_delete_no_desc_2)),
                    getString(R.string.profile_settings_delete_no_desc).length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE,
                )
                it.text = string
            }
            binding?.tvConfirm?.text = getString(R.string.profile_settings_delete_tickets)
        } else {
            pax = arguments?.let {
                // The typed getter is used only above API 33; otherwise the untyped getter with a
                // safe cast yields null for a missing value or one of another type.
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.TIRAMISU) {
                    it.getParcelable(PAX, UserInfo::class.java)
                } else {
                    it.getParcelable<Parcelable>(PAX) as? UserInfo
                }
            }

            binding?.ivIcon?.setImageResource(R.drawable.ic_profile_delete_cart)
            binding?.tvToolbar?.text = getString(R.string.profile_settings_delete_pax_title)

            binding?.tvDesc?.let {
                // Empty or null parts are dropped before joining, so name "Ana" with an empty
                // surname gives "Ana", and neither part gives an empty string.
                val name = pax?.name?.takeIf { !it.isNullOrEmpty() }
                val surname = pax?.surname?.takeIf { !it.isNullOrEmpty() }
                it.text = getString(
                    R.string.profile_settings_delete_pax_desc,
                    listOfNotNull(
                        name,
                        surname,
                    ).joinToString(" ")
                )
            }
            binding?.tvConfirm?.text = getString(R.string.profile_settings_delete)
        }
    }

    override fun initListeners(view: View) {
        super.initListeners(view)

        binding?.tvCancel?.setOnClickListener {
            dismiss()
        }

        binding?.tvConfirm?.setOnClickListener {
            if (arguments?.getInt(TYPE) == TYPE_LOGOUT) {
                model.logout()
            } else if (arguments?.getInt(TYPE) == TYPE_DELETE_ACCOUNT) {
                model.delete()
            } else if (arguments?.getInt(TYPE) == TYPE_DELETE_NO) {
                model.goTickets.postValue(Unit)
            } else {
                // The id is null when no passenger was passed or it could not be read.
                model.deletePax(pax?.id)
            }
            // The sheet closes after every confirm, whichever action ran.
            dismiss()
        }
    }

}
