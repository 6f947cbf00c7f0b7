/*
 * Fetches a ticket through getTicketGuest on the IO dispatcher and publishes progress and outcome
 * to a SingleLiveEvent. Loading is posted first only when needLoading is true. Afterwards each
 * path posts one result: Success with the response, or Error with code 999 for an IOException, the
 * HTTP status for an HttpException, and 900 for anything else.
 */
package com.bellenor.obdenia.activity.base

import android.util.Log

import com.bellenor.obdenia.api.ApiUtils
import com.bellenor.obdenia.api.GetTicketResponse
import com.bellenor.obdenia.repo.SingleLiveEvent
import com.bellenor.obdenia.repo.models.ErrorEntity
import com.bellenor.obdenia.repo.models.ResultEntity

import java.io.IOException
import java.io.StringReader

import javax.xml.parsers.DocumentBuilderFactory

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import org.w3c.dom.Document
import org.xml.sax.InputSource

import retrofit2.HttpException

suspend fun BaseViewModel.ticketRequest(needLoading: Boolean, liveData: SingleLiveEvent<ResultEntity<GetTicketResponse>>, map: MutableMap<String, String>) {
    if (needLoading) {
        liveData.postValue(ResultEntity.Loading)
    }

    try {
        val r = withContext(Dispatchers.IO) {
            // Inside withContext, plain this refers to the coroutine scope, so the labelled
            // this@ticketRequest is needed to pass the view model itself.
            getTicketGuest(map, this@ticketRequest)
        }
        liveData.postValue(ResultEntity.Success(r))
    } catch (e: IOException) {
        liveData.postValue(ResultEntity.Error(ErrorEntity("io", e.message ?: ""), 999))
    } catch (e: HttpException) {
        val errDe: ErrorEntity = try {
            val docFactory = DocumentBuilderFactory.newInstance()
            // Refuse DOCTYPE declarations where the parser supports it
            try {
                docFactory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true)
            } catch (e: Exception) {
            }
            var doc: Document? = null
            try {
                val docBuilder = docFactory.newDocumentBuilder()
                // A missing response or error body becomes an empty string. That fails to parse
                // and leaves doc null, but the lookup below still runs.
                val errorBody = e.response()?.errorBody()?.string() ?: ""
                doc = docBuilder.parse(InputSource(StringReader(errorBody)))
            } catch (e: Exception) {
            }

            ErrorEntity(ApiUtils.getString(doc?.documentElement, "error"), null)
        } catch (e2: Exception) {
            ErrorEntity("parse", e2.message ?: "")
        }

        liveData.postValue(ResultEntity.Error(errDe, e.code()))
    } catch (e: Exception) {
        Log.e("okh", "error b "+e)
        liveData.postValue(ResultEntity.Error(ErrorEntity("other", e.message ?: ""), 900))
    }
}
