/*
 * Runs a timed route lookup and posts Loading, then Success or a typed Error, to the live event,
 * like getRoutesRequest. The request itself is made by
 * BaseViewModelGetRoutesInlinedDoRequestDefaultClosure1x1, which receives the billet, the
 * transliterator, both time values and the formatter. Error mapping is the same: IO failures get
 * code 999, HTTP failures keep the server status with text from an XML body, and anything else
 * gets code 900.
 */
package com.bellenor.obdenia.activity.base

import android.util.Log
import com.bellenor.obdenia.api.ApiUtils
import com.bellenor.obdenia.api.GetRoutesResponse
import com.bellenor.obdenia.common.OrderBillet
import com.bellenor.obdenia.repo.SingleLiveEvent
import com.bellenor.obdenia.repo.models.ErrorEntity
import com.bellenor.obdenia.repo.models.ResultEntity
import com.michaeltroger.latintocyrillic.LatinCyrillic
import java.io.IOException
import java.io.StringReader
import java.text.SimpleDateFormat
import javax.xml.parsers.DocumentBuilderFactory
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.xml.sax.InputSource
import retrofit2.HttpException

suspend fun getRoutesTimedRequest(
    needLoading: Boolean, liveData: SingleLiveEvent<ResultEntity<GetRoutesResponse>>, model: BaseViewModel,
    map: MutableMap<String, String>,
    billet: OrderBillet?,
    cyrillic: LatinCyrillic,
    startTime: Long,
    formatter: SimpleDateFormat,
    start: Long
) {
    if (needLoading) { liveData.postValue(ResultEntity.Loading) }
    val result: ResultEntity<GetRoutesResponse> = try {
        val res = withContext(Dispatchers.IO) {
            // The closure is invoked with the IO coroutine scope, so its work runs off the
            // caller's dispatcher and any exception it throws reaches the catches below.
            val res = BaseViewModelGetRoutesInlinedDoRequestDefaultClosure1x1(map, model, billet, cyrillic, startTime, formatter, start).invoke(this)
            res
        }
        ResultEntity.Success(res)
    } catch (e: IOException) {
        ResultEntity.Error(ErrorEntity("io", e.message ?: ""), 999)
    } catch (e2: HttpException) {
        val error = try {
            val factory = DocumentBuilderFactory.newInstance()
            // Entity expansion is disabled and external entities are answered by the resolver
            // below, so parsing the error body fetches nothing from outside.
            factory.isExpandEntityReferences = false
            val builder = factory.newDocumentBuilder()
            builder.setEntityResolver { _, _ -> InputSource(StringReader("")) }
            val doc = try {
                builder.parse(
                    InputSource(
                        StringReader(
                            e2.response()?.errorBody()?.string() ?: ""
                        )
                    )
                )
            } catch (e2: Exception) {
                // A body that cannot be parsed gives a null document instead of the "parse" error.
                null
            }
            val errorText = ApiUtils.getString(doc?.documentElement, "error")
            ErrorEntity(errorText, null)
        } catch (e3: Exception) {
            ErrorEntity("parse",e3.message?:"")
        }
        // The server's HTTP status code is kept with the parsed error text.
        ResultEntity.Error(error, e2.code())
    } catch (e: Exception) {
        Log.e("okh", "error b $e")
        ResultEntity.Error(ErrorEntity("other",e.message?:""), 900)
    }
    // Each call posts exactly one final result after the optional Loading.
    liveData.postValue(result)
}
