/*
 * Sends a passenger edit through the repository and reports the outcome as a ResultEntity on the
 * given LiveData. A Loading state may be posted first. The guest session id is then written into
 * the caller's request map, and the request runs on the IO dispatcher. Every Exception becomes a
 * ResultEntity.Error with a category string and a numeric code, so observers get one final value
 * per call.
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

class ChangeOrderViewModelChangePassengerInlinedDoRequestDefaultClosure(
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
                    // This mutates the caller's map, so the sid_guest entry stays in it after the
                    // call; the id is fetched on the IO dispatcher together with the edit request.
                    map["sid_guest"] = model.getActualSidGuest(model.repo)
                    model.repo.editPassenger(map)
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
                    catch (e: ParserConfigurationException) { }
                    var doc: Document? = null
                    try {
                        val builder = factory.newDocumentBuilder()
                        builder.setEntityResolver { _, _ -> InputSource(StringReader("")) }
                        // A missing response or error body becomes an empty string, which fails to
                        // parse; that failure is swallowed and doc stays null.
                        doc = builder.parse(InputSource(StringReader(ex.response()?.errorBody()?.string() ?: "")))
                    }
                    catch (e: Exception) { }
                    // The category is read from the "error" element of the parsed body; any
                    // exception while reading it gives category "parse" instead, and either way
                    // the HTTP status from ex.code() is kept.
                    val error = ApiUtils.getString(doc?.documentElement, "error")
                    ErrorEntity(error, null)
                }
                catch (e: Exception) {
                    ErrorEntity(
                        "parse",
                        e.message ?: ""
                    )
                }

                ResultEntity.Error(errorEntity, ex.code())
            }
            catch (ex: Exception) {
                // Anything else, including coroutine cancellation, is logged and reported as
                // "other" with code 900.
                Log.e("okh", "error $ex")
                ResultEntity.Error(
                    ErrorEntity(
                        "other",
                        ex.message ?: ""
                    ), 900
                )
            }


        // postValue can merge with a still-pending Loading post, so observers may see only this
        // final value.
        liveData.postValue(resultEntity)
    }
}
