/*
 * Runs the train free-seats request on the IO dispatcher and reports the outcome through a
 * LiveData as ResultEntity values. An optional Loading is posted first, then exactly one Success
 * or Error. Network failures, HTTP errors and any other exception each map to their own Error, and
 * for HTTP errors the XML error body is parsed for an error code.
 */
package com.bellenor.obdenia.activity.seats

import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.bellenor.obdenia.activity.base.ObdeniaViewModel
import com.bellenor.obdenia.api.ApiUtils
import com.bellenor.obdenia.api.TrainSeatsResponse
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

suspend fun freeSeatsTrain2Request(needLoading: Boolean, liveData: MutableLiveData<ResultEntity<TrainSeatsResponse>>, obdeniaModel: ObdeniaViewModel, map: MutableMap<String, String>, model: SeatViewModel) {
    if (needLoading)
        // postValue works from any thread, but if the result is posted before the main thread
        // delivers this value, observers see only the result.
        liveData.postValue(ResultEntity.Loading)

    val result = try {
        // withContext rethrows the call's exceptions in this coroutine, so the catch blocks below
        // handle them.
        val apiRoutes = withContext (Dispatchers.IO) { freeSeatsTrain2Call(map, model) }

        ResultEntity.Success(apiRoutes)
    }
    catch (e: IOException) {
        ResultEntity.Error(ErrorEntity("io", e.message ?: ""), 999)
    }
    catch (e: HttpException) {
        val errorEntity = try {
            val dbf = DocumentBuilderFactory.newInstance()
            var doc: Document? = null
            try {
                // Refuse DTDs so the error body cannot pull in external entities
                try {
                    // A parser that lacks this feature throws here, and ignoring that lets parsing
                    // go on without it.
                    dbf.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true)
                }
                catch (e: Exception) {
                }
                val db = dbf.newDocumentBuilder()
                // With no response or no body this is an empty string, whose parse throws and
                // leaves doc null.
                val xml = e.response()?.errorBody()?.string() ?: ""
                val inputSource = InputSource(StringReader(xml))
                doc = db.parse(inputSource)
            }
            catch (e: Exception) {
            }

            // The XML error body carries the error code in its "error" element
            val error = ApiUtils.getString(doc?.documentElement, "error")
            ErrorEntity(error, null)
        }
        catch (e: Exception) {
            ErrorEntity("parse", e.message ?: "")
        }

        // This branch reports the real HTTP status, unlike the fixed 999 and 900 used by the other
        // branches.
        ResultEntity.Error(errorEntity, e.code())
    }
    catch (e: Exception) {
        Log.e("okh", "error ${e}")
        ResultEntity.Error(ErrorEntity("other", e.message ?: ""), 900)
    }

    liveData.postValue(result)
}
