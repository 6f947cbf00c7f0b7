/*
 * Helpers for the app's views and view models: JSON and comma-joined strings built from lists, a
 * check of a version name against "3.3.206", prefix filtering of autocomplete suggestions with an
 * accent-insensitive fallback, and LiveData combiners for two to seven sources. The suggestion
 * filter hands each place-name part to checkStartWith, which falls back to
 * Utils.removeDiacriticalMarks when a plain prefix match fails. The helpers keep no shared state;
 * each combiner builds a new MediatorLiveData that recomputes from the current values of all its
 * sources.
 */
package com.bellenor.obdenia.utils

import android.app.Activity
import android.os.Build
import android.util.DisplayMetrics
import android.util.Log
import android.view.Display
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import com.bellenor.obdenia.activity.comments.dpToPx
import com.bellenor.obdenia.api.ApiAutocomplete
import com.bellenor.obdenia.api.ListBonus
import com.bellenor.obdenia.common.DirectionRouteSeat
import com.bellenor.obdenia.view.SeatClass
import com.google.common.collect.ImmutableList
import com.google.gson.Gson
import java.text.Normalizer

/**
 * Each SeatClass is turned into JSON by a new Gson instance, and the results are joined with the
 * default ", " separator; an empty list gives "".
 */
fun List<SeatClass>.asStr(): String {
    return joinToString {
        Gson().toJson(it)
    }
}

/**
 * Returns true only when this version name is greater than 3.3.206, checking major, then minor,
 * then patch. For example, "3.4.0" has an equal major and minor 4 > 3, so it gives true, while
 * "3.3.206" itself gives false.
 */
fun String?.isOutdated(): Boolean {
    try {

        if (this == null)
            return false

        val targetVersionNameSplit = "3.3.206".split(".")
        val currentVersionNameSplit = this.split(".")

        Log.e("out", "check 3.3.206, ${this}, ${currentVersionNameSplit}, ${targetVersionNameSplit}")

        // A greater major part decides at once, so "4.0" returns true before index 1 or 2 is read.
        if (compareVersionPart(currentVersionNameSplit[0], targetVersionNameSplit[0]) > 0)
            return true

        // The equality tests here are on text, so "03" is not equal to "3" and that name falls
        // through to false.
        if (currentVersionNameSplit[0] == targetVersionNameSplit[0] && compareVersionPart(currentVersionNameSplit[1], targetVersionNameSplit[1]) > 0)
            return true

        if (currentVersionNameSplit[0] == targetVersionNameSplit[0] && currentVersionNameSplit[1] == targetVersionNameSplit[1] && compareVersionPart(currentVersionNameSplit[2], targetVersionNameSplit[2]) > 0)
            return true

        return false
    } catch (e: Exception) {
        // A name with fewer than three parts that reaches an index it lacks, such as "3.3", throws
        // IndexOutOfBoundsException and ends here as false.
        return false
    }
}

// Compares numerically when both parts are numbers, otherwise as text
private fun compareVersionPart(current: String, target: String): Int {
    val currentNumber = current.toIntOrNull()
    val targetNumber = target.toIntOrNull()
    // As an example, "10" against "9" compares as numbers and gives a positive result, while text
    // comparison would give a negative one because '1' < '9'.
    return if (currentNumber != null && targetNumber != null) currentNumber.compareTo(targetNumber) else current.compareTo(target)
}

/**
 * Keeps only entries that contain "train" (case-sensitive) and joins them with a bare comma; no
 * match gives "".
 */
fun ImmutableList<String>.toTrain(): String {
    return this.filter {
        it.contains("train")
    }.joinToString(",")
}

/**
 * Collects each distinct non-null wagon over all seat groups, in first-seen order, and joins them
 * with commas; null input gives "".
 */
fun List<List<DirectionRouteSeat>>?.toWagons(withBus: Boolean = false): String {
    if (this == null)
        return ""

    val wagonEmpty = mutableListOf<String>()

    for (i in this) {
        for (seat in i) {
            if (seat.wagon != null && !wagonEmpty.contains(seat.wagon))
                wagonEmpty.add(seat.wagon)
        }
    }

    // A non-empty result runs one more pass with withBus set to true, which stops the recursion;
    // that pass collects the same wagons.
    if (wagonEmpty.size > 0 && !withBus)
        return toWagons(withBus = true)

    return wagonEmpty.joinToString(",")
}

/**
 * Keeps the suggestions whose place name has a part starting with the query, ignoring case; null
 * input gives an empty list.
 */
