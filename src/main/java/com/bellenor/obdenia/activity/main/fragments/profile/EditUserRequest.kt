/*
 * Saves profile edits through repo.editClient on the IO dispatcher and posts a ResultEntity to
 * liveData, after an optional Loading post. The caller's req map gets imei, lang and sid_guest
 * added in place. A successful edit may also post an upgrade notice to model.outdatedError, and it
 * pushes phone, email, name, surname and language as user attributes through retenoInstance.
 * Errors are mapped as in editPaxRequest: "io" with 999, the HTTP status with the XML "error"
 * text, or "other" with 900.
 */
package com.bellenor.obdenia.activity.main.fragments.profile

import com.bellenor.obdenia.api.ClientEditResponse
import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.bellenor.obdenia.activity.base.ObdeniaViewModel
import com.bellenor.obdenia.api.ApiUtils
import com.bellenor.obdenia.common.AuthSidRequests
import com.bellenor.obdenia.common.CustomApplication
import com.bellenor.obdenia.common.GlobalContext
import com.bellenor.obdenia.repo.models.ErrorEntity
import com.bellenor.obdenia.repo.models.ResultEntity
import com.bellenor.obdenia.utils.isOutdated
import java.io.IOException
import java.io.StringReader
import javax.xml.parsers.DocumentBuilderFactory
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.w3c.dom.Document
import org.xml.sax.InputSource
import retrofit2.HttpException

suspend fun editUserRequest(needLoading: Boolean, liveData: MutableLiveData<in ResultEntity<ClientEditResponse>>, inlineModel: ObdeniaViewModel,
                            req: MutableMap<String, String>, model: ProfileViewModel,
                            phone: String?, userName: String?, userSurname: String?) {

    if (needLoading) liveData.postValue(ResultEntity.Loading)

    val res: ResultEntity<ClientEditResponse> = try {
        val ret = withContext(Dispatchers.IO) {
            val imei: String? = GlobalContext.get().sharedPrefDb.fid
            if (imei != null) req["imei"] = imei
            req["lang"] = model.repo.currentLanguageCodeWithoutDef
            req["sid_guest"] = model.getActualSidGuest(model.repo)
            val editRet = model.repo.editClient(req)

            // The outdated notice is posted alongside the Success result, not in place of it.
            if (editRet.appLastVersion.isOutdated()) model.outdatedError.postValue("android_version_upgrade")

            // upload user attributes to reteno after user edit
            AuthSidRequests.userId?.let { userId ->
                val newUserId = if (userId.isNotEmpty()) userId else null
                // An empty userId counts as none, so no attributes are uploaded. Email and
                // language come from the profile LiveData values and may be null.
                newUserId?.let { id ->
                    CustomApplication.retenoInstance.setUserAttributes(id, phone, model.profileEmailValue.value, userName, userSurname, model.profileLangValue.value)
                }
            }
            // An exception from setUserAttributes lands in the catches below, even though
            // editClient has already succeeded by then.
            editRet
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
                // An unparsable or empty error body leaves doc null instead of failing the error
                // mapping.
                doc = dBuilder.parse(InputSource(StringReader(ex.response()?.errorBody()?.string() ?: "")))
            } catch (ex2: Exception) { }
            // Only an exception raised here, such as one from ApiUtils.getString, produces the
            // "parse" entity.
            ErrorEntity(ApiUtils.getString(doc?.documentElement, "error"), null)
        } catch(ex2: Exception) {
            ErrorEntity("parse", ex2.message ?: "")
        }
        ResultEntity.Error(errorEntity, ex.code())
    } catch(ex: Exception) {
        Log.e("okh", "error $ex")
        ResultEntity.Error(ErrorEntity("other", ex.message ?: ""), 900)
    }

    liveData.postValue(res)
}
