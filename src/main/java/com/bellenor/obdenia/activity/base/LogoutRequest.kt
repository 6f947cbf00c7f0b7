/*
 * Runs a logout call off the main thread and posts its outcome to a SingleLiveEvent as a
 * ResultEntity. A Loading value may be posted first, then one Success or Error. IOException gives
 * kind "io" with code 999, HttpException gives the HTTP status with a message read from an XML
 * error body, and other exceptions give kind "other" with code 900.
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

import org.w3c.dom.Document
import org.xml.sax.InputSource

import retrofit2.HttpException

internal suspend fun BaseViewModel.logoutRequest(
        needLoading: Boolean,
        liveData: SingleLiveEvent<ResultEntity<Any>>,
        map: MutableMap<String, String>) {

    if (needLoading)
        liveData.postValue(ResultEntity.Loading)

    val entity: ResultEntity<Any> = try {
        // logoutDoRequest1Block runs on Dispatchers.IO so the caller's dispatcher is not blocked,
        // and its result is wrapped as it is in Success.
        val response = withContext(Dispatchers.IO) { logoutDoRequest1Block(map, this@logoutRequest) }
        ResultEntity.Success(response)
    } catch (e: IOException) {
        ResultEntity.Error(
            ErrorEntity("io", e.message ?: ""),
            999
        )
    } catch (httpError: HttpException) {
        ResultEntity.Error(
            try {
                var doc: Document? = null
                DocumentBuilderFactory.newInstance().run {
                    // Asks the parser to reject DOCTYPE declarations; runCatching lets parsing go
                    // on when a parser does not support this feature.
                    runCatching { setFeature("http://apache.org/xml/features/disallow-doctype-decl", true) }
                    try {
                        // An empty or non-XML body makes parse throw, that exception is swallowed,
                        // and doc stays null.
                        doc = newDocumentBuilder().parse(InputSource(StringReader(httpError.response()?.errorBody()?.string() ?: "")))
                    } catch (e: Exception) {
                    }
                }
                ErrorEntity(ApiUtils.getString(doc?.documentElement, "error"), null)
            } catch (e: Exception) {
                ErrorEntity(
                    "parse",
                    e.message ?: ""
                )
            }
            ,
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
