/*
 * Sends a client edit through viewModel.repo.editClient as a suspending block and reports progress
 * and outcome on liveData. With needLoading set, Loading is posted first. The request runs on the
 * IO dispatcher after params gains device and guest-session entries. Network failures become Error
 * code 999, HTTP failures carry the server status plus the error text from the XML body, and other
 * exceptions become 900; exactly one closing result is posted.
 */
package com.bellenor.obdenia.activity.main.fragments.profile

import com.bellenor.obdenia.api.ClientEditResponse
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

class ProfileViewModelDeletePaxInlinedDoRequestDefaultClosure(
    private val needLoading: Boolean,
    private val liveData: MutableLiveData<in ResultEntity<ClientEditResponse>>,
    private val obdeniaModel: ObdeniaViewModel,
    private val params: MutableMap<String, String>,
    private val viewModel: ProfileViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // If Loading and the result are both posted before the main thread runs, LiveData delivers
        // only the later value.
        if (needLoading)
            liveData.postValue(ResultEntity.Loading)
        val result = try {
            val res = withContext(Dispatchers.IO) {
                // params is mutated in place: sid_guest is always overwritten, while imei changes
                // only when a fid exists.
                val fid = GlobalContext.get().sharedPrefDb.getFid()
                if (fid != null)
                    params["imei"] = fid
                params["sid_guest"] = viewModel.getActualSidGuest(viewModel.repo)
                viewModel.repo.editClient(params)
            }
            ResultEntity.Success(res)
        } catch (e: IOException) {
            ResultEntity.Error(ErrorEntity("io", e.message ?: ""), 999)
        } catch (e: HttpException) {
            val error = try {
                val factory = DocumentBuilderFactory.newInstance()
                try {
                    // Disables external entities; if the factory rejects these feature names,
                    // parsing proceeds with defaults.
                    factory.setFeature("http://xml.org/sax/features/external-general-entities", false)
                    factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false)
                } catch (ignored: Exception) {
                    // parser does not support these features
                }
                var xml: Document? = null
                try {
                    val builder = factory.newDocumentBuilder()
                    // Every external entity reference resolves to empty input instead of being
                    // fetched.
                    builder.setEntityResolver { _, _ -> InputSource(StringReader("")) }
                    val body = e.response()?.errorBody()?.string() ?: ""
                    xml = builder.parse(InputSource(StringReader(body)))
                } catch (ignored: Exception) {
                    // an unreadable error body leaves the document null
                }
                // Any failure in the outer block, including from ApiUtils.getString, falls to the
                // parse error below.
                ErrorEntity(ApiUtils.getString(xml?.documentElement, "error"), null)
            } catch (e: Exception) {
                ErrorEntity("parse", e.message ?: "")
            }
            ResultEntity.Error(error, e.code())
        } catch (e: Exception) {
            // Catch-all comes last so the IO and HTTP cases above take precedence.
            Log.e("okh", "error $e")
            ResultEntity.Error(ErrorEntity("other", e.message ?: ""), 900)
        }
        liveData.postValue(result)
    }
}
