/*
 * Presents links to social profiles and opens the one the user taps as a web page. getIntent packs
 * five profile URLs as string extras. onCreate reads the fb, ig, tg and vk extras, hides each
 * wrapper whose URL is null or empty, and wires each button to CommonUtils.openWebPage with its
 * URL. The close button finishes without setting a result. onResume logs a screen_view analytics
 * event each time the screen comes forward.
 */
package com.bellenor.obdenia.activity.alerts

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView

import androidx.appcompat.app.AppCompatActivity

import com.bellenor.obdenia.utils.CommonUtils
import com.google.firebase.analytics.FirebaseAnalytics
import eu.obdenia.app.R

class AlertSocials : AppCompatActivity() {

    companion object {
        const val VK = "vk.extra"
        const val FB = "fb.extra"
        const val TG = "tg.extra"
        const val IG = "ig.extra"
        const val YT = "yt.extra"
        /**
         * Any argument may be null. A null extra reads back as null, and its row is then hidden.
         */
        fun getIntent(
            ctx: Context,
            vk: String?,
            fb: String?,
            tg: String?,
            ig: String?,
            yt: String?
        ): Intent {
            val intent = Intent(ctx, AlertSocials::class.java)
            intent.putExtra(VK, vk)
            intent.putExtra(FB, fb)
            intent.putExtra(TG, tg)
            intent.putExtra(IG, ig)
            intent.putExtra(YT, yt)
            return intent
        }
    }

    private lateinit var firebaseAnalytics: FirebaseAnalytics

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        firebaseAnalytics = FirebaseAnalytics.getInstance(this)
        setContentView(R.layout.alert_socials)
        val fb = intent?.getStringExtra(FB)
        val vk = intent?.getStringExtra(VK)
        val tg = intent?.getStringExtra(TG)
        val ig = intent?.getStringExtra(IG)
        // Slot numbers don't follow getIntent's argument order: slot 1 is fb, 2 is ig, 3 is tg and
        // 4 is vk, for both wrapper visibility and click target.
        val social1: ImageView? = findViewById(R.id.social_1_button)
        val social2: ImageView? = findViewById(R.id.social_2_button)
        val social3: ImageView? = findViewById(R.id.social_3_button)
        val social4: ImageView? = findViewById(R.id.social_4_button)
        findViewById<View>(R.id.social_1_wrapper)?.visibility = if (fb.isNullOrEmpty()) View.GONE else View.VISIBLE
        findViewById<View>(R.id.social_2_wrapper)?.visibility = if (ig.isNullOrEmpty()) View.GONE else View.VISIBLE
        findViewById<View>(R.id.social_3_wrapper)?.visibility = if (tg.isNullOrEmpty()) View.GONE else View.VISIBLE
        findViewById<View>(R.id.social_4_wrapper)?.visibility = if (vk.isNullOrEmpty()) View.GONE else View.VISIBLE
        // A GONE wrapper keeps its button from receiving taps, so in practice openWebPage gets
        // only non-empty URLs.
        social1?.setOnClickListener { CommonUtils.openWebPage(this, fb) }
        social2?.setOnClickListener { CommonUtils.openWebPage(this, ig) }
        social3?.setOnClickListener { CommonUtils.openWebPage(this, tg) }
        social4?.setOnClickListener { CommonUtils.openWebPage(this, vk) }
        findViewById<View>(R.id.info_alert_up_close_button)?.setOnClickListener {
            finish()
        }
    }

    override fun onResume() {
        super.onResume()
        // Logged on every resume, not only on creation, so coming back from an opened web page
        // counts as another view.
        val bundle = Bundle()
        bundle.putString("screen_name", "SocialNetworks")
        bundle.putString("screen_class", "SocialNetworks")
        firebaseAnalytics.logEvent("screen_view", bundle)
    }
}
