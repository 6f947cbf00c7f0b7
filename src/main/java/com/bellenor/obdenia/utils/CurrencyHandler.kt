/*
 * Builds the list of currency id and label pairs for the chosen region once, at construction, and
 * then answers lookups by id. Region 103 keeps only BYN, with a resource label. Region 102 keeps
 * only RUB, with its stored text. Any other region keeps every currency except RUB and BYN, and
 * adds BYN only when fromSplash is set. UNDEFINED is never added.
 */
package com.bellenor.obdenia.utils

import android.content.Context
import com.bellenor.obdenia.api.ApiCurrency
import com.bellenor.obdenia.common.GlobalContext
import com.bellenor.obdenia.common.SharedPrefDb
import eu.obdenia.app.R

class CurrencyHandler(private val ctx: Context, private val fromSplash: Boolean = false) {

    private val currencies: MutableList<CurrencyData> = arrayListOf()

    init {
        create()
    }

    private fun create() {
        ApiCurrency.ITEMS.map {
            if (it != ApiCurrency.UNDEFINED) {
                if (GlobalContext.get().getChoosenRegion(ctx) == 103) {
                    if (it == ApiCurrency.BYN) {
                        currencies.add(
                            CurrencyData(
                                ApiCurrency.BYN.id,
                                "- ${ctx.getString(R.string.BYN_currency_text)}"
                            )
                        )
                    }
                } else if (GlobalContext.get().getChoosenRegion(ctx) == 102) {
                    if (it == ApiCurrency.RUB) {
                        // The cast throws if the stored text is not a String, for example when it
                        // is null.
                        currencies.add(
                            CurrencyData(
                                it.id,
                                SharedPrefDb.getCurrencyText2(GlobalContext.get(), it) as String
                            )
                        )
                    }
                } else if (it == ApiCurrency.RUB || it == ApiCurrency.BYN) {
                    if (it == ApiCurrency.BYN && fromSplash) {
                        currencies.add(
                            CurrencyData(
                                ApiCurrency.BYN.id,
                                "- ${ctx.getString(R.string.BYN_currency_text)}"
                            )
                        )
                    }
                } else {
                    currencies.add(
                        CurrencyData(
                            it.id,
                            SharedPrefDb.getCurrencyText2(GlobalContext.get(), it) as String
                        )
                    )
                }
            }
        }
    }

    /**
     * Returns null when no entry has the given id.
     */
    fun getCurrentCurrency(id: String?) = currencies.find { it.id == id }

    /**
     * Returns the internal list itself, so any change the caller makes also alters later lookups.
     */
    fun getCurrencyArray() = currencies
}
