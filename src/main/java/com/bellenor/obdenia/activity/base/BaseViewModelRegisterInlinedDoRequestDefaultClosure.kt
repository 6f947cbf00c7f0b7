/*
 * Runs the registration request as a suspend closure, posting an optional Loading state and then
 * one final ResultEntity to liveData. On the IO dispatcher it adds device and guest-session
 * entries to the caller's map and calls register. It also flags an outdated app version through
 * the view model's separate outdatedError channel.
 */
package com.bellenor.obdenia.activity.base

import android.util.Log

import com.bellenor.obdenia.api.ApiUtils
import com.bellenor.obdenia.api.LoginResponse
import com.bellenor.obdenia.common.GlobalContext
import com.bellenor.obdenia.repo.SingleLiveEvent
import com.bellenor.obdenia.repo.models.ErrorEntity
import com.bellenor.obdenia.repo.models.ResultEntity
import com.bellenor.obdenia.utils.isOutdated

import java.io.IOException
import java.io.StringReader

import javax.xml.parsers.DocumentBuilderFactory
import javax.xml.parsers.ParserConfigurationException

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import org.xml.sax.InputSource

import retrofit2.HttpException

class BaseViewModelRegisterInlinedDoRequestDefaultClosure(
  private val needLoading: Boolean,
  private val liveData: SingleLiveEvent<ResultEntity<LoginResponse>>,
  private val requestOwner: BaseViewModel,
  private val map: MutableMap<String, String>,
  private val viewModel: BaseViewModel
) : suspend (CoroutineScope) -> Unit {

  override suspend fun invoke(scope: CoroutineScope) {
    if (needLoading) {
      liveData.postValue(ResultEntity.Loading)
    }
    // Each catch returns a ResultEntity, so result is always assigned. IOException is matched
    // before HttpException, and all other exceptions map to code 900.
    val result = try {
      val response = withContext(Dispatchers.IO) {
        GlobalContext.get().sharedPrefDb.fid?.let { map["imei"] = it }
        map["sid_guest"] = viewModel.getActualSidGuest()
        viewModel.repo.register(map).also {
          // The outdated notice is posted apart from liveData, and the response is still returned
          // as a success.
          if (it.appLastVersion.isOutdated()) {
            viewModel.outdatedError.postValue("android_version_upgrade")
          }
        }
      }
      ResultEntity.Success(response)
    } catch (e: IOException) {
      // Network I/O failures get the fixed code 999 with the message, or an empty one if the
      // message is absent.
      ResultEntity.Error(ErrorEntity("io", e.message ?: ""), 999)
    } catch (e: HttpException) {
      // Reads the "error" value from the XML error body
      val errorEntity = try {
        val dbf = DocumentBuilderFactory.newInstance()
        try {
          dbf.setFeature("http://xml.org/sax/features/external-general-entities", false)
          dbf.setFeature("http://xml.org/sax/features/external-parameter-entities", false)
        } catch (ignored: ParserConfigurationException) {
        }
        val doc = try {
          val db = dbf.newDocumentBuilder()
          db.setEntityResolver { _, _ -> InputSource(StringReader("")) }
          // No response or error body means an empty string is parsed, and any parse failure gives
          // a null doc rather than an exception.
          val errorBody = e.response()?.errorBody()?.string() ?: ""
          db.parse(InputSource(StringReader(errorBody)))
        } catch (ignored: Exception) {
          null
        }
        ErrorEntity(ApiUtils.getString(doc?.documentElement, "error"), null)
      } catch (parseError: Exception) {
        ErrorEntity("parse", parseError.message ?: "")
      }
      // The error code is the HTTP status taken from the exception.
      ResultEntity.Error(errorEntity, e.code())
    } catch (e: Exception) {
      Log.e("okh", "error b $e")
      ResultEntity.Error(ErrorEntity("other", e.message ?: ""), 900)
    }
    liveData.postValue(result)
  }
}
