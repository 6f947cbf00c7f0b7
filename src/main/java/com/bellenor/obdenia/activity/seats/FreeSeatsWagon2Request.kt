/*
 * Runs a free-seats request for one wagon and reports its state through a LiveData of
 * ResultEntity. A Loading value may be posted first. The call then runs on the IO dispatcher, and
 * its value is wrapped in Success. Failures are turned into Error values with a code: 999 for
 * IOException, the HTTP status for HttpException (with an error string read from the XML body),
 * and 900 for any other exception. The chosen result is posted once at the end.
 */
package com.bellenor.obdenia.activity.seats

import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.bellenor.obdenia.activity.base.ObdeniaViewModel
import com.bellenor.obdenia.api.ApiGetRoutes
import com.bellenor.obdenia.api.ApiUtils
import com.bellenor.obdenia.api.WagonSeatsResponse
import com.bellenor.obdenia.api.WagonService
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

suspend fun freeSeatsWagon2Request(
    needLoading: Boolean,
    liveData: MutableLiveData<ResultEntity<Triple<Int, WagonSeatsResponse, List<WagonService>>>>,
    obdeniaViewModel: ObdeniaViewModel,
    params: MutableMap<String, String>,
    viewModel: SeatViewModel,
    num: Int,
    services: List<WagonService>,
    hasPlan: String,
    price: ApiGetRoutes.ApiPrice,
    wagonId: String,
    wagonType: String
) {
    // postValue can be called from any thread, so this works on whatever dispatcher the caller is
    // using.
    if (needLoading) {
        liveData.postValue(ResultEntity.Loading)
    }

    val result = try {
        ResultEntity.Success(
            withContext(Dispatchers.IO) {
                // withContext returns the call's value for the Success wrapper. Any exception
                // thrown inside is rethrown here and handled by the catch branches below.
                freeSeatsWagon2Call(params, viewModel, num, services, hasPlan, price, wagonId, wagonType)
            }
        )
    } catch (e: IOException) {
        val ee = ErrorEntity("io", e.message ?: "")
        ResultEntity.Error(ee, 999)
    } catch (e: HttpException) {
        // This outer try turns failures outside the XML parse, such as building the factory or
        // reading the element, into a parse error instead of letting them escape.
        val ee = try {
            val factory = DocumentBuilderFactory.newInstance()
            // Refuse DOCTYPE declarations so the error body cannot pull in external entities
            runCatching { factory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true) }
            // An unparsable error body leaves the document null
            val xml: Document? = try {
                // A missing response or body becomes an empty string, which does not parse, so the
                // document is null.
                factory.newDocumentBuilder().parse(InputSource(StringReader(e.response()?.errorBody()?.string() ?: "")))
            } catch (e: Exception) {
                null
            }
            val err = ApiUtils.getString(xml?.documentElement, "error")
            ErrorEntity(err, null)
        } catch (e: Exception) {
            ErrorEntity("parse", e.message ?: "")
        }
        // e.code() is the HTTP status, so a 404 reply is posted as Error(ee, 404).
        ResultEntity.Error(ee, e.code())
    } catch (e: Exception) {
        // Any remaining exception is logged under the tag okh and reported with the fixed code
        // 900.
        Log.e("okh", "error "+ e)
        val ee = ErrorEntity("other", e.message ?: "")
        ResultEntity.Error(ee, 900)
    }

    liveData.postValue(result)
}
