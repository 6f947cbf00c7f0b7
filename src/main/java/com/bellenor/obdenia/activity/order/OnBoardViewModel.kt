/*
 * Runs a phone onboarding flow: reserving a number, requesting an SMS code, checking that code,
 * and counting down before a resend is offered. Each request builds a parameter map from the
 * prefixed phone number, the language and the partner and version parameters, adds the guest
 * session id inside its background block, and reports the outcome through a single-shot live event
 * the screen observes. The code check uses its own coroutine so it can turn I/O, HTTP and other
 * failures into distinct error entities. init can fill contactsData from a saved login, and every
 * request reads its phone prefix from contactsData.
 */
package com.bellenor.obdenia.activity.order

import android.util.Log
import androidx.lifecycle.viewModelScope
import com.bellenor.obdenia.activity.base.ObdeniaViewModel
import com.bellenor.obdenia.api.ApiUtils
import com.bellenor.obdenia.api.LoginResponse
import com.bellenor.obdenia.api.ReserveResponse
import com.bellenor.obdenia.api.ValidationResponse
import com.bellenor.obdenia.common.GlobalContext
import com.bellenor.obdenia.repo.Repo
import com.bellenor.obdenia.repo.SingleLiveEvent
import com.bellenor.obdenia.repo.models.ErrorEntity
import com.bellenor.obdenia.repo.models.ResultEntity
import com.bellenor.obdenia.utils.Utils
import java.io.IOException
import java.io.StringReader
import java.util.concurrent.TimeUnit
import javax.xml.parsers.DocumentBuilderFactory
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.xml.sax.InputSource

class OnBoardViewModel(
    private val repo: Repo
) : ObdeniaViewModel() {

    val reserveResult = SingleLiveEvent<ResultEntity<ReserveResponse>>()
    val phoneResult = SingleLiveEvent<ResultEntity<ValidationResponse>>()
    val codeResult = SingleLiveEvent<ResultEntity<ValidationResponse>>()
    /**
     * Receives mm:ss strings once per second, then the literal "finish" when the countdown ends.
     */
    val resendTicker = SingleLiveEvent<String>()
    val sms = SingleLiveEvent<String>()
    val startReader = SingleLiveEvent<Unit>()

    /**
     * Holds the running countdown so that a restart or dropTicker can cancel it.
     */
    private var ticker: Job? = null

    val contactsData = ContactsData()

    fun reserve(phone: String?) {
        if (phone == null) return

        val params = mutableMapOf(
            "phone" to contactsData.mainPhonePrefix + phone,
            "lang" to repo.currentLanguageCodeWithoutDef
        )
        GlobalContext.getPartnerParams(params)
        GlobalContext.getVersionParams(params)

        // sid_guest is set inside the request block, so it is fetched when the request runs, not
        // when reserve is called.
        doRequest(reserveResult) {
            params["sid_guest"] = getActualSidGuest(repo)
            repo.reserve(params)
        }
    }

    fun getCode(phone: String?, resend: Boolean = false) {
        if (phone == null) return
        // checkCode uses the same repo.sms call. This request differs by sending send_sms and no
        // validation_code.
        val params = mutableMapOf("send_sms" to "1", "phone" to contactsData.mainPhonePrefix + phone, "lang" to repo.currentLanguageCodeWithoutDef)
        GlobalContext.getPartnerParams(params)
        GlobalContext.getVersionParams(params)

        doRequest(phoneResult) {
            params["sid_guest"] = getActualSidGuest(repo)
            repo.sms(params)
        }
        // The countdown starts as soon as the request is launched, whether or not the request
        // succeeds.
        if(resend) {
            startTicker()
        }
    }

    fun checkCode(code: String?, phone: String?) {
        if (code == null ||  phone == null) return
        val params = mutableMapOf("check_sms" to "1", "phone" to contactsData.mainPhonePrefix + phone, "validation_code" to code, "lang" to repo.currentLanguageCodeWithoutDef)
        GlobalContext.getPartnerParams(params)
        GlobalContext.getVersionParams(params)

        viewModelScope.launch {
            codeResult.postValue(ResultEntity.Loading)
            val result = try {
                val res = withContext(Dispatchers.IO) {
                    params["sid_guest"] = getActualSidGuest(repo)
                    repo.sms(params)
                }

                ResultEntity.Success(res)
            } catch (e: IOException) {
                // I/O failures get code 999 and other failures get 900, while HTTP errors keep
                // their real status code.
                ResultEntity.Error(ErrorEntity("io", e.message ?: ""), 999)
            } catch (e: retrofit2.HttpException) {
                ResultEntity.Error(
                        try {
                            // The error body is parsed as XML, with an entity resolver that turns
                            // every external entity into empty input. A missing body becomes an
                            // empty string, and any parse failure leaves doc null; that null is
                            // still passed to ApiUtils.getString.
                            val doc = try {
                                DocumentBuilderFactory.newInstance().newDocumentBuilder()
                                        .apply { setEntityResolver { _, _ -> InputSource(StringReader("")) } }
                                        .parse(InputSource(StringReader(e.response()?.errorBody()?.string()
                                                ?: "")))
                            } catch (e1: Exception) {
                                null
                            }
                            ErrorEntity(ApiUtils.getString(doc?.documentElement, "error"), null)
                        }catch (ee: Exception) {
                        ErrorEntity("parse", ee.message ?: "")
                    }, e.code())
            } catch (e: Exception) {
                Log.e("okh", "error $e")
                ResultEntity.Error(ErrorEntity("other", e.message ?: ""), 900)
            }
            codeResult.postValue(result)
        }
    }

    fun init(context: OnBoardActivity) {
        // Reads the ".auth" file. A result that is null or not a LoginResponse leaves contactsData
        // unchanged.
        val data = Utils.readObjectFromFile(context, ".auth") as? LoginResponse
        data?.let {
            contactsData.setMainPhoneNumberWithPrefix(data.client_phone)
        }
    }

    fun startTicker() {
        ticker?.cancel()
        // Counts down one minute, posting mm:ss every second and "finish" at zero
        ticker = viewModelScope.launch(Dispatchers.Main) {
            val timeFormat = "%02d:%02d"

            for (duration in TimeUnit.MINUTES.toSeconds(1) downTo 0) {
                // Seconds are the duration minus its whole minutes, so 60 shows "01:00", 59 shows
                // "00:59", and 0 shows "finish". That makes 61 ticks in all.
                resendTicker.setValue(if(duration == 0L) "finish" else String.format(timeFormat,
                    TimeUnit.SECONDS.toMinutes(duration),
                    duration - TimeUnit.MINUTES.toSeconds(TimeUnit.SECONDS.toMinutes(duration))))
                delay(1000)
            }
        }
    }

    /**
     * Cancels the countdown without posting "finish".
     */
    fun dropTicker() {
        ticker?.cancel()
    }
}
