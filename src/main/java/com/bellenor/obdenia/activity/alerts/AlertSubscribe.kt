/*
 * Asks the user to confirm a newsletter subscription and lets them change its language first.
 * getIntent carries the language code, email and subscription id. onCreate shows the language's
 * name and flag, and tapping that label opens AccountActivityChooseLanguage for a result.
 * onActivityResult stores the picked code in currentLanguage and redraws the label. The ok button
 * then returns that latest code, together with the email and id read unchanged from the launching
 * intent. Close finishes without setting a result.
 */
package com.bellenor.obdenia.activity.alerts

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.Button
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity

import com.bellenor.obdenia.activity.account.AccountActivityChooseLanguage
import com.bellenor.obdenia.activity.account.view.CommonBlueButton
import com.bellenor.obdenia.utils.getLanguageValue
import com.bellenor.obdenia.utils.getText
import com.google.firebase.analytics.FirebaseAnalytics
import eu.obdenia.app.R

class AlertSubscribe : AppCompatActivity() {

    companion object {
        const val LANG = "language.extra"
        const val EMAIL = "email.extra"
        const val ID = "id.extra"
        fun getIntent(
            ctx: Context,
            currentLanguage: String?,
            currentMail: String?,
            subscribedId: String?,
        ): Intent {
            val intent = Intent(ctx, AlertSubscribe::class.java)
            intent.putExtra(LANG, currentLanguage)
            intent.putExtra(EMAIL, currentMail)
            intent.putExtra(ID, subscribedId)
            return intent
        }
    }

    private var langView: TextView? = null
    private lateinit var firebaseAnalytics: FirebaseAnalytics
    /**
     * Language code returned on confirm. It starts as the LANG extra and is replaced by each
     * language picked.
     */
    private var currentLanguage: String? = null
    private var close: Button? = null
    private var ok: CommonBlueButton? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        firebaseAnalytics = FirebaseAnalytics.getInstance(this)
        setContentView(R.layout.alert_subscribe)
        currentLanguage = intent?.getStringExtra(LANG)
        // Maps the code, which may be null, to a value that supplies the label text and flagRes.
        val current = currentLanguage.getLanguageValue()
        close = findViewById(R.id.info_alert_up_close_button)
        ok = findViewById(R.id.ok_button)
        langView = findViewById(R.id.info_alert_text_3)
        langView?.text = current.getText()
        // The relative variant places the flag at the start and the arrow at the end, so
        // right-to-left layouts mirror them.
        langView?.setCompoundDrawablesRelativeWithIntrinsicBounds(
            current.flagRes, // Left flag
            0, // Top
            R.drawable.ic_blue_ar_d, // Right down
            0  // Bottom
        )
        close?.setOnClickListener {
            finish()
        }
        // Builds a fresh result intent holding currentLanguage, which is null if no LANG extra was
        // given and nothing was picked.
        ok?.setButtonListener {
            val resultIntent = Intent()
            resultIntent.putExtra(LANG, currentLanguage)
            resultIntent.putExtra(EMAIL, intent?.getStringExtra(EMAIL))
            resultIntent.putExtra(ID, intent?.getStringExtra(ID))
            setResult(RESULT_OK, resultIntent)
            finish()
        }
        langView?.setOnClickListener {
            // Passes the current code so the picker can mark it active. Its result comes back
            // through onActivityResult.
            AccountActivityChooseLanguage.openLanguageActivity(
                this,
                currentLanguage
            )
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelling the language picker keeps the current language
        if(requestCode == AccountActivityChooseLanguage.CHOOSE_LANGUAGE_ACTIVITY && resultCode == RESULT_OK){
            // An OK result that lacks the extra sets currentLanguage to null instead of keeping
            // the previous code.
            currentLanguage = data?.getStringExtra(AccountActivityChooseLanguage.CHOOSE_LANGUAGE_RESULT_ID)
            val current = currentLanguage.getLanguageValue()
            langView?.text = current.getText()
            langView?.setCompoundDrawablesRelativeWithIntrinsicBounds(
                current.flagRes, // Left flag
                0, // Top
                R.drawable.ic_blue_ar_d, // Right down
                0  // Bottom
            )
        }
    }

    override fun onResume() {
        super.onResume()
        // Fires on every resume, including the return from the language picker, so one visit can
        // log several screen_view events.
        val bundle = Bundle()
        bundle.putString("screen_name", "NewsletterSubscribe")
        bundle.putString("screen_class", "NewsletterSubscribe")
        firebaseAnalytics.logEvent("screen_view", bundle)
    }
}
