/*
 * Runs a suspending request on Dispatchers.IO and wraps its value or failure in one ResultEntity
 * for a single-event live data, optionally preceded by Loading. On success the data is handed to
 * next before the result is posted, so the follow-up sees the value before observers do; on error
 * next is skipped. Failure codes are 999 for I/O, the HTTP status for HttpException, and 900
 * otherwise.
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

class BaseViewModelDoRequestAfterWithDataClosure<TReturn>(
    private val needLoading: Boolean,
    private val liveData: SingleLiveEvent<ResultEntity<TReturn>>,
    viewModel: BaseViewModel,
    private val block: suspend () -> TReturn,
    private val next: suspend (TReturn) -> Unit
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        if (needLoading)
            liveData.postValue(ResultEntity.Loading)
        val newval = try {
            val rslt = withContext(Dispatchers.IO, BaseViewModelSafeExecuteRClosure(block))
            ResultEntity.Success<TReturn>(rslt)
        } catch (e: IOException) {
            ResultEntity.Error<TReturn>(ErrorEntity("io", e.message ?: ""), 999) as ResultEntity<TReturn>
        } catch (e: HttpException) {
            // The error body is parsed as XML; its "error" value becomes the error entity
            val parsed: ErrorEntity = try {
                val dbFactory = DocumentBuilderFactory.newInstance()
                try {
                    dbFactory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true)
                } catch (ex: Exception) {
                    // not every parser supports this feature
                }
                var xmlDoc: Document? = null
                try {
                    val dBuilder = dbFactory.newDocumentBuilder()
                    // An absent response or error body becomes an empty string, which fails to
                    // parse; the failure is ignored and xmlDoc stays null for the lookup below.
                    xmlDoc = dBuilder.parse(InputSource(StringReader(e.response()?.errorBody()?.string() ?: "")))
                } catch (ex: Exception) {
                }
                val inner = ApiUtils.getString(xmlDoc?.documentElement, "error")
                ErrorEntity(inner, null)
            } catch (e: Exception) {
                ErrorEntity("parse", e.message ?: "")
            }
            ResultEntity.Error<TReturn>(parsed, e.code()) as ResultEntity<TReturn>
        } catch (e: Exception) {
            Log.e("okh", "error b " + e)
            ResultEntity.Error<TReturn>(ErrorEntity("other", e.message ?: ""), 900) as ResultEntity<TReturn>
        }
        // Only a Success reaches next; Loading is never assigned to newval, and errors go straight
        // to the live data.
        if (newval is ResultEntity.Success) {
            // Any exception from next is caught and dropped, so the result is still posted
            // afterwards.
            try {
                next.invoke(newval.data as TReturn)
            } catch (e: Exception) {
            }
        }
        liveData.postValue(newval)
    }
}
