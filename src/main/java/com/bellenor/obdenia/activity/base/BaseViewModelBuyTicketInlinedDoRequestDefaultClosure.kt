/*
 * Runs a buy-ticket request as a coroutine body: it may post Loading, then on the IO dispatcher
 * adds request fields to the caller's map and calls model.repo.buyTicket, and lastly posts a
 * Success or Error to liveData. Error codes are 999 for I/O, the HTTP status for HttpException,
 * and 900 otherwise.
 */
package com.bellenor.obdenia.activity.base

import android.util.Log

import com.bellenor.obdenia.api.ApiUtils
import com.bellenor.obdenia.api.BuyTicketResponse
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

class BaseViewModelBuyTicketInlinedDoRequestDefaultClosure(
  private val needLoading: Boolean,
  private val liveData: SingleLiveEvent<ResultEntity<BuyTicketResponse>>,
  private val inlineModel: BaseViewModel,
  private val map: MutableMap<String, String>,
  private val model: BaseViewModel
) : suspend (CoroutineScope) -> Unit {

  override suspend fun invoke(scope: CoroutineScope) {
    if (needLoading)
      liveData.postValue(ResultEntity.Loading)

    val resultEntity: ResultEntity<BuyTicketResponse> = try {
      val result = withContext(Dispatchers.IO) {
        // Changes the map in place; with a null fid, any earlier imei entry is left unchanged.
        GlobalContext.get().sharedPrefDb.fid?.also { map["imei"] = it }
        map["sid_guest"] = model.getActualSidGuest()
        model.repo.buyTicket(map)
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
          // If the parser rejects this feature, the exception is ignored and parsing goes ahead.
          xmlDocumentBuilderFactory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true)
        } catch (e: Exception) { }
        val document = try {
          val dBuilder = xmlDocumentBuilderFactory.newDocumentBuilder()
          // A missing response or body becomes an empty string, which fails to parse and leaves
          // document null.
          val inputSource = InputSource(StringReader(t.response()?.errorBody()?.string() ?: ""))
          dBuilder.parse(inputSource)
        } catch (e: Exception) { null }
        ErrorEntity(ApiUtils.getString(document?.documentElement, "error"), null)
      } catch (e: Exception) {
        // Reached when newInstance or ApiUtils.getString throws, since parse failures already
        // became null above.
        ErrorEntity("parse", e.message ?: "")
      }
      ResultEntity.Error(errorObj, t.code())
    }
    catch (t: Exception) {
      // Placed last so IOException and HttpException keep their own codes.
      Log.e("okh", "error b $t")
      ResultEntity.Error(
        ErrorEntity("other", t.message ?: ""),
        900
      )
    }

    liveData.postValue(resultEntity)
  }
}
