/*
 * Runs a cancel-tickets request as a coroutine body: it may post Loading, then on the IO
 * dispatcher writes lang, sid_guest and, when fid is set, imei into the caller's map before
 * calling model.repo.cancelTickets, and lastly posts a Success or Error to liveData. Error codes
 * are 999 for I/O, the HTTP status for HttpException, and 900 otherwise.
 */
package com.bellenor.obdenia.activity.base

import android.util.Log

import com.bellenor.obdenia.api.ApiUtils
import com.bellenor.obdenia.api.CancelTicketsResponse
import com.bellenor.obdenia.common.GlobalContext
import com.bellenor.obdenia.repo.SingleLiveEvent
import com.bellenor.obdenia.repo.models.ErrorEntity
import com.bellenor.obdenia.repo.models.ResultEntity

import java.io.IOException
import java.io.StringReader

import javax.xml.parsers.DocumentBuilderFactory

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import org.xml.sax.InputSource

import retrofit2.HttpException

class BaseViewModelCancelTicketsInlinedDoRequestDefaultClosure(
  private val needLoading: Boolean,
  private val liveData: SingleLiveEvent<ResultEntity<CancelTicketsResponse>>,
  private val inlineModel: BaseViewModel,
  private val map: MutableMap<String, String>,
  private val model: BaseViewModel
) : suspend (CoroutineScope) -> Unit {

  override suspend fun invoke(scope: CoroutineScope) {
    if (needLoading)
      // Loading is posted before the request, so observers see it ahead of the final result.
      liveData.postValue(ResultEntity.Loading)

    val resultEntity: ResultEntity<CancelTicketsResponse> = try {
      val result = withContext(Dispatchers.IO) {
        map["lang"] = model.repo.currentLanguageCodeWithoutDef
        map["sid_guest"] = model.getActualSidGuest()
        // With a null fid, any earlier imei entry in the map is left unchanged.
        GlobalContext.get().sharedPrefDb.fid?.also { map["imei"] = it }
        model.repo.cancelTickets(map)
      }
      ResultEntity.Success(result)
    }
    catch (t: IOException) {
      ResultEntity.Error(
        ErrorEntity("io", t.message ?: ""),
        999
      )
    }
    catch (t: HttpException) {
      // The error body is XML; the message is read from its "error" element
      val errorObj = try {
        val xmlDocumentBuilderFactory = DocumentBuilderFactory.newInstance()
        try {
          xmlDocumentBuilderFactory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true)
        } catch (e: Exception) { }
        val document = try {
          val dBuilder = xmlDocumentBuilderFactory.newDocumentBuilder()
          val inputSource = InputSource(StringReader(t.response()?.errorBody()?.string() ?: ""))
          // An empty or missing body fails to parse, so document becomes null rather than ending
          // this branch.
          dBuilder.parse(inputSource)
        } catch (e: Exception) { null }
        ErrorEntity(ApiUtils.getString(document?.documentElement, "error"), null)
      } catch (e: Exception) {
        ErrorEntity("parse", e.message ?: "")
      }
      // For a 404 response, the Error carries code 404 alongside the parsed message.
      ResultEntity.Error(errorObj, t.code())
    }
    catch (t: Exception) {
      Log.e("okh", "error b $t")
      ResultEntity.Error(
        ErrorEntity("other", t.message ?: ""),
        900
      )
    }

    // Every branch reaches this post, since each catch yields a ResultEntity.
    liveData.postValue(resultEntity)
  }
}
