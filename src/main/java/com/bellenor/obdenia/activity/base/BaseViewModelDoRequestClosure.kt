/*
 * Wraps a suspend block as a coroutine body that reports through a live event: an optional
 * Loading, then exactly one Success or Error. The block runs through
 * BaseViewModelSafeExecuteRClosure on the IO dispatcher, and the calling coroutine resumes only
 * after it returns or throws. Error codes are 999 for I/O failures, the HTTP status for
 * HttpException, and 900 for anything else.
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

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import org.w3c.dom.Document
import org.xml.sax.InputSource

import retrofit2.HttpException

class BaseViewModelDoRequestClosure<T>(
    private val needLoading: Boolean,
    private val liveData: SingleLiveEvent<ResultEntity<T>>,
    private val viewModel: BaseViewModel,
    private val block: suspend () -> T
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // This is posted before the request starts so an observer can show progress. When
        // needLoading is false it is skipped, leaving only the final value.
        if (needLoading) liveData.postValue(ResultEntity.Loading)
        val event = liveData
        event.postValue(
            try {
                val result = withContext(Dispatchers.IO, BaseViewModelSafeExecuteRClosure(block))
                ResultEntity.Success(result)
            } catch (e: IOException) {
                ResultEntity.Error(ErrorEntity("io", e.message ?: ""), 999)
            } catch (e: HttpException) {
                val error = try {
                    val factory = DocumentBuilderFactory.newInstance()
                    try {
                        // Refuse DOCTYPE declarations where the parser supports it
                        factory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true)
                    } catch (ex: Exception) {
                    }
                    var document: Document? = null
                    try {
                        val builder = factory.newDocumentBuilder()
                        val body = e.response()?.errorBody()?.string() ?: ""
                        document = builder.parse(InputSource(StringReader(body)))
                    } catch (ex: Exception) {
                        // An unparsable error body leaves the document empty
                    }
                    // Only the "error" value of the root element becomes the message. The second
                    // field is left null, unlike the other branches, which pass the exception
                    // message.
                    ErrorEntity(ApiUtils.getString(document?.documentElement, "error"), null)
                } catch (ex: Exception) {
                    ErrorEntity("parse", ex.message ?: "")
                }
                ResultEntity.Error(error, e.code())
            } catch (e: Exception) {
                // Only this branch logs; the I/O and HTTP branches report solely through the live
                // event.
                Log.e("okh", "error b $e")
                ResultEntity.Error(ErrorEntity("other", e.message ?: ""), 900)
            }
        )
    }
}
