/*
 * Runs one pax edit request as a coroutine body. It may first post Loading, then runs
 * BaseViewModelEditPaxInlinedDoRequestDefaultClosure1x1 on the IO dispatcher, and finally posts
 * one Success or Error to liveData. The type of the exception decides the error entity and its
 * numeric code, and HTTP errors carry their own status.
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

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import org.xml.sax.InputSource

import retrofit2.HttpException

/** Runs the pax edit request on the IO dispatcher and posts its outcome to [liveData]. */
class BaseViewModelEditPaxInlinedDoRequestDefaultClosure(
    private val needLoading: Boolean, private val liveData: SingleLiveEvent<ResultEntity<*>>,
    requestOwner: BaseViewModel, private val map: MutableMap<String, String>,
    private val viewModel: BaseViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Loading is posted before the request starts, so observers see it ahead of the final
        // result posted below.
        if (needLoading) liveData.postValue(ResultEntity.Loading)

        liveData.postValue(try {
            // withContext suspends until the block finishes on the IO dispatcher and returns the
            // block's value as data. Anything the block throws falls into the catch clauses below.
            val data = withContext(
                Dispatchers.IO,
                BaseViewModelEditPaxInlinedDoRequestDefaultClosure1x1(map, viewModel)
            )
            ResultEntity.Success(data)
        } catch (e: IOException) {
            // Network and stream failures get the fixed code 999 and the exception message, or an
            // empty message when the exception has none.
            ResultEntity.Error(ErrorEntity("io", e.message ?: ""), 999)
        } catch (e: HttpException) {
            // Any failure to read or parse the error body only leaves d null. A throw from the
            // ApiUtils.getString lookup instead becomes a "parse" entity.
            val errorEntity = try {
                val d = try {
                    val factory = DocumentBuilderFactory.newInstance()
                    // refuse DTDs where the parser supports it
                    runCatching { factory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true) }
                    val builder = factory.newDocumentBuilder()
                    builder.parse(InputSource(StringReader(e.response()?.errorBody()?.string() ?: "")))
                } catch (e: Exception) {
                    null
                }
                ErrorEntity(ApiUtils.getString(d?.documentElement, "error"), null)
            } catch (e: Exception) {
                ErrorEntity("parse", e.message ?: "")
            }
            // The HTTP status, for example 400, becomes the error code in place of a fixed number.
            ResultEntity.Error(errorEntity, e.code())
        } catch (e: Exception) {
            // This catch must stay last because it takes everything the earlier clauses did not.
            // It logs the exception and maps it to code 900.
            Log.e("okh", "error b $e")
            ResultEntity.Error(ErrorEntity("other", e.message ?: ""), 900)
        })
    }
}
