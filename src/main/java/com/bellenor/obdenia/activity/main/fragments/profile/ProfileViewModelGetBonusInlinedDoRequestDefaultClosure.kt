/*
 * Fetches the client's bonus data and posts the outcome to liveData as a ResultEntity. On the IO
 * dispatcher it fills paramsMap with the stored fid as imei, when there is one, and the current
 * guest sid. It then calls model.repo.client, publishes the bonus to GlobalContext and
 * model.bonuses, and returns an error description or an empty string. Failures use the same
 * mapping as the auth request: 999 for IOException, the HTTP status for HttpException, and 900 for
 * anything else.
 */
package com.bellenor.obdenia.activity.main.fragments.profile

import android.util.Log

import androidx.lifecycle.MutableLiveData

import com.bellenor.obdenia.activity.base.ObdeniaViewModel
import com.bellenor.obdenia.api.ApiUtils
import com.bellenor.obdenia.common.GlobalContext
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

class ProfileViewModelGetBonusInlinedDoRequestDefaultClosure(
    private val needLoading: Boolean,
    private val liveData: MutableLiveData<in ResultEntity<String>>,
    private val obdeniaModel: ObdeniaViewModel,
    private val paramsMap: MutableMap<String, String>,
    private val model: ProfileViewModel) : suspend (CoroutineScope) -> Unit
{
    override suspend fun invoke(scope: CoroutineScope) {
        if (needLoading)
            liveData.postValue(ResultEntity.Loading)

        val res = try {
            val any = withContext(Dispatchers.IO) {
                val fid = GlobalContext.get().sharedPrefDb.getFid()
                if(fid != null)
                    // paramsMap belongs to the caller and is changed in place; when there is no
                    // fid, any imei entry already in the map is left as it was.
                    paramsMap["imei"] = fid
                paramsMap["sid_guest"] = model.getActualSidGuest(model.repo)
                val (_, res) = model.repo.client(paramsMap)
                // The bonus is published before the error check, so it is stored even when the
                // response also carries errors.
                GlobalContext.get().setBonusResponse(res.bonus)
                model.bonuses.postValue(res.bonus)
                // A null or empty errors list gives an empty string, and a non-empty one gives
                // getErrorDesc() or an empty string if that is null, so Success always holds a
                // string.
                if(res.errors?.isNotEmpty() == true)
                    res.getErrorDesc() ?: ""
                else
                    ""
            }
            ResultEntity.Success(any)
        }
        catch (e: IOException) {
            ResultEntity.Error(ErrorEntity("io", e.message ?: ""), 999)
        }
        catch (e: HttpException) {
            val errEntity = try {
                val dbFactory = DocumentBuilderFactory.newInstance()
                try {
                    dbFactory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true)
                } catch (ex: ParserConfigurationException) {
                    // parser does not support this feature
                }
                var xml: Document? = null
                try {
                    val dBuilder = dbFactory.newDocumentBuilder()

                    val errString = e.response()?.errorBody()?.string() ?: ""

                    xml = dBuilder.parse(InputSource(StringReader(errString)))
                } catch (ex: Exception) {
                    // an unparsable body leaves xml null
                }

                ErrorEntity(ApiUtils.getString(xml?.documentElement, "error"), null)
            } catch (ex: Exception) {
                // Reached only when something outside the inner try throws, such as creating the
                // factory, getString or building the ErrorEntity.
                ErrorEntity("parse", ex.message ?: "")
            }
            ResultEntity.Error(errEntity, e.code())
        }
        catch (e: Exception) {
            Log.e("okh", "error $e")
            ResultEntity.Error(ErrorEntity("other", e.message ?: ""), 900)
        }
        liveData.postValue(res)
    }
}
