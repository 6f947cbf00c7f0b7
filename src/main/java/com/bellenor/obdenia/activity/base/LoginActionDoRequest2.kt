/*
 * Runs one step of the login flow off the main thread and posts Loading, Success or Error to the
 * caller's live event. Each failure becomes an error entity with a code: 999 for I/O errors, the
 * HTTP status for server rejections, and 900 for anything else.
 */
package com.bellenor.obdenia.activity.base

import android.util.Log

import com.bellenor.obdenia.api.ApiUtils
import com.bellenor.obdenia.repo.SingleLiveEvent
import com.bellenor.obdenia.repo.models.ErrorEntity
import com.bellenor.obdenia.repo.models.ResultEntity

import java.io.StringReader

import javax.xml.parsers.DocumentBuilderFactory

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import org.xml.sax.InputSource

import retrofit2.HttpException

private suspend fun loginActionDoRequest2(
    needLoading: Boolean,
    liveData: SingleLiveEvent<ResultEntity<Any?>>,
    map: MutableMap<String, String>,
    model: BaseViewModel,
    currentFlow: Int) {

    if (needLoading) {
        liveData.postValue(ResultEntity.Loading)
    }

    val logResult = try {
        // withContext rethrows any failure from the IO block, so the catches below see exceptions
        // raised inside loginActionFlowInner.
        val lr = withContext(Dispatchers.IO) {
            loginActionFlowInner(map, model, currentFlow)
        }
        ResultEntity.Success<Any?>(lr)
    } catch (e: java.io.IOException) {
        ResultEntity.Error(ErrorEntity("io", e.message ?: ""), 999)
    } catch (e: HttpException) {
        val e2 = try {
            // An empty or malformed error body makes parse throw, which leaves document null
            // instead of failing the whole branch.
            val document = try {
                val factory = DocumentBuilderFactory.newInstance()
                // Refuse DOCTYPE declarations in the server's error body where the parser supports it
                try {
                    factory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true)
                } catch (ignored: Exception) {
                }
                factory.newDocumentBuilder()
                    .parse(InputSource(StringReader(e.response()?.errorBody()?.string() ?: "")))
            } catch (e: Exception) {
                null
            }
            // The error text comes from the root element's error entry; an exception here falls
            // back to a parse error that carries its message.
            ErrorEntity(ApiUtils.getString(document?.documentElement, "error"), null)
        } catch (e2: Exception) { ErrorEntity("parse", e2.message ?: "") }
        ResultEntity.Error(e2, e.code())
    } catch (e: Exception) {
        Log.e("okh", "error b $e")
        val e2 = ErrorEntity("other", e.message ?: "")
        ResultEntity.Error(e2, 900)
    }

    liveData.postValue(logResult)

}
