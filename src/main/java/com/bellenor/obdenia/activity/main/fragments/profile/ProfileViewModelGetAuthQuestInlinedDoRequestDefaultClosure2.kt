/*
 * Runs the auth request held in ProfileViewModelGetAuthQuestInlinedDoRequestDefaultClosure2x1 on
 * the IO dispatcher and posts the outcome to liveData as a ResultEntity. Loading is posted first
 * only when needLoading is set, followed by one Success or Error. Errors get these codes: 999 for
 * IOException, the HTTP status for HttpException, and 900 for anything else.
 */
package com.bellenor.obdenia.activity.main.fragments.profile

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

class ProfileViewModelGetAuthQuestInlinedDoRequestDefaultClosure2(
        private val needLoading: Boolean,
        private val liveData: MutableLiveData<in ResultEntity<Any>>,
        private val obdeniaModel: ObdeniaViewModel,
        private val model: ProfileViewModel) : suspend (CoroutineScope) -> Unit
{
    override suspend fun invoke(scope: CoroutineScope) {
        if(needLoading)
            liveData.postValue(ResultEntity.Loading)

        // The catch order matters: IOException and HttpException must come before the general
        // Exception, or their own codes would never be produced.
        val res = try {
            val any = withContext(Dispatchers.IO,
                    ProfileViewModelGetAuthQuestInlinedDoRequestDefaultClosure2x1(model))
            ResultEntity.Success(any)
        } catch (e: IOException) {
            ResultEntity.Error(ErrorEntity("io", e.message ?: ""), 999)
        } catch (e: HttpException) {
            val errEntity = try {
                val dbFactory = DocumentBuilderFactory.newInstance()
                try {
                    // Disallowing DOCTYPE declarations stops the parser from processing DTDs in
                    // the server's error body; a parser without this feature keeps its defaults.
                    dbFactory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true)
                } catch (ex: ParserConfigurationException) {
                    // parser does not support this feature
                }
                var xml: Document? = null
                try {
                    val dBuilder = dbFactory.newDocumentBuilder()

                    // A missing response or body gives an empty string, which fails to parse and
                    // leaves xml null, so getString receives a null element.
                    val errString = e.response()?.errorBody()?.string() ?: ""

                    xml = dBuilder.parse(InputSource(StringReader(errString)))
                } catch (ex: Exception) {
                    // an unparsable body leaves xml null
                }

                // Unlike the other branches, the second ErrorEntity argument is null here, and the
                // error text comes only from the XML "error" value.
                ErrorEntity(ApiUtils.getString(xml?.documentElement, "error"), null)
            } catch (ex: Exception) {
                ErrorEntity("parse", ex.message ?: "")
            }
            ResultEntity.Error(errEntity, e.code())
        } catch (e: Exception) {
            Log.e("okh", "error $e")
            ResultEntity.Error(ErrorEntity("other", e.message ?: ""), 900)
        }
        // postValue allows this to be called off the main thread, and observers see only the last
        // value posted.
        liveData.postValue(res)
    }
}
