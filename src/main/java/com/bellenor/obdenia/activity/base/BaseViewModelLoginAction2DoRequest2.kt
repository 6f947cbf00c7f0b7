/*
 * Sends a registration request through the repository and posts the outcome to a single-use live
 * event, with an optional Loading state first. Before the call it writes "imei", "lang" and
 * "sid_guest" into the caller's map in place, so the caller's map keeps those entries afterwards.
 * If the response reports an outdated app version, a notice goes to model.outdatedError as well as
 * the Success result. Failures map to errors by type: an IOException gets code 999, an
 * HttpException carries its status and the "error" element of the XML body, and anything else is
 * logged and gets code 900.
 */
package com.bellenor.obdenia.activity.base

import android.util.Log
import com.bellenor.obdenia.api.ApiUtils
import com.bellenor.obdenia.api.LoginResponse
import com.bellenor.obdenia.common.GlobalContext
import com.bellenor.obdenia.repo.SingleLiveEvent
import com.bellenor.obdenia.repo.models.ErrorEntity
import com.bellenor.obdenia.repo.models.ResultEntity
import com.bellenor.obdenia.utils.isOutdated
import java.io.IOException
import java.io.StringReader
import javax.xml.parsers.DocumentBuilderFactory
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.xml.sax.InputSource
import retrofit2.HttpException

internal suspend fun BaseViewModel.loginAction2DoRequest2(
    needLoading: Boolean,
    liveData: SingleLiveEvent<ResultEntity<LoginResponse>>,
    request: MutableMap<String, String>,
    model: BaseViewModel
) {
    if (needLoading) {
        liveData.postValue(ResultEntity.Loading)
    }

    liveData.postValue(
        try {
            ResultEntity.Success(withContext(Dispatchers.IO) {
                val imei = GlobalContext.get().sharedPrefDb.fid
                // "imei" is set only when a stored value exists, so a null leaves the map without
                // that key or with any value the caller put there.
                if (imei != null)
                    request["imei"] = imei

                request["lang"] = model.repo.currentLanguageCodeWithoutDef
                request["sid_guest"] = model.getActualSidGuest()

                // apply returns the response itself, so the version check runs as a side effect
                // and the response still becomes the Success payload.
                model.repo.register(request).apply {
                    if (appLastVersion.isOutdated())
                        model.outdatedError.postValue("android_version_upgrade")
                }
            })
        } catch (e1: IOException) {
            ResultEntity.Error(ErrorEntity("io", e1.message ?: ""), 999)
        } catch (e1: HttpException) {
            try {
                val docBuilderFactory = DocumentBuilderFactory.newInstance()
                try {
                    // refuse DOCTYPE declarations so no external entities get resolved
                    docBuilderFactory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true)
                } catch (e: Exception) {
                }
                // A missing or malformed error body gives a null document here rather than an
                // exception.
                val doc = try {
                    val docBuilder = docBuilderFactory.newDocumentBuilder()
                    docBuilder.parse(InputSource(StringReader(e1.response()?.errorBody()?.string() ?: "")))
                } catch (e: Exception) {
                    null
                }

                ResultEntity.Error(ErrorEntity(ApiUtils.getString(doc?.documentElement, "error"), null), e1.code())
            } catch (e: Exception) {
                ResultEntity.Error(ErrorEntity("parse", e.message ?: ""), e1.code())
            }
        } catch (e: Exception) {
            Log.e("okh", "error b $e")
            ResultEntity.Error(ErrorEntity("other", e.message ?: ""), 900)
        }
    )
}
