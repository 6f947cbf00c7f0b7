/*
 * Logs in with the caller's map through repo.auth and publishes the result through the given
 * LiveData, with an optional Loading state first. While still in the IO block, it switches to Main
 * and runs ProfileViewModelGetAuthQuestClosure1x1 with the login and view model, and only then
 * returns the login as a Success. Errors are mapped as in the edit request: IO failures get code
 * 999, HTTP failures get their status and the "error" element of the XML body, and other
 * exceptions get 900.
 */
package com.bellenor.obdenia.activity.main.fragments.profile

import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.bellenor.obdenia.activity.base.ObdeniaViewModel
import com.bellenor.obdenia.api.ApiUtils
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
import javax.xml.parsers.ParserConfigurationException

class ProfileViewModelGetAuthQuestInlinedDoRequestDefaultClosure(
    private val needLoading: Boolean,
    private val liveData: MutableLiveData<in ResultEntity<Any>>,
    private val requestOwner: ObdeniaViewModel,
    private val viewModel: ProfileViewModel,
    private val map: MutableMap<String, String>
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        if (needLoading) {
            liveData.postValue(ResultEntity.Loading)
        }

        val resp = try {
            ResultEntity.Success(withContext(Dispatchers.IO) {
                // The map is sent exactly as the caller built it; unlike the edit request, no fid,
                // language or guest session keys are added here.
                val login = viewModel.repo.auth(map)

                // withContext waits for the Main block to finish before login is returned. Its
                // effects therefore happen before the Success is posted, and an exception thrown
                // inside it turns the whole request into an Error.
                withContext(Dispatchers.Main, ProfileViewModelGetAuthQuestClosure1x1(login, viewModel))

                login
            })
        } catch (e: IOException) {
            ResultEntity.Error(ErrorEntity("io", e.message ?: ""), 999)
        } catch (e: HttpException) {
            ResultEntity.Error(try {
                val factory = DocumentBuilderFactory.newInstance()
                // Refuse DOCTYPE declarations so the error body cannot pull in external entities
                try {
                    factory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true)
                } catch (ignored: ParserConfigurationException) {
                }
                val doc = try {
                    val builder = factory.newDocumentBuilder()
                    // An absent error body parses as an empty string and fails, which leaves doc
                    // null.
                    builder?.parse(InputSource(StringReader(e.response()?.errorBody()?.string() ?: "")))
                } catch (e: Exception) {
                    null
                }
                ErrorEntity(
                    ApiUtils.getString(doc?.documentElement, "error"), null
                )
            } catch (e: Exception) {
                ErrorEntity("parse", e.message ?: "")
            }, e.code())
        } catch (e: Exception) {
            Log.e("okh", "error $e")
            ResultEntity.Error(ErrorEntity("other", e.message ?: ""), 900)
        }

        // Because postValue merges values posted before the main thread runs, a fast response can
        // replace Loading before observers ever see it.
        liveData.postValue(resp)
    }
}
