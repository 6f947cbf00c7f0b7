/*
 * Lets the user pick seats in the wagons of one wagon type, then carries the order on to its next
 * screen. onCreate reads the order, the complex and ferry flags, the train data and the type title
 * from the intent. It initialises SeatViewModel for ferry or train and fills the wagon row, whose
 * taps post the wagon position to the model. setObservers redraws from trainSeatsState, showing a
 * seat plan when the reply has one and a count list otherwise. The continue button checks for an
 * error, then launches the intent the model builds; an OK result from that screen is passed back
 * to this activity's caller.
 */
package com.bellenor.obdenia.activity.seats

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import com.bellenor.obdenia.activity.base.BaseActivityNew
import com.bellenor.obdenia.activity.settings.adapter.WagonChoiceAdapter
import com.bellenor.obdenia.api.TrainSeatsResponse
import com.bellenor.obdenia.common.OrderBillet
import com.bellenor.obdenia.dialog.DialogsFragment
import com.bellenor.obdenia.repo.models.ResultEntity
import eu.obdenia.app.R
import eu.obdenia.app.databinding.ActivitySeatsWagonBinding
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Seat plan of the wagons of one wagon type chosen in SelectWagonActivity: a wagon is picked in
 * the wagon row, seats on its plan (or a seat count when the wagon has no plan), then the order
 * goes on to its next step.
 */
class SelectSeatsWagonActivity : AppCompatActivity(), DialogsFragment.IDialogsFragmentActivity {
    /**
     * Set in onCreate before any listener or observer reads it.
     */
    private lateinit var binding: ActivitySeatsWagonBinding
    /**
     * Created lazily by getDialogsFragment and reused afterwards.
     */
    private var dialogFragment: DialogsFragment? = null

    private val seatModel: SeatViewModel by viewModel()

