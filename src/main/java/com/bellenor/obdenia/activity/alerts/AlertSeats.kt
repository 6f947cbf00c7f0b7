/*
 * Shows a dialog-style screen with an order's seat texts and reports the user's choice as the
 * activity result. getIntent attaches the order as a Parcelable extra. onCreate applies the stored
 * locale, reads the order back, and copies its seat texts into the title, subtitle, body and two
 * buttons. The buy button finishes with RESULT_OK. The top close button and the second button both
 * finish with RESULT_CANCELED.
 */
package com.bellenor.obdenia.activity.alerts

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.widget.Button
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity

import com.bellenor.obdenia.api.ApiGetOrder.ApiOrder
import com.bellenor.obdenia.common.GlobalContext
import com.google.firebase.analytics.FirebaseAnalytics
import eu.obdenia.app.R

class AlertSeats : AppCompatActivity() {

    companion object {
        const val ORDER = "order.extra"
        fun getIntent(ctx: Context, order: ApiOrder?): Intent {
            val intent = Intent(ctx, AlertSeats::class.java)
            // The as? cast stores null when the order isn't Parcelable or is null. onCreate then
            // reads no order and sets every text to null.
            intent.putExtra(ORDER, order as? Parcelable)
            return intent
        }
    }

    private lateinit var firebaseAnalytics: FirebaseAnalytics

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The locale is applied before setContentView, ahead of inflating the layout.
        GlobalContext.get().sharedPrefDb.setupLocale(this)
        firebaseAnalytics = FirebaseAnalytics.getInstance(this)
        setContentView(R.layout.alert_seat)
        val order = intent?.getParcelableExtra<ApiOrder>(ORDER)
        findViewById<TextView>(R.id.info_alert_title)?.text = order?.seatTitle
        findViewById<TextView>(R.id.info_alert_subtitle)?.text = order?.seatSubtitle
        findViewById<TextView>(R.id.info_alert_text)?.text = order?.seatDesc
        val close1: TextView? = findViewById(R.id.info_alert_up_close_button)
        val buy: TextView? = findViewById(R.id.info_button)
        val close2: Button? = findViewById(R.id.info_button_2)
        buy?.text = order?.seatBtn1
        close2?.text = order?.seatBtn2
        close1?.setOnClickListener {
            setResult(RESULT_CANCELED)
            finish()
        }
        close2?.setOnClickListener {
            setResult(RESULT_CANCELED)
            finish()
        }
        // Only this button yields RESULT_OK. Leaving with the back key keeps the default canceled
        // result.
        buy?.setOnClickListener {
            setResult(RESULT_OK)
            finish()
        }
    }

    override fun onResume() {
        super.onResume()
        Bundle()
    }
}
