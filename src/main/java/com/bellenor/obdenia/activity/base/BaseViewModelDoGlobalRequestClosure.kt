/*
 * Runs a caller-supplied suspend block on the IO dispatcher, wrapped in
 * BaseViewModelSafeExecuteRClosure, and posts Loading (when needLoading is set) followed by one
 * Success or Error to the live event. Failures are sorted by catch order: IOException gives code
 * 999, HttpException gives its HTTP status with text taken from the XML error body, and anything
 * else is logged and given 900.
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

class BaseViewModelDoGlobalRequestClosure<T>(
    private val needLoading: Boolean,
    private val liveData: SingleLiveEvent<ResultEntity<T>>,
    private val viewModel: BaseViewModel,
    private val block: suspend () -> T
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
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
                    // setFeature throws for features the parser does not know. That exception is
                    // swallowed so the body is still parsed, just without the restriction.
                    try {
                        // Refuse DOCTYPE declarations where the parser supports it
                        factory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true)
                    } catch (ex: Exception) {
                    }
                    var document: Document? = null
                    try {
                        val builder = factory.newDocumentBuilder()
                        // A missing response or error body becomes an empty string, which the
                        // parser rejects. The document then stays null, and the lookup below
                        // receives null.
                        val body = e.response()?.errorBody()?.string() ?: ""
                        document = builder.parse(InputSource(StringReader(body)))
                    } catch (ex: Exception) {
                        // An unparsable error body leaves the document empty
                    }
                    ErrorEntity(ApiUtils.getString(document?.documentElement, "error"), null)
                } catch (ex: Exception) {
                    ErrorEntity("parse", ex.message ?: "")
                }
                ResultEntity.Error(error, e.code())
            } catch (e: Exception) {
                Log.e("okh", "error b $e")
                ResultEntity.Error(ErrorEntity("other", e.message ?: ""), 900)
            }
        )
    }
}
