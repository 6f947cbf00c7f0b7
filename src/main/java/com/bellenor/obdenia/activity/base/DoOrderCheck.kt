/*
 * Runs one order-status request as a suspend lambda over a CoroutineScope, posting Loading, then
 * Success or Error, through the given live event. The request runs on the IO dispatcher after
 * filling the shared parameter map. On success it schedules a further getOrderCheck call on the
 * view model's scope three seconds later. Failures become ErrorEntity values with code 999 for IO
 * errors and 900 for other exceptions; an HttpException uses its HTTP status, and its message is
 * read from an XML error body.
 */
package com.bellenor.obdenia.activity.base

import android.util.Log
import androidx.lifecycle.viewModelScope
import com.bellenor.obdenia.api.ApiUtils
import com.bellenor.obdenia.api.OrderResponse
import com.bellenor.obdenia.common.GlobalContext
import com.bellenor.obdenia.repo.SingleLiveEvent
import com.bellenor.obdenia.repo.models.ErrorEntity
import com.bellenor.obdenia.repo.models.ResultEntity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.xml.sax.InputSource
import retrofit2.HttpException
import java.io.IOException
import java.io.StringReader
import javax.xml.parsers.DocumentBuilderFactory

/**
 * Holds every input the request needs; map is the caller's instance and is changed in place, so
 * the caller sees the keys added by invoke.
 */
class BaseViewModelGetOrderCheckInlinedDoRequestDefaultClosure(
    private val needLoading: Boolean,
    private val liveData: SingleLiveEvent<ResultEntity<OrderResponse>>,
    // receiver of the inlined request helper; the request itself uses viewModel
    private val requestOwner: BaseViewModel,
    private val map: MutableMap<String, String>,
    private val viewModel: BaseViewModel,
    private val orderId: String,
    private val security: String?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Loading is posted before any work, so observers see it ahead of the result; with
        // needLoading false only the final value is posted.
        if (needLoading)
            liveData.postValue(ResultEntity.Loading)
        liveData.postValue(
            try {
                ResultEntity.Success(
                    withContext(Dispatchers.IO) {
                        // imei is added only when fid is non-null, otherwise any earlier imei in
                        // map stays, while sid_guest is overwritten on every call.
                        GlobalContext.get().sharedPrefDb.fid?.let {
                            map["imei"] = it
                        }
                        map["sid_guest"] = viewModel.getActualSidGuest()

                        // If order throws, control jumps to the catches below and no follow-up
                        // check is scheduled.
                        val result = viewModel.repo.order(map)

                        // poll the order state again after a short delay
                        viewModel.checkJob = viewModel.viewModelScope.launch {
                            // The job runs in viewModelScope, not as a child of this withContext
                            // block, so the result returns at once without waiting out the delay,
                            // and the pending check is cancelled along with that scope.
                            delay(3_000)
                            viewModel.getOrderCheck(orderId, security)
                        }

                        return@withContext result
                    }
                )
            } catch (e: IOException) {
                // Network failures map to code 999 with the exception message, or an empty string
                // when it has none.
                ResultEntity.Error(
                    ErrorEntity("io", e.message ?: ""),
                    999
                )
            } catch (e: HttpException) {
                // The HTTP status becomes the error code, and the message comes from the error
                // element of an XML body.
                ResultEntity.Error(
                    try {
                        val factory = DocumentBuilderFactory.newInstance()
                        // error bodies come from the network; refuse DTDs and external entities
                        try {
                            // setFeature throws when the parser lacks this feature; that exception
                            // is swallowed and parsing proceeds anyway.
                            factory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true)
                        } catch (ignored: Exception) {
                        }
                        val doc =
                            try {
                                val builder = factory.newDocumentBuilder()
                                builder.parse(InputSource(StringReader(e.response()?.errorBody()?.string()
                                    ?: "")))
                            } catch (e: Exception) {
                                // A missing or empty body parses as an empty string and fails, so
                                // doc becomes null, as it does for any malformed XML.
                                null
                            }

                        ErrorEntity(
                            ApiUtils.getString(doc?.documentElement, "error"), null
                        )
                    } catch (e: Exception) {
                        // Reached only when something outside the parse itself fails, such as
                        // reading the document element.
                        ErrorEntity("parse", e.message ?: "")
                    },
                    e.code()
                )
            } catch (e: Exception) {
                // Any other exception is logged and mapped to code 900.
                Log.e("okh", "error b ${e}")
                ResultEntity.Error(
                    ErrorEntity("other", e.message ?: ""),
                    900
                )
            }
        )
    }
}
