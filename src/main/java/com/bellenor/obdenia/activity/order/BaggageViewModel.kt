/*
 * Holds the paid-luggage picker state for an order. The offered luggage list and a list of
 * (baggageId, count) pairs live in two LiveData sources, which data combines into priced rows and
 * a total. initLuggage seeds both sources, select changes one count per call, and getSelected
 * reads the pairs back.
 */
package com.bellenor.obdenia.activity.order

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.bellenor.obdenia.activity.base.ObdeniaViewModel
import com.bellenor.obdenia.api.ApiGetDiscount
import com.bellenor.obdenia.repo.Repo
import com.bellenor.obdenia.utils.combineWith

class BaggageViewModel(private val repo: Repo) : ObdeniaViewModel() {

    /**
     * Full luggage list as received; rows priced at zero stay here but are dropped when data is
     * built.
     */
    private val luggage = MutableLiveData<List<ApiGetDiscount.ApiLuggageInfo>>()
    /**
     * Each pair is (baggageId, count); select keeps at most one pair per id.
     */
    private val selected = MutableLiveData<List<Pair<Int, Int>>>()

    // Paid luggage items with their selected counts, the total price (E3) and the currency
    val data: LiveData<Triple<List<LuggageData>, Int, String>> = luggage.combineWith(selected) { baggageList, selectedBaggageMap ->
        val currency = baggageList?.firstOrNull()?.currency ?: ""
        // Only items with priceE3 above zero become rows, and each row takes the count of the pair
        // whose first equals its baggageId, or 0 when none matches. The total then sums count
        // times priceE3, so rows priced 1500 and 2000 with counts 2 and 1 give 5000. Currency
        // comes from the first item of the unfiltered list and falls back when that list is null
        // or empty.
        Triple(baggageList?.filter { it.priceE3 > 0 }?.map {
            LuggageData.Select(it, selectedBaggageMap?.firstOrNull { selected -> selected.first == it.baggageId }?.second ?: 0)
        } ?: emptyList(), (baggageList?.filter { it.priceE3 > 0 }?.map {
            LuggageData.Select(it, selectedBaggageMap?.firstOrNull { selected -> selected.first == it.baggageId }?.second ?: 0)
        } ?: emptyList()).sumOf { it.count * it.item.priceE3 }, currency)

    }

    /**
     * A null wrapper resets both sources to empty lists, which gives no rows and a total of 0.
     */
    fun initLuggage(luggageWrapper: LuggageWrapper?) {
        luggage.postValue(luggageWrapper?.list ?: emptyList())
        selected.postValue(luggageWrapper?.selected ?: emptyList())
    }

    fun select(selectedLuggageId: Int, select: Boolean) {
        // The pair for this id is removed and then re-added at the end, so a changed entry moves
        // to the last position.
        val currentSelected = (selected.value ?: emptyList())
        val newSelected = currentSelected.firstOrNull { selected -> selected.first == selectedLuggageId }
        if (select) {
            if (newSelected == null) selected.postValue(ArrayList(currentSelected) + (Pair(selectedLuggageId, 1)))
            else selected.postValue((currentSelected.filter { it.first != selectedLuggageId }) + (Pair(
                selectedLuggageId,
                newSelected.second + 1
            )))
        } else {
            // A deselect decrements but never goes below 0, and the pair stays in the list even at
            // 0. Deselecting an id with no pair posts nothing.
            if (newSelected != null) selected.postValue(
                (currentSelected.filter { it.first != selectedLuggageId }) + (Pair(
                    selectedLuggageId,
                    maxOf(0, newSelected.second - 1)
                ))
            )
        }
    }

    fun getSelected(): List<Pair<Int, Int>> {
        return selected.value ?: emptyList()
    }

}
