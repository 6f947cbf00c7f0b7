/*
 * Runs a logout request as a suspend function object and reports the outcome through LiveData. It
 * may first post Loading, then on the IO dispatcher adds the stored fid under "imei" and the
 * current guest session under "sid_guest" to the request map, and calls repo.logout. The response
 * becomes Success, and each failure becomes an Error whose code depends on the exception type. For
 * HTTP failures, parseHttpError reads the response body as XML and takes its "error" value as the
 * message.
 */
package com.bellenor.obdenia.activity.main.fragments.profile

import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.bellenor.obdenia.activity.base.ObdeniaViewModel
import com.bellenor.obdenia.api.ApiUtils
import com.bellenor.obdenia.api.LogoutResponse
import com.bellenor.obdenia.common.GlobalContext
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

class ProfileViewModelLogoutInlinedDoRequestDefaultClosure(
        private val needLoading: Boolean,
        private val liveData: MutableLiveData<in ResultEntity<LogoutResponse>>,
        baseViewModel: ObdeniaViewModel,
        private val map: MutableMap<String, String>,
        private val viewModel: ProfileViewModel
) : suspend (CoroutineScope) -> Unit {

    /**
     * Any Exception thrown by the request ends in an Error value, so observers get exactly one
     * final value after the optional Loading.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        if (needLoading) {
            liveData.postValue(ResultEntity.Loading)
        }
        val res = try {
            val result = withContext(Dispatchers.IO) {
                // The map is changed in place, so the caller's map keeps these keys; "imei" is
                // added only when fid is non-null.
                GlobalContext.get().sharedPrefDb.fid?.let { map["imei"] = it }
                map["sid_guest"] = viewModel.getActualSidGuest(viewModel.repo)
                viewModel.repo.logout(map)
            }
            ResultEntity.Success(result)
        } catch (e: IOException) {
            ResultEntity.Error(ErrorEntity("io", e.message ?: ""), 999)
        } catch (e: HttpException) {
            // The server's status is kept, so a 401 response becomes Error(parsed entity, 401).
            ResultEntity.Error(e.parseHttpError(), e.code())
        } catch (e: Exception) {
            Log.e("okh", "error $e")
            ResultEntity.Error(ErrorEntity("other", e.message ?: ""), 900)
        }
        liveData.postValue(res)
    }
}

/**
 * If the body is missing or is not valid XML, the inner catch yields a null document, and
 * ApiUtils.getString is passed null. Only exceptions raised outside the XML parse produce the
 * "parse" ErrorEntity.
 */
private fun HttpException.parseHttpError(): ErrorEntity {
    return try {
        val factory = DocumentBuilderFactory.newInstance()
        // Entity references are not expanded, and the resolver returns empty input, so any
        // external entity in the body resolves to nothing.
        factory.isExpandEntityReferences = false
        val xmlDoc = try {
            factory.newDocumentBuilder().apply { setEntityResolver { _, _ -> InputSource(StringReader("")) } }.parse(InputSource(StringReader(response()?.errorBody()?.string() ?: "")))
        } catch (e: Exception) {
            null
        }
        ErrorEntity(ApiUtils.getString(xmlDoc?.documentElement, "error"), null)
    } catch (e: Exception) {
        ErrorEntity("parse", e.message ?: "")
    }
}
