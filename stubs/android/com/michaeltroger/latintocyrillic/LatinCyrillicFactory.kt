// Stand-in for the latin-to-cyrillic library (com.michaeltroger:latin-to-cyrillic), which the Maven registry does not serve.
// Only the members the app calls (activity/base/BaseViewModelGetOrderInlinedDoRequestDefaultClosure1x1.kt).
// Transliterates letter by letter with ISO 9 tables for the named alphabets; other characters pass through unchanged.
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
    private val toCyrillic = HashMap<String, String>()

    init {
        for ((cyrillic, latin) in lowerTable) {
            val latinNfc = Normalizer.normalize(latin, Normalizer.Form.NFC)
            toLatin[cyrillic] = latinNfc
            toCyrillic[latinNfc] = cyrillic
            val upperCyrillic = cyrillic.uppercase()
            if (upperCyrillic != cyrillic) {
                val upperLatin = Normalizer.normalize(latin.uppercase(), Normalizer.Form.NFC)
                toLatin[upperCyrillic] = upperLatin
                // Signs such as ʺ have no upper case; their reverse mapping stays lower case.
                if (upperLatin != latinNfc) {
                    toCyrillic[upperLatin] = upperCyrillic
                }
            }
        }
    }

    private val longestLatin = toCyrillic.keys.maxOf { it.length }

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

    override suspend fun latinToCyrillic(text: String): String {
        val src = Normalizer.normalize(text, Normalizer.Form.NFC)
        val out = StringBuilder(src.length)
        var i = 0
        while (i < src.length) {
            var matched = false
            for (len in minOf(longestLatin, src.length - i) downTo 1) {
                val cyrillic = toCyrillic[src.substring(i, i + len)]
                if (cyrillic != null) {
                    out.append(cyrillic)
                    i += len
                    matched = true
                    break
                }
            }
            if (!matched) {
                out.append(src[i])
                i++
            }
        }
        return out.toString()
    }
}
