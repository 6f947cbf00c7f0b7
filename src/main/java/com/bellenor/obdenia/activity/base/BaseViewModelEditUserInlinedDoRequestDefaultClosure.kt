/*
 * Runs one user edit request as a coroutine body. It may first post Loading. Then, on the IO
 * dispatcher, it fills the request map, calls editClient, flags an outdated app version and sends
 * the profile fields to CustomApplication.retenoInstance. Finally it posts one Success or Error to
 * liveData. Failures are mapped to the same codes as in the pax edit closure.
 */
package com.bellenor.obdenia.activity.base

import android.util.Log

import com.bellenor.obdenia.api.ApiUtils
import com.bellenor.obdenia.common.AuthSidRequests
import com.bellenor.obdenia.common.CustomApplication
import com.bellenor.obdenia.common.GlobalContext
import com.bellenor.obdenia.repo.SingleLiveEvent
import com.bellenor.obdenia.repo.models.ErrorEntity
import com.bellenor.obdenia.repo.models.ResultEntity
import com.bellenor.obdenia.utils.isOutdated

import java.io.IOException
import java.io.StringReader

import javax.xml.parsers.DocumentBuilderFactory

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import org.xml.sax.InputSource

import retrofit2.HttpException

/** Runs the user edit request on the IO dispatcher and posts its outcome to [liveData]. */
class BaseViewModelEditUserInlinedDoRequestDefaultClosure(
    private val needLoading: Boolean, private val liveData: SingleLiveEvent<ResultEntity<*>>,
    requestOwner: BaseViewModel, private val map: MutableMap<String, String>,
    private val viewModel: BaseViewModel, private val phone: String?, private val userMail: String?,
    private val userName: String?, private val userSurname: String?, private val lang: String?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        if (needLoading) liveData.postValue(ResultEntity.Loading)

        liveData.postValue(try {
            val data = withContext(Dispatchers.IO) {
                // The map belongs to the caller and is changed in place. imei is set only when fid
                // is non-null, and sid_guest is always overwritten with the current guest sid.
                GlobalContext.get().sharedPrefDb.fid?.let { map["imei"] = it }
                map["sid_guest"] = viewModel.getActualSidGuest()
                val r = viewModel.repo.editClient(map)
                // An outdated version does not fail the request. It is only signalled through
                // outdatedError, and the response is still returned as a success.
                if (r.appLastVersion.isOutdated()) viewModel.outdatedError.postValue("android_version_upgrade")

                // updating user profile
                AuthSidRequests.getUserId()?.takeIf { it.isNotEmpty() }?.also { id ->
                    CustomApplication.retenoInstance.setUserAttributes(
                        id, phone, userMail, userName, userSurname, lang
                    )
                }

                // The profile attributes are sent only after editClient has returned, and only
                // when the user id is non-null and non-empty. If editClient throws, the profile is
                // never updated.
                r
            }
            ResultEntity.Success(data)
        } catch (e: IOException) {
            // The codes 999, the HTTP status and 900 let observers of liveData tell network,
            // server and other failures apart.
            ResultEntity.Error(ErrorEntity("io", e.message ?: ""), 999)
        } catch (e: HttpException) {
            val errorEntity = try {
                val d = try {
                    val factory = DocumentBuilderFactory.newInstance()
                    // refuse DTDs where the parser supports it
                    runCatching { factory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true) }
                    val builder = factory.newDocumentBuilder()
                    builder.parse(InputSource(StringReader(e.response()?.errorBody()?.string() ?: "")))
                } catch (e: Exception) {
                    null
                }
                // When the body is missing or is not XML, d is null and ApiUtils.getString
                // receives a null element.
                ErrorEntity(ApiUtils.getString(d?.documentElement, "error"), null)
            } catch (e: Exception) {
                ErrorEntity("parse", e.message ?: "")
            }
            ResultEntity.Error(errorEntity, e.code())
        } catch (e: Exception) {
            // This catch stays last so that the more specific IOException and HttpException
            // clauses above can match first.
            Log.e("okh", "error b $e")
            ResultEntity.Error(ErrorEntity("other", e.message ?: ""), 900)
        })
    }
}
