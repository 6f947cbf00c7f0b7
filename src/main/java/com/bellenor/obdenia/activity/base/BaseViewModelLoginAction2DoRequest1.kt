/*
 * Posts a login outcome to a single-use live event, first an optional Loading state and then
 * exactly one Success or Error. The login call runs on the IO dispatcher and its result becomes
 * the Success payload. Failures map to errors by type: an IOException gets code 999, an
 * HttpException carries the HTTP status and the "error" element read from the XML error body, and
 * anything else is logged and gets code 900.
 */
package com.bellenor.obdenia.activity.base

import android.util.Log
import com.bellenor.obdenia.api.ApiUtils
import com.bellenor.obdenia.api.LoginResponse
import com.bellenor.obdenia.repo.SingleLiveEvent
import com.bellenor.obdenia.repo.models.ErrorEntity
import com.bellenor.obdenia.repo.models.ResultEntity
import java.io.IOException
import java.io.StringReader
import javax.xml.parsers.DocumentBuilderFactory
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.xml.sax.InputSource
import retrofit2.HttpException

internal suspend fun BaseViewModel.loginAction2DoRequest1(
    needLoading: Boolean,
    liveData: SingleLiveEvent<ResultEntity<LoginResponse>>,
    request: MutableMap<String, String>,
    model: BaseViewModel
) {
    if (needLoading) {
        liveData.postValue(ResultEntity.Loading)
    }

    // The whole try expression is the argument of one postValue call, so observers get a single
    // result after any Loading.
    liveData.postValue(
        try {
            // withContext moves the request off the caller's dispatcher, and exceptions thrown
            // inside reach the catch clauses below.
            ResultEntity.Success(withContext(Dispatchers.IO) {
                loginActionFlowInner(request, model, BaseViewModel.OPEN_REGISTRATION_2_VIEW)
            })
        } catch (e1: IOException) {
            ResultEntity.Error(ErrorEntity("io", e1.message ?: ""), 999)
        } catch (e1: HttpException) {
            // This outer try turns any failure while building the error into a "parse" error that
            // still keeps the HTTP status code.
            try {
                val docBuilderFactory = DocumentBuilderFactory.newInstance()
                try {
                    // refuse DOCTYPE declarations so no external entities get resolved
                    docBuilderFactory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true)
                } catch (e: Exception) {
                }
                // Any failure to build a parser or parse the body, including a missing body,
                // yields a null document instead of escaping.
                val doc = try {
                    val docBuilder = docBuilderFactory.newDocumentBuilder()
                    docBuilder.parse(InputSource(StringReader(e1.response()?.errorBody()?.string() ?: "")))
                } catch (e: Exception) {
                    null
                }

                ResultEntity.Error(ErrorEntity(ApiUtils.getString(doc?.documentElement, "error"), null), e1.code())
            } catch (e: Exception) {
                ResultEntity.Error(ErrorEntity("parse", e.message ?: ""), e1.code())
            }
        } catch (e: Exception) {
            Log.e("okh", "error b $e")
            ResultEntity.Error(ErrorEntity("other", e.message ?: ""), 900)
        }
    )
}
