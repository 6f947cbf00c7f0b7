/*
 * Runs one plan request as a suspend lambda over a CoroutineScope, posting Loading when asked and
 * then Success with the repo.plan result or an Error through the given live event. Parameters are
 * filled and the request made on the IO dispatcher, following the same steps as the order check.
 * Failures map to code 999 for IO errors, the HTTP status for HttpException and 900 for anything
 * else. Nothing further is scheduled after a success.
 */
package com.bellenor.obdenia.activity.base

import android.util.Log
import com.bellenor.obdenia.common.GlobalContext
import com.bellenor.obdenia.api.ApiUtils
import com.bellenor.obdenia.api.PlanResponse
import com.bellenor.obdenia.repo.SingleLiveEvent
import com.bellenor.obdenia.repo.models.ErrorEntity
import com.bellenor.obdenia.repo.models.ResultEntity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.xml.sax.InputSource
import retrofit2.HttpException
import java.io.IOException
import java.io.StringReader
import javax.xml.parsers.DocumentBuilderFactory

/**
 * map is the caller's instance and keeps the imei and sid_guest keys that invoke writes into it.
 */
class BaseViewModelGetPlanInlinedDoRequestDefaultClosure(
    private val needLoading: Boolean,
    private val liveData: SingleLiveEvent<ResultEntity<PlanResponse>>,
    // receiver of the inlined request helper; the request itself uses viewModel
    private val requestOwner: BaseViewModel,
    private val map: MutableMap<String, String>,
    private val viewModel: BaseViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        if (needLoading)
            liveData.postValue(ResultEntity.Loading)
        liveData.postValue(
            try {
                ResultEntity.Success(
                    withContext(Dispatchers.IO) {
                        // imei is set only for a non-null fid, while sid_guest is replaced on
                        // every call, so a reused map keeps an earlier imei when fid later becomes
                        // null.
                        GlobalContext.get().sharedPrefDb.fid?.let {
                            map["imei"] = it
                        }
                        map["sid_guest"] = viewModel.getActualSidGuest()
                        // The repository result leaves the IO block and is wrapped in Success back
                        // on the calling context.
                        viewModel.repo.plan(map)
                    }
                )
            } catch (e: IOException) {
                ResultEntity.Error(ErrorEntity("io", e.message ?: ""), 999)
            } catch (e: HttpException) {
                ResultEntity.Error(
                    try {
                        val factory = DocumentBuilderFactory.newInstance()
                        // error bodies come from the network; refuse DTDs and external entities
                        try {
                            // An unsupported feature throws here; the exception is ignored so
                            // parsing still runs.
                            factory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true)
                        } catch (ignored: Exception) {
                        }
                        val doc =
                            try {
                                val builder = factory.newDocumentBuilder()
                                builder.parse(InputSource(StringReader(e.response()?.errorBody()?.string() ?: "")))
                            } catch (e: Exception) {
                                // Empty or malformed bodies yield a null doc instead of an error.
                                null
                            }
                        ErrorEntity(ApiUtils.getString(doc?.documentElement, "error"), null) }
                    catch (e: Exception) {
                        // Failures outside the parse, including in ApiUtils.getString, give a
                        // parse error carrying the exception message.
                        ErrorEntity("parse", e.message ?: "") },
                    e.code())
            } catch (e: Exception) {
                // Logged before being mapped to code 900.
                Log.e("okh", "error b "+e)
                ResultEntity.Error(ErrorEntity("other", e.message ?: ""), 900)
            }
        )
    }
}
