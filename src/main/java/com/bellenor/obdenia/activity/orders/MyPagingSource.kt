/*
 * Serves a fixed in-memory list of strings to Paging in pages and moves forward only: every page
 * reports a null prevKey, and each page after the first waits one second before it returns.
 */
package com.bellenor.obdenia.activity.orders

import android.util.Log

import androidx.paging.PagingSource
import androidx.paging.PagingState

import kotlinx.coroutines.delay

class MyPagingSource(private val data: ArrayList<String>) : PagingSource<Int, String>() {

    override fun getRefreshKey(state: PagingState<Int, String>): Int? {
        return state.anchorPosition?.let { anchorPosition ->
            val anchorPage = state.closestPageToPosition(anchorPosition)
            // Because prevKey is always null, this gives nextKey minus 1, which is the anchor
            // page's own index, or null on the last page.
            anchorPage?.prevKey?.plus(1) ?: anchorPage?.nextKey?.minus(1)
        }
    }

    // Pages hold 5 items each; the key is the page index.
    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, String> {
        Log.d("okh", "load ${params.key}, ${params.loadSize}")
        if (params.key == null) {
            val list = data.take(5)
            return LoadResult.Page(
                data = list,
                prevKey = null,
                nextKey = if ((data.takeLast(Math.max(0, data.size - list.size))).isNotEmpty()) 1 else null
            )
        } else {
            delay(1000)
            // Skips pages by keeping the last size minus 5·key items; with 12 items, key 1 keeps 7
            // and takes items 5–9, and key 2 yields items 10–11.
            val list = data.takeLast(Math.max(0, data.size - 5 * params.key!!)).take(5)
            return LoadResult.Page(
                data = list,
                prevKey = null,
                nextKey = if (data.takeLast(Math.max(0, data.size - (5 * params.key!!)
                            .plus(5))).isNotEmpty()
                ) (params.key!!).plus(1) else null
            )
        }
    }
}
