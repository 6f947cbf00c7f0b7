/*
 * Runs a suspending request on Dispatchers.IO, turns its value or failure into one ResultEntity
 * for a single-event live data, then calls a follow-up step. Loading is posted first only when
 * needLoading is set, and the final result is posted before next runs. Failures get fixed codes:
 * 999 for I/O, the HTTP status for HttpException, and 900 for anything else.
 */
package com.bellenor.obdenia.activity.base

import android.util.Log
import com.bellenor.obdenia.api.ApiUtils
import com.bellenor.obdenia.repo.SingleLiveEvent
import com.bellenor.obdenia.repo.models.ErrorEntity
import com.bellenor.obdenia.repo.models.ResultEntity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.w3c.dom.Document
import org.xml.sax.InputSource
import retrofit2.HttpException
import java.io.IOException
import java.io.StringReader
import javax.xml.parsers.DocumentBuilderFactory

class BaseViewModelDoRequestAfterClosure<TReturn>(
    private val needLoading: Boolean,
    private val liveData: SingleLiveEvent<ResultEntity<TReturn>>,
    viewModel: BaseViewModel,
    private val block: suspend () -> TReturn,
    private val next: suspend () -> Unit
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        if (needLoading)
            liveData.postValue(ResultEntity.Loading)
        val newval = try {
            val rslt = withContext(Dispatchers.IO, BaseViewModelSafeExecuteRClosure(block))
            ResultEntity.Success(rslt)
        } catch (e: IOException) {
            ResultEntity.Error(ErrorEntity("io", e.message ?: ""), 999)
        } catch (e: HttpException) {
            // The error body is parsed as XML; its "error" value becomes the error entity
            val parsed: ErrorEntity = try {
                val dbFactory = DocumentBuilderFactory.newInstance()
                try {
                    // Refuses DOCTYPE declarations in the error body; if the parser rejects this
                    // feature name, parsing goes on without it.
                    dbFactory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true)
                } catch (ex: Exception) {
                    // not every parser supports this feature
                }
                var xmlDoc: Document? = null
                try {
                    val dBuilder = dbFactory.newDocumentBuilder()
                    // A missing response or error body becomes an empty string, which fails to
                    // parse; that failure, like any parse error, is ignored and leaves xmlDoc null
                    // for the lookup below.
                    xmlDoc = dBuilder.parse(InputSource(StringReader(e.response()?.errorBody()?.string() ?: "")))
                } catch (ex: Exception) {
                }
                val inner = ApiUtils.getString(xmlDoc?.documentElement, "error")
                ErrorEntity(inner, null)
            } catch (e: Exception) {
                ErrorEntity("parse", e.message ?: "")
            }
            ResultEntity.Error(parsed, e.code())
        } catch (e: Exception) {
            Log.e("okh", "error b " + e)
            ResultEntity.Error(ErrorEntity("other", e.message ?: ""), 900)
        }
        liveData.postValue(newval)
        // Runs after the result has been posted, for Success and Error alike; an exception thrown
        // here is not caught.
        next.invoke()
    }
}
