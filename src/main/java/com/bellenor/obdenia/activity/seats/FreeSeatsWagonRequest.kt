/*
 * Loads one wagon's free seats on the IO dispatcher and posts the outcome to a LiveData,
 * optionally preceded by Loading. The wagon arguments are passed to freeSeatsWagonCall, which
 * stamps them onto the response. An IOException gives an "io" error with code 999. An
 * HttpException gives the code from the XML error body plus the HTTP status. Any other exception
 * is logged and gives "other" with 900.
 */
package com.bellenor.obdenia.activity.seats

import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.bellenor.obdenia.activity.base.ObdeniaViewModel
import com.bellenor.obdenia.api.ApiGetRoutes
import com.bellenor.obdenia.api.ApiUtils
import com.bellenor.obdenia.api.WagonSeatsResponse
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

suspend fun freeSeatsWagonRequest(needLoading: Boolean, liveData: MutableLiveData<ResultEntity<WagonSeatsResponse>>, obdeniaModel: ObdeniaViewModel, map: MutableMap<String, String>, model: SeatViewModel,
                                  hasPlan: String, price: ApiGetRoutes.ApiPrice, wagonId: String, wagonType: String) {
    if (needLoading)
        liveData.postValue(ResultEntity.Loading)

    val result = try {
        val apiRoutes = withContext (Dispatchers.IO) { freeSeatsWagonCall(map, model, hasPlan, price, wagonId, wagonType) }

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
                    dbf.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true)
                }
                catch (e: Exception) {
                }
                val db = dbf.newDocumentBuilder()
                val xml = e.response()?.errorBody()?.string() ?: ""
                val inputSource = InputSource(StringReader(xml))
                // Any failure while building the parser or parsing is swallowed, which leaves doc
                // null instead of reaching the outer catch.
                doc = db.parse(inputSource)
            }
            catch (e: Exception) {
            }

            // The XML error body carries the error code in its "error" element
            val error = ApiUtils.getString(doc?.documentElement, "error")
            ErrorEntity(error, null)
        }
        catch (e: Exception) {
            // Reached only if extracting the code or building the entity throws, since parse
            // errors never get this far.
            ErrorEntity("parse", e.message ?: "")
        }

        ResultEntity.Error(errorEntity, e.code())
    }
    catch (e: Exception) {
        Log.e("okh", "error ${e}")
        ResultEntity.Error(ErrorEntity("other", e.message ?: ""), 900)
    }

    // Every branch assigns result, so each call ends by posting exactly one Success or Error.
    liveData.postValue(result)
}
