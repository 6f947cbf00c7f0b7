/*
 * Runs an edit-user request on the IO dispatcher through
 * BaseViewModelEditUserInlinedDoRequestDefaultClosure2x1 and posts the outcome to a
 * SingleLiveEvent. Every failure becomes a ResultEntity.Error with a code. An IOException gives
 * "io" with 999. An HttpException gives the type found in the "error" element of the XML error
 * body, with the HTTP status. Any other exception gives "other" with 900.
 */
package com.bellenor.obdenia.activity.base

import android.util.Log
import com.bellenor.obdenia.api.ApiUtils
import com.bellenor.obdenia.repo.SingleLiveEvent
import com.bellenor.obdenia.repo.models.ErrorEntity
import com.bellenor.obdenia.repo.models.ResultEntity
import java.io.IOException
import java.io.StringReader
import javax.xml.parsers.DocumentBuilderFactory
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.xml.sax.InputSource
import retrofit2.HttpException

suspend fun editUserRequest(
    needLoading: Boolean,
    liveData: SingleLiveEvent<ResultEntity<*>>,
    map: MutableMap<String, String>,
    model: BaseViewModel,
) {
    if (needLoading) {
        // Loading is posted first only when requested, so a silent refresh goes straight to the
        // final result.
        liveData.postValue(ResultEntity.Loading)
    }

    val res = try {
        val info = withContext(Dispatchers.IO) {
            // The closure is given the map and the view model and is invoked with the IO coroutine
            // scope as its receiver.
            BaseViewModelEditUserInlinedDoRequestDefaultClosure2x1(map, model).invoke(this)
        }

        ResultEntity.Success(info)
    } catch (ex: IOException) {
        ResultEntity.Error(
            ErrorEntity(
                "io",
                ex.message ?: ""
            ), 999
        )
    } catch (ex: HttpException) {
        ResultEntity.Error(
            try {
                val factory = DocumentBuilderFactory.newInstance()
                // The error type is read from the XML error body; an unreadable body gives a null document
                ErrorEntity(
                    ApiUtils.getString(
                        try {
                            // The entity resolver answers every external entity reference with
                            // empty input, so a DOCTYPE in the error body resolves to nothing.
                            factory.newDocumentBuilder().apply { setEntityResolver { _, _ -> InputSource(StringReader("")) } }.parse(
                                InputSource(
                                    StringReader(
                                        ex.response()?.errorBody()?.string() ?: ""
                                    )
                                )
                            )
                        } catch (e: Exception) {
                            // A parse failure, such as an empty or non-XML body, yields a null
                            // document, so ApiUtils.getString receives a null element.
                            null
                        }?.documentElement, "error"
                    ),
                    null
                )
            } catch (e: Exception) {
                // Exceptions raised outside the inner parse, for example while creating the
                // parser, become a "parse" error that keeps the HTTP code.
                ErrorEntity(
                    "parse",
                    e.message ?: ""
                )
            }, ex.code()
        )
    } catch (e: Exception) {
        // Only this fallback branch is logged.
        Log.e("okh", "error b $e")
        ResultEntity.Error(
            ErrorEntity(
                "other",
                e.message ?: ""
            ), 900
        )
    }

    // Exactly one final result is posted per call, after any Loading value.
    liveData.postValue(res)
}
