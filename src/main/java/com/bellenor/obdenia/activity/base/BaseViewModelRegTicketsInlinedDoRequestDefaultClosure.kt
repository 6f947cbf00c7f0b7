/*
 * Runs the ticket-registration request as a suspend closure and reports it through liveData. It
 * may first post a Loading state, then runs the request on the IO dispatcher, then posts one final
 * ResultEntity.
 */
package com.bellenor.obdenia.activity.base

import android.util.Log

import com.bellenor.obdenia.api.ApiUtils
import com.bellenor.obdenia.api.RegTicketResponse
import com.bellenor.obdenia.common.GlobalContext
import com.bellenor.obdenia.repo.SingleLiveEvent
import com.bellenor.obdenia.repo.models.ErrorEntity
import com.bellenor.obdenia.repo.models.ResultEntity

import java.io.IOException
import java.io.StringReader

import javax.xml.parsers.DocumentBuilderFactory
import javax.xml.parsers.ParserConfigurationException

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import org.xml.sax.InputSource

import retrofit2.HttpException

class BaseViewModelRegTicketsInlinedDoRequestDefaultClosure(
  private val needLoading: Boolean,
  private val liveData: SingleLiveEvent<ResultEntity<RegTicketResponse>>,
  private val requestOwner: BaseViewModel,
  private val map: MutableMap<String, String>,
  private val viewModel: BaseViewModel
) : suspend (CoroutineScope) -> Unit {

  override suspend fun invoke(scope: CoroutineScope) {
    if (needLoading) {
      liveData.postValue(ResultEntity.Loading)
    }
    // Every branch yields a ResultEntity, so exactly one result is posted. IOException is matched
    // first, HTTP status errors next, and anything else last with code 900.
    val result = try {
      val response = withContext(Dispatchers.IO) {
        // Mutates the caller's map, so the added keys remain after the call. imei is written only
        // when fid is non-null; otherwise an existing imei entry stays.
        GlobalContext.get().sharedPrefDb.fid?.let { map["imei"] = it }
        map["sid_guest"] = viewModel.getActualSidGuest()
        viewModel.repo.regTicket(map)
      }
      ResultEntity.Success(response)
    } catch (e: IOException) {
      // I/O failures carry code 999 and the exception message, or an empty message when there is
      // none.
      ResultEntity.Error(ErrorEntity("io", e.message ?: ""), 999)
    } catch (e: HttpException) {
      // Reads the "error" value from the XML error body
      val errorEntity = try {
        val dbf = DocumentBuilderFactory.newInstance()
        try {
          // Disables external general and parameter entities; a parser that rejects either feature
          // is still used as configured.
          dbf.setFeature("http://xml.org/sax/features/external-general-entities", false)
          dbf.setFeature("http://xml.org/sax/features/external-parameter-entities", false)
        } catch (ignored: ParserConfigurationException) {
        }
        val doc = try {
          val db = dbf.newDocumentBuilder()
          db.setEntityResolver { _, _ -> InputSource(StringReader("")) }
          // A missing response or body is parsed as an empty string, and any parse failure leaves
          // doc null instead of throwing.
          val errorBody = e.response()?.errorBody()?.string() ?: ""
          db.parse(InputSource(StringReader(errorBody)))
        } catch (ignored: Exception) {
          null
        }
        ErrorEntity(ApiUtils.getString(doc?.documentElement, "error"), null)
      } catch (parseError: Exception) {
        ErrorEntity("parse", parseError.message ?: "")
      }
      // The HTTP status from the exception becomes the error code.
      ResultEntity.Error(errorEntity, e.code())
    } catch (e: Exception) {
      Log.e("okh", "error b $e")
      ResultEntity.Error(ErrorEntity("other", e.message ?: ""), 900)
    }
    liveData.postValue(result)
  }
}
