/*
 * Runs a client edit call on the IO dispatcher and posts its outcome to liveData as a
 * ResultEntity. The caller's req map is filled in place with imei and sid_guest before
 * repo.editClient gets it. Failures become Error values: IOException as "io" with 999,
 * HttpException with its HTTP status and the "error" text of an XML error body, and anything else
 * as "other" with 900.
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
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.w3c.dom.Document
import org.xml.sax.InputSource
import retrofit2.HttpException

suspend fun editPaxRequest(needLoading: Boolean, liveData: MutableLiveData<in ResultEntity<ClientEditResponse>>, inlineModel: ObdeniaViewModel,
                           req: MutableMap<String, String>, model: ProfileViewModel) {
    // Both posts use postValue, so this can run on any thread, but an observer that runs late may
    // see only the final result and never Loading.
    if (needLoading) liveData.postValue(ResultEntity.Loading)

    val res: ResultEntity<ClientEditResponse> = try {
        val ret = withContext(Dispatchers.IO) {
            val imei: String? = GlobalContext.get().sharedPrefDb.fid
            // With no fid stored, the imei key is left as the caller gave it.
            if (imei != null) req["imei"] = imei
            req["sid_guest"] = model.getActualSidGuest(model.repo)
            model.repo.editClient(req)
        }
        ResultEntity.Success(ret)
    } catch(ex: IOException) {
        ResultEntity.Error(ErrorEntity("io", ex.message ?: ""), 999)
    } catch(ex: HttpException) {
        val errorEntity = try {
            val dbFactory: DocumentBuilderFactory = DocumentBuilderFactory.newInstance()
            // reject DOCTYPE declarations so external entities are never resolved
            try {
                dbFactory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true)
            } catch (ex2: Exception) { }
            var doc: Document? = null
            try {
                val dBuilder = dbFactory.newDocumentBuilder()
                // An empty or missing error body makes parse throw, and the catch leaves doc null.
                doc = dBuilder.parse(InputSource(StringReader(ex.response()?.errorBody()?.string() ?: "")))
            } catch (ex2: Exception) { }
            // A null doc hands a null element to ApiUtils.getString. An exception from that call
            // falls through to the "parse" entity below.
            ErrorEntity(ApiUtils.getString(doc?.documentElement, "error"), null)
        } catch(ex2: Exception) {
            ErrorEntity("parse", ex2.message ?: "")
        }
        // The server's own status code is kept here, unlike the fixed 999 and 900 of the other
        // branches.
        ResultEntity.Error(errorEntity, ex.code())
    } catch(ex: Exception) {
        Log.e("okh", "error $ex")
        ResultEntity.Error(ErrorEntity("other", ex.message ?: ""), 900)
    }

    liveData.postValue(res)
}
