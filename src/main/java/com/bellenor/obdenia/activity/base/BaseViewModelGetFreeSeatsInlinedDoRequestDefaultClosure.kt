/*
 * Fetches free-seat data from the repository and reports each stage of the request to the caller
 * through the shared single-live event. When needLoad is set, Loading is posted first. On the IO
 * dispatcher the request map is filled with the device id and the guest session, and the response
 * is wrapped in Success. Failures become Error values: code 999 for IO failures, the HTTP status
 * for HTTP failures and 900 for anything else.
 */
package com.bellenor.obdenia.activity.base

import android.util.Log

import com.bellenor.obdenia.api.ApiUtils
import com.bellenor.obdenia.api.GetFreeSeatsResponse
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

class BaseViewModelGetFreeSeatsInlinedDoRequestDefaultClosure(
    private val needLoad: Boolean,
    private val res: SingleLiveEvent<ResultEntity<GetFreeSeatsResponse>>,
    private val requestViewModel: BaseViewModel,
    private val map: MutableMap<String, String>,
    private val viewModel: BaseViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        if (needLoad) {
            res.postValue(ResultEntity.Loading)
        }

        val repoRes =
            try {
                ResultEntity.Success(withContext(Dispatchers.IO) {
                    // imei is added only when a fid is stored. Otherwise any imei already in the
                    // map is left untouched.
                    GlobalContext.get().sharedPrefDb.fid?.let {
                        map["imei"] = it
                    }
                    // This overwrites any existing sid_guest in the caller's map, which is mutated
                    // in place.
                    map["sid_guest"] = viewModel.getActualSidGuest()

                    viewModel.repo.freeSeats(map)
                })
            } catch (ex: IOException) {
                // 999 marks a transport failure, as opposed to a real HTTP status.
                ResultEntity.Error(ErrorEntity("io", ex.message ?: ""), 999)
            } catch (ex: HttpException) {
                ResultEntity.Error(try {
                    val docBuilderFactory = DocumentBuilderFactory.newInstance()
                    try {
                        // Turning off DOCTYPE declarations stops DTD and external-entity
                        // processing of the error body.
                        docBuilderFactory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true)
                    } catch (exx: ParserConfigurationException) {
                        // feature not supported by this parser
                    }
                    // an unreadable error body leaves the document null
                    val doc = try {
                        val docBuilder = docBuilderFactory.newDocumentBuilder()
                        // A missing response or body becomes an empty string, which fails to parse
                        // and so leaves doc null.
                        val str = ex.response()?.errorBody()?.string() ?: ""
                        docBuilder.parse(InputSource(StringReader(str)))
                    } catch (exx: Exception) {
                        null
                    }

                    // doc may be null here, and it is passed to ApiUtils.getString unchanged.
                    val msg = ApiUtils.getString(doc?.documentElement, "error")

                    ErrorEntity(msg, null)
                } catch (ex: Exception) {
                    // Failures outside the inner parse still yield an Error with the HTTP status,
                    // tagged "parse".
                    ErrorEntity("parse", ex.message ?: "")
                }, ex.code())
            } catch (ex: Exception) {
                Log.e("okh", "error b $ex")
                ResultEntity.Error(ErrorEntity("other", ex.message ?: ""), 900)
            }

        // Exactly one final result is posted after the optional Loading.
        res.postValue(repoRes)
    }
}
