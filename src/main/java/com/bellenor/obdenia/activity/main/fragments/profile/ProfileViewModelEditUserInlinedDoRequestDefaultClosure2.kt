/*
 * Sends a client edit request and publishes the outcome through the given LiveData. It can post
 * Loading first. On the IO dispatcher it adds the fid, language and guest session values to the
 * caller's map, then calls repo.editClient. If the response reports an outdated app version, it
 * also posts to outdatedError. Every exception becomes a ResultEntity.Error: IO failures get code
 * 999, HTTP failures get their status and the "error" element of the XML body, and anything else
 * gets 900. The map is changed in place, so the caller's map keeps the added keys.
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
import com.bellenor.obdenia.utils.isOutdated
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.xml.sax.InputSource
import retrofit2.HttpException
import java.io.IOException
import java.io.StringReader
import javax.xml.parsers.DocumentBuilderFactory
import javax.xml.parsers.ParserConfigurationException

class ProfileViewModelEditUserInlinedDoRequestDefaultClosure2(
    private val needLoading: Boolean,
    private val liveData: MutableLiveData<in ResultEntity<ClientEditResponse>>,
    private val requestOwner: ObdeniaViewModel,
    private val map: MutableMap<String, String>,
    private val viewModel: ProfileViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        if (needLoading) {
            liveData.postValue(ResultEntity.Loading)
        }

        // Every branch yields a ResultEntity, so a single final value is posted after the optional
        // Loading state.
        val resp = try {
            ResultEntity.Success(withContext(Dispatchers.IO) {
                val fid = GlobalContext.get().getSharedPrefDb().fid
                // The imei key is written only when a fid is stored; otherwise any imei entry the
                // caller already put in the map is sent unchanged.
                if (fid != null) {
                    map["imei"] = fid
                }
                map["lang"] = viewModel.repo.currentLanguageCodeWithoutDef
                map["sid_guest"] = viewModel.getActualSidGuest(viewModel.repo)

                val madeChanges = viewModel.repo.editClient(map)

                // The version check runs before the response is returned, so the outdated signal
                // is posted even when the edit is reported as a Success.
                if (madeChanges.appLastVersion.isOutdated()) {
                    viewModel.outdatedError.postValue("android_version_upgrade")
                }

                madeChanges
            })
        } catch (e: IOException) {
            // Code 999 keeps network failures apart from real HTTP statuses and from the 900 used
            // for other exceptions.
            ResultEntity.Error(ErrorEntity("io", e.message ?: ""), 999)
        } catch (e: HttpException) {
            // The HTTP status from e.code() becomes the error code, whichever ErrorEntity the
            // inner block produces.
            ResultEntity.Error(try {
                val factory = DocumentBuilderFactory.newInstance()
                // Refuse DOCTYPE declarations so the error body cannot pull in external entities
                try {
                    factory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true)
                } catch (ignored: ParserConfigurationException) {
                }
                val doc = try {
                    val builder = factory.newDocumentBuilder()
                    // A missing body becomes an empty string, which the parser rejects; the catch
                    // then turns this into a null doc, so getString receives a null element.
                    builder?.parse(InputSource(StringReader(e.response()?.errorBody()?.string() ?: "")))
                } catch (e: Exception) {
                    null
                }
                ErrorEntity(
                    ApiUtils.getString(doc?.documentElement, "error"), null
                )
            } catch (e: Exception) {
                // Reached only when building the factory or the ErrorEntity throws, because body
                // parse failures are already absorbed above.
                ErrorEntity("parse", e.message ?: "")
            }, e.code())
        } catch (e: Exception) {
            Log.e("okh", "error $e")
            ResultEntity.Error(ErrorEntity("other", e.message ?: ""), 900)
        }

        // postValue delivers on the main thread, and values posted before that happens are merged,
        // so observers may see only this result and never Loading.
        liveData.postValue(resp)
    }
}
