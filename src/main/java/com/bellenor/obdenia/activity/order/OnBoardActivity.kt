/*
 * Hosts the onboarding navigation graph and reads a numeric code from an incoming SMS through the
 * SMS User Consent API. When the view model emits startReader, a consent request starts. The
 * broadcast receiver, registered only between onResume and onPause, catches the retrieved-SMS
 * broadcast and launches the system consent intent through launcher. The launcher result carries
 * the message text, and its first all-digit word is posted to the view model's sms LiveData.
 * Screen views are logged to Firebase Analytics on each resume and on entering the code or success
 * destinations.
 */
package com.bellenor.obdenia.activity.order

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.os.Bundle
import android.util.Log
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status
import com.google.firebase.analytics.FirebaseAnalytics
import eu.obdenia.app.R
import eu.obdenia.app.databinding.AlertOnboardBinding
import org.koin.androidx.viewmodel.ext.android.viewModel

class OnBoardActivity : AppCompatActivity() {

    private val viewModel: OnBoardViewModel by viewModel()

    private var navController : NavController? = null
    private lateinit var binding : AlertOnboardBinding

    private lateinit var firebaseAnalytics: FirebaseAnalytics

    /**
     * Registered as a property initializer so it exists before the activity starts, as the
     * Activity Result API requires; a denied consent or missing data skips parsing.
     */
    private val launcher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK && result.data != null) {
                val text = result.data?.getStringExtra(SmsRetriever.EXTRA_SMS_MESSAGE)
                Log.e("okh", "sms text = ${text}")

                try {
                    // Splits on single spaces and posts the first word whose trimmed text is all
                    // digits, so "Your code 482913 is ready" posts "482913"; if no word qualifies,
                    // nothing is posted.
                    text?.split(" ")?.find { it.trim().all { Character.isDigit(it) } }?.let {
                        Log.e("okh", "sms parsed text = $it")
                        viewModel.sms.postValue(it)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }

    private val smsVerificationReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            if (SmsRetriever.SMS_RETRIEVED_ACTION == intent.action) {
                val extras = intent.extras
                val smsRetrieverStatus = extras?.get(SmsRetriever.EXTRA_STATUS) as Status
                // Only SUCCESS and TIMEOUT are handled, and any other status code is ignored.
                when (smsRetrieverStatus.statusCode) {
                    CommonStatusCodes.SUCCESS -> {
                        // Get consent intent
                        val consentIntent = extras.getParcelable<Intent>(SmsRetriever.EXTRA_CONSENT_INTENT)
                        try {
                            consentIntent?.let {
                                // Shows the system consent dialog; the user's answer returns to
                                // launcher, not to this receiver.
                                launcher.launch(it)
                            }
                        } catch (e: Exception) {
                            Log.e("okh", "error br $e")
                        }
                    }

                    CommonStatusCodes.TIMEOUT -> {
                        Log.e("okh", "error timeout")
                    }
                }
            }
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        firebaseAnalytics = FirebaseAnalytics.getInstance(this)
        binding = AlertOnboardBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // If the nav host is missing, navController stays null and every navigation call below is
        // skipped by the safe calls.
        val navHostFragment = supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as? NavHostFragment
        navController = navHostFragment?.navController

        // An intent built by getOnboard with success true jumps straight to the success
        // destination and skips viewModel.init.
        if (intent != null && intent.getBooleanExtra(SUCCESS_SCREEN, false)) {
            navController?.navigate(R.id.action_success)
        } else {
            viewModel.init(this)
        }

        navController?.addOnDestinationChangedListener { _, destination, _ ->
            if(destination.id == R.id.onboard_code) {
                firebaseAnalytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, Bundle().apply {
                    putString(FirebaseAnalytics.Param.SCREEN_NAME, "BookingDataConfirmPhoneCode")
                    putString(FirebaseAnalytics.Param.SCREEN_CLASS, "BookingData")
                })
            }
            else
            if(destination.id == R.id.onboard_success) {
                firebaseAnalytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, Bundle().apply {
                    putString(FirebaseAnalytics.Param.SCREEN_NAME, "OrderDetailPaymentOnBoarding")
                    putString(FirebaseAnalytics.Param.SCREEN_CLASS, "UserProfile")
                })
            }
        }

        viewModel.startReader.observe(this) {
            // Each emission starts a new consent request, and passing null as the sender accepts a
            // message from any number.
            SmsRetriever.getClient(this)
                .startSmsUserConsent(null).apply {
                    if (isSuccessful) {
                        Log.e("okh", "reader init success")
                    }
                }
        }
    }

    override fun onPause() {
        super.onPause()
        // Paired with the registration in onResume so the receiver is active only while the
        // activity is in the foreground and is never registered twice.
        unregisterReceiver(smsVerificationReceiver)
    }

    override fun onResume() {
        super.onResume()
        firebaseAnalytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, Bundle().apply {
            putString(FirebaseAnalytics.Param.SCREEN_NAME, "BookingDataConfirmPhone")
            putString(FirebaseAnalytics.Param.SCREEN_CLASS, "BookingData")
        })
        val intentFilter = IntentFilter(SmsRetriever.SMS_RETRIEVED_ACTION)
        // From API 33 the export flag is passed explicitly. The receiver is exported because the
        // broadcast comes from Play services, and SEND_PERMISSION limits senders to holders of
        // that permission.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(
                smsVerificationReceiver, intentFilter,
                SmsRetriever.SEND_PERMISSION,
                null, RECEIVER_EXPORTED
            )
        } else {
            registerReceiver(
                smsVerificationReceiver, intentFilter,
                SmsRetriever.SEND_PERMISSION,
                null
            )
        }
    }

    companion object {
        const val ORDER_PHONE = "extra.order.phone"
        const val ORDER_PREFIX = "extra.order.prefix"
        private const val SUCCESS_SCREEN = "extra.screen.success"
        fun getOnboard(context: Context, success: Boolean) = Intent(context, OnBoardActivity::class.java)
                .putExtra(SUCCESS_SCREEN, success)
    }
}
