/*
 * Runs the splash screen's startup checks and startup network calls. It reads flags from a private
 * preferences file, the repo and GlobalContext to answer whether the intro was shown, whether a
 * currency must still be picked and whether this is the first launch. init() sets up Retrofit,
 * then either authenticates or at once posts Success(""). Authentication reports through
 * initResult and setInitParams through initFirstResult: each posts Loading, then Success, or Error
 * with a code. Requests run on Dispatchers.IO, while saving an auth response switches back to Main
 * before the result string is chosen.
 */
package com.bellenor.obdenia.activity.main.fragments.splash

import android.content.Context
import android.util.Log
import androidx.lifecycle.viewModelScope
import com.bellenor.obdenia.activity.base.ObdeniaViewModel
import com.bellenor.obdenia.api.ApiCurrency
import com.bellenor.obdenia.api.ApiUtils
import com.bellenor.obdenia.common.AuthSidRequests
import com.bellenor.obdenia.common.CustomApplication
import com.bellenor.obdenia.common.GlobalContext
import com.bellenor.obdenia.repo.Repo
import com.bellenor.obdenia.repo.SingleLiveEvent
import com.bellenor.obdenia.repo.models.ErrorEntity
import com.bellenor.obdenia.repo.models.ResultEntity
import com.bellenor.obdenia.repo.models.ResultEntity.Error
import com.bellenor.obdenia.repo.models.ResultEntity.Loading
import com.bellenor.obdenia.repo.models.ResultEntity.Success
import com.bellenor.obdenia.utils.CommonUtils
import com.bellenor.obdenia.utils.CurrencyData
import com.bellenor.obdenia.utils.CurrencyHandler
import com.bellenor.obdenia.utils.isOutdated
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.IOException
import java.io.StringReader
import javax.xml.parsers.DocumentBuilderFactory
import org.xml.sax.InputSource
import retrofit2.HttpException

