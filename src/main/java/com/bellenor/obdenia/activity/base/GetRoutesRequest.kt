/*
 * Fetches routes for a view model and posts the outcome to a single-live-event: Loading first when
 * asked, then Success with the repository response or an Error. Guest parameters are added to the
 * request on the IO dispatcher just before the repository call. Failures are sorted by exception
 * type into IO, HTTP (error text read from an XML body) or other.
 */
package com.bellenor.obdenia.activity.base

import android.util.Log
import com.bellenor.obdenia.api.ApiUtils
import com.bellenor.obdenia.api.GetRoutesResponse
import com.bellenor.obdenia.common.GlobalContext
import com.bellenor.obdenia.repo.SingleLiveEvent
import com.bellenor.obdenia.repo.models.ErrorEntity
import com.bellenor.obdenia.repo.models.ResultEntity
import java.io.IOException
import java.io.StringReader
import javax.xml.parsers.DocumentBuilderFactory
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.xml.sax.InputSource
import retrofit2.HttpException

suspend fun getRoutesRequest(
    needLoading: Boolean,
    liveData: SingleLiveEvent<ResultEntity<GetRoutesResponse>>,
    model: BaseViewModel,
    map: MutableMap<String, String>
) {
    if (needLoading) { liveData.postValue(ResultEntity.Loading) }

    val result: ResultEntity<GetRoutesResponse> = try {
        val res = withContext(Dispatchers.IO) {
            // This changes the caller's map: imei is added only when fid is non-null, while
            // sid_guest is always set, replacing any value already there.
            GlobalContext.get().sharedPrefDb.fid?.let { map["imei"] = it }
            map["sid_guest"] = model.getActualSidGuest()
            model.repo.routes(map)
        }
        ResultEntity.Success(res)
    } catch (e: IOException) {
        ResultEntity.Error(ErrorEntity("io", e.message ?: ""), 999)
    } catch (e2: HttpException) {
        val error = try {
            val factory = DocumentBuilderFactory.newInstance()
            // Entity expansion is off and the resolver answers external entity lookups, so the
            // server's error body cannot make the parser fetch outside resources.
            factory.isExpandEntityReferences = false
            val builder = factory.newDocumentBuilder()
            builder.setEntityResolver { _, _ -> InputSource(StringReader("")) }
            // A body that does not parse leaves doc null rather than producing the "parse" error
            // below.
            val doc = try {
                builder.parse(
                    InputSource(
                        StringReader(
                            e2.response()?.errorBody()?.string() ?: ""
                        )
                    )
                )
            } catch (e2: Exception) {
                null
            }
            val errorText = ApiUtils.getString(doc?.documentElement, "error")
            ErrorEntity(errorText, null)
        } catch (e3: Exception) {
            // This is reached only if setting up the parser or reading the error text throws.
            ErrorEntity("parse", e3.message ?: "")
        }
        ResultEntity.Error(error, e2.code())
    } catch (e: Exception) {
        Log.e("okh", "error b $e")
        ResultEntity.Error(ErrorEntity("other", e.message ?: ""), 900)
    }
    liveData.postValue(result)
}