fun ImmutableList<ApiAutocomplete.ApiSuggestion>?.filter(): ImmutableList<ApiAutocomplete.ApiSuggestion> {
    if (this == null) {
        return ImmutableList.of()
    }

    return ImmutableList.copyOf(filter {
        // The branches are tried in order, and only the first whose separator is present is used.
        // For example, "Saint-Denis" with query "den" splits into "Saint" and "Denis", and "Denis"
        // matches. The comma branch reads translatedPlaceName and trims each part, but only when
        // placeName has neither a hyphen nor a space.
        if (it.query.isNullOrEmpty())
            true
        else if (it.placeName.contains("-")) {
            return@filter it.placeName.split("-").any { part -> checkStartWith(part, it.query.toString()) }
        } else if (it.placeName.contains(" ")) {
            return@filter it.placeName.split(" ").any { part -> checkStartWith(part, it.query.toString()) }
        } else if (it.translatedPlaceName.contains(",")) {
            return@filter it.translatedPlaceName.split(",").any { part -> checkStartWith(part.trim(), it.query.toString()) }
        } else {
            return@filter checkStartWith(it.placeName, it.query.toString())
        }
    })
}

/**
 * A case-insensitive prefix test is tried first, and only on failure are both strings passed
 * through Utils.removeDiacriticalMarks and tested again; an exception from that path counts as no
 * match.
 */
private fun checkStartWith(str: String, find: String): Boolean {

    if (!str.startsWith(find, true)) {
        try {
            val findStart = Utils.removeDiacriticalMarks(find)
            val strStart = Utils.removeDiacriticalMarks(str)

            return strStart.startsWith(findStart, true)
        } catch (e: Exception) {
            return false
        }
    }

    return true
}

/**
 * NFD splits accented letters into a base letter plus combining marks, which the regex then
 * removes, so "é" becomes "e"; null passes through as null.
 */
fun removeAccents(text: String?): String? {
    if (text == null)
        return null

    return Normalizer.normalize(text, Normalizer.Form.NFD)
        .replace("\\p{InCombiningDiacriticalMarks}+".toRegex(), "")
}

/**
 * Each change of either source recomputes block from the current values of both. A source that has
 * not emitted yet is passed as null. MediatorLiveData observes its sources only while the result
 * has active observers.
 */
fun <A, B, R> LiveData<A>.combineWith(
    liveData: LiveData<B>,
    block: (A?, B?) -> R
): LiveData<R> {
    val result = MediatorLiveData<R>()
    result.addSource(this) {
        result.value = block.invoke(this.value, liveData.value)
    }
    result.addSource(liveData) {
        result.value = block.invoke(this.value, liveData.value)
    }
    return result
}

/**
 * Same scheme as the two-source version: any of the three sources firing recomputes block from all
 * three current values.
 */
fun <A, B, C, R> LiveData<A>.combineWith(liveData: LiveData<B>, liveData2: LiveData<C>, block: (A?, B?, C?) -> R): LiveData<R> {
    val result = MediatorLiveData<R>()
    result.addSource(this) {
        result.value = block.invoke(this.value, liveData.value, liveData2.value)
    }
    result.addSource(liveData) {
        result.value = block.invoke(this.value, liveData.value, liveData2.value)
    }
    result.addSource(liveData2) {
        result.value = block.invoke(this.value, liveData.value, liveData2.value)
    }
    return result
}

/**
 * Same scheme with four sources; each addSource registration triggers recomputation from all
 * current values.
 */
fun <A, B, C, D, R> LiveData<A>.combineWith(liveData: LiveData<B>, liveData2: LiveData<C>, liveData3: LiveData<D>, block: (A?, B?, C?, D?) -> R): LiveData<R> {
    val result = MediatorLiveData<R>()
    result.addSource(this) {
        result.value = block.invoke(this.value, liveData.value, liveData2.value, liveData3.value)
    }
    result.addSource(liveData) {
        result.value = block.invoke(this.value, liveData.value, liveData2.value, liveData3.value)
    }
    result.addSource(liveData2) {
        result.value = block.invoke(this.value, liveData.value, liveData2.value, liveData3.value)
    }
    result.addSource(liveData3) {
        result.value = block.invoke(this.value, liveData.value, liveData2.value, liveData3.value)
    }
    return result
}

/**
 * Same scheme with five sources.
 */
