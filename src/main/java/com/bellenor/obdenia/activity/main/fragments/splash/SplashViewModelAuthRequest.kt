/*
 * Runs a caller-supplied suspend auth call on the IO dispatcher and reports its outcome through a
 * LiveData of ResultEntity. An optional Loading is posted first, then exactly one Success or Error
 * at the end. IO failures, HTTP error responses and other exceptions are each turned into an Error
 * with its own kind string and code instead of propagating.
 */
package com.bellenor.obdenia.activity.main.fragments.splash

import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.bellenor.obdenia.activity.base.ObdeniaViewModel
import com.bellenor.obdenia.api.ApiUtils
import com.bellenor.obdenia.repo.models.ErrorEntity
import com.bellenor.obdenia.repo.models.ResultEntity
import java.io.IOException
import java.io.StringReader
import javax.xml.parsers.DocumentBuilderFactory
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.w3c.dom.Document
import org.xml.sax.InputSource
import retrofit2.HttpException

internal suspend fun SplashViewModel.doAuthRequest(needLoading: Boolean, liveResult: MutableLiveData<ResultEntity<Any>>, obdeniaVm: ObdeniaViewModel, authCall: suspend () -> Any) {
    if (needLoading)
        liveResult.postValue(ResultEntity.Loading)

    var result: ResultEntity<Any>?
    try {
        // Whatever authCall returns becomes the Success payload unchanged.
        val data = withContext(Dispatchers.IO) {
            authCall()
        }
        result = ResultEntity.Success(data)
    }
    catch (error: IOException) {
        // An IO failure has no HTTP status, so the fixed 999 fills the code slot.
        result = ResultEntity.Error(ErrorEntity("io", error.message ?: ""), 999)
    }
    catch (error: HttpException) {

        result = ResultEntity.Error(
            try {
                val factory = DocumentBuilderFactory.newInstance()
                // Refuse DOCTYPE declarations where the parser supports it
                try {
                    factory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true)
                } catch (e: Exception) {
                }
                var doc: Document? = null
                // An empty or non-XML body makes parse throw; that is swallowed and doc stays
                // null.
                try {
                    doc = factory
                        .newDocumentBuilder()
                        .parse(InputSource(StringReader(error.response()?.errorBody()?.string() ?: "")))
                } catch(e: Exception) {
                }

                ErrorEntity(ApiUtils.getString(doc?.documentElement, "error"), null)
            } catch (e: Exception) {
                ErrorEntity("parse", e.message ?: "")
            }, error.code())
    }
    catch (error: Exception) {
        Log.e("okh", "error "+error)
        // Catch-all for anything that is neither IO nor HTTP, using the fixed 900 as its code.
        result = ResultEntity.Error(ErrorEntity("other", error.message ?: ""), 900)
    }

    // postValue keeps only the latest pending value, so a fast call may hide Loading from
    // observers.
    liveResult.postValue(result)
}
