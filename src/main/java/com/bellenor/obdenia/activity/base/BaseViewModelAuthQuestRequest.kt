/*
 * Runs the guest auth request on Dispatchers.IO and reports the outcome through a SingleLiveEvent
 * as Loading, Success or Error. The response from guestAuthRequest goes through applyAuthResult
 * before Success is posted. Failures are sorted by exception type: IOExceptions, HTTP errors whose
 * XML body is parsed for an error element, and any other exception.
 */
package com.bellenor.obdenia.activity.base

import android.util.Log
import com.bellenor.obdenia.api.ApiUtils
import com.bellenor.obdenia.api.AuthResponse
import com.bellenor.obdenia.repo.SingleLiveEvent
import com.bellenor.obdenia.repo.models.ErrorEntity
import com.bellenor.obdenia.repo.models.ResultEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.w3c.dom.Document
import org.xml.sax.InputSource
import retrofit2.HttpException
import java.io.IOException
import java.io.StringReader
import javax.xml.parsers.DocumentBuilderFactory

suspend fun BaseViewModel.doAuthQuestRequest(needLoading: Boolean, liveData: SingleLiveEvent<ResultEntity<AuthResponse>>) {
    if (needLoading) {
        // Loading is posted before any work starts; with needLoading false, the final result is
        // the only value posted.
        liveData.postValue(ResultEntity.Loading)
    }

    val res = try {
        ResultEntity.Success(withContext(Dispatchers.IO) {
            val authResult = guestAuthRequest(this@doAuthQuestRequest)
            // This runs inside the IO block, so the sid and outdated state are stored before
            // observers receive Success.
            applyAuthResult(authResult)
            authResult
        })
    } catch (e: IOException) {
        ResultEntity.Error(ErrorEntity("io", e.message ?: ""), 999)
    } catch (e: HttpException) {
        val error = try {
            val dbFactory = DocumentBuilderFactory.newInstance()
            try {
                dbFactory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true)
            } catch (ignored: Exception) {
                // not every parser supports this feature
            }
            var doc: Document? = null
            try {
                val builder = dbFactory.newDocumentBuilder()
                // A missing response or error body becomes an empty string, which fails to parse
                // and leaves doc null.
                doc = builder.parse(InputSource(StringReader(e.response()?.errorBody()?.string() ?: "")))
            } catch (ignored: Exception) {
                // an unparsable body leaves doc null
            }
            // The message is null here, and the HTTP status from e.code() becomes the Error code.
            ErrorEntity(ApiUtils.getString(doc?.documentElement, "error"), null)
        } catch (e: Exception) {
            ErrorEntity("parse", e.message ?: "")
        }
        ResultEntity.Error(error, e.code())
    } catch (e: Exception) {
        Log.e("okh", "error b " + e)
        // Any other exception gets code 900, and IOExceptions get 999, so these codes are kept
        // apart from HTTP statuses.
        ResultEntity.Error(ErrorEntity("other", e.message ?: ""), 900)
    }

    liveData.postValue(res)
}
