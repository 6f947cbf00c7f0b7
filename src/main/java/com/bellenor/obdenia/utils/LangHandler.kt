/*
 * Builds, once per instance, the list of languages the app offers, each with its code, a title
 * written in that language itself, and a flag drawable id. The constructor fills the list from a
 * string-array resource chosen by build mode. getCurrentLang looks an entry up by code, and
 * getLangArray hands out the whole list in resource order.
 */
package com.bellenor.obdenia.utils

import android.content.Context
import eu.obdenia.app.BuildConfig
import eu.obdenia.app.R
import java.util.Locale

class LangHandler(private val ctx: Context) {
    private val langs = mutableListOf<LangData>()

    init {
        create()
    }

    private fun create() {
        // Default list of language codes; in custom mode it is replaced by the gala array.
        var langValues = ctx.resources.getTextArray(R.array.pref_lang_values)

        if (BuildConfig.CUSTOM_MODE) {
            langValues = ctx.resources.getTextArray(R.array.pref_lang_values_gala)
            if ("Common" == "Konduktor") {
                langValues = ctx.resources.getTextArray(R.array.pref_lang_values_konduktor)
            } else if ("Common" == "Regabus") {
                langValues = ctx.resources.getTextArray(R.array.pref_lang_values_regabus)
            } else if ("Common" == "Maxbus") {
                langValues = ctx.resources.getTextArray(R.array.pref_lang_values_maxbus)
            } else if ("Common" == "DMD") {
                langValues = ctx.resources.getTextArray(R.array.pref_lang_values_regabus)
            }
        }

        langValues.forEach {
            langs += LangData(
                id = it.toString(),
                title = (try {
                    // The title is each language's name in that language, with the first letter
                    // capitalised; the two Portuguese variants add the country, e.g. pt-br gives
                    // "Português (Brasil)". Any exception falls back to the raw code.
                    if (it.toString() == "pt-pt") {
                        Locale("pt", "PT").let { newLocale ->
                            "${CommonUtils.capitalizeFirstLetter(newLocale.getDisplayLanguage(newLocale))} (${newLocale.getDisplayCountry(newLocale)})"
                        }
                    } else if (it.toString() == "pt-br") {
                        Locale("pt", "BR").let { newLocale ->
                            "${CommonUtils.capitalizeFirstLetter(newLocale.getDisplayLanguage(newLocale))} (${newLocale.getDisplayCountry(newLocale)})"
                        }
                    } else {
                        Locale(it.toString()).let { newLocale -> CommonUtils.capitalizeFirstLetter(newLocale.getDisplayLanguage(newLocale)) }
                    }
                } catch (e: Exception) {
                    it.toString()
                })!!,
                image =
                if (it.toString() in listOf(
                        "ru", "en", "cs", "pl", "uk", "ro",
                        "be", "et", "es", "br", "zh", "da", "de", "fi", "fr", "ka", "el",
                        "hu", "id", "it", "ja", "ko", "lt", "lv", "nl", "nb", "pt", "sv",
                        "sk", "tr", "sl", "bg",
                    )
                ) {
                    // Listed codes resolve the drawable language_flag_<code> by name, and pt-pt
                    // and pt-br reuse the pt and br flags. Any other code gets 0, which is also
                    // what getIdentifier returns when no such drawable exists.
                    ctx.resources.getIdentifier("language_flag_${it}", "drawable", ctx.packageName)
                } else if (it.toString() == "pt-pt") {
                    ctx.resources.getIdentifier(
                        "language_flag_pt", "drawable", ctx.packageName
                    )
                } else if ((it.toString() == "pt-br")) {
                    ctx.resources.getIdentifier(
                        "language_flag_br", "drawable", ctx.packageName
                    )

                } else {
                    0
                }
            )
        }
    }

    fun getCurrentLang(id: String?): LangData? {
        // Exact, case-sensitive match on the code; a null or unknown id gives null.
        return langs.firstOrNull { it.id == id }
    }

    fun getLangArray(): List<LangData> {
        // Returns the backing list itself under a read-only type.
        return langs
    }
}
