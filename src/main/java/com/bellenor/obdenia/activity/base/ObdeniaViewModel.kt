package com.bellenor.obdenia.activity.base

import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.bellenor.obdenia.api.ApiUtils
import com.bellenor.obdenia.repo.Repo
import com.bellenor.obdenia.repo.RepoImpl
import com.bellenor.obdenia.repo.models.ErrorEntity
import com.bellenor.obdenia.repo.models.ResultEntity
import java.io.IOException
import java.io.StringReader
import javax.xml.parsers.DocumentBuilderFactory
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.w3c.dom.Document
import org.xml.sax.InputSource
import retrofit2.HttpException

/**
 * Base of the new-UI view models: runs a request on the IO dispatcher and posts Loading, then
 * Success or Error (999 network, the HTTP status with the XML "error" text, 900 anything else).
 */
abstract class ObdeniaViewModel : ViewModel() {

    /**
     * The cached guest session id, or a fresh one from the server when there is none.
     */
    suspend fun getActualSidGuest(repo: Repo): String = (repo as RepoImpl).getActualSidGuest()

    fun <T> doRequest(liveData: MutableLiveData<in ResultEntity<T>>, block: suspend () -> T) =
        doRequest(true, liveData, block)

    fun <T> doRequest(needLoading: Boolean, liveData: MutableLiveData<in ResultEntity<T>>, block: suspend () -> T) {
        viewModelScope.launch {
            if (needLoading)
                // postValue may merge with the later result when both are posted before the main
                // thread runs, so Loading is not always seen.
                liveData.postValue(ResultEntity.Loading)

            val result = try {
                ResultEntity.Success(withContext(Dispatchers.IO) { block() })
            } catch (ex: IOException) {
                ResultEntity.Error(ErrorEntity("io", ex.message ?: ""), 999)
            } catch (ex: HttpException) {
                val errorEntity = try {
                    val factory = DocumentBuilderFactory.newInstance()
                    // Keep the error parser from loading external entities
                    try {
                        // A parser without this feature still goes on to parse.
                        factory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true)
                    } catch (e: Exception) {
                    }
                    var doc: Document? = null
                    try {
                        // A body that fails to parse leaves doc null, and the error text is then
                        // read from no element.
                        doc = factory.newDocumentBuilder()
                            .parse(InputSource(StringReader(ex.response()?.errorBody()?.string() ?: "")))
                    } catch (e: Exception) {
                    }
                    ErrorEntity(ApiUtils.getString(doc?.documentElement, "error"), null)
                } catch (e: Exception) {
                    ErrorEntity("parse", e.message ?: "")
                }
                // The HTTP status becomes the error code, e.g. 404 with the body's error text.
                ResultEntity.Error(errorEntity, ex.code())
            } catch (ex: Exception) {
                Log.e("okh", "error $ex")
                ResultEntity.Error(ErrorEntity("other", ex.message ?: ""), 900)
            }

            liveData.postValue(result)
        }
    }
}
