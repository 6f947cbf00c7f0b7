/*
 * Shows a support screen whose views each open a contact channel: back, three external chat links,
 * an in-app web chat picked by the stored region, and the FAQ screen. onCreate must inflate the
 * layout before looking up the views, then wires every click listener in one pass. Views are kept
 * in nullable fields and used through safe calls, so a view the layout lacks simply gets no
 * listener.
 */
package com.bellenor.obdenia.activity.main

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.Button
import androidx.appcompat.app.AppCompatActivity
import com.bellenor.obdenia.activity.SettingsActivityRegion
import com.bellenor.obdenia.activity.base.FaqActivity
import com.bellenor.obdenia.activity.search.SearchActivityMainScreen
import com.bellenor.obdenia.common.GlobalContext
import eu.obdenia.app.R

class SupportActivity : AppCompatActivity() {

    /**
     * Null until onCreate assigns them.
     */
    private var buttonBack: Button? = null
    private var buttonViber: View? = null
    private var buttonTg: View? = null
    private var buttonMs: View? = null
    private var buttonOc: View? = null
    private var buttonQa: View? = null
    private var buttonCall: View? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_support)
        supportActionBar?.hide()
        buttonBack = findViewById<Button>(R.id.back_left_button)
        buttonViber = findViewById<View>(R.id.tvViber)
        buttonTg = findViewById<View>(R.id.tvTelegram)
        buttonMs = findViewById<View>(R.id.tvMessenger)
        buttonOc = findViewById<View>(R.id.tvOnlineChat)
        buttonQa = findViewById<View>(R.id.tvFaq)
        buttonCall = findViewById<View>(R.id.vCall)

        // Runs after all lookups, so each listener attaches to the view just found.
        setListeners()
    }

    private fun setListeners() {
        buttonBack?.setOnClickListener { onBackPressed() }
        buttonViber?.setOnClickListener {
            val intentViber = Intent(Intent.ACTION_VIEW, Uri.parse("viber://pa?chatURI=examplecarrier"))
            // Starts only when some installed app can handle this scheme; otherwise the tap does
            // nothing.
            if (intentViber.resolveActivity(packageManager) != null)
                startActivity(intentViber)

        }
        buttonTg?.setOnClickListener {
            val intentTg = Intent(Intent.ACTION_VIEW, Uri.parse("https://t.me/EXAMPLE_CARRIER_HELPbot"))
            startActivity(intentTg)
        }
        buttonMs?.setOnClickListener {
            val intentMs = Intent(Intent.ACTION_VIEW, Uri.parse("https://www.messenger.com/login.php?next=https%3A%2F%2Fwww.messenger.com%2Ft%2FEXAMPLE.CARRIER"))
            startActivity(intentMs)
        }

        buttonOc?.setOnClickListener {
            // When the stored region equals the Belarus region id, the first chat address opens,
            // and any other region gets the second; the screen title comes from
            // online_support_text.
            SearchActivityMainScreen.openWebViewWithLink(this, if (GlobalContext.get().getChoosenRegion(this) == SettingsActivityRegion.REGION_ID_BELARUS) "https://chat.carrier.example/online/by" else "https://me.inboost.ai/web/examplecarrierhelper", getString(R.string.online_support_text))
        }

        // An explicit intent that opens the app's own FAQ screen.
        buttonQa?.setOnClickListener { startActivity(Intent(this, FaqActivity::class.java)) }
        buttonCall?.setOnClickListener {  }

    }
}
