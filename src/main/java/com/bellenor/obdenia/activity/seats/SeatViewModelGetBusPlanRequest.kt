/*
 * Runs getBusPlanInner on the IO dispatcher within the given model's viewModelScope and posts the
 * outcome to liveData, sending Loading first only when needLoading is true. Errors are mapped
 * three ways: IOException to "io" with 999, HttpException to the error element's text with its
 * HTTP status, and anything else to "other" with 900 after logging. Because the map is passed
 * through, it carries the added sid_guest afterwards.
 */
package com.bellenor.obdenia.activity.seats

import android.util.Log

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.bellenor.obdenia.activity.base.ObdeniaViewModel
import com.bellenor.obdenia.api.ApiUtils
import com.bellenor.obdenia.api.PlanResponse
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

fun SeatViewModel.getBusPlanRequest(
    needLoading: Boolean,
    liveData: MutableLiveData<ResultEntity<PlanResponse>>,
    model: ObdeniaViewModel,
    map: MutableMap<String, String>
) = model.viewModelScope.launch {
    if (needLoading) {
        liveData.postValue(ResultEntity.Loading)
    }
    val result = try {
        ResultEntity.Success(withContext(Dispatchers.IO) { getBusPlanInner(map) })
    } catch (e: IOException) {
        ResultEntity.Error(ErrorEntity("io", e.message ?: ""), 999)
    } catch (e: HttpException) {
        try {
            var response: Document? = null
            val factory = DocumentBuilderFactory.newInstance()
            try {
                val builder = factory.newDocumentBuilder()
                builder.setEntityResolver { _, _ -> InputSource(StringReader("")) }
                // An empty or missing error body gives an empty string, which makes parse throw,
                // so response stays null.
                response = builder.parse(InputSource(StringReader(e.response()?.errorBody()?.string() ?: "")))
            } catch (ex: Exception) {
                // an unreadable error body leaves the document empty
            }
            val error = ApiUtils.getString(response?.documentElement, "error")
            // The status code is added after this block, whether the error text was read or the
            // "parse" fallback was taken.
            ErrorEntity(error, null)
        } catch (e: Exception) {
            ErrorEntity("parse", e.message ?: "")
        }.run { ResultEntity.Error(this, e.code()) }
    } catch (e: Exception) {
        Log.e("okh", "error $e")
        ResultEntity.Error(ErrorEntity("other", e.message ?: ""), 900)
    }
    liveData.postValue(result)
}
