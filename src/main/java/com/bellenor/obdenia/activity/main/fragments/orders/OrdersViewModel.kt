/*
 * Backs the orders list: it pages stored orders, works out which empty state applies, and fetches
 * one order's details over the network. query pairs search text with a flag, and both orders and
 * emptyStatus recompute whenever it changes. getOrder builds a parameter map, calls repo.order on
 * the IO dispatcher, and posts Loading followed by either Success or Error to orderResult.
 */
package com.bellenor.obdenia.activity.main.fragments.orders

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import com.bellenor.obdenia.activity.base.ObdeniaViewModel
import com.bellenor.obdenia.api.ApiUtils
import com.bellenor.obdenia.api.OrderResponse
import com.bellenor.obdenia.common.GlobalContext
import com.bellenor.obdenia.repo.Repo
import com.bellenor.obdenia.repo.SingleLiveEvent
import com.bellenor.obdenia.repo.models.ErrorEntity
import com.bellenor.obdenia.repo.models.ResultEntity
import com.bellenor.obdenia.repo.models.UserOrderDb
import com.bellenor.obdenia.utils.combineWith
import java.io.IOException
import java.io.StringReader
import javax.xml.parsers.DocumentBuilderFactory
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.w3c.dom.Document
import org.xml.sax.InputSource
import retrofit2.HttpException

class OrdersViewModel(
    internal val repo: Repo
):
    ObdeniaViewModel()
{
    /**
     * Counts from repo.getCount for the true and false flags; they feed emptyStatus.
     */
    private val currentCount = repo.getCount(true)
    private val archiveCount = repo.getCount(false)


    val orderResult = SingleLiveEvent<ResultEntity<OrderResponse>>()
    /**
     * Starts with empty search text and the flag set to true.
     */
    val query = MutableLiveData<Pair<String, Boolean>>("" to true)



    /**
     * Any search text, or either count still unknown, gives 0. With the flag true, count 0 and
     * countAll 5 gives 2. With the flag false, count 4 and countAll 0 gives 3. Both counts at 0
     * give 1 for either flag.
     */
    val emptyStatus: LiveData<Int> = query.combineWith(currentCount, archiveCount)
    {
        query, count, countAll ->

        if (query?.first?.isNotEmpty() == true || count == null || countAll == null)
        {
            0
        }
        else
        {
            if (query?.second == true)
            {
                if (count == 0 && countAll == 0)
                    1
                else if (count == 0)
                    2
                else
                    0
            }
            else
            {
                if (count == 0 && countAll == 0)
                    1
                else if (countAll == 0)
                    3
                else
                    0
            }
        }
    }



    /**
     * Each new query builds a fresh Pager with pages of 15 and no placeholders. Non-empty text
     * pages by text and ignores the flag; otherwise paging follows the flag. cachedIn keeps loaded
     * pages in viewModelScope across re-collection.
     */
    val orders: LiveData<PagingData<UserOrderDb>> = query.switchMap{
        Pager(PagingConfig(pageSize = 15, enablePlaceholders = false))
        {
            if (it?.first?.isNotEmpty() == true)
            {
                repo.getOrdersPaged(it.first)
            }
            else
            {
                repo.getOrdersPaged(it.second)
            }
        }.flow
            .cachedIn(this@OrdersViewModel.viewModelScope)
            .asLiveData()
    }




    fun getOrder(orderId: String?, security: String?)
    {
        // A missing id or security makes the call a no-op, and nothing is posted to orderResult.
        if (orderId == null || security == null)
            return

        var map = mutableMapOf(
            "order_id" to orderId,
            "security" to security,
            "lang" to (repo.currentLanguageCodeWithoutDef)
        )


        GlobalContext.getPartnerParams(map)
        GlobalContext.getVersionParams(map)

        viewModelScope.launch {
            orderResult.postValue(ResultEntity.Loading)

            val entity: ResultEntity<OrderResponse> = try
            {
                val result = withContext(Dispatchers.IO) {
                    // The imei entry is added only when getFid returns a value; these lookups and
                    // the request run on the IO dispatcher.
                    GlobalContext.get().sharedPrefDb.getFid()?.let {
                        map["imei"] = it
                    }

                    map["sid_guest"] = getActualSidGuest(repo)
                    map["pay_button"] = "gpay"

                    repo.order(map)
                }
                ResultEntity.Success(result)
            }
            catch (e: IOException)
            {
                // Network-level failures map to the "io" key with code 999.
                ResultEntity.Error(ErrorEntity("io", e.message ?: ""), 999)
            }
            catch (e: HttpException)
            {
                val err = try {
                    val factory = DocumentBuilderFactory.newInstance()
                    try {
                        // Rejects documents with a DOCTYPE declaration where the parser supports
                        // that feature.
                        factory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true)
                    } catch (exc: Exception) {
                        // not every parser supports this feature
                    }

                    // The HTTP error body is read as XML; a missing or unparsable body leaves the
                    // document null before the "error" element is looked up.
                    val document: Document? = try {
                        factory.newDocumentBuilder()
                            .parse(InputSource(StringReader(e.response()?.errorBody()?.string() ?: "")))
                    } catch (exc: Exception) {
                        // unparsable error body leaves no document
                        null
                    }

                    ErrorEntity(ApiUtils.getString(document?.documentElement, "error"), null)
                } catch (exc: Exception) {
                    ErrorEntity("parse", exc.message ?: "")
                }

                // Keeps the HTTP status code next to the extracted message.
                ResultEntity.Error(err, e.code())
            }
            catch (e: Exception)
            {
                Log.e("okh", "error " + e)
                // IOException and HttpException are caught first, so only the remaining exceptions
                // reach this branch, with code 900.
                ResultEntity.Error(ErrorEntity("other", e.message ?: ""), 900)
            }

            // Posted from the coroutine after the try finishes, so observers see Loading first and
            // then exactly one outcome.
            orderResult.postValue(entity)
        }
    }
}
