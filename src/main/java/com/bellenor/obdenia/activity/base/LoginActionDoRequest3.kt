/*
 * Sends an account recovery request off the main thread and posts Loading, Success or Error to the
 * caller's live event. Before the call it adds the device identifier, language and guest session
 * to the caller's map. It posts an upgrade notice when the response reports an outdated app
 * version. Errors map as in the other login requests: 999 for I/O, the HTTP status with the
 * server's XML error text, and 900 otherwise.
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

import java.io.StringReader

import javax.xml.parsers.DocumentBuilderFactory

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import org.xml.sax.InputSource

import retrofit2.HttpException

private suspend fun loginActionDoRequest3(
    needLoading: Boolean,
    liveData: SingleLiveEvent<ResultEntity<LoginResponse?>>,
    map: MutableMap<String, String>,
    model: BaseViewModel) {

    if (needLoading) {
        liveData.postValue(ResultEntity.Loading)
    }

    val retVal = try {
        val lr = withContext(Dispatchers.IO) {
            // These entries are written into the caller's own map, so the caller sees them too;
            // imei is added only when a fid is stored.
            val fid = GlobalContext.get().sharedPrefDb.fid
            if (fid != null) {
                map.put("imei", fid)
            }
            map.put("lang", model.repo.currentLanguageCodeWithoutDef)
            map.put("sid_guest", model.getActualSidGuest())

            val lr = model.repo.recovery(map)

            if (lr.appLastVersion.isOutdated()) {
                // postValue is needed because setValue may only be called on the main thread, and
                // this block runs on Dispatchers.IO.
                model.outdatedError.postValue("android_version_upgrade")
            }
            lr
        }
        ResultEntity.Success<LoginResponse>(lr)
    } catch (e: java.io.IOException) {
        ResultEntity.Error(ErrorEntity("io", e.message ?: ""), 999)
    } catch (e: HttpException) {
        val e2 = try {
            val document = try {
                val factory = DocumentBuilderFactory.newInstance()
                // Refuse DOCTYPE declarations in the server's error body where the parser supports it
                try {
                    factory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true)
                } catch (ignored: Exception) {
                }
                // The error body is read once and parsed as XML; an empty body fails the parse and
                // gives a null document.
                factory.newDocumentBuilder()
                        .parse(InputSource(StringReader(e.response()?.errorBody()?.string() ?: "")))
                } catch (e: Exception) {
                null
            }
            ErrorEntity(ApiUtils.getString(document?.documentElement, "error"), null)
        } catch (e2: Exception) { ErrorEntity("parse", e2.message ?: "") }
        ResultEntity.Error(e2, e.code())
    } catch (e: Exception) {
        Log.e("okh", "error b $e")
        val e2 = ErrorEntity("other", e.message ?: "")
        ResultEntity.Error(e2, 900)
    }

    liveData.postValue(retVal)

}
