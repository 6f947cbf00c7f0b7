/*
 * Runs one server request as a coroutine body and reports its progress and outcome through a live
 * event. It optionally posts Loading, runs the request on the IO dispatcher, and posts one
 * ResultEntity at the end. Network I/O failures give code 999. HTTP errors keep the server status
 * code, with the error code read from the XML body. Anything else gives 900.
 */
package com.bellenor.obdenia.activity.base

import android.util.Log

import com.bellenor.obdenia.api.ApiUtils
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

class BaseViewModelRenewLocalOrdersInlinedDoRequestDefaultClosure(
  private val needLoading: Boolean,
  private val liveData: SingleLiveEvent<ResultEntity<*>>,
  inlineModel: BaseViewModel,
  private val requestParams: MutableMap<String, String>,
  private val model: BaseViewModel
) : suspend (CoroutineScope) -> Unit {

  override suspend fun invoke(scope: CoroutineScope) {
    if (needLoading)
      liveData.postValue(ResultEntity.Loading)
    val result = try {
      // The call runs off the calling thread, and its return value becomes the Success payload.
      ResultEntity.Success(withContext(Dispatchers.IO, BaseViewModelRenewLocalOrdersInlinedDoRequestDefaultClosure1x1(requestParams, model)))
    }
    catch (e: IOException) {
      ResultEntity.Error(ErrorEntity("io", e.message ?: ""), 999)
    }
    catch (e: HttpException) {
      // the server reports errors as XML with an "error" element
      val error = try {
        val factory = DocumentBuilderFactory.newInstance()
        try {
          // Rejects bodies that carry a DOCTYPE declaration; a parser without this feature goes on
          // parsing without it.
          factory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true)
        }
        catch (ignored: ParserConfigurationException) {
          // feature not supported by this parser
        }
        val doc = try {
          factory.newDocumentBuilder().parse(InputSource(StringReader(e.response()?.errorBody()?.string() ?: "")))
        }
        catch (e: Exception) {
          // An empty or malformed body leaves doc null, so the error code is looked up on a null
          // element.
          null
        }

        val errorCode = ApiUtils.getString(doc?.documentElement, "error")
        ErrorEntity(errorCode, null)
      }
      catch (e: Exception) {
        ErrorEntity("parse", e.message ?: "")
      }

      ResultEntity.Error(error, e.code())
    }
    catch (e: Exception) {
      Log.e("okh", "error b $e")
      ResultEntity.Error(ErrorEntity("other", e.message ?: ""), 900)
    }

    liveData.postValue(result)
  }
}
