/*
 * Runs the orders-and-pax update request on the IO dispatcher and posts the outcome to liveData.
 * The outcome is an optional Loading, then one Success or Error. Failures are sorted by type: IO
 * errors, HTTP errors whose XML body is read for an "error" message, and any other exception, each
 * with its own code.
 */
package com.bellenor.obdenia.activity.main.fragments.profile

import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.bellenor.obdenia.activity.base.ObdeniaViewModel
import com.bellenor.obdenia.api.ApiUtils
import com.bellenor.obdenia.repo.models.ErrorEntity
import com.bellenor.obdenia.repo.models.ResultEntity
import java.io.IOException
import java.io.StringReader
import javax.xml.parsers.DocumentBuilderFactory
import javax.xml.parsers.ParserConfigurationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.w3c.dom.Document
import org.xml.sax.InputSource
import retrofit2.HttpException

suspend fun ProfileViewModel.updateOrdersAndPaxDoRequest(needLoading: Boolean, liveData: MutableLiveData<in ResultEntity<String>>, obdeniaModel: ObdeniaViewModel, map: MutableMap<String, String>, profileModel: ProfileViewModel) {
    if (needLoading) liveData.postValue(ResultEntity.Loading)

    // Every path through the try ends in this single postValue, so observers get exactly one final
    // result per call.
    liveData.postValue(try {
        ResultEntity.Success(withContext(Dispatchers.IO) { ProfileViewModelUpdateOrdersAndPaxInlinedDoRequestDefaultClosure1x1(map, profileModel).invoke(this) })
    } catch (e: IOException) {
        // IO failures get code 999 and other failures get 900, while HTTP failures keep the
        // server's status code.
        ResultEntity.Error(ErrorEntity("io", e.message ?: ""), 999)

    } catch (e: HttpException) {
        ResultEntity.Error(try {
            ErrorEntity(ApiUtils.getString(DocumentBuilderFactory.newInstance().let { factory ->
                // Reject DTDs so the error body cannot pull in external entities
                try {
                    // Parsers that lack this feature throw, and the exception is swallowed, so
                    // parsing goes on with only entity expansion turned off.
                    factory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true)
                } catch (ignored: ParserConfigurationException) { }
                factory.isExpandEntityReferences = false
                try {
                    // An empty or malformed body becomes a null document, so getString gets a null
                    // element. Anything thrown there becomes a "parse" error.
                    factory.newDocumentBuilder().parse(InputSource(StringReader(e.response()?.errorBody()?.string() ?: "")))
                } catch (e: Exception) { null }
            }?.documentElement, "error"), null)
        } catch (e: Exception) { ErrorEntity("parse", e.message ?: "") }, e.code())

    } catch (e: Exception) {
        Log.e("okh", "error $e")
        ResultEntity.Error(ErrorEntity("other", e.message ?: ""), 900)
    })
}
