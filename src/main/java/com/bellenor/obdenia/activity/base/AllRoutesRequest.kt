/*
 * Fetches all routes through the view model's repository and publishes the outcome to a
 * SingleLiveEvent. The first overload fills the query map and calls repo.allRoutes. The second
 * overload runs that call on the IO dispatcher and posts Success, or an Error whose code is 999
 * for IOException, the HTTP status for HttpException and 900 otherwise.
 */
package com.bellenor.obdenia.activity.base

import android.util.Log
import com.bellenor.obdenia.api.ApiUtils
import com.bellenor.obdenia.api.GetAllRoutesResponse
import com.bellenor.obdenia.common.GlobalContext
import com.bellenor.obdenia.repo.SingleLiveEvent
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

/**
 * Mutates the caller's map: "imei" is added only when the stored fid is non-null, while
 * "sid_guest" is always written, replacing any value already there.
 */
suspend fun allRoutesRequest(
    map: MutableMap<String, String>,
    model: BaseViewModel
): GetAllRoutesResponse {
    val fid = GlobalContext.get().sharedPrefDb.fid
    if (fid != null) {
        map["imei"] = fid
    }
    map["sid_guest"] = model.getActualSidGuest()

    return model.repo.allRoutes(map)
}

suspend fun allRoutesRequest(
	needLoading: Boolean,
	liveData: SingleLiveEvent<ResultEntity<GetAllRoutesResponse>>,
	map: MutableMap<String, String>,
	viewModel: BaseViewModel
) {
	if (needLoading) {
		// Loading is posted before the request starts, so observers see Loading and then the final
		// result.
		liveData.postValue(ResultEntity.Loading)
	}
	
	liveData.postValue(
		try {
			// Any exception from the IO block is rethrown here, so the catch clauses below decide
			// which Error is posted.
			ResultEntity.Success(withContext(Dispatchers.IO) {
				allRoutesRequest(map, viewModel)
			})
		} catch (e: IOException) {
			ResultEntity.Error(ErrorEntity("io", e.message ?: ""), 999)
		} catch (e: HttpException) {
			ResultEntity.Error(try {
				val factory = DocumentBuilderFactory.newInstance()
				try {
					// Refuse DOCTYPE declarations so the error body cannot pull in external entities
					factory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true)
				} catch (ignored: Exception) {
				}
				// If building the parser or parsing fails, including for an empty or non-XML body,
				// doc stays null and ApiUtils.getString receives a null element.
				var doc: Document? = null
				try {
					val builder = factory.newDocumentBuilder()
					val reader = StringReader(e.response()?.errorBody()?.string() ?: "")
					doc = builder?.parse(InputSource(reader))
				} catch (e2: Exception) {
					// An unreadable error body leaves the document empty
				}
				val err = ApiUtils.getString(doc?.documentElement, "error")
				ErrorEntity(err, null)
			} catch (e2: Exception) {
				// Any exception while extracting the error type becomes a "parse" error, still
				// carrying the HTTP status code.
				ErrorEntity("parse", e2.message ?: "")
			}, e.code())
		} catch (e: Exception) {
			// Only this branch logs; IO and HTTP failures are posted without a log entry.
			Log.e("okh", "error b $e")
			ResultEntity.Error(ErrorEntity("other", e.message ?: ""), 900)
		}
	)
}
