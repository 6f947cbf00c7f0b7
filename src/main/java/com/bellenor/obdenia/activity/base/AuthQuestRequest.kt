package com.bellenor.obdenia.activity.base

import android.util.Log

import com.bellenor.obdenia.api.ApiUtils
import com.bellenor.obdenia.api.LoginResponse
import com.bellenor.obdenia.repo.SingleLiveEvent
import com.bellenor.obdenia.repo.models.ErrorEntity
import com.bellenor.obdenia.repo.models.ResultEntity

import java.io.IOException
import java.io.StringReader

import javax.xml.parsers.DocumentBuilderFactory

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import org.w3c.dom.Document
import org.xml.sax.InputSource

import retrofit2.HttpException

/**
 * Authenticates through the repository and posts one result, applying the login response before it
 * is delivered as Success.
 */
suspend fun authQuestRequest(
	needLoading: Boolean,
	liveData: SingleLiveEvent<ResultEntity<LoginResponse>>,
	viewModel: BaseViewModel,
	map: MutableMap<String, String>
) {
	if (needLoading) {
		liveData.postValue(ResultEntity.Loading)
	}
	liveData.postValue(
		try {
			ResultEntity.Success(withContext(Dispatchers.IO) {
				// The response is returned unchanged after applyLoginResult runs, so the Success value
				// is the repository response.
				viewModel.repo.auth(map).apply {
					// applyLoginResult runs on the main thread and finishes before the result is
					// posted.
					withContext(Dispatchers.Main) {
						viewModel.applyLoginResult(this@apply)
					}

				}
			})
		} catch (e: IOException) {
			// Network failures use 999, so callers can tell them from HTTP status codes.
			ResultEntity.Error(ErrorEntity("io", e.message ?: ""), 999)
		} catch (e: HttpException) {
			ResultEntity.Error(
				try {
					val factory = DocumentBuilderFactory.newInstance()
					try {
						// Refuse DOCTYPE declarations so the error body cannot pull in external entities
						factory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true)
					} catch (ignored: Exception) {
					}
					var doc: Document? = null
					try {
						val builder = factory.newDocumentBuilder()
						val reader = StringReader(e.response()?.errorBody()?.string() ?: "")
						doc = builder?.parse(InputSource(reader))
					} catch (e2: Exception) {
						// An unreadable error body leaves the document empty
					}
					// A null document yields whatever getString returns for a null element.
					val err = ApiUtils.getString(doc?.documentElement, "error")
					ErrorEntity(err, null)
				} catch (e2: Exception) {
					ErrorEntity("parse", e2.message ?: "")
				}, e.code()
			)
		} catch (e: Exception) {
			Log.e("okh", "error b $e")
			ResultEntity.Error(ErrorEntity("other", e.message ?: ""), 900)
		}
	)
}
