/*
 * Runs a discounts request as a suspend block and reports the outcome through the given LiveData.
 * It optionally posts Loading, runs the request on Dispatchers.IO, and maps its result or thrown
 * exception to one ResultEntity posted at the end. IO, HTTP and other failures each get their own
 * error kind and code, and HTTP error bodies are parsed as XML for the error text.
 */
package com.bellenor.obdenia.activity.order

import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.bellenor.obdenia.activity.base.ObdeniaViewModel
import com.bellenor.obdenia.api.ApiUtils
import com.bellenor.obdenia.common.OrderBillet
import com.bellenor.obdenia.repo.models.ErrorEntity
import com.bellenor.obdenia.repo.models.ResultEntity
import java.io.IOException
import java.io.StringReader
import javax.xml.parsers.DocumentBuilder
import javax.xml.parsers.DocumentBuilderFactory
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.xml.sax.InputSource
import retrofit2.HttpException

class NewOrderViewModelGetDiscountsInlinedDoRequestDefaultClosure(
    private val needLoading: Boolean,
    private val liveData: MutableLiveData<ResultEntity>,
    private val obdeniaViewModel: ObdeniaViewModel,
    private val params: Map<String, String>,
    private val newOrderViewModel: NewOrderViewModel,
    private val oldOrderBillet: OrderBillet,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        if (needLoading) {
            // postValue only schedules delivery on the main thread, so observers may miss Loading
            // if the result is posted before that delivery runs.
            liveData.postValue(ResultEntity.Loading)
        }

        val resultData = try {
            val data = withContext(
                Dispatchers.IO,
                NewOrderViewModelGetDiscountsInlinedDoRequestDefaultClosure1x1(
                    params,
                    newOrderViewModel,
                    oldOrderBillet,
                )
            )
            ResultEntity.Success(data = data)
        } catch (e: IOException) {
            ResultEntity.Error(
                ErrorEntity("io", e.message ?: ""),
                999
            )
        } catch (e: HttpException) {
            // Failures creating the parser or reading the error element land in the outer catch as
            // a parse error, and the HTTP status code is kept either way.
            val errorEntity = try {
                val dbf = DocumentBuilderFactory.newInstance()
                // Refuse DOCTYPE declarations so the error body cannot pull in external entities
                try {
                    dbf.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true)
                } catch (ignored: Exception) {
                }
                val doc = try {
                    val db: DocumentBuilder = dbf.newDocumentBuilder()
                    val errorBody = e.response()?.errorBody()?.string() ?: ""
                    // A missing or malformed body makes this parse throw, so doc becomes null
                    // instead of reaching the outer catch.
                    db.parse(InputSource(StringReader(errorBody)))
                } catch (e: Exception) {
                    null
                }
                ErrorEntity(error = ApiUtils.getString(doc?.documentElement, "error"), description = null)
            } catch (eP: Exception) {
                ErrorEntity(error = "parse", description = eP.message ?: "")
            }
            ResultEntity.Error(errorEntity, e.code())
        } catch (e: Exception) {
            Log.e("okh", "error $e")
            ResultEntity.Error(
                ErrorEntity("other", e.message ?: ""),
                900
            )
        }

        liveData.postValue(resultData)
    }
}
