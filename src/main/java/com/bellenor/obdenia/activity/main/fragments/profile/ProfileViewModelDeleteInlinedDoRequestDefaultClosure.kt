/*
 * Performs a logout call as a suspending block and reports its state through liveData. With
 * needLoading set, it first posts Loading. It then adds device and guest-session values to params
 * on the IO dispatcher and calls viewModel.repo.logout. IOException maps to an Error with code
 * 999, HttpException to one with the response status and a message from an XML error body, and
 * anything else to 900; one final result is posted at the end.
 */
package com.bellenor.obdenia.activity.main.fragments.profile

import com.bellenor.obdenia.api.LogoutResponse
import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.bellenor.obdenia.activity.base.ObdeniaViewModel
import com.bellenor.obdenia.api.ApiUtils
import com.bellenor.obdenia.common.GlobalContext
import com.bellenor.obdenia.repo.models.ErrorEntity
import com.bellenor.obdenia.repo.models.ResultEntity
import java.io.IOException
import java.io.StringReader
import javax.xml.parsers.DocumentBuilderFactory
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.w3c.dom.Document
import org.xml.sax.InputSource
import retrofit2.HttpException

class ProfileViewModelDeleteInlinedDoRequestDefaultClosure(
    private val needLoading: Boolean,
    private val liveData: MutableLiveData<in ResultEntity<LogoutResponse>>,
    private val obdeniaModel: ObdeniaViewModel,
    private val params: MutableMap<String, String>,
    private val viewModel: ProfileViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // postValue may coalesce: if the result is posted before the main thread dispatches,
        // observers may see only the result.
        if (needLoading)
            liveData.postValue(ResultEntity.Loading)
        val result = try {
            val res = withContext(Dispatchers.IO) {
                // Only a present fid is written, so otherwise any earlier imei entry stays; params
                // is the caller's map and keeps these edits.
                val fid = GlobalContext.get().sharedPrefDb.getFid()
                if (fid != null)
                    params["imei"] = fid
                params["sid_guest"] = viewModel.getActualSidGuest(viewModel.repo)
                viewModel.repo.logout(params)
            }
            ResultEntity.Success(res)
        } catch (e: IOException) {
            ResultEntity.Error(ErrorEntity("io", e.message ?: ""), 999)
        } catch (e: HttpException) {
            val error = try {
                val factory = DocumentBuilderFactory.newInstance()
                try {
                    // Turns off external entity expansion; a parser rejecting these names keeps
                    // its defaults.
                    factory.setFeature("http://xml.org/sax/features/external-general-entities", false)
                    factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false)
                } catch (ignored: Exception) {
                    // parser does not support these features
                }
                var xml: Document? = null
                try {
                    val builder = factory.newDocumentBuilder()
                    builder.setEntityResolver { _, _ -> InputSource(StringReader("")) }
                    // A missing body gives empty input, which fails to parse and leaves xml null.
                    val body = e.response()?.errorBody()?.string() ?: ""
                    xml = builder.parse(InputSource(StringReader(body)))
                } catch (ignored: Exception) {
                    // an unreadable error body leaves the document null
                }
                ErrorEntity(ApiUtils.getString(xml?.documentElement, "error"), null)
            } catch (e: Exception) {
                ErrorEntity("parse", e.message ?: "")
            }
            // Code is the HTTP status, e.g. 404, unlike the fixed 999 and 900.
            ResultEntity.Error(error, e.code())
        } catch (e: Exception) {
            Log.e("okh", "error $e")
            ResultEntity.Error(ErrorEntity("other", e.message ?: ""), 900)
        }
        liveData.postValue(result)
    }
}
