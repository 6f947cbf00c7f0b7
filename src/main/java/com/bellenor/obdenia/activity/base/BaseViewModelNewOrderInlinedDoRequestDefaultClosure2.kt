/*
 * Places a new order as a suspend function that takes a CoroutineScope, and posts one ResultEntity
 * to liveData. When needLoading is set, it first posts Loading. On the IO dispatcher it adds the
 * language, the guest sid, invoice entries, the promocode, the device id and the payment type to
 * the caller's pars map, then calls repo.newOrder and logs the order. Any exception is mapped to
 * an Error by its type: IO, HTTP (the error body is read as XML) or any other.
 */
package com.bellenor.obdenia.activity.base

import android.util.Log

import com.bellenor.obdenia.api.ApiUtils
import com.bellenor.obdenia.api.NewOrderResponse
import com.bellenor.obdenia.common.AuthSidRequests
import com.bellenor.obdenia.common.GlobalContext
import com.bellenor.obdenia.common.OrderBillet
import com.bellenor.obdenia.repo.SingleLiveEvent
import com.bellenor.obdenia.repo.models.ErrorEntity
import com.bellenor.obdenia.repo.models.ResultEntity

import java.io.IOException
import java.io.StringReader

import javax.xml.parsers.DocumentBuilderFactory

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import org.xml.sax.InputSource

import retrofit2.HttpException

class BaseViewModelNewOrderInlinedDoRequestDefaultClosure2(private val needLoading: Boolean,
                                                           private val liveData: SingleLiveEvent<ResultEntity<NewOrderResponse>>,
                                                           // view model that launched the request
                                                           private val inlineViewModel: BaseViewModel,
                                                           private val pars: MutableMap<String, String>,
                                                           private val viewModel: BaseViewModel,
                                                           private val invoice: Map<String, String>?,
                                                           private val promocode: String?,
                                                           private val inBusTypePay: Boolean,
                                                           private val orderBillet: OrderBillet?) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        if (needLoading)
            liveData.postValue(ResultEntity.Loading)
        val res = try {
            // Building the parameters, the network call and the logging all run inside
            // withContext, so anything they throw lands in the catch blocks below.
            ResultEntity.Success(withContext(Dispatchers.IO) {

                // pars is written in place, so these keys overwrite any entries with the same
                // names that the caller set.
                pars["lang"] = viewModel.repo.currentLanguageCodeWithoutDef
                pars["sid_guest"] = viewModel.getActualSidGuest()
                // Each invoice entry becomes a bracketed key, e.g. {"name": "A"} gives
                // invoice[name]=A, and a null lookup falls back to "".
                invoice?.keys?.forEach { key ->
                    pars["invoice[$key]"] =
                        invoice[key] ?: ""
                }
                // A null or empty promocode adds no key at all.
                if (!promocode.isNullOrEmpty())
                    pars["promocode_name"] = promocode
                fun imei() {
                    // The imei key is set only when fid is non-null.
                    GlobalContext.get().sharedPrefDb.fid?.let { pars["imei"] = it }
                }
                imei()
                if (inBusTypePay) {
                    pars["type_pay"] = "in_bus"
                }

                val out = viewModel.repo.newOrder(pars)

                // The log parameters exist only when orderBillet is non-null, otherwise null is
                // passed. The order id comes from the response, and Email and Phone are copied
                // from pars.
                viewModel.log("new_order", orderBillet?.logParams(null)?.apply {
                    // externalCustomerId is added only for a non-empty card id.
                    AuthSidRequests.getUserCardId()?.takeIf { it.isNotEmpty() }?.let {
                        this["externalCustomerId"] = it
                    }
                    this["order_id"] = out.orderId
                    this["Email"] = pars["email"]
                    this["Phone"] = pars["phone"]
                })
                out
            })
        } catch (e: IOException) {
            // Caught before the generic Exception branch, so network failures get the "io" entity
            // with code 999.
            ResultEntity.Error(ErrorEntity("io", e.message.orEmpty()), 999)
        } catch (e: HttpException) {
            // The HTTP error body is parsed as XML, and its "error" element is used while the HTTP
            // status code is kept. The entity resolver hands back empty input for any external
            // entity.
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
                                // A parse failure gives a null document, so getString receives
                                // null instead of throwing.
                                null
                            }?.documentElement, "error"
                        ), null
                    )
                } catch (ex: Exception) {
                    // A failure outside the inner parse, such as creating the builder or reading
                    // the element, gives a "parse" entity.
                    ErrorEntity("parse", ex.message.orEmpty())
                }, e.code()
            )
        } catch (e: Exception) {
            Log.e("okh", "error b $e")
            ResultEntity.Error(ErrorEntity("other", e.message.orEmpty()), 900)
        }
        // Every branch reaches this single final post.
        liveData.postValue(res)
    }
}
