/*
 * Runs one request on the IO dispatcher and posts its outcome to a live event as a ResultEntity,
 * mapping each kind of failure to an Error with its own code. When needLoading is set, a Loading
 * value is posted first, so observers see Loading and then the final Success or Error. The work
 * itself is done by BaseViewModelDeletePaxInlinedDoRequestDefaultClosure1x1, built from the
 * request map and viewModel; this class only maps the outcome.
 */
package com.bellenor.obdenia.activity.base

import android.util.Log

import com.bellenor.obdenia.api.ApiUtils
import com.bellenor.obdenia.api.ClientEditResponse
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

class BaseViewModelDeletePaxInlinedDoRequestDefaultClosure(
    private val needLoading: Boolean,
    private val liveData: SingleLiveEvent<ResultEntity<ClientEditResponse>>,
    private val inlineViewModel: BaseViewModel,
    private val request: MutableMap<String, String>,
    private val viewModel: BaseViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        if (needLoading) liveData.postValue(ResultEntity.Loading)
        val event = liveData
        event.postValue(
            try {
                // withContext suspends this coroutine until the IO work returns or throws, so the
                // post below always comes after it.
                val result = withContext(
                    Dispatchers.IO,
                    BaseViewModelDeletePaxInlinedDoRequestDefaultClosure1x1(request, viewModel)
                )
                ResultEntity.Success(result)
            } catch (e: IOException) {
                // Network failures map to code 999, and a null exception message becomes an empty
                // string.
                ResultEntity.Error(ErrorEntity("io", e.message ?: ""), 999)
            } catch (e: HttpException) {
                // The HTTP status is kept as the code, and the error text is the "error" value
                // read from the root element of the XML error body. Any exception that escapes the
                // inner handlers becomes a "parse" error instead.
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
