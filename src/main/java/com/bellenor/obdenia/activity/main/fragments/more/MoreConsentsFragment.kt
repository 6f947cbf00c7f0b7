/*
 * Shows a bottom sheet that asks the user to consent to analytics and ad storage, and records the
 * choice both in the Firebase Analytics SDK and in the shared MoreViewModel. initViews marks the
 * prompt as shown, gets the analytics instance and turns the end of the description text into a
 * link to the model's policy page. initListeners then wires the three buttons. Accept and deny
 * fill one reused consent map with the same status for all four consent types before passing it to
 * Firebase, while configure replaces this sheet with the privacy settings sheet.
 */
package com.bellenor.obdenia.activity.main.fragments.more

import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.bellenor.obdenia.activity.base.BaseBottomFragment
import com.bellenor.obdenia.utils.CommonUtils
import com.google.firebase.analytics.FirebaseAnalytics
import eu.obdenia.app.R
import eu.obdenia.app.databinding.FragmentBottomConsentsBinding
import java.util.EnumMap
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class MoreConsentsFragment : BaseBottomFragment<FragmentBottomConsentsBinding, MoreViewModel>() {

    companion object {
        const val TAG = "MoreConsentsFragment"

        fun getInstance(): MoreConsentsFragment {
            return MoreConsentsFragment()
        }
    }

    private var firebaseAnalytics: FirebaseAnalytics? = null
    /**
     * Both accept and deny reuse this map, and each overwrites all four entries, so no status from
     * an earlier click carries over.
     */
    private val consentMap = EnumMap<FirebaseAnalytics.ConsentType, FirebaseAnalytics.ConsentStatus>(FirebaseAnalytics.ConsentType::class.java)

    override var needExpand: Boolean = true
    /**
     * Because sharedViewModel scopes this to the activity, consentShown and setConsent change
     * state that the activity's other fragments also see.
     */
    override val model: MoreViewModel by sharedViewModel()
    override fun inflate(inflater: LayoutInflater, container: ViewGroup?, attach: Boolean): FragmentBottomConsentsBinding = FragmentBottomConsentsBinding.inflate(inflater, container, attach)

    override fun initViews(view: View) {
        super.initViews(view)

        model.consentShown()

        // The click handlers in initListeners read this value. Until it is set, they skip the SDK
        // call but still update the model.
        firebaseAnalytics = FirebaseAnalytics.getInstance(view.context)

        val textConsentDescMore =  getString(R.string.consents_desc)

        val ssConsentDescMore = SpannableString(textConsentDescMore)
        val conConsentDescMore = object : ClickableSpan() {
            override fun onClick(widget: View) {
                CommonUtils.openWebPage(widget.context, model.policyLink)
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.color = ContextCompat.getColor(view.context, R.color.intro_text_color)
                ds.isUnderlineText = true
            }
        }
        // The span starts where the link phrase is found in the description, so that phrase must
        // occur inside the description text, or indexOf returns -1 and setSpan gets an invalid
        // start.
        ssConsentDescMore.setSpan(conConsentDescMore, textConsentDescMore.indexOf(getString(R.string.consents_desc_link)), textConsentDescMore.length - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        binding?.tvConsentsDesc?.text = ssConsentDescMore
        // Without LinkMovementMethod, the TextView does not pass taps on to the ClickableSpan.
        binding?.tvConsentsDesc?.movementMethod = LinkMovementMethod.getInstance()
    }

    override fun initListeners(view: View) {
        super.initListeners(view)

        binding?.tvAll?.setOnClickListener {
            firebaseAnalytics?.let {
                consentMap[FirebaseAnalytics.ConsentType.ANALYTICS_STORAGE] = FirebaseAnalytics.ConsentStatus.GRANTED
                consentMap[FirebaseAnalytics.ConsentType.AD_STORAGE] = FirebaseAnalytics.ConsentStatus.GRANTED
                consentMap[FirebaseAnalytics.ConsentType.AD_USER_DATA] = FirebaseAnalytics.ConsentStatus.GRANTED
                consentMap[FirebaseAnalytics.ConsentType.AD_PERSONALIZATION] = FirebaseAnalytics.ConsentStatus.GRANTED
                it.setConsent(consentMap)
            }

            // The model gets the choice as two flags: accept passes both as true and deny passes
            // both as false.
            model.setConsent(true, true)
            dismiss()
        }

        binding?.tvConfigure?.setOnClickListener {
            // If a privacy settings sheet is already attached, the handler returns without
            // dismissing, so a double tap cannot stack two copies.
            for (fragment2 in parentFragmentManager.fragments) {
                if (fragment2 is MorePrivacySettingsFragment)
                    return@setOnClickListener
            }

            // The new sheet is shown through the same parent manager before this one closes, so it
            // stays visible after dismiss.
            MorePrivacySettingsFragment.getInstance().show(parentFragmentManager, "MorePrivacySettingsFragment")
            dismiss()
        }

        binding?.tvDeny?.setOnClickListener {
            firebaseAnalytics?.let {
                consentMap[FirebaseAnalytics.ConsentType.ANALYTICS_STORAGE] = FirebaseAnalytics.ConsentStatus.DENIED
                consentMap[FirebaseAnalytics.ConsentType.AD_STORAGE] = FirebaseAnalytics.ConsentStatus.DENIED
                consentMap[FirebaseAnalytics.ConsentType.AD_USER_DATA] = FirebaseAnalytics.ConsentStatus.DENIED
                consentMap[FirebaseAnalytics.ConsentType.AD_PERSONALIZATION] = FirebaseAnalytics.ConsentStatus.DENIED
                it.setConsent(consentMap)
            }

            model.setConsent(false, false)
            dismiss()
        }
    }
}
