/*
 * Runs a suspending request on the IO dispatcher and posts its outcome to the given
 * SingleLiveEvent: an optional Loading value first, then one Success or Error. I/O failures get
 * code 999. HTTP failures keep their status code and take their message from the XML error body.
 * Any other exception is logged and gets code 900.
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
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.xml.sax.InputSource
import retrofit2.HttpException

suspend fun <T> BaseViewModel.googleSuccessRequest(needLoading: Boolean, liveData: SingleLiveEvent<ResultEntity<T>>, req: suspend () -> T) {
    if (needLoading) {
        liveData.postValue(ResultEntity.Loading)
    }
    liveData.postValue(try {
        val resp = withContext(Dispatchers.IO) {
            req()
        }
        ResultEntity.Success(resp)
    }
    catch (e: IOException) {
        ResultEntity.Error(ErrorEntity("io", e.message ?: ""), 999)
    }
    catch (e: HttpException) {
        ResultEntity.Error(
            try {
                val dbFactory = DocumentBuilderFactory.newInstance()
                // Error bodies come from the server: external entities are not resolved
                try {
                    dbFactory.setFeature("http://xml.org/sax/features/external-general-entities", false)
                    dbFactory.setFeature("http://xml.org/sax/features/external-parameter-entities", false)
                } catch (ignored: Exception) {
                }
                val doc = try {
                    val dBuilder = dbFactory.newDocumentBuilder()
                    // Any external reference the parser still meets resolves to empty input
                    // instead of being fetched.
                    dBuilder.setEntityResolver { _, _ -> InputSource(StringReader("")) }
                    // A missing response or body becomes an empty string, which does not parse, so
                    // doc ends up null.
                    dBuilder.parse(InputSource(StringReader(e.response()?.errorBody()?.string() ?: "")))
                } catch (e: Exception) {
                    null
                }
                // Only the error value read from the root element becomes the message, and the
                // second field stays null.
                ErrorEntity(ApiUtils.getString(doc?.documentElement, "error"), null)
            } catch (e: Exception) {
                // Reached if factory setup or reading the error value throws; the HTTP status code
                // is still kept.
                ErrorEntity("parse", e.message ?: "")
            },
            e.code()
        )
    } catch (e: Exception) {
        Log.e("okh", "error b " + e)
        ResultEntity.Error(ErrorEntity("other", e.message ?: ""), 900)
    })
}
