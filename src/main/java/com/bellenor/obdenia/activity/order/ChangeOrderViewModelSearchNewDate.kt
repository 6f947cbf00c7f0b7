/*
 * Looks up new route dates for an order change and delivers the outcome through a LiveData. When
 * asked, Loading is posted first; then sid_guest is set and repo.routes runs on the IO dispatcher.
 * A single ResultEntity, Success or a typed Error, is posted at the end, and exceptions never
 * reach the caller.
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

internal suspend fun doSearchNewDate(
    needLoading: Boolean,
    liveData: MutableLiveData<ResultEntity<Any?>>,
    model: ObdeniaViewModel,
    map: MutableMap<String, String>,
    viewModel: ChangeOrderViewModel
) {
    if (needLoading) {
        // Because postValue keeps only the newest pending value, Loading can be overwritten before
        // an observer sees it.
        liveData.postValue(ResultEntity.Loading)
    }
    @Suppress("RedundantSuspendModifier")
    val result = try {
        val value = withContext(Dispatchers.IO) {
            // The value is set in the shared map on every call, right before routes, so a stale
            // sid_guest from an earlier search is overwritten.
            map["sid_guest"] =
                viewModel.getActualSidGuest(viewModel.repo)
            viewModel.repo.routes(map)
        }

        ResultEntity.Success(value)
    } catch (ex: IOException) {
        // IOException maps to key io with code 999; a null message becomes an empty string.
        ResultEntity.Error(
            ErrorEntity("io", ex.message ?: ""),
            999
        )
    } catch (ex: HttpException) {
        // For HTTP errors, the error element of the XML body gives the key, and the status code
        // comes from ex.code().
        val errorObj = try {
            val builder = DocumentBuilderFactory.newInstance()
            // keep external entities and DTDs out of the error body parsing
            builder.isExpandEntityReferences = false
            try {
                // A parser that rejects this feature still parses, because the exception is
                // swallowed here.
                builder.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true)
            } catch (ex: Exception) {
            }
            var doc2: Document? = try {
                val doc = builder.newDocumentBuilder()
                // An absent body falls back to an empty string, which fails to parse and leaves
                // doc2 null, like any unreadable body.
                doc.parse(InputSource(StringReader(ex.response()?.errorBody()?.string() ?: "")))
            } catch (ex: Exception) {
                null
            }

            val errCode = ApiUtils.getString(doc2?.documentElement, "error")
            ErrorEntity(errCode, null)
        } catch (ex: Exception) {
            // Reached only when building or querying the parser fails outside the inner try,
            // producing key parse.
            ErrorEntity(
                "parse",
                ex.message ?: ""
            )
        }
        ResultEntity.Error(errorObj, ex.code())
    } catch (ex: Exception) {
        // Placed last so it catches only what the earlier clauses did not; the result is logged
        // and mapped to key other with code 900.
        Log.e("okh", "error $ex")
        ResultEntity.Error(
            ErrorEntity("other", ex.message ?: ""),
            900
        )
    }

    liveData.postValue(result)
}
