/*
 * Runs repo.google on the IO dispatcher through googleErrorWorker and reports the outcome to a
 * SingleLiveEvent as Loading, Success or Error. Failures are split by exception type: an
 * IOException gives an "io" entity with code 999, an HttpException gives the "error" element of
 * its XML body with the HTTP status, and any other exception gives "other" with 900.
 */
package com.bellenor.obdenia.activity.base

import android.util.Log

import com.bellenor.obdenia.api.ApiUtils
import com.bellenor.obdenia.api.GoogleResponse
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

suspend fun BaseViewModel.googleErrorRequest(needLoading: Boolean, liveData: SingleLiveEvent<ResultEntity<GoogleResponse>>, map: MutableMap<String, String>) {
    if (needLoading) {
        liveData.postValue(ResultEntity.Loading)
    }

    // googleErrorWorker writes entries into map, so the caller's map is changed by this call even
    // when the request fails.
    try {
        val r = withContext(Dispatchers.IO) {
            googleErrorWorker(map)
        }
        liveData.postValue(ResultEntity.Success(r))
    } catch (e: IOException) {
        liveData.postValue(ResultEntity.Error(ErrorEntity("io", e.message ?: ""), 999))
    } catch (e: HttpException) {
        // Parse problems must not escape this handler. A parse failure leaves doc null, and
        // anything else thrown here becomes a "parse" entity, so an Error carrying the HTTP code
        // is still posted.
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
