/*
 * Runs a change request through vm.repo and reports the outcome through the given LiveData.
 * changeRequest only forwards to requestChange. requestChange optionally posts Loading, runs the
 * repo call on the IO dispatcher, and turns either the response or the thrown exception into one
 * ResultEntity, which it posts at the end.
 */
package com.bellenor.obdenia.activity.seats

import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.bellenor.obdenia.activity.base.ObdeniaViewModel
import com.bellenor.obdenia.api.ApiUtils
import com.bellenor.obdenia.api.GetRoutesResponse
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

suspend fun changeRequest(
    liveData: MutableLiveData<ResultEntity<GetRoutesResponse>>, baseModel: ObdeniaViewModel,
    needLoading: Boolean = true, params: Map<*, *>, vm: SeatViewModel
) = requestChange(needLoading, liveData, baseModel, params, vm)

private suspend fun requestChange(
    needLoading: Boolean,
    liveData: MutableLiveData<ResultEntity<GetRoutesResponse>>,
    baseModel: ObdeniaViewModel,
    params: Map<*, *>,
    vm: SeatViewModel
) {

    // When needLoading is false, observers see only the final result.
    if (needLoading) liveData.postValue(ResultEntity.Loading)

    val resultEntity = try {
        // Only the repo call runs on Dispatchers.IO, and postValue is used because it may be
        // called from any thread.
        val resp = withContext(Dispatchers.IO) { vm.repo.changeRequest(params, vm) }
        ResultEntity.Success(resp)
    } catch (ex: IOException) {
        // Status codes: network failures get 999, other exceptions get 900, and HTTP errors keep
        // the server's code.
        ResultEntity.Error(
            ErrorEntity("io", ex.message ?: ""),
            999
        )
    } catch (ex: HttpException) {
        try {
            val dbFactory = DocumentBuilderFactory.newInstance()
            // Block external entities in the server-supplied XML
            try {
                // A parser that rejects these features throws here, and the empty catch lets
                // parsing go on without them.
                dbFactory.setFeature("http://xml.org/sax/features/external-general-entities", false)
                dbFactory.setFeature("http://xml.org/sax/features/external-parameter-entities", false)
            } catch (e: Exception) {
            }
            dbFactory.isExpandEntityReferences = false
            var doc: Document? = null
            try {
                val dBuilder = dbFactory.newDocumentBuilder()
                dBuilder.setEntityResolver { _, _ -> InputSource(StringReader("")) }
                val errorBody = ex.response()?.errorBody()?.string() ?: ""
                doc = dBuilder.parse(InputSource(StringReader(errorBody)))
            } catch (e: Exception) {
                // An unparseable error body leaves doc null
            }

            // doc is null when parsing failed, so getString receives a null element. For an HTTP
            // 404, the result is Error(ErrorEntity(value, null), 404).
            ResultEntity.Error(
                ErrorEntity(
                    ApiUtils.getString(
                        doc?.documentElement,
                        "error"
                    ), null
                ), ex.code()
            )
        } catch (e: Exception) {
            // Reached only when code outside the inner try throws, such as newInstance or
            // ApiUtils.getString.
            ResultEntity.Error(
                ErrorEntity(
                    "parse",
                    e.message ?: ""
                ), ex.code()
            )
        }
    } catch (ex: Exception) {

        Log.e("okh", "error $ex")

        ResultEntity.Error(
            ErrorEntity("other", ex.message ?: ""),
            900
        )
    }

    // Every path reaches this single post.
    liveData.postValue(resultEntity)
}
