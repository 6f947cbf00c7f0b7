/*
 * Wraps the given key list in a Pager with pages of 5 and no placeholders, and caches the flow in
 * the owner's lifecycle scope. It then submits each emitted `PagingData` to the adapter while the
 * owner is active.
 */
@file:JvmName("OrderListAdapterKt")

package com.bellenor.obdenia.activity.orders

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.asLiveData
import androidx.lifecycle.lifecycleScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.cachedIn

fun loopLoad(activity: LifecycleOwner, adapter: OrderListAdapter, data: ArrayList<String>) {
    var pager = Pager(
        PagingConfig(pageSize = 5, enablePlaceholders = false),
        pagingSourceFactory = { MyPagingSource(data) }
    ).flow.cachedIn(activity.lifecycleScope)

    pager.asLiveData().observe(activity,  {
        adapter.submitData(activity.lifecycle, it)
    })
}
