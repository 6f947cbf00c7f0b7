/*
 * Runs a suspend request on the IO dispatcher and posts its outcome to a SingleLiveEvent as a
 * ResultEntity, with Loading posted first when needLoading is set. Failures become Error results:
 * I/O faults get code 999, HTTP failures get the server's status code and a message read from an
 * XML error body, and any other exception gets 900.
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

suspend fun <T> BaseViewModel.getIpDoRequest(needLoading: Boolean, liveData: SingleLiveEvent<ResultEntity<T>>,
                                             request: suspend () -> T) {
    if (needLoading) liveData.postValue(ResultEntity.Loading)

    // IOException and HttpException are caught before the general Exception branch, because that
    // last branch would otherwise catch them too.
    val ret = try {
        val r = withContext(Dispatchers.IO) { request() }
        ResultEntity.Success(r)
    } catch (e: IOException) {
        ResultEntity.Error(ErrorEntity("io", e.message ?: ""), 999)
    } catch (e: HttpException) {
        val ee = try {
            val dbFactory = DocumentBuilderFactory.newInstance()
            // Reject DOCTYPE declarations where the parser supports the feature
            try { dbFactory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true) } catch (_: Exception) { }
            // An unreadable or unparsable error body leaves the document null
            val doc = try {
                val builder = dbFactory.newDocumentBuilder()
                val r = e.response()?.errorBody()?.string() ?: ""
                builder.parse(InputSource(StringReader(r)))
            } catch (_: Exception) { null }
            // The message is the root element's "error" value as read by ApiUtils.getString; a
            // null document is passed on as null.
            ErrorEntity(ApiUtils.getString(doc?.documentElement, "error"), null)
        } catch (tmpe: Exception) {
            ErrorEntity("parse", tmpe.message ?: "")
        }
        ResultEntity.Error(ee, e.code())
    } catch (e: Exception) {
        Log.e("okh", "error b $e")
        ResultEntity.Error(ErrorEntity("other", e.message ?: ""), 900)
    }
    liveData.postValue(ret)
}