class SplashViewModel(val repo: Repo)
    : ObdeniaViewModel() {

    /**
     * Holds the "introductionShown", "choosen_region" and "first_start" keys read below.
     */
    private val sharedPref = repo.context.getSharedPreferences("eu.obdenia.app_saved_config_values",
        Context.MODE_PRIVATE
    )

    /**
     * Supplies the list that the currencies property exposes.
     */
    private val currencyHandler = CurrencyHandler(repo.context, true)

    /**
     * Success carries either "android_version_upgrade" or the server's error field. Error carries
     * code 999 for IO failures, the HTTP status for HTTP failures, or 900 for any other exception.
     */
    val initResult = SingleLiveEvent<ResultEntity<String>>()
    val initFirstResult = SingleLiveEvent<ResultEntity<Unit>>()

    /**
     * True if either the repo or the preference key says so, but setIntroShown writes only through
     * the repo.
     */
    val isIntroShown: Boolean
        get() = repo.getIsIntroShown() ||
                sharedPref.getBoolean("introductionShown", false)

    fun needSetCurrency(): Boolean {
        // -1 is the default for a missing key, so it means no region has been stored yet.
        val lastRegion = sharedPref.getInt("choosen_region", -1)
        val isCurrencyUndefined = GlobalContext.get().getSharedPrefDb().isCurrencyUndefined
        return (lastRegion == -1 || isCurrencyUndefined)
    }

    /**
     * Only the first call returns true, because it writes the flag. Any later call, even one made
     * only to check, returns false. The first call also sets the language to "en".
     */
    fun isFirstStart(): Boolean {
        val firstStart = sharedPref.getString("first_start", "") ?: ""

        // A missing key reads as "" through the default, so it counts as empty too.
        if (firstStart.isEmpty()) {
            val editor = sharedPref.edit()
            editor.putString("first_start", "true")
            editor.apply()
            setLanguage("en", "first_start_default")

            return true
        }

        return false
    }

    val currentOrPhoneLang: String
        get() = repo.currentOrPhoneLanguageCode.orEmpty()

    fun init() {
        // Retrofit is set up before any auth request can be made.
        GlobalContext.get().initRetrofit()

        if (GlobalContext.get().loginType == GlobalContext.LoginType.UNDEFINED) {
            auth()
        } else {
            // An already known login type skips authentication entirely.
            initResult.postValue(Success(""))
        }
    }

    val currencies: List<CurrencyData>
        get() = currencyHandler.getCurrencyArray()

    /**
     * UAH maps to region 101, RUB to 102, BYN to 103, and anything else, including an unknown id,
     * to 104. For example, the id for BYN chooses region 103. repo.initServer runs only after the
     * region has been chosen.
     */
    fun saveCurrency(id: String) {
        GlobalContext.get().getSharedPrefDb().currency = ApiCurrency.getItemByIdOrUndefined(id)
        if (ApiCurrency.getItemByIdOrUndefined(id) == ApiCurrency.UAH) {
            GlobalContext.get().chooseRegion(repo.context, 101)
        } else if (ApiCurrency.getItemByIdOrUndefined(id) == ApiCurrency.BYN) {
            GlobalContext.get().chooseRegion(repo.context, 103)
        } else if (ApiCurrency.getItemByIdOrUndefined(id) == ApiCurrency.RUB) {
            GlobalContext.get().chooseRegion(repo.context, 102)
        } else {
            GlobalContext.get().chooseRegion(repo.context, 104)
        }
        repo.initServer()
    }

    /**
     * The code is written both to the shared-pref store, tagged with src, and to the repo.
     */
    fun setLanguage(code: String, src: String) {
        GlobalContext.get().getSharedPrefDb().setLanguage(code, src)
        repo.setCurrentLanguageCode(code)
    }

    fun setIntroShown() {
        repo.setIsIntroShown()
    }

    /**
     * If a previous registration exists, it re-authenticates with that sid through repo.auth.
     * Otherwise it clears the stored user and card ids and requests a new guest session through
     * repo.auth2.
     */
    private fun auth() {
        if (AuthSidRequests.isPrevRegistrAndAuth()) {
            val params = mutableMapOf<String, String>("get_auth" to "1", "sid_guest" to AuthSidRequests.getPreviousSid())
            // The partner and version helpers receive the mutable map, so their parameters are
            // sent with this request.
            GlobalContext.getPartnerParams(params)
            GlobalContext.getVersionParams(params)

            viewModelScope.launch {
                initResult.postValue(Loading)
                try {
                    val authError = withContext(Dispatchers.IO) {
                        val response = repo.auth(params)
                        withContext(Dispatchers.Main) {
                            // The response is saved on the main thread before the IO block returns
                            // its string.
                            saveAuthResult(response)
                        }
                        // An outdated app version takes precedence over whatever error the server
                        // returned.
                        if (response.appLastVersion.isOutdated()) {
                            "android_version_upgrade"
                        } else {
                            // A null error field throws here. The generic catch then reports it as
                            // "other" with code 900.
                            response.error!!
                        }
                    }
                    initResult.postValue(Success(authError))
                } catch (t: IOException) {
                    initResult.postValue(Error(ErrorEntity("io", t.message ?: ""), 999))
                } catch (t: HttpException) {
                    // The error body is read as XML. If parsing fails, doc becomes null rather
                    // than throwing, and any exception from building the entity falls back to a
                    // "parse" entity. Either way the HTTP status code is posted.
                    val errorEntity = try {
                        val doc =
                            try {
                                DocumentBuilderFactory.newInstance().newDocumentBuilder()
                                    // external entities resolve to nothing
                                    .apply { setEntityResolver { _, _ -> InputSource(StringReader("")) } }
                                    .parse(InputSource(StringReader(t.response()?.errorBody()?.string() ?: "")))
                            } catch (e: Exception) {
                                null
                            }
                        ErrorEntity(ApiUtils.getString(doc?.documentElement, "error"), null)
                    } catch (t: Exception) {
                        ErrorEntity("parse", t.message ?: "")
                    }
                    initResult.postValue(Error(errorEntity, t.code()))
                } catch (t: Exception) {
                    // Only this branch logs; the IO and HTTP branches just post the error.
                    Log.e("okh", "error $t")
                    initResult.postValue(Error(ErrorEntity("other", t.message ?: ""), 900))
                }
            }
        } else {
            // Old user and card ids are cleared before a guest session is requested.
            AuthSidRequests.setUserId("")
            AuthSidRequests.setUserCardId("")

            viewModelScope.launch {
                initResult.postValue(Loading)
                try {
                    val authError = withContext(Dispatchers.IO) {
                        // Unlike the other branch, the parameters here are built inside the IO
                        // block.
                        val params = mutableMapOf("auth_guest" to "1")
                        GlobalContext.getPartnerParams(params)
                        GlobalContext.getVersionParams(params)

                        val response = repo.auth2(params)
                        withContext(Dispatchers.Main) {
                            applyGuestSid(response)
                        }
                        // Anonymous user attributes are set only after the guest sid has been
                        // applied, and still on the IO thread.
                        CustomApplication.retenoInstance.setAnonymousUserAttributes()

                        if (response.appLastVersion.isOutdated()) {
                            "android_version_upgrade"
                        } else {
                            response.error!!
                        }
                    }
                    initResult.postValue(Success(authError))
                } catch (t: IOException) {
                    initResult.postValue(Error(ErrorEntity("io", t.message ?: ""), 999))
                } catch (t: HttpException) {
                    val errorEntity = try {
                        val doc =
                            try {
                                DocumentBuilderFactory.newInstance().newDocumentBuilder()
                                    // external entities resolve to nothing
                                    .apply { setEntityResolver { _, _ -> InputSource(StringReader("")) } }
                                    .parse(InputSource(StringReader(t.response()?.errorBody()?.string() ?: "")))
                            } catch (e: Exception) {
                                null
                            }
                        ErrorEntity(ApiUtils.getString(doc?.documentElement, "error"), null)
                    } catch (t: Exception) {
                        ErrorEntity("parse", t.message ?: "")
                    }
                    initResult.postValue(Error(errorEntity, t.code()))
                } catch (t: Exception) {
                    Log.e("okh", "error $t")
                    initResult.postValue(Error(ErrorEntity("other", t.message ?: ""), 900))
                }
            }
        }
    }

    /**
     * Sends the local IP address plus the partner and version parameters. The map is built on the
     * calling thread before the coroutine starts. Success(Unit) only signals that the request
     * completed.
     */
    fun setInitParams() {
        val params = mutableMapOf("ip" to CommonUtils.getLocalIpAddress())
        GlobalContext.getPartnerParams(params)
        GlobalContext.getVersionParams(params)

        viewModelScope.launch {
            initFirstResult.postValue(Loading)
            try {
                withContext<Unit>(Dispatchers.IO) {
                    repo.initParams(params)
                }
                initFirstResult.postValue(Success(Unit))
            } catch (t: IOException) {
                initFirstResult.postValue(Error(ErrorEntity("io", t.message ?: ""), 999))
            } catch (t: HttpException) {
                // Uses the same XML error-body handling as auth, so failures map to the same codes
                // and entities.
                val errorEntity = try {
                    val doc =
                        try {
                            DocumentBuilderFactory.newInstance().newDocumentBuilder()
                                // external entities resolve to nothing
                                .apply { setEntityResolver { _, _ -> InputSource(StringReader("")) } }
                                .parse(InputSource(StringReader(t.response()?.errorBody()?.string() ?: "")))
                        } catch (e: Exception) {
                            null
                        }
                    ErrorEntity(ApiUtils.getString(doc?.documentElement, "error"), null)
                } catch (t: Exception) {
                    ErrorEntity("parse", t.message ?: "")
                }
                initFirstResult.postValue(Error(errorEntity, t.code()))
            } catch (t: Exception) {
                Log.e("okh", "error $t")
                initFirstResult.postValue(Error(ErrorEntity("other", t.message ?: ""), 900))
            }
        }
    }

}
