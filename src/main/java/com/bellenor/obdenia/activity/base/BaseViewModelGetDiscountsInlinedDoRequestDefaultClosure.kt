/*
 * Loads discounts from the repository and reports each stage of the request to the caller through
 * the shared single-live event. When needLoad is set, Loading is posted first. The request itself
 * runs on the IO dispatcher, and its response is wrapped in Success. Failures become Error values:
 * code 999 for IO failures, the HTTP status for HTTP failures and 900 for anything else.
 */
package com.bellenor.obdenia.activity.base

import android.util.Log

import com.bellenor.obdenia.api.ApiUtils
import com.bellenor.obdenia.api.GetDiscountResponse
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

class BaseViewModelGetDiscountsInlinedDoRequestDefaultClosure(
    private val needLoad: Boolean,
    private val res: SingleLiveEvent<ResultEntity<GetDiscountResponse>>,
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
                    // This writes into the caller's map, on the IO thread, and replaces any
                    // sid_guest value that was already there.
                    map["sid_guest"] = viewModel.getActualSidGuest()

                    viewModel.repo.discounts(map)
                })
            } catch (ex: IOException) {
                // 999 is not an HTTP status, so it sets transport failures apart from server
                // replies.
                ResultEntity.Error(ErrorEntity("io", ex.message ?: ""), 999)
            } catch (ex: HttpException) {
                // The HTTP status from ex.code() is kept as the error code, and the message is
                // read from the "error" element of the XML error body.
                ResultEntity.Error(try {
                    val docBuilderFactory = DocumentBuilderFactory.newInstance()
                    try {
                        // Turning off DOCTYPE declarations keeps DTDs and external entities in the
                        // server body from being processed.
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

                    // doc may be null here, and it is passed to ApiUtils.getString as it is.
                    val msg = ApiUtils.getString(doc?.documentElement, "error")

                    ErrorEntity(msg, null)
                } catch (ex: Exception) {
                    // Any other failure while building the message still gives an Error carrying
                    // the HTTP status, tagged "parse".
                    ErrorEntity("parse", ex.message ?: "")
                }, ex.code())
            } catch (ex: Exception) {
                Log.e("okh", "error b $ex")
                ResultEntity.Error(ErrorEntity("other", ex.message ?: ""), 900)
            }

        // Whatever the outcome, exactly one final result is posted after the optional Loading.
        res.postValue(repoRes)
    }
}
