/*
 * Exposes a paged comment list that reloads whenever the language/carrier filter pair changes.
 * comments stays empty until initLoading posts the first filter. selLang then swaps only the
 * language. Each filter builds a new Pager whose request map gets partner and version parameters
 * before repo.getComments runs.
 */
package com.bellenor.obdenia.activity.comments

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn

import com.bellenor.obdenia.activity.base.ObdeniaViewModel
import com.bellenor.obdenia.api.Comment
import com.bellenor.obdenia.common.GlobalContext
import com.bellenor.obdenia.repo.Repo

class CommentsViewModel(private val repo: Repo) : ObdeniaViewModel() {

    /**
     * first is a language code or "all"; second is the carrier id.
     */
    val filter = MutableLiveData<Pair<String, String?>>()

    val comments: LiveData<PagingData<Comment>> =

        filter.switchMap { filter ->

            Pager(
                // Configure how data is loaded by passing additional properties to
                // PagingConfig, such as prefetchDistance.
                PagingConfig(pageSize = 100, enablePlaceholders = false)
            ) {
                val params = mutableMapOf(
                    "page" to "1",
                    "limit" to "100",
                    "lang" to (filter?.first ?: repo.currentLanguageCodeWithoutDef),
                    "carrier_id" to (filter?.second ?: ""),
                )

                GlobalContext.getPartnerParams(params)
                GlobalContext.getVersionParams(params)

                repo.getComments(params)

            }.flow
                .cachedIn(viewModelScope).asLiveData()
        }

    fun initLoading(carrier: String?) {

        carrier ?: return

        filter.postValue(Pair(repo.currentLanguageCodeWithoutDef, carrier))
    }

    fun selLang(all: Boolean) {

        val lang = if (all) "all" else repo.currentLanguageCodeWithoutDef

        // The comparison avoids rebuilding the pager when the language is unchanged. filter.value
        // may still lag an earlier postValue that is pending.
        if (filter.value?.first != lang) {
            filter.postValue(Pair(lang, filter.value?.second))
        }
    }
}
