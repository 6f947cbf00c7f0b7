/*
 * Base for new-order activities that gives each subclass a NewOrderViewModel, obtained lazily
 * through Koin on first access.
 */
package com.bellenor.obdenia.activity.order

import com.bellenor.obdenia.activity.base.BaseActivityNew

import org.koin.androidx.viewmodel.ext.android.viewModel

abstract class NewOrderBaseActivity : BaseActivityNew() {
    protected val orderModel: NewOrderViewModel by viewModel()
}
