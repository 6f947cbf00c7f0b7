/*
 * Searches points on the server and delivers the response, or a sorted failure, through a live
 * event. It optionally posts Loading, then adds session fields to the caller's parameter map and
 * calls the repository on the IO dispatcher. The response is tagged with the query and transport
 * it answers. I/O failures give 999, an HTTP error keeps its status code with the error read from
 * the XML body, and anything else gives 900.
 */
package com.bellenor.obdenia.activity.base

import android.util.Log

import com.bellenor.obdenia.api.ApiEnums
import com.bellenor.obdenia.api.ApiUtils
import com.bellenor.obdenia.api.PointsResponse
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

class BaseViewModelSearchPointsInlinedDoRequestDefaultClosure(
  private val needLoading: Boolean,
  private val liveData: SingleLiveEvent<ResultEntity<PointsResponse>>,
  inlineModel: BaseViewModel,
  private val requestParams: MutableMap<String, String>,
  private val model: BaseViewModel,
  private val query: String,
  private val trans: ApiEnums.ApiTrans
) : suspend (CoroutineScope) -> Unit {

  override suspend fun invoke(scope: CoroutineScope) {
    if (needLoading)
      liveData.postValue(ResultEntity.Loading)
    val data = try {
      val res = withContext(Dispatchers.IO) {
        val fid = GlobalContext.get().sharedPrefDb.fid
        if (fid != null)
          // The map is changed in place, so these keys stay in the caller's map after the request.
          requestParams["imei"] = fid
        requestParams["sid_guest"] = model.getActualSidGuest()
        val response = model.repo.points(requestParams)
        // Stamping query and trans lets observers tell which search a response belongs to.
        response.query = query
        response.trans = trans
        Log.e("okh", response.toString())
        response
      }
      ResultEntity.Success(res)
    }
    catch (e: IOException) {
      ResultEntity.Error(ErrorEntity("io", e.message ?: ""), 999)
    }
    catch (e: HttpException) {
      // the server reports errors as XML with an "error" element
      val error = try {
        val factory = DocumentBuilderFactory.newInstance()
        try {
          factory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true)
        }
        catch (ignored: ParserConfigurationException) {
          // feature not supported by this parser
        }
        val doc = try {
          factory.newDocumentBuilder().parse(InputSource(StringReader(e.response()?.errorBody()?.string() ?: "")))
        }
        catch (e: Exception) {
          null
        }
        val errorCode = ApiUtils.getString(doc?.documentElement, "error")
        ErrorEntity(errorCode, null)
      }
      catch (e: Exception) {
        ErrorEntity("parse", e.message ?: "")
      }

      // For example, a 404 response gives Error with code 404 and the parsed error entity. A
      // failure while building the parser gives the parse entity instead.
      ResultEntity.Error(error, e.code())
    }
    catch (e: Exception) {
      Log.e("okh", "error b $e")
      ResultEntity.Error(ErrorEntity("other", e.message ?: ""), 900)
    }

    liveData.postValue(data)
  }
}
