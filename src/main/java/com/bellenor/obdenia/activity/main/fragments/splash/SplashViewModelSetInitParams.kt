/*
 * Runs the splash start-up sequence on the IO dispatcher and reports only success or failure
 * through LiveData. It fetches the currency and stores a default currency chosen from the region.
 * It then adds the fid and the current guest sid to the shared params map and requests IP info,
 * whose phone code is saved as both phone prefixes. Finally it sets the language from the phone
 * settings. Errors are mapped exactly as in the auth request helper.
 */
package com.bellenor.obdenia.activity.main.fragments.splash

import android.content.Context
import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.bellenor.obdenia.activity.base.ObdeniaViewModel
import com.bellenor.obdenia.api.ApiCurrency
import com.bellenor.obdenia.api.ApiUtils
import com.bellenor.obdenia.common.GlobalContext
import com.bellenor.obdenia.repo.models.ErrorEntity
import com.bellenor.obdenia.repo.models.ResultEntity
import com.bellenor.obdenia.utils.CountryUtils
import java.io.IOException
import java.io.StringReader
import javax.xml.parsers.DocumentBuilderFactory
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.w3c.dom.Document
import org.xml.sax.InputSource
import retrofit2.HttpException

internal suspend fun SplashViewModel.setInitParams(needLoading: Boolean, liveResult: MutableLiveData<ResultEntity<Unit>>, obdeniaVm: ObdeniaViewModel, params: MutableMap<String, String>) {
    if (needLoading)
        liveResult.postValue(ResultEntity.Loading)

    var result: ResultEntity<Unit>?
    try {
        // Every step runs inside this one block, so the first throwing step skips all later ones
        // and leaves earlier stored values in place.
        withContext(Dispatchers.IO) {
            val currencyResponse = repo.currency(params)

            // EUR stays only if no branch below assigns, which cannot happen since the three
            // region checks cover every case.
            var defaultCurr: ApiCurrency = ApiCurrency.EUR
            // Regions 101, 102 and 103 get fixed currencies (UAH, RUB, BYN). Any other region, for
            // example 5, uses the server's currency id through getItemByIdOrDefault.
            if (GlobalContext.get().getChoosenRegion(repo.context) != 103
                && GlobalContext.get().getChoosenRegion(repo.context) != 102
                && GlobalContext.get().getChoosenRegion(repo.context) != 101) {
                defaultCurr = ApiCurrency.getItemByIdOrDefault(currencyResponse.currency)
            } else if (GlobalContext.get().getChoosenRegion(repo.context) == 103) {
                defaultCurr = ApiCurrency.BYN
            } else if (GlobalContext.get().getChoosenRegion(repo.context) == 102) {
                defaultCurr = ApiCurrency.RUB
            } else if (GlobalContext.get().getChoosenRegion(repo.context) == 101) {
                defaultCurr = ApiCurrency.UAH
            }
            try {
                // If storing the chosen currency throws, the EUR lookup is stored instead; a
                // second failure escapes to the outer catch.
                GlobalContext.get().sharedPrefDb.setCurrency(defaultCurr)
            } catch (e: Exception) {
                GlobalContext.get().sharedPrefDb.setCurrency(ApiCurrency.getItemByIdOrDefault("EUR"))
            }

            // params is the caller's map and is changed in place. The currency request above sees
            // it without imei and sid_guest; the ip request below sees both.
            val fid = GlobalContext.get().sharedPrefDb.fid
            fid?.let { params.put("imei", it) }//imei is fid!

            val sid_guest = getActualSidGuest(repo)
            params.put("sid_guest", sid_guest)

            val ai = repo.ip(params)
            // The same phoneCode is stored under both the main and second prefix keys; apply
            // writes asynchronously.
            repo.context.getSharedPreferences("eu.obdenia.app_saved_config_values", Context.MODE_PRIVATE).edit().run {
                putString("main_phone_prefix", ai.phoneCode)
                putString("second_phone_prefix", ai.phoneCode)
                apply()
            }

            var language = CountryUtils.getLanguageOfPhoneSettings()
            setLanguage(language, "first_by_phone")
        }

        // Success carries no data, because all results were already stored as side effects.
        result = ResultEntity.Success(Unit)
    }
    catch (error: IOException) {
        // An IO failure has no HTTP status, so the fixed 999 is used.
        result = ResultEntity.Error(ErrorEntity("io", error.message ?: ""), 999)
    }
    catch (error: HttpException) {

        result = ResultEntity.Error(
            try {
                val factory = DocumentBuilderFactory.newInstance()
                // Refuse DOCTYPE declarations where the parser supports it
                try {
                    factory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true)
                } catch (e: Exception) {
                }
                var doc: Document? = null
                try {
                    doc = factory
                        .newDocumentBuilder()
                        .parse(InputSource(StringReader(error.response()?.errorBody()?.string() ?: "")))
                } catch(e: Exception) {
                }

                // If the XML parse failed, doc is null and the error text comes from what
                // ApiUtils.getString returns for a null element.
                ErrorEntity(ApiUtils.getString(doc?.documentElement, "error"), null)
            } catch (e: Exception) {
                ErrorEntity("parse", e.message ?: "")
            }, error.code())
    }
    catch (error: Exception) {
        Log.e("okh", "error "+error)
        // Other exceptions, including ones thrown by the stored-value steps, end up here with the
        // fixed 900.
        result = ResultEntity.Error(ErrorEntity("other", error.message ?: ""), 900)
    }

    // The same postValue as for Loading, so a quick run may show observers only this final value.
    liveResult.postValue(result)
}
