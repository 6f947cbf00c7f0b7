/*
 * Checks a promo code as a suspend lambda and publishes the outcome on liveData. It optionally
 * posts Loading, then on the IO dispatcher adds language, guest sid, promo, price and, when
 * stored, the fid as "imei" to map before calling model.repo.checkPromo. The response is wrapped
 * in Success; failures become Error with code 999 for IOException, the HTTP status plus the XML
 * "error" text for HttpException, or 900 for any other exception. Exactly one final result is
 * posted after the optional Loading.
 */
package com.bellenor.obdenia.activity.base

import com.bellenor.obdenia.api.ApiUtils
import com.bellenor.obdenia.api.CheckPromoResponse
import com.bellenor.obdenia.common.GlobalContext
import com.bellenor.obdenia.repo.SingleLiveEvent
import com.bellenor.obdenia.repo.models.ErrorEntity
import com.bellenor.obdenia.repo.models.ResultEntity
import android.util.Log
import java.io.IOException
import java.io.StringReader
import javax.xml.parsers.DocumentBuilderFactory
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.xml.sax.InputSource
import retrofit2.HttpException

class BaseViewModelCheckPromoInlinedDoRequestDefaultClosure(
        private val needLoading: Boolean,
        private val liveData: SingleLiveEvent<ResultEntity<CheckPromoResponse>>,
        inlineModel: BaseViewModel,
        private val map: MutableMap<String, String>,
        private val model: BaseViewModel,
        private val promo: String,
        private val price: String
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        if (needLoading)
            liveData.postValue(ResultEntity.Loading)

        val result = try {
            withContext(Dispatchers.IO) {
                // map is filled in place, so these keys remain in the caller's map after the
                // request and overwrite any earlier values.
                map["lang"] = model.repo.currentLanguageCodeWithoutDef

                map["sid_guest"] = model.getActualSidGuest()
                map["promocode_name"] = promo
                map["price"] = price
                val fid = GlobalContext.get().sharedPrefDb.fid
                // When fid is null no "imei" is written, so an "imei" already in map is sent
                // unchanged.
                if (fid != null) map["imei"] = fid
                // Building the Success inside withContext means repo exceptions surface at this
                // try and reach the catches below.
                val ok = ResultEntity.Success(model.repo.checkPromo(map))
                ok
            }
        } catch (e: IOException) {
            ResultEntity.Error(ErrorEntity("io", e.message ?: ""), 999)
        } catch (e: HttpException) {
            ResultEntity.Error(
                    try {
                        val factory = DocumentBuilderFactory.newInstance()
                        // Reject DOCTYPE declarations where the parser supports it
                        try {
                            factory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true)
                        } catch (e: Exception) {
                        }
                        // Parse failures, including an empty body when there is no response or
                        // error body, leave xml null rather than leaving this branch.
                        val xml = try {
                            val builder = factory.newDocumentBuilder()
                            builder.parse(InputSource(StringReader(e.response()?.errorBody()?.string() ?: "")))
                        } catch (e: Exception) {
                            null
                        }

                        ErrorEntity(ApiUtils.getString(xml?.documentElement, "error"), null)
                    } catch (e: Exception) {
                        ErrorEntity("parse", e.message ?: "")
                    },
                    e.code()
            )
        } catch (e: Exception) {
            Log.e("okh", "error b $e")
            ResultEntity.Error(ErrorEntity("other", e.message ?: ""), 900)
        }

        liveData.postValue(result)
    }
}
