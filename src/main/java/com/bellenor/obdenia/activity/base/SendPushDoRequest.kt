/*
 * Runs a push request on Dispatchers.IO and posts the outcome to a SingleLiveEvent, with Loading
 * posted first when asked. The request itself is a closure object built from the map, orderId and
 * this view model, then invoked inside the IO context. Any exception is sorted by type into one
 * ResultEntity.Error. For HTTP failures the error body is parsed as XML to pull out an error
 * message.
 */
package com.bellenor.obdenia.activity.base

import android.util.Log
import com.bellenor.obdenia.api.ApiUtils
import com.bellenor.obdenia.repo.SingleLiveEvent
import com.bellenor.obdenia.repo.models.ErrorEntity
import com.bellenor.obdenia.repo.models.ResultEntity
import java.io.IOException
import java.io.StringReader
import javax.xml.parsers.DocumentBuilderFactory
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.xml.sax.InputSource
import retrofit2.HttpException

suspend fun BaseViewModel.sendPushDoRequest(needLoading: Boolean, liveData: SingleLiveEvent<ResultEntity<*>>, map: MutableMap<String, String>, orderId: String) {
    if (needLoading)
        liveData.postValue(ResultEntity.Loading)

    val res = try {
        ResultEntity.Success(withContext(Dispatchers.IO) { BaseViewModelSendPushInlinedDoRequestDefaultClosure1x1(map, orderId, this@sendPushDoRequest).invoke(this) })
    }
    catch (e: IOException) {
        // Network failures get the fixed code 999 and the exception message, or an empty string
        // when it has none.
        ResultEntity.Error(ErrorEntity("io", e.message ?: ""), 999)
    }
    catch (e: HttpException) {
        ResultEntity.Error(parseHttpError(e), e.code())
    }
    catch (e: Exception) {
        Log.e("okh", "error b $e")
        ResultEntity.Error(ErrorEntity("other", e.message ?: ""), 900)
    }

    liveData.postValue(res)
}

private fun parseHttpError(e: HttpException): ErrorEntity {
    return try {
        val dbFactory = DocumentBuilderFactory.newInstance()
        val doc = try {
            val dBuilder = dbFactory.newDocumentBuilder()
            // external entities are never resolved
            dBuilder.setEntityResolver { _, _ -> InputSource(StringReader("")) }
            // A missing response or error body gives an empty string, which fails to parse and
            // leaves doc null.
            dBuilder.parse(InputSource(StringReader(e.response()?.errorBody()?.string() ?: "")))
        }
        catch (e: Exception) {
            null
        }
        // The text of the "error" element becomes the message. Anything thrown here or by
        // newInstance falls to the outer catch and becomes a "parse" error.
        return ErrorEntity(ApiUtils.getString(doc?.documentElement, "error"), null)
    }
    catch (e: Exception) {
        ErrorEntity("parse", e.message ?: "")
    }
}
