// Stand-in for the latin-to-cyrillic library (com.michaeltroger:latin-to-cyrillic), which the Maven registry does not serve.
// Only the members the app calls (activity/base/BaseViewModelGetOrderInlinedDoRequestDefaultClosure1x1.kt).
// Transliterates Cyrillic to Latin letter by letter with ISO 9 tables for the named alphabets; other characters pass through unchanged.
package com.michaeltroger.latintocyrillic

import java.text.Normalizer

object LatinCyrillicFactory {
    fun create(alphabet: Alphabet): LatinCyrillic = Iso9LatinCyrillic(tableFor(alphabet))

    // Lower-case Cyrillic letter to its ISO 9 Latin form; upper case is derived from these.
    private val common = listOf(
        "а" to "a", "б" to "b", "в" to "v", "г" to "g", "д" to "d", "е" to "e", "ж" to "ž",
        "з" to "z", "й" to "j", "к" to "k", "л" to "l", "м" to "m", "н" to "n", "о" to "o",
        "п" to "p", "р" to "r", "с" to "s", "т" to "t", "у" to "u", "ф" to "f", "х" to "h",
        "ц" to "c", "ч" to "č", "ш" to "š", "ь" to "ʹ", "ю" to "û", "я" to "â"
    )

    private fun tableFor(alphabet: Alphabet): List<Pair<String, String>> = common + when (alphabet) {
        Alphabet.RussianIso9 -> listOf(
            "ё" to "ë", "и" to "i", "щ" to "ŝ", "ъ" to "ʺ", "ы" to "y", "э" to "è"
        )
        Alphabet.UkrainianIso9 -> listOf(
            "ґ" to "g̀", "є" to "ê", "и" to "i", "і" to "ì", "ї" to "ï", "щ" to "ŝ", "'" to "’"
        )
        Alphabet.BelarusianIso9 -> listOf(
            "ё" to "ë", "і" to "ì", "ў" to "ǔ", "ы" to "y", "э" to "è", "'" to "’"
        )
        Alphabet.BulgarianIso9 -> listOf(
            "и" to "i", "щ" to "ŝ", "ъ" to "ʺ"
        )
    }
}

private class Iso9LatinCyrillic(lowerTable: List<Pair<String, String>>) : LatinCyrillic {
    private val toLatin = HashMap<String, String>()

    init {
        for ((cyrillic, latin) in lowerTable) {
            toLatin[cyrillic] = Normalizer.normalize(latin, Normalizer.Form.NFC)
            val upperCyrillic = cyrillic.uppercase()
            if (upperCyrillic != cyrillic) {
                toLatin[upperCyrillic] = Normalizer.normalize(latin.uppercase(), Normalizer.Form.NFC)
            }
        }
    }

    override suspend fun cyrillicToLatin(text: String): String {
        val out = StringBuilder(text.length)
        for (c in text) {
            val s = c.toString()
            out.append(toLatin[s] ?: s)
        }
        return out.toString()
    }

    override suspend fun isCyrillic(text: String): Boolean =
        text.any { Character.UnicodeScript.of(it.code) == Character.UnicodeScript.CYRILLIC }
}
