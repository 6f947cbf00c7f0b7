/*
 * Shows a bottom sheet where the user picks analytics and marketing consent, then applies the
 * choice to Firebase Analytics and stores it through the shared MoreViewModel. initViews gets the
 * Firebase instance and sets both checkboxes from the stored choices. The three buttons fill the
 * same four-entry consent map, pass it to setConsent, save the matching pair of flags in the
 * model, and dismiss. If the Firebase instance is null, only the model is updated.
 */
package com.bellenor.obdenia.activity.main.fragments.more

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.bellenor.obdenia.activity.base.BaseBottomFragment
import com.google.firebase.analytics.FirebaseAnalytics
import eu.obdenia.app.databinding.FragmentBottomPrivacySettingsBinding
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import java.util.EnumMap

class MorePrivacySettingsFragment : BaseBottomFragment<FragmentBottomPrivacySettingsBinding, MoreViewModel>() {

    override val model: MoreViewModel by sharedViewModel()

    /**
     * This stays null until initViews runs, and every button skips the Firebase step while it is
     * null.
     */
    private var firebaseAnalytics: FirebaseAnalytics? = null
    /**
     * The map is reused across clicks, but each button writes all four consent types before
     * calling setConsent, so no stale status from an earlier click is ever sent.
     */
    private val consentMap: MutableMap<FirebaseAnalytics.ConsentType, FirebaseAnalytics.ConsentStatus> = EnumMap(FirebaseAnalytics.ConsentType::class.java)

    override var needExpand = true

    override fun inflate(inflater: LayoutInflater,
                         container: ViewGroup?,
                         attach: Boolean): FragmentBottomPrivacySettingsBinding {
        return FragmentBottomPrivacySettingsBinding.inflate(inflater, container, attach)
    }

    override fun initViews(view: View) {
        super.initViews(view)
        firebaseAnalytics = FirebaseAnalytics.getInstance(view.context)

        // The boxes start from the stored choices, so reopening the sheet shows the last saved
        // answer.
        binding?.cbStatistics?.isChecked = model.getIsAnalyticsConsents()
        binding?.cbMarketing?.isChecked = model.getIsAdsConsents()
    }

    override fun initListeners(view: View) {
        super.initListeners(view)

        binding?.tvAll?.setOnClickListener {
            firebaseAnalytics?.let {
                // Accept all grants every one of the four types.
                consentMap[FirebaseAnalytics.ConsentType.ANALYTICS_STORAGE] = FirebaseAnalytics.ConsentStatus.GRANTED
                consentMap[FirebaseAnalytics.ConsentType.AD_STORAGE] = FirebaseAnalytics.ConsentStatus.GRANTED
                consentMap[FirebaseAnalytics.ConsentType.AD_USER_DATA] = FirebaseAnalytics.ConsentStatus.GRANTED
                consentMap[FirebaseAnalytics.ConsentType.AD_PERSONALIZATION] = FirebaseAnalytics.ConsentStatus.GRANTED
                it.setConsent(consentMap)
            }
            // This stores analytics and ads as both true, matching the grants above.
            model.setConsent(true, true)
            dismiss()
        }

        binding?.tvDeny?.setOnClickListener {
            firebaseAnalytics?.let {
                // Deny sets all four types to DENIED, and the model stores false, false.
                consentMap[FirebaseAnalytics.ConsentType.ANALYTICS_STORAGE] = FirebaseAnalytics.ConsentStatus.DENIED
                consentMap[FirebaseAnalytics.ConsentType.AD_STORAGE] = FirebaseAnalytics.ConsentStatus.DENIED
                consentMap[FirebaseAnalytics.ConsentType.AD_USER_DATA] = FirebaseAnalytics.ConsentStatus.DENIED
                consentMap[FirebaseAnalytics.ConsentType.AD_PERSONALIZATION] = FirebaseAnalytics.ConsentStatus.DENIED
                it.setConsent(consentMap)
            }
            model.setConsent(false, false)
            dismiss()
        }

        // Statistics maps to ANALYTICS_STORAGE and marketing to AD_STORAGE and the other two ad
        // types, as the stored choice is applied at start.
        binding?.tvSelect?.setOnClickListener {
            firebaseAnalytics?.let {
                // Using == true makes an unchecked box or a missing binding count as DENIED.
                consentMap[FirebaseAnalytics.ConsentType.ANALYTICS_STORAGE] = if (binding?.cbStatistics?.isChecked == true) {
                    FirebaseAnalytics.ConsentStatus.GRANTED
                } else {
                    FirebaseAnalytics.ConsentStatus.DENIED
                }
                consentMap[FirebaseAnalytics.ConsentType.AD_STORAGE] = if (binding?.cbMarketing?.isChecked == true) {
                    FirebaseAnalytics.ConsentStatus.GRANTED
                } else {
                    FirebaseAnalytics.ConsentStatus.DENIED
                }
                // getValue cannot fail here because AD_STORAGE was set just above. The two
                // remaining ad types copy marketing, so statistics off and marketing on gives
                // ANALYTICS_STORAGE DENIED and all three ad types GRANTED.
                consentMap[FirebaseAnalytics.ConsentType.AD_USER_DATA] = consentMap.getValue(FirebaseAnalytics.ConsentType.AD_STORAGE)
                consentMap[FirebaseAnalytics.ConsentType.AD_PERSONALIZATION] = consentMap.getValue(FirebaseAnalytics.ConsentType.AD_STORAGE)
                it.setConsent(consentMap)
            }
            // The boxes are read again here, so a null binding stores false for both flags.
            model.setConsent(binding?.cbStatistics?.isChecked == true, binding?.cbMarketing?.isChecked == true)
            dismiss()
        }
    }

    companion object {
        const val TAG = "MorePrivacySettingsFragment"

        fun getInstance(): MorePrivacySettingsFragment = MorePrivacySettingsFragment()
    }

}
