/*
 * Lets the user pick extra baggage for one route and returns the choice to the caller. onCreate
 * binds the views, then runs setViews, setListeners and setObservers in that order, so the view
 * model is seeded from the intent before its data is observed. Each emission of model.data is a
 * triple of list rows, a price value and text printed after the price.
 */
package com.bellenor.obdenia.activity.order

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
import android.text.style.RelativeSizeSpan
import android.view.View
import android.widget.Button
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.recyclerview.widget.RecyclerView

import com.bellenor.obdenia.api.ApiUtils
import com.google.firebase.analytics.FirebaseAnalytics

import org.koin.androidx.viewmodel.ext.android.viewModel

import eu.obdenia.app.R

class BaggageActivity : AppCompatActivity() {
	private val model: BaggageViewModel by viewModel()
	private lateinit var firebaseAnalytics: FirebaseAnalytics

	private var buttonBack: Button? = null
	private var toolbarTitle: TextView? = null
	private var add: TextView? = null
	private var price: TextView? = null
	private var list: RecyclerView? = null

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		firebaseAnalytics = FirebaseAnalytics.getInstance(this)
		setContentView(R.layout.activity_baggage)
		supportActionBar?.hide()

		// On API 35 and up, the root's listener sets the status bar spacer's height to the top
		// inset of the system bars and cutout, then consumes the insets so children receive none;
		// older versions only stop the window from fitting system windows.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
			findViewById<View>(R.id.vRoot).apply {
				ViewCompat.setOnApplyWindowInsetsListener(this){ view, windowInsetsCompat ->
					val systemBars = windowInsetsCompat.getInsets(
						WindowInsetsCompat.Type.systemBars() or WindowInsetsCompat.Type.displayCutout()
					)
					this@BaggageActivity.findViewById<View>(R.id.vStatusBar).layoutParams.height = systemBars.top
					WindowInsetsCompat.CONSUMED
				}
			}
		} else {
			WindowCompat.setDecorFitsSystemWindows(window, false)
		}

		buttonBack = findViewById<Button>(R.id.back_left_button)
		toolbarTitle = findViewById<TextView>(R.id.base_view_title_top)
		add = findViewById(R.id.tvAdd)
		price = findViewById(R.id.tvPriceValue)
		list = findViewById(R.id.rvList)

		setViews()
		setListeners()
		setObservers()
	}

	override fun onResume() {
		super.onResume()
		val bundle = Bundle()
		bundle.putString(FirebaseAnalytics.Param.SCREEN_NAME, "BookingDataAdditionBaggage")
		bundle.putString(FirebaseAnalytics.Param.SCREEN_CLASS, "BookingData")
		firebaseAnalytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, bundle)
	}

	private fun setListeners() {
		buttonBack?.setOnClickListener {
			onBackPressedDispatcher.onBackPressed()
		}

		// Echoes the field id and route index received in the intent (the index is -1 if absent)
		// and wraps model.getSelected() in a LuggageWrapper with an empty first list.
		add?.setOnClickListener {
			val ret = Intent()
			ret.putExtra(FIELD_ID_TAG, intent?.getStringExtra(FIELD_ID_TAG))
			ret.putExtra(ROUTE_INDEX_TAG, intent?.getIntExtra(ROUTE_INDEX_TAG, -1))
			ret.putExtra(LUGGAGE_ARRAY, LuggageWrapper(listOf(), model.getSelected()))
			setResult(Activity.RESULT_OK, ret)
			finish()
		}
	}

	private fun setObservers() {
		model.data.observe(this) { data ->
			if (data == null) {
				return@observe
			}

			// The adapter is built on the first non-null emission and maps plus and minus
			// callbacks to model.select; later emissions replace its data and redraw every row.
			val rcAdapter = list?.adapter
			val currAdapter = if (rcAdapter is LuggageSelectAdapter) rcAdapter else null
			if (currAdapter == null) {
				list?.adapter = LuggageSelectAdapter(data.first) { id, action ->
					when (action) {
						LUGGAGE_ACTION_PLUS -> model.select(id, true)
						LUGGAGE_ACTION_MINUS -> model.select(id, false)
					}
				}
			} else {
				currAdapter.data = data.first
				currAdapter.notifyDataSetChanged()
			}

			// Adding stays disabled until the price value is above zero.
			add?.isEnabled = data.second > 0
			price?.also {
				// Only the formatted number is enlarged 1.2 times; the span ends at that number's
				// length, so both format calls must agree.
				val string = SpannableString("${ApiUtils.printIntE3WithThousandsSpaceDivider(data.second)} ${data.third}")
				string.setSpan(RelativeSizeSpan(1.2f), 0, ApiUtils.printIntE3WithThousandsSpaceDivider(data.second).length, SPAN_EXCLUSIVE_EXCLUSIVE)
				it.text = string
			}
		}
	}

	private fun setViews() {
		// A missing extra, or one of another type, seeds the model with null.
		val serial = intent?.getSerializableExtra(LUGGAGE_ARRAY)
		model.initLuggage(if (serial is LuggageWrapper) serial else null)
		toolbarTitle?.text = intent?.getStringExtra(ROUTE_TITLE)
	}

	companion object {
		const val ROUTE_INDEX_TAG = "ROUTE_INDEX_TAG"
		const val FIELD_ID_TAG = "FIELD_ID_TAG"
		const val LUGGAGE_ARRAY = "LUGGAGE_ARRAY"
		const val ROUTE_TITLE = "ROUTE_TITLE"

		fun createIntent(ctx: Context) = Intent(ctx, BaggageActivity::class.java)
	}
}
