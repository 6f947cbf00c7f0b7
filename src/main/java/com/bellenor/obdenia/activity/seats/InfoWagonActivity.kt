/*
 * Shows details of one wagon type passed in as a parcelable extra by createIntent: its name, its
 * description, a plural count of vacant places and, when there are images, a photo list. onCreate
 * sets up window insets, looks up views, wires both back controls to the back dispatcher and then
 * fills the views. onResume logs a screen-view analytics event each time the screen comes to the
 * foreground.
 */
package com.bellenor.obdenia.activity.seats

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.recyclerview.widget.RecyclerView
import com.bellenor.obdenia.activity.comments.getScreenWidth
import com.bellenor.obdenia.common.WagonResultEntity
import com.google.firebase.analytics.FirebaseAnalytics
import eu.obdenia.app.R

class InfoWagonActivity : AppCompatActivity() {

    private lateinit var firebaseAnalytics: FirebaseAnalytics
    private var buttonBack: Button? = null
    private var buttonBack2: TextView? = null
    private var type: TextView? = null
    private var typeFree: TextView? = null
    private var info: TextView? = null
    private var photos: RecyclerView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        firebaseAnalytics = FirebaseAnalytics.getInstance(this)
        setContentView(R.layout.activity_info_wagon)
        supportActionBar?.hide()

        // On Android 15 and later, the listener sizes the status-bar spacer to the top system-bar
        // or cutout inset and consumes the insets, so they are not passed on to child views. On
        // older versions the window is set to draw behind the system bars.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            findViewById<View>(R.id.vRoot)?.let {
                ViewCompat.setOnApplyWindowInsetsListener(it) { v, windowInsets ->
                    val insets = windowInsets.getInsets(
                        WindowInsetsCompat.Type.systemBars() or WindowInsetsCompat.Type.displayCutout()
                    )
                    findViewById<View>(R.id.vStatusBar).layoutParams.height = insets.top
                    WindowInsetsCompat.CONSUMED
                }
            }
        } else {
            WindowCompat.setDecorFitsSystemWindows(window, false)
        }

        buttonBack = findViewById(R.id.back_left_button)
        buttonBack2 = findViewById(R.id.btnBack)
        type = findViewById(R.id.tvType)
        typeFree = findViewById(R.id.tvTypeInfo)
        info = findViewById(R.id.tvInfo)
        photos = findViewById(R.id.rvPhoto)
        // Both calls rely on the fields found above; if they ran earlier, the nullable views would
        // still be null and the safe calls would do nothing.
        setListeners()
        setViews()


    }

    override fun onResume() {
        super.onResume()
        val bundle = Bundle()
        bundle.putString(FirebaseAnalytics.Param.SCREEN_NAME, "VagonTypeDetail")
        bundle.putString(FirebaseAnalytics.Param.SCREEN_CLASS, "VagonType")
        firebaseAnalytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, bundle)
    }


    private fun setListeners() {
        buttonBack?.setOnClickListener { onBackPressedDispatcher.onBackPressed() }
        buttonBack2?.setOnClickListener { onBackPressedDispatcher.onBackPressed() }
    }

    private fun setViews() {
        // From Android 13 the typed overload is used. Older versions read an untyped Parcelable
        // and cast it, so a missing or wrongly typed extra gives null and the views keep their
        // layout text.
        val wagonResultEntity = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent?.getParcelableExtra<WagonResultEntity>(WAGON, WagonResultEntity::class.java)
        } else {
            (intent?.getParcelableExtra<Parcelable>(WAGON) as? WagonResultEntity)
        }
        if (wagonResultEntity != null) {
            type?.text = wagonResultEntity.name
            info?.text = wagonResultEntity.desc
            // vacant is passed twice: once to choose the plural form and once as the format
            // argument.
            typeFree?.text = resources.getQuantityString(
                R.plurals.wagons_free_qty,
                wagonResultEntity.vacant,
                wagonResultEntity.vacant
            )

            // The photo list is hidden when there are no images, so no empty area is left.
            if (wagonResultEntity.images.isEmpty()) {
                photos?.visibility = View.GONE
            } else {
                photos?.visibility = View.VISIBLE
                photos?.adapter = WagonPhotoAdapter(wagonResultEntity.images, getScreenWidth(this, 24))
            }
        }
    }

    companion object {
        private const val WAGON = "wagon.extra"

        /**
         * Writes the extra under the same private WAGON key that setViews reads.
         */
        fun createIntent(
            ctx: Context,
            wagon: WagonResultEntity,
        ): Intent {
            return Intent(ctx, InfoWagonActivity::class.java)
                .putExtra(WAGON, wagon)
        }
    }
}
