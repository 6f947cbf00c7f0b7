/*
 * Fetches free train seats on the IO dispatcher and publishes the outcome to LiveData, which may
 * be preceded by Loading. A private helper first writes the current guest session id into the
 * caller's map and then calls the repository. The launcher wraps the helper's return in Success.
 * IOException, HTTP and other failures become Error with a code and message.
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
import org.xml.sax.InputSource
import retrofit2.HttpException

suspend fun getFreeSeatsTrainRequest(
  needLoading: Boolean,
  liveData: MutableLiveData<ResultEntity<TrainSeatsResponse>>,
  model: ObdeniaViewModel,
  map: MutableMap<String, String>,
  viewModel: SeatViewModel
) {
  if(needLoading) {
    liveData.postValue(ResultEntity.Loading)
  }

  val results = try {
    // The helper changes the caller's map, so the map still holds the sid_guest entry afterwards.
    val result = withContext(Dispatchers.IO) {
      getFreeSeatsTrainBlock(map, viewModel)
    }
    ResultEntity.Success(result)
  } catch(e: IOException) {
    ResultEntity.Error(ErrorEntity("io", e.message ?: ""), 999)
  } catch(e: HttpException) {
    val error = try {
      val factory = DocumentBuilderFactory.newInstance()
      // the error body comes from the server; no DOCTYPE or entity expansion
      try {factory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true)} catch(_: Exception){}
      factory.isExpandEntityReferences = false
      // If the body cannot be read or parsed, the document is null rather than an exception.
      val document = try {factory.newDocumentBuilder().parse(InputSource(StringReader(e.response()?.errorBody()?.string() ?: "")))} catch(_: Exception){null}
      ErrorEntity(ApiUtils.getString(document?.documentElement, "error"), null)
    } catch(e: Exception) {
      ErrorEntity("parse", e.message ?: "")
    }
    ResultEntity.Error(error, e.code())
  } catch(e: Exception) {
    // Any other exception is logged and reported with code 900.
    Log.e("okh", "error $e")
    ResultEntity.Error(ErrorEntity("other", e.message ?: ""), 900)
  }

  liveData.postValue(results)
}

private suspend fun getFreeSeatsTrainBlock(
  map: MutableMap<String, String>,
  viewModel: SeatViewModel
): TrainSeatsResponse {
  // The session id is fetched again on every call and overwrites any earlier sid_guest in the map.
  map["sid_guest"] = viewModel.getActualSidGuest(viewModel.repo)
  return viewModel.repo.freeTrainSeats(map)
}