    /**
     * Hands the next screen's extras back to this activity's caller and closes, as the bus seat
     * screen does.
     */
    private val proceedResult = registerForActivityResult(StartActivityForResult()) { result ->
        if (result.resultCode == RESULT_OK) {
            // A new intent is built so that only the extras of the child screen's reply are
            // forwarded.
            val intent = Intent()
            if (result.data != null) {
                intent.putExtras(result.data!!)
            }
            setResult(RESULT_OK, intent)
            // Finishing right after setResult delivers those extras to the caller; a cancelled
            // child screen leaves this one open.
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySeatsWagonBinding.inflate(layoutInflater)
        setContentView(binding.root)
        supportActionBar?.hide()
        val order = intent?.getParcelableExtra<OrderBillet>(BaseActivityNew.BILLET_EXTRA)
        // A missing intent or extra reads as false, so the train path is the default.
        val complex = intent?.getBooleanExtra(COMPLEX_EXTRA, false) ?: false
        val ferry = intent?.getBooleanExtra(FERRY_EXTRA, false) ?: false
        val train = intent?.getSerializableExtra(TRAIN_EXTRA) as? TrainSeatsResponse
        // The model is initialised before setObservers runs; LiveData still hands the latest state
        // to each observer once it starts observing.
        if (ferry) seatModel.initFerry(order, complex, train) else seatModel.initTrain(order, complex, train)
        binding.directionTitle1.text = train?.train?.pointFrom
        binding.directionTitle2.text = train?.train?.pointTo
        // Without train data no wagon row adapter is set, so no wagon position can be posted from
        // the row.
        if (train != null) {
            // Passes 0 as the third argument and the type title last. A tapped position is posted
            // with postValue, which delivers it on the main thread.
            binding.trainChooseVagonLayoutRecycler.adapter = WagonChoiceAdapter({ pos ->
                seatModel.getWagon().postValue(pos)
            }, train, 0, ferry, intent?.getStringExtra(TYPE_EXTRA))
        }
        setListeners(order)
        setObservers()
    }

    private fun setListeners(order: OrderBillet?) {
        binding.backLeftButton.setOnClickListener {
            onBackPressedDispatcher.onBackPressed()
        }
        binding.buttonMidView.setButtonListener {
            // A non-null error stops the flow. The message appears only if a dialog fragment is
            // available; otherwise nothing is shown.
            val error = seatModel.checkTrainError(order)
            if (error != null) {
                dialogsFragment?.showErrorMsg(error)
                return@setButtonListener
            }
            // The first attempt passes force as false.
            val intent = seatModel.getNextTrainIntent(this@SelectSeatsWagonActivity, order, false)
            if (intent != null) {
                proceedResult.launch(intent)
                return@setButtonListener
            }
            // A null intent means the seat count does not match. The user is asked to confirm, and
            // OK builds the intent again with force set.
            val builder = AlertDialog.Builder(this)
            builder.setMessage(R.string.seats_count_error)
            // OK asks for the intent again with force set to true; if that still yields null,
            // nothing happens.
            builder.setPositiveButton(android.R.string.ok) { _, _ ->
                seatModel.getNextTrainIntent(this@SelectSeatsWagonActivity, order, true)?.let {
                    proceedResult.launch(it)
                }
            }
            // Cancel only closes the dialog and leaves the current selection as it was.
            builder.setNegativeButton(android.R.string.cancel) { _, _ -> }
            builder.create().show()
        }
    }

    private fun setObservers() {
        // Any cancel event from the model closes the screen, whatever value it carries.
        seatModel.getCancel().observe(this) {
            finish()
        }
        seatModel.trainSeatsState.observe(this) {
            when (it) {
                is ResultEntity.Loading -> {
                    binding.loadingView.visibility = View.VISIBLE
                    // The button is made invisible rather than gone, so it keeps its space in the
                    // layout while loading.
                    binding.bottomButton.visibility = View.INVISIBLE
                }

                is ResultEntity.Error -> {
                    binding.loadingView.visibility = View.GONE
                    binding.bottomButton.visibility = View.INVISIBLE
                    val fragment: DialogsFragment? = dialogsFragment
                    // When no dialog fragment is available, the screen closes instead of showing
                    // the error.
                    if (fragment != null) {
                        fragment.showErrorMsg(it.error.error, true)
                    } else {
                        finish()
                    }
                }

                is ResultEntity.Success -> {
                    binding.loadingView.visibility = View.GONE
                    binding.bottomButton.visibility = View.VISIBLE
                    val plan = it.data.plan
                    // A reply with a plan shows the seat grid and clears the count list; a reply
                    // without a plan does the opposite.
                    if (plan != null) {
                        binding.vCount.visibility = View.GONE
                        binding.seatCount.adapter = null
                        (binding.seatPlan.adapter as? BusSeatsAdapter)?.setData(plan)
                            ?: run {
                                // Runs when the cast finds no BusSeatsAdapter on seatPlan, such as
                                // on the first Success or after the count branch set the adapter
                                // to null. Otherwise setData updates the existing adapter.
                                binding.seatPlan.adapter = BusSeatsAdapter(plan) { item ->
                                    seatModel.selectSeat(item)
                                }
                            }
                    } else {
                        binding.vCount.visibility = View.VISIBLE
                        binding.seatPlan.adapter = null
                        val data = arrayListOf<RowCountEntity>()
                        // Adds one row per possible count from 1 to maxSeats, each also given the
                        // current selection. A maxSeats of 3 gives rows 1, 2 and 3; a maxSeats of
                        // 0 gives an empty list.
                        for (i in 1..it.data.maxSeats) {
                            data.add(RowCountEntity(i, it.data.selectedSeats))
                        }
                        (binding.seatCount.adapter as? BusSeatsCountAdapter)?.setData(data)
                            ?: run {
                                binding.seatCount.adapter = BusSeatsCountAdapter(data) { item ->
                                    seatModel.selectSeats(item)
                                }
                            }
                    }
                }
            }
        }
    }

    /**
     * Creates the dialog fragment on first request and returns the same one afterwards. If
     * getInstance yields null, it is tried again on the next call.
     */
    override fun getDialogsFragment(): DialogsFragment? {
        if (dialogFragment == null) {
            dialogFragment = DialogsFragment.getInstance(this)
        }
        return dialogFragment
    }

    /**
     * The extra keys are private, so createIntent in this class is the only code that writes them.
     */
    companion object {
        private const val COMPLEX_EXTRA = "COMPLEX_EXTRA"
        private const val FERRY_EXTRA = "FERRY_EXTRA"
        private const val TRAIN_EXTRA = "TRAIN_EXTRA"
        private const val TYPE_EXTRA = "TYPE_EXTRA"

        /**
         * train holds the wagons of the chosen wagon type; type is that type's title.
         */
        fun createIntent(
            ctx: Context,
            order: OrderBillet?,
            complex: Boolean,
            ferry: Boolean,
            train: TrainSeatsResponse,
            type: String
        ): Intent =
            Intent(ctx, SelectSeatsWagonActivity::class.java)
                .putExtra(BaseActivityNew.BILLET_EXTRA, order)
                .putExtra(COMPLEX_EXTRA, complex)
                .putExtra(FERRY_EXTRA, ferry)
                .putExtra(TRAIN_EXTRA, train)
                .putExtra(TYPE_EXTRA, type)
    }
}
