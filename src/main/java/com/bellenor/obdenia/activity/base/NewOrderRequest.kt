/*
 * Runs newOrderBody in a coroutine and posts progress and outcome to a SingleLiveEvent of
 * ResultEntity<NewOrderResponse>. When needLoading is set, Loading is posted before the request,
 * and one Success or Error follows. IOException gives code 999, HttpException gives the HTTP
 * status with the "error" value from the XML error body, and other exceptions give code 900.
 */
package com.bellenor.obdenia.activity.base

import android.util.Log

import com.bellenor.obdenia.api.ApiUtils
import com.bellenor.obdenia.api.NewOrderResponse
import com.bellenor.obdenia.common.OrderBillet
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

internal suspend fun BaseViewModel.newOrderRequest(
        needLoading: Boolean,
        liveData: SingleLiveEvent<ResultEntity<NewOrderResponse>>,
        map: MutableMap<String, String>,
        invoice: Map<String, String?>?,
        promo: String?,
        onboard: Boolean,
        billet: OrderBillet?) {

    if (needLoading)
        liveData.postValue(ResultEntity.Loading)

    val entity: ResultEntity<NewOrderResponse> = try {
        // The whole order body runs on Dispatchers.IO, including its analytics and attribute
        // calls, so an exception from any of them reaches the catches below.
        val response = withContext(Dispatchers.IO) { newOrderBody(map, invoice, promo, onboard, billet) }
        ResultEntity.Success(response)
    } catch (e: IOException) {
        ResultEntity.Error(
            ErrorEntity("io", e.message ?: ""),
            999
        )
    } catch (httpError: HttpException) {
        ResultEntity.Error(
            try {
                val factory = DocumentBuilderFactory.newInstance()
                // DOCTYPE declarations are disallowed where the parser supports the feature, and
                // the feature is ignored where it does not.
                runCatching { factory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true) }
                var doc: Document? = null
                try {
                    doc = factory.newDocumentBuilder().parse(
                        InputSource(StringReader(httpError.response()?.errorBody()?.string() ?: ""))
                    )
                } catch (e: Exception) {
                }
                // If the body was missing or would not parse, doc is null and ApiUtils.getString
                // gets a null element; only an exception thrown here produces the "parse" error.
                ErrorEntity(ApiUtils.getString(doc?.documentElement, "error"), null)
            } catch (e: Exception) {
                ErrorEntity(
                    "parse",
                    e.message ?: ""
                )
            },
            httpError.code()
        )
    } catch (e: Exception) {
        Log.e("okh", "error b $e")
        ResultEntity.Error(
            ErrorEntity(
                "other",
                e.message ?: ""
            ),
            900
        )
    }
    liveData.postValue(entity)
}
