/*
 * Lists the wagons of a train or ferry with their free seats and sends the user onward. onCreate
 * reads the order and the complex and ferry flags, then registers observers on WagonViewModel, and
 * only after that starts the ferry or train load. Each Success replaces the list adapter. A
 * wagon's info action opens InfoWagonActivity, and a type's action opens SelectSeatsWagonActivity
 * with the same order and flags.
 */
package com.bellenor.obdenia.activity.seats

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import com.bellenor.obdenia.activity.base.BaseActivityNew
import com.bellenor.obdenia.common.OrderBillet
import com.bellenor.obdenia.repo.models.ResultEntity
import eu.obdenia.app.databinding.ActivitySelectWagonBinding
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Wagons of a train or ferry (or of the train leg of a complex bus route) with their free seats;
 * a wagon's info opens InfoWagonActivity, buying a wagon type opens its seat plan in SelectSeatsWagonActivity.
 */
class SelectWagonActivity : AppCompatActivity() {

    private val wagonModel: WagonViewModel by viewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = ActivitySelectWagonBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.trainWagons.layoutManager = LinearLayoutManager(this)
        binding.backLeftButton.setOnClickListener { finish() }
        val order = intent?.getParcelableExtra<OrderBillet>(BaseActivityNew.BILLET_EXTRA)
        val complex = intent?.getBooleanExtra(COMPLEX_EXTRA, false) ?: false
        val ferry = intent?.getBooleanExtra(FERRY_EXTRA, false) ?: false

        // Any cancel value from the model closes the screen.
        wagonModel.cancel.observe(this) { finish() }
        wagonModel.trainSeatsState.observe(this) { state ->
            binding.loadingView.visibility = if (state is ResultEntity.Loading) View.VISIBLE else View.GONE
            if (state is ResultEntity.Success) {
                // A null wagon list is shown as empty rather than causing a failure.
                binding.trainWagons.adapter = WagonsAdapter(state.data.wagons ?: emptyList(), { wagon ->
                    startActivity(InfoWagonActivity.createIntent(this, wagon))
                }, { train, type ->
                    startActivity(SelectSeatsWagonActivity.createIntent(this, order, complex, ferry, train, type))
                })
            }
        }

        if (ferry) wagonModel.initFerry(order, complex)
        else wagonModel.initTrain(order, complex)
    }

    companion object {
        private const val COMPLEX_EXTRA = "COMPLEX_EXTRA"
        private const val FERRY_EXTRA = "FERRY_EXTRA"

        /**
         * The ferry flag is not set here, so it reads as false and the train path runs.
         */
        fun createIntent(ctx: Context, order: OrderBillet, complex: Boolean = false): Intent =
            Intent(ctx, SelectWagonActivity::class.java)
                .putExtra(BaseActivityNew.BILLET_EXTRA, order)
                .putExtra(COMPLEX_EXTRA, complex)

        /**
         * Builds on createIntent with its default, so a ferry intent always carries complex as
         * false.
         */
        fun createIntentFerry(ctx: Context, order: OrderBillet): Intent =
            createIntent(ctx, order).putExtra(FERRY_EXTRA, true)
    }
}
