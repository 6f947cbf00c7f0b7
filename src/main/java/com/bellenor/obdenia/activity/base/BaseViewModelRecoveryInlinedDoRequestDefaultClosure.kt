/*
 * Runs a password-recovery request as a suspend function and posts one ResultEntity to liveData,
 * with Loading posted first when needLoading is set. On the IO dispatcher it adds the device id,
 * guest sid and language to the caller's pars map, then calls repo.recovery. If the response's
 * appLastVersion is outdated, it also posts "android_version_upgrade" to outdatedError. Exceptions
 * are mapped the same way as for new orders.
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

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import org.xml.sax.InputSource

import retrofit2.HttpException

class BaseViewModelRecoveryInlinedDoRequestDefaultClosure(private val needLoading: Boolean,
                                                          private val liveData: SingleLiveEvent<ResultEntity<LoginResponse>>,
                                                          // view model that launched the request
                                                          private val inlineViewModel: BaseViewModel,
                                                          private val pars: MutableMap<String, String>,
                                                          private val viewModel: BaseViewModel) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        if (needLoading)
            liveData.postValue(ResultEntity.Loading)
        val res = try {
            ResultEntity.Success(withContext(Dispatchers.IO) {

                // imei is set only when fid is non-null.
                GlobalContext.get().sharedPrefDb.fid?.let {
                    pars["imei"] = it
                }
                // These writes change the caller's map in place.
                pars["sid_guest"] = viewModel.getActualSidGuest()
                pars["lang"] = viewModel.repo.currentLanguageCodeWithoutDef
                val out = viewModel.repo.recovery(pars)
                // An outdated version does not stop the flow: the response is still returned as
                // Success, so both outdatedError and liveData are notified.
                if (out.appLastVersion.isOutdated())
                    viewModel.outdatedError.postValue("android_version_upgrade")
                out
            })
        } catch (e: IOException) {
            // IOException is caught before the generic branch and mapped to "io" with code 999.
            ResultEntity.Error(ErrorEntity("io", e.message.orEmpty()), 999)
        } catch (e: HttpException) {
            // The error body is parsed as XML with external entities resolved to empty input. An
            // unparsable body yields a null document, and the HTTP status code is kept.
            ResultEntity.Error(
                try {
                    val factory = DocumentBuilderFactory.newInstance()
                    ErrorEntity(
                        ApiUtils.getString(
                            try {
                                factory.newDocumentBuilder()
                                    .apply { setEntityResolver { _, _ -> InputSource(StringReader("")) } }
                                    .parse(InputSource(StringReader(e.response()?.errorBody()?.string().orEmpty())))
                            } catch (e: Exception) {
                                null
                            }?.documentElement, "error"
                        ), null
                    )
                } catch (ex: Exception) {
                    ErrorEntity("parse", ex.message.orEmpty())
                }, e.code()
            )
        } catch (e: Exception) {
            // Any remaining exception is logged and mapped to "other" with code 900.
            Log.e("okh", "error b $e")
            ResultEntity.Error(ErrorEntity("other", e.message.orEmpty()), 900)
        }
        liveData.postValue(res)
    }
}
