/*
 * Runs one language subscription request through BaseViewModel and posts its outcome to a
 * SingleLiveEvent. run optionally posts Loading, calls subscribeLangRequest on the IO dispatcher,
 * and turns either the return value or the thrown exception into one ResultEntity. For HTTP
 * errors, the error body is parsed as XML to read an "error" value.
 */
package com.bellenor.obdenia.activity.base

import android.util.Log
import com.bellenor.obdenia.api.ApiUtils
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

class BaseViewModelSubscribeLangRequest(
        private val needLoading: Boolean,
        private val liveData: SingleLiveEvent<ResultEntity<*>>,
        private val inlineModel: BaseViewModel,
        private val map: MutableMap<String, String>,
        private val model: BaseViewModel,
        private val id: String,
        private val lang: String,
        private val email: String?) {

    /**
     * Suspends, so it must be called from a coroutine; postValue lets the result be delivered from
     * any thread.
     */
    suspend fun run() {
        if (needLoading) {
            liveData.postValue(ResultEntity.Loading)
        }

        val result = try {
            ResultEntity.Success(withContext(Dispatchers.IO) {
                // A null email is sent as an empty string.
                model.subscribeLangRequest(map, id, lang, email ?: "")
            })
        }
        catch (e: IOException) {
            // Network I/O failures are reported with code 999.
            ResultEntity.Error(ErrorEntity("io", e.message ?: ""), 999)
        }
        catch (e: HttpException) {
            try {
                var responseDoc: Document? = null
                val documentBuilderFactory = DocumentBuilderFactory.newInstance()
                try {
                    // If the parser does not support this feature, the exception is ignored and
                    // parsing still goes ahead.
                    documentBuilderFactory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true)
                } catch (e3: Exception) {
                    // parser does not support this feature
                }
                try {
                    val documentBuilder = documentBuilderFactory.newDocumentBuilder()
                    // A missing response or body is parsed as an empty string, which throws and
                    // leaves responseDoc null.
                    responseDoc = documentBuilder.parse(InputSource(StringReader(e.response()?.errorBody()?.string() ?: "")))
                } catch (e2: Exception) {
                    // an unparsable error body leaves responseDoc null
                }
                // Keeps the HTTP status code from the exception. A null responseDoc passes a null
                // element to getString.
                ResultEntity.Error(ErrorEntity(ApiUtils.getString(responseDoc?.documentElement, "error"), null), e.code())
            }
            catch (e2: Exception) {
                // Reached only if building the error entity itself throws.
                ResultEntity.Error(ErrorEntity("parse", e2.message ?: ""), e.code())
            }
        }
        catch (otherEx: Exception) {
            Log.e("okh", "error b $otherEx")
            ResultEntity.Error(ErrorEntity("other", otherEx.message ?: ""), 900)
        }

        // Exactly one final result is posted per call, after the optional Loading.
        liveData.postValue(result)
    }
}
