/*
 * Runs a cancel-tickets request as a suspend lambda on a CoroutineScope and reports the outcome
 * through liveData. It optionally posts Loading, then runs
 * BaseViewModelCancelTicketsInlinedDoRequestDefaultClosure2x1 with map and model on the IO
 * dispatcher, wrapping its return value in Success. Failures become ResultEntity.Error:
 * IOException gives code 999, HttpException gives the HTTP status with the "error" text from an
 * XML error body, and anything else gives 900.
 */
package com.bellenor.obdenia.activity.base

import android.util.Log
import com.bellenor.obdenia.api.ApiUtils
import com.bellenor.obdenia.api.CancelTicketsResponse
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

class BaseViewModelCancelTicketsInlinedDoRequestDefaultClosure2(
        private val needLoading: Boolean,
        private val liveData: SingleLiveEvent<ResultEntity<CancelTicketsResponse>>,
        inlineModel: BaseViewModel,
        private val map: MutableMap<String, String>,
        private val model: BaseViewModel
) : suspend (CoroutineScope) -> Unit {

    /**
     * liveData gets at most two posts per call: Loading first (only when needLoading), then
     * exactly one final result.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        if (needLoading)
            liveData.postValue(ResultEntity.Loading)

        val result = try {
            ResultEntity.Success(
                    withContext(Dispatchers.IO, BaseViewModelCancelTicketsInlinedDoRequestDefaultClosure2x1(map, model))
            )
        } catch (e: IOException) {
            ResultEntity.Error(ErrorEntity("io", e.message ?: ""), 999)
        } catch (e: HttpException) {
            ResultEntity.Error(
                    try {
                        val factory = DocumentBuilderFactory.newInstance()
                        // Reject DOCTYPE declarations where the parser supports it
                        try {
                            // A parser that does not know this feature throws here; the empty
                            // catch lets parsing go ahead without it.
                            factory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true)
                        } catch (ex: Exception) {
                        }
                        val xml = try {
                            val builder = factory.newDocumentBuilder()
                            // With no response or no error body the empty string is parsed, which
                            // throws, so xml becomes null instead of failing the whole branch.
                            builder.parse(InputSource(StringReader(e.response()?.errorBody()?.string() ?: "")))
                        } catch (ex: Exception) {
                            null
                        }

                        // The status from e.code() becomes the Error code, for example a 404
                        // response yields Error(..., 404).
                        ErrorEntity(ApiUtils.getString(xml?.documentElement, "error"), null)
                    } catch (ex: Exception) {
                        // Exceptions outside the inner parse still keep the HTTP status code, only
                        // the entity changes to "parse".
                        ErrorEntity("parse", ex.message ?: "")
                    },
                    e.code()
            )
        } catch (e: Exception) {
            Log.e("okh", "error b $e")
            ResultEntity.Error(ErrorEntity("other", e.message ?: ""), 900)
        }

        // postValue is used so the result can be delivered from whichever thread the coroutine
        // resumes on.
        liveData.postValue(result)
    }
}
