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

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import org.xml.sax.InputSource

import retrofit2.HttpException

/**
 * Makes a reservation through reserveCall on the IO dispatcher and posts a ResultEntity to
 * liveData: an optional Loading first, then Success or Error. An IOException yields status 999. An
 * HttpException yields its HTTP status, with the message read from the "error" element of the XML
 * error body. Any other exception is logged and yields 900.
 */
suspend fun reserveRequest(
        needLoading: Boolean,
        liveData: MutableLiveData<ResultEntity<Any?>>,
        obdeniaModel: ObdeniaViewModel,
        map: MutableMap<String, String?>,
        model: OnBoardViewModel
) {
    if (needLoading) {
        liveData.postValue(ResultEntity.Loading)
    }


    liveData.postValue(try {
        val res = withContext(Dispatchers.IO) {
            reserveCall(
                map,
                model
            )
        }
        ResultEntity.Success(res)
    } catch (e: IOException) {
        ResultEntity.Error(ErrorEntity("io", e.message ?: ""), 999)
    } catch (e: HttpException) {
        val error = try {
            val factory = DocumentBuilderFactory.newInstance()
            // Reject DOCTYPE declarations where the parser supports it
            try {
                // Parsers that do not recognise this feature throw, and that exception is
                // swallowed so that parsing continues.
                factory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true)
            } catch (e: Exception) {
            }

            val doc = try {
                // A missing error body becomes an empty string, whose parse failure sets doc to
                // null instead of escaping.
                val xml = e.response()?.errorBody()?.string() ?: ""
                factory.newDocumentBuilder().parse(InputSource(StringReader(xml)))
            } catch (e: Exception) {
                null
            }
            val errMsg = ApiUtils.getString(doc?.documentElement, "error")

            ErrorEntity(errMsg, null)
        } catch (e: Exception) {
            ErrorEntity("parse", e.message ?: "")
        }

        ResultEntity.Error(error, e.code())
    } catch (e: Exception) {
        Log.e("okh", "error " + e)
        ResultEntity.Error(ErrorEntity("other", e.message ?: ""), 900)
    })
}
