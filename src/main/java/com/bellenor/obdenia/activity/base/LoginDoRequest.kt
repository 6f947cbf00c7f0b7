/*
 * Wraps model.loginRequest the same way loginActionDoRequest wraps loginActionInner. An optional
 * Loading is posted first, and then exactly one ResultEntity. Errors become "io"/999 for
 * IOException, "other"/900 for unexpected exceptions, or text parsed from the XML error body
 * paired with the HTTP status.
 */
package com.bellenor.obdenia.activity.base

import android.util.Log
import com.bellenor.obdenia.api.ApiUtils
import com.bellenor.obdenia.api.LoginResponse
import com.bellenor.obdenia.repo.SingleLiveEvent
import com.bellenor.obdenia.repo.models.ErrorEntity
import com.bellenor.obdenia.repo.models.ResultEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.xml.sax.InputSource
import retrofit2.HttpException
import java.io.IOException
import java.io.StringReader
import javax.xml.parsers.DocumentBuilderFactory

suspend fun loginDoRequest(needLoading: Boolean, liveData: SingleLiveEvent<ResultEntity<LoginResponse>>, map: MutableMap<String, String>, model: BaseViewModel) {
	if (needLoading)
		liveData.postValue(ResultEntity.Loading)

	val result =
		try {
			// The request runs on Dispatchers.IO, and any exception it throws propagates here to
			// be classified.
			ResultEntity.Success(withContext(Dispatchers.IO) { model.loginRequest(map) })
		} catch (e: IOException) {
			ResultEntity.Error(ErrorEntity("io", e.message ?: ""), 999)
		} catch (e: HttpException) {
			// Server error body is XML; DOCTYPE declarations are refused where the parser supports it
			val error =
				try {
					// A parse failure or a null body yields a null document element for getString.
					// A setFeature failure is ignored so parsing still proceeds.
					ErrorEntity(ApiUtils.getString(DocumentBuilderFactory.newInstance().run { try { setFeature("http://apache.org/xml/features/disallow-doctype-decl", true) } catch (e: Exception) { }; try { newDocumentBuilder().parse(InputSource(StringReader(e.response()?.errorBody()?.string() ?: ""))) } catch (e: Exception) { null  } }?.documentElement, "error"), null)
				} catch (e: Exception) {
					// Exceptions from getString land here.
					ErrorEntity("parse", e.message ?: "")
				}

			ResultEntity.Error(error, e.code())
		} catch (e: Exception) {
			// Unexpected exceptions are logged before being reduced to their message.
			Log.e("okh", "error b " + e)
			ResultEntity.Error(ErrorEntity("other", e.message ?: ""), 900)
		}

	// postValue lets this run from any thread.
	liveData.postValue(result)
}
