/*
 * Requests times for a change-order screen and reports the outcome through a LiveData. It can post
 * Loading first, then fills in sid_guest and calls repo.getTimes on the IO dispatcher. Exactly one
 * ResultEntity is posted at the end. Failures become Error results chosen by exception type
 * instead of being thrown to the caller.
 */
package com.bellenor.obdenia.activity.order

import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.bellenor.obdenia.activity.base.ObdeniaViewModel
import com.bellenor.obdenia.api.ApiUtils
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

internal suspend fun doGetTimes(
    needLoading: Boolean,
    liveData: MutableLiveData<ResultEntity<Any?>>,
    model: ObdeniaViewModel,
    map: MutableMap<String, Any>,
    viewModel: ChangeOrderViewModel
) {
    if (needLoading) {
        // postValue works from any thread but keeps only the latest pending value, so an observer
        // may see only the final result if it arrives quickly.
        liveData.postValue(ResultEntity.Loading)
    }
    @Suppress("RedundantSuspendModifier")
    val result = try {
        val value = withContext(Dispatchers.IO) {
            // Written into the caller's map just before the call, so each request carries whatever
            // getActualSidGuest returns at that moment, replacing any earlier value.
            map["sid_guest"] =
                viewModel.getActualSidGuest(viewModel.repo)
            viewModel.repo.getTimes(map)
        }

        ResultEntity.Success(value)
    } catch (ex: IOException) {
        // Network-level failures give key io, code 999 and the exception message, or an empty
        // string when there is none.
        ResultEntity.Error(
            ErrorEntity("io", ex.message ?: ""),
            999
        )
    } catch (ex: HttpException) {
        // The HTTP error body is read as XML and its error value becomes the key, while ex.code()
        // supplies the result code.
        val errorObj = try {
            val builder = DocumentBuilderFactory.newInstance()
            // keep external entities and DTDs out of the error body parsing
            builder.isExpandEntityReferences = false
            try {
                // If this feature can't be set, the failure is ignored and parsing still runs with
                // only entity expansion turned off.
                builder.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true)
            } catch (ex: Exception) {
            }
            var doc2: Document? = try {
                val doc = builder.newDocumentBuilder()
                // A missing body is parsed as an empty string, which fails, so doc2 ends up null,
                // as it does for any malformed body.
                doc.parse(InputSource(StringReader(ex.response()?.errorBody()?.string() ?: "")))
            } catch (ex: Exception) {
                null
            }

            val errCode = ApiUtils.getString(doc2?.documentElement, "error")
            ErrorEntity(errCode, null)
        } catch (ex: Exception) {
            // Only failures outside the inner parse reach this catch, giving key parse with the
            // message.
            ErrorEntity(
                "parse",
                ex.message ?: ""
            )
        }
        ResultEntity.Error(errorObj, ex.code())
    } catch (ex: Exception) {
        Log.e("okh", "error $ex")
        ResultEntity.Error(
            ErrorEntity("other", ex.message ?: ""),
            900
        )
    }

    liveData.postValue(result)
}