fun <A, B, C, D, E, R> LiveData<A>.combineWith(liveData: LiveData<B>, liveData2: LiveData<C>, liveData3: LiveData<D>, liveData4: LiveData<E>, block: (A?, B?, C?, D?, E?) -> R): LiveData<R> {
    val result = MediatorLiveData<R>()
    result.addSource(this) {
        result.value = block.invoke(this.value, liveData.value, liveData2.value, liveData3.value, liveData4.value)
    }
    result.addSource(liveData) {
        result.value = block.invoke(this.value, liveData.value, liveData2.value, liveData3.value, liveData4.value)
    }
    result.addSource(liveData2) {
        result.value = block.invoke(this.value, liveData.value, liveData2.value, liveData3.value, liveData4.value)
    }
    result.addSource(liveData3) {
        result.value = block.invoke(this.value, liveData.value, liveData2.value, liveData3.value, liveData4.value)
    }
    result.addSource(liveData4) {
        result.value = block.invoke(this.value, liveData.value, liveData2.value, liveData3.value, liveData4.value)
    }
    return result
}

/**
 * Same scheme with six sources.
 */
fun <A, B, C, D, E, F, R> LiveData<A>.combineWith(liveData: LiveData<B>, liveData2: LiveData<C>, liveData3: LiveData<D>, liveData4: LiveData<E>, liveData5: LiveData<F>, block: (A?, B?, C?, D?, E?, F?) -> R): LiveData<R> {
    val result = MediatorLiveData<R>()
    result.addSource(this) {
        result.value = block.invoke(this.value, liveData.value, liveData2.value, liveData3.value, liveData4.value, liveData5.value)
    }
    result.addSource(liveData) {
        result.value = block.invoke(this.value, liveData.value, liveData2.value, liveData3.value, liveData4.value, liveData5.value)
    }
    result.addSource(liveData2) {
        result.value = block.invoke(this.value, liveData.value, liveData2.value, liveData3.value, liveData4.value, liveData5.value)
    }
    result.addSource(liveData3) {
        result.value = block.invoke(this.value, liveData.value, liveData2.value, liveData3.value, liveData4.value, liveData5.value)
    }
    result.addSource(liveData4) {
        result.value = block.invoke(this.value, liveData.value, liveData2.value, liveData3.value, liveData4.value, liveData5.value)
    }
    result.addSource(liveData5) {
        result.value = block.invoke(this.value, liveData.value, liveData2.value, liveData3.value, liveData4.value, liveData5.value)
    }
    return result
}

/**
 * Same scheme with seven sources; the receiver counts as the first.
 */
fun <A, B, C, D, E, F, G, R> LiveData<A>.combineWith(liveData: LiveData<B>, liveData2: LiveData<C>, liveData3: LiveData<D>, liveData4: LiveData<E>, liveData5: LiveData<F>, liveData6: LiveData<G>, block: (A?, B?, C?, D?, E?, F?, G?) -> R): LiveData<R> {
    val result = MediatorLiveData<R>()
    result.addSource(this) {
        result.value = block.invoke(this.value, liveData.value, liveData2.value, liveData3.value, liveData4.value, liveData5.value, liveData6.value)
    }
    result.addSource(liveData) {
        result.value = block.invoke(this.value, liveData.value, liveData2.value, liveData3.value, liveData4.value, liveData5.value, liveData6.value)
    }
    result.addSource(liveData2) {
        result.value = block.invoke(this.value, liveData.value, liveData2.value, liveData3.value, liveData4.value, liveData5.value, liveData6.value)
    }
    result.addSource(liveData3) {
        result.value = block.invoke(this.value, liveData.value, liveData2.value, liveData3.value, liveData4.value, liveData5.value, liveData6.value)
    }
    result.addSource(liveData4) {
        result.value = block.invoke(this.value, liveData.value, liveData2.value, liveData3.value, liveData4.value, liveData5.value, liveData6.value)
    }
    result.addSource(liveData5) {
        result.value = block.invoke(this.value, liveData.value, liveData2.value, liveData3.value, liveData4.value, liveData5.value, liveData6.value)
    }
    result.addSource(liveData6) {
        result.value = block.invoke(this.value, liveData.value, liveData2.value, liveData3.value, liveData4.value, liveData5.value, liveData6.value)
    }
    return result
}

/**
 * Height is the bonus count times dpToPx(57.5f), so three bonuses give three times that value. A
 * null activity or a null list gives 0.
 */
fun getListHeight(ctx: Activity?, bonusList: List<ListBonus>?): Int {
    if (ctx == null)
        return 0

    return (bonusList?.size ?: 0) * dpToPx(57.5f)
}

/**
 * On API 30 and higher, real metrics come from the activity's display, which leaves outMetrics
 * unchanged if the display is null. Older versions use the window manager's default display.
 * getRealMetrics does not subtract system decorations, whereas getMetrics can exclude them.
 */
private fun getMetrics(ctx: Activity, outMetrics: DisplayMetrics) {
    if (Build.VERSION.SDK_INT >= 30) {
        val display: Display? = ctx.display
        display?.getRealMetrics(outMetrics)
        return
    }

    ctx.windowManager.defaultDisplay.getMetrics(outMetrics)
}
