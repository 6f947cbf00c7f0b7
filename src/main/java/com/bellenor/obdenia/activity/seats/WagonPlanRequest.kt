/*
 * Fetches a wagon's seat plan and publishes its state through a LiveData of ResultEntity. On the
 * IO dispatcher, it refreshes the guest sid in params and then calls the repo's plan. The plan is
 * paired with the caller's num. Errors are mapped like the free-seats request: 999 for
 * IOException, the HTTP status for HttpException, and 900 for anything else.
 */
package com.bellenor.obdenia.activity.seats

import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.bellenor.obdenia.activity.base.ObdeniaViewModel
import com.bellenor.obdenia.api.ApiUtils
import com.bellenor.obdenia.api.PlanResponse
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

suspend fun wagonPlanRequest(
    needLoading: Boolean,
    liveData: MutableLiveData<ResultEntity<Pair<Int, PlanResponse>>>,
    obdeniaViewModel: ObdeniaViewModel,
    params: MutableMap<String, String>,
    viewModel: SeatViewModel,
    num: Int
) {
    if (needLoading) {
        liveData.postValue(ResultEntity.Loading)
    }

    val result = try {
        ResultEntity.Success(
            withContext(Dispatchers.IO) {
                // params is the caller's map, so the sid written here stays in it after this
                // function returns.
                params["sid_guest"] = viewModel.getActualSidGuest(viewModel.repo)
                // For example, num 3 yields Success(Pair(3, plan)).
                Pair(num, viewModel.repo.plan(params))
            }
        )
    } catch (e: IOException) {
        val ee = ErrorEntity("io", e.message ?: "")
        ResultEntity.Error(ee, 999)
    } catch (e: HttpException) {
        val ee = try {
            val factory = DocumentBuilderFactory.newInstance()
            // Refuse DOCTYPE declarations so the error body cannot pull in external entities
            runCatching { factory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true) }
            // An unparsable error body leaves the document null
            val xml: Document? = try {
                // The error body is read as a string. If the response or body is absent, an empty
                // string is parsed instead.
                factory.newDocumentBuilder().parse(InputSource(StringReader(e.response()?.errorBody()?.string() ?: "")))
            } catch (e: Exception) {
                null
            }
            val err = ApiUtils.getString(xml?.documentElement, "error")
            ErrorEntity(err, null)
        } catch (e: Exception) {
            ErrorEntity("parse", e.message ?: "")
        }
        // The HTTP status becomes the Error code.
        ResultEntity.Error(ee, e.code())
    } catch (e: Exception) {
        // Posts the fixed code 900 after logging the exception.
        Log.e("okh", "error "+ e)
        val ee = ErrorEntity("other", e.message ?: "")
        ResultEntity.Error(ee, 900)
    }

    liveData.postValue(result)
}
