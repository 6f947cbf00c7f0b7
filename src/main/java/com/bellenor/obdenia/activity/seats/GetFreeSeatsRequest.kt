/*
 * Runs a free-seat lookup on the IO dispatcher and reports the outcome through LiveData as
 * Loading, Success or Error. For an HTTP failure, the XML error body is parsed for an "error"
 * element. IO failures and other failures get fixed codes and their exception messages.
 */
package com.bellenor.obdenia.activity.seats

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
import org.xml.sax.InputSource
import retrofit2.HttpException

suspend fun getFreeSeatsRequest(
  needLoading: Boolean,
  liveData: MutableLiveData<ResultEntity<SeatResults>>,
  model: ObdeniaViewModel,
  map: MutableMap<String, String>,
  viewModel: SeatViewModel
) {
  // When false, observers get no Loading state, only the final result.
  if(needLoading) {
    liveData.postValue(ResultEntity.Loading)
  }

  val results = try {
    val result = withContext(Dispatchers.IO) {
      getFreeSeatsBlock(map, viewModel)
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
      // A missing or unparsable body gives a null document instead of throwing, so getString
      // receives a null element.
      val document = try {factory.newDocumentBuilder().parse(InputSource(StringReader(e.response()?.errorBody()?.string() ?: "")))} catch(_: Exception){null}
      ErrorEntity(ApiUtils.getString(document?.documentElement, "error"), null)
    } catch(e: Exception) {
      ErrorEntity("parse", e.message ?: "")
    }
    // The response's HTTP status becomes the error code.
    ResultEntity.Error(error, e.code())
  } catch(e: Exception) {
    Log.e("okh", "error $e")
    ResultEntity.Error(ErrorEntity("other", e.message ?: ""), 900)
  }

  // The result is posted after the try and its catches, so each handled outcome gives observers
  // one final Success or Error.
  liveData.postValue(results)
}
