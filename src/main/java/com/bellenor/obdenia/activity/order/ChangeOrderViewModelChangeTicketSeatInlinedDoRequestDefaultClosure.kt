/*
 * Submits an order edit through the repository and reports the result on the given LiveData as a
 * ResultEntity. If needLoading is set, a Loading value is posted first. The current guest session
 * id is stored in the request map before editOrder runs on the IO dispatcher. Failures are sorted
 * by type into Error values with distinct codes: 999 for I/O, the HTTP status for server errors,
 * and 900 for anything else.
 */
package com.bellenor.obdenia.activity.order

import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.bellenor.obdenia.activity.base.ObdeniaViewModel
import com.bellenor.obdenia.api.ApiUtils
import com.bellenor.obdenia.repo.models.ErrorEntity
import com.bellenor.obdenia.repo.models.ResultEntity
import java.io.IOException
import java.io.StringReader
import javax.xml.parsers.DocumentBuilderFactory
import javax.xml.parsers.ParserConfigurationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.w3c.dom.Document
import org.xml.sax.InputSource
import retrofit2.HttpException

class ChangeOrderViewModelChangeTicketSeatInlinedDoRequestDefaultClosure(
    private val needLoading: Boolean,
    private val liveData: MutableLiveData<ResultEntity<*>>,
    private val viewModel: ObdeniaViewModel,
    private val map: MutableMap<String, String>,
    private val model: ChangeOrderViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (needLoading)
            liveData.postValue(ResultEntity.Loading)


        val resultEntity =
            try {
                val result = withContext(Dispatchers.IO) {
                    // The sid_guest key is overwritten in the shared map on every invocation, so a
                    // stale id left in the map is replaced before the request goes out.
                    map["sid_guest"] = model.getActualSidGuest(model.repo)
                    model.repo.editOrder(map)
                }

                ResultEntity.Success(result)
            } catch (ex: IOException) {
                ResultEntity.Error(
                    ErrorEntity(
                        "io",
                        ex.message ?: ""
                    ), 999
                )
            } catch (ex: HttpException) {
                val errorEntity = try {
                    val factory: DocumentBuilderFactory
                            = DocumentBuilderFactory.newInstance()
                    // Keep the error parser from loading external entities; not every parser supports these features
                    try {
                        factory.setFeature("http://xml.org/sax/features/external-general-entities", false)
                        factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false)
                    }
                    catch (e: ParserConfigurationException) {}
                    var doc: Document? = null
                    try {
                        val builder = factory.newDocumentBuilder()
                        builder.setEntityResolver { _, _ -> InputSource(StringReader("")) }
                        // With no error body, the empty string fails to parse; the swallowed
                        // exception leaves doc null before the lookup below.
                        doc = builder.parse(InputSource(StringReader(ex.response()?.errorBody()?.string() ?: "")))
                    }
                    catch (e: Exception) {}
                    val error = ApiUtils.getString(doc?.documentElement, "error")
                    ErrorEntity(error, null)
                }
                catch (e: Exception) {
                    ErrorEntity(
                        "parse",
                        e.message ?: ""
                    )
                }

                // The HTTP status code is kept as the error code, whatever category the body
                // produced.
                ResultEntity.Error(errorEntity, ex.code())
            }
            catch (ex: Exception) {
                // Cancellation also lands here, since it is an Exception, and is posted as "other"
                // with code 900.
                Log.e("okh", "error $ex")
                ResultEntity.Error(
                    ErrorEntity(
                        "other",
                        ex.message ?: ""
                    ), 900
                )
            }


        liveData.postValue(resultEntity)
    }
}
