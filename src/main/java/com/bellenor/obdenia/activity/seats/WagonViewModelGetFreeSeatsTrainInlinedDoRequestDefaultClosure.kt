/*
 * Runs one seat request as a suspend closure: it may post Loading first, runs the request closure
 * built from map and viewModel on Dispatchers.IO, and turns the outcome into one ResultEntity
 * posted to liveData. Failures become Error results whose code tells the kind: 999 for I/O, the
 * HTTP status for server errors and 900 for anything else.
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
import javax.xml.parsers.ParserConfigurationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.w3c.dom.Document
import org.xml.sax.InputSource
import retrofit2.HttpException

// Loads the free train seats on the IO dispatcher and posts the loading state and the result to liveData
class WagonViewModelGetFreeSeatsTrainInlinedDoRequestDefaultClosure(
    private val needLoading: Boolean,
    private val liveData: MutableLiveData<ResultEntity<TrainSeatsResponse>>,
    private val obdeniaViewModel: ObdeniaViewModel,
    private val map: Map<*, *>,
    private val viewModel: WagonViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Loading goes out before the request, so observers see it first; with needLoading false
        // they get only the final result.
        if (needLoading) liveData.postValue(ResultEntity.Loading)
        val data = try {
            val data = withContext(Dispatchers.IO, WagonViewModelGetFreeSeatsTrainInlinedDoRequestDefaultClosure1x1(map, viewModel))
            ResultEntity.Success(data)
        } catch (e: IOException) {
            // Network failures keep the exception message, or an empty text when it has none.
            ResultEntity.Error(entity = ErrorEntity(type = "io", text = e.message ?: ""), code = 999)
        } catch (e: HttpException) {
            // For an HTTP error, the body is read as XML and its error element becomes the entity
            // type, while the status code becomes the result code.
            ResultEntity.Error(entity = try {
                val fty = DocumentBuilderFactory.newInstance()
                try {
                    // This turns off DOCTYPE declarations in the error body; a parser that lacks
                    // the feature throws, and parsing goes on without it.
                    fty.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true)
                } catch (ignored: ParserConfigurationException) {
                }
                var err: Document? = null
                try {
                    val db = fty.newDocumentBuilder()
                    // A missing body is parsed as an empty string, which fails and leaves err
                    // null.
                    err = db.parse(InputSource(StringReader(e.response()?.errorBody()?.string() ?: "")))
                } catch (e: Exception) {
                }
                val error = ApiUtils.getString(err?.documentElement, "error")
                ErrorEntity(type = error, text = null)
            } catch (e: Exception) {
                // Any failure while building the parser or reading the element gives type parse
                // with the exception message.
                ErrorEntity(type = "parse", text = e.message ?: "")
            }, code = e.code())
        } catch (e: Exception) {
            Log.e("okh", "error " + e)
            ResultEntity.Error(entity = ErrorEntity(type = "other", text = e.message ?: ""), code = 900)
        }

        liveData.postValue(data)
    }
}
