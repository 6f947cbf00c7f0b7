/*
 * Runs an order request as a suspending coroutine body and reports its progress and outcome
 * through a single-event live-data holder. When needLoading is set it first posts Loading, then
 * runs BaseViewModelGetOrderInlinedDoRequestDefaultClosure1x1 on the IO dispatcher. It turns the
 * returned order or any thrown exception into a ResultEntity and posts that once.
 */
package com.bellenor.obdenia.activity.base

import android.util.Log

import com.bellenor.obdenia.api.ApiUtils
import com.bellenor.obdenia.api.OrderResponse
import com.bellenor.obdenia.api.OrderChangeAlert
import com.bellenor.obdenia.repo.SingleLiveEvent
import com.bellenor.obdenia.repo.models.ErrorEntity
import com.bellenor.obdenia.repo.models.ResultEntity

import java.io.IOException
import java.io.StringReader

import javax.xml.parsers.DocumentBuilderFactory

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import org.w3c.dom.Document
import org.xml.sax.InputSource

import retrofit2.HttpException

/**
 * Implements a suspending function type, so an instance can be passed directly as a coroutine
 * block.
 */
class BaseViewModelGetOrderInlinedDoRequestDefaultClosure(
    private val needLoading: Boolean,
    private val orderResultObservable: SingleLiveEvent<ResultEntity<OrderResponse>>,
    inlineViewModel: BaseViewModel,
    private val orderParams: MutableMap<String, String>,
    private val thisViewModel: BaseViewModel,
    private val fillFields: OrderChangeAlert?,
    private val isPayPalBroadcastReceiver: Boolean
) : suspend (CoroutineScope) -> Unit {

    // Error codes: 999 for I/O failures, 900 for any other failure; HTTP errors keep their status code.
    override suspend fun invoke(scope: CoroutineScope) {
        // When needLoading is false, observers see only the final result.
        if(needLoading) orderResultObservable.postValue(ResultEntity.Loading)
        // Catch order matters: the general Exception clause comes last, or it would take I/O and
        // HTTP failures and report them as 900.
        val result: ResultEntity<OrderResponse> = try {
            // withContext moves the request onto the IO dispatcher and resumes here with its
            // value; anything it throws falls into the catches below.
            val o = withContext(Dispatchers.IO, BaseViewModelGetOrderInlinedDoRequestDefaultClosure1x1(orderParams, thisViewModel, fillFields, isPayPalBroadcastReceiver))
            ResultEntity.Success(o)
        } catch(e: IOException) {
            ResultEntity.Error(ErrorEntity("io", e.message ?: ""), 999)
        } catch(e: HttpException) {
            var parsedErr: ErrorEntity
            try {
                val httpFactory = DocumentBuilderFactory.newInstance()
                try {
                    // Parsers that lack this feature throw here; that failure is ignored and
                    // parsing goes on.
                    httpFactory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true)
                } catch(ex: Exception) {}
                var document: Document? = null
                try {
                    val builder = httpFactory.newDocumentBuilder()
                    // A missing response or body becomes an empty string, and any parse failure
                    // leaves document null instead of throwing.
                    document = builder.parse(InputSource(StringReader(e.response()?.errorBody()?.string() ?: "")))
                } catch(ex: Exception) {}
                // An exception from ApiUtils.getString is turned into a "parse" error below.
                parsedErr = ErrorEntity(ApiUtils.getString(document?.documentElement, "error"), null)

            } catch(e2: Exception) {
                parsedErr = ErrorEntity("parse", e2.message ?: "")
            }
            // e.code() keeps the HTTP status, so a 404 response yields Error(parsedErr, 404).
            ResultEntity.Error(parsedErr, e.code())
        } catch (e: Exception) {
            Log.e("okh", "error b " + e)
            ResultEntity.Error(ErrorEntity("other", e.message ?: ""), 900)
        }
        // Posted after the try, so every path posts exactly one final result.
        orderResultObservable.postValue(result)
    }
}
