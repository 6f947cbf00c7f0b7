/*
 * Runs requestClient on Dispatchers.IO and posts the outcome to a SingleLiveEvent as Loading,
 * Success carrying the (String, ClientResponse) pair, or Error. Errors are split by exception type
 * into IO failures with code 999, HTTP errors whose XML body is parsed for an error element, and
 * any other exception with code 900. The caller's map is passed through and changed by
 * requestClient.
 */
package com.bellenor.obdenia.activity.base

import android.util.Log
import com.bellenor.obdenia.api.ApiUtils
import com.bellenor.obdenia.api.ClientResponse
import com.bellenor.obdenia.repo.SingleLiveEvent
import com.bellenor.obdenia.repo.models.ErrorEntity
import com.bellenor.obdenia.repo.models.ResultEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.w3c.dom.Document
import org.xml.sax.InputSource
import retrofit2.HttpException
import java.io.IOException
import java.io.StringReader
import javax.xml.parsers.DocumentBuilderFactory

suspend fun BaseViewModel.doClientRequest(
        needLoading: Boolean,
        liveData: SingleLiveEvent<ResultEntity<Pair<String, ClientResponse>>>,
        map: MutableMap<String, String>,
        bookings: Boolean
) {
    if (needLoading) {
        liveData.postValue(ResultEntity.Loading)
    }

    val res = try {
        ResultEntity.Success(withContext(Dispatchers.IO) {
            // requestClient adds imei and sid_guest to the caller's map before sending the
            // request, so the map stays changed even when the request fails.
            requestClient(map, bookings)
        })
    } catch (e: IOException) {
        ResultEntity.Error(ErrorEntity("io", e.message ?: ""), 999)
    } catch (e: HttpException) {
        val error = try {
            val dbFactory = DocumentBuilderFactory.newInstance()
            try {
                dbFactory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true)
            } catch (ignored: Exception) {
                // not every parser supports this feature
            }
            var doc: Document? = null
            try {
                val builder = dbFactory.newDocumentBuilder()
                // A missing response or error body becomes an empty string, which fails to parse
                // and leaves doc null.
                doc = builder.parse(InputSource(StringReader(e.response()?.errorBody()?.string() ?: "")))
            } catch (ignored: Exception) {
                // an unparsable body leaves doc null
            }
            // The root element's error text becomes the ErrorEntity code. The message is null, and
            // the HTTP status is used as the Error code.
            ErrorEntity(ApiUtils.getString(doc?.documentElement, "error"), null)
        } catch (e: Exception) {
            ErrorEntity("parse", e.message ?: "")
        }
        ResultEntity.Error(error, e.code())
    } catch (e: Exception) {
        Log.e("okh", "error b " + e)
        ResultEntity.Error(ErrorEntity("other", e.message ?: ""), 900)
    }

    liveData.postValue(res)
}
