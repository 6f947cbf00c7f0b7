/*
 * Stores user settings in the default SharedPreferences, under keys taken from string resources.
 * Getters read the store on every call, and setters write through the core-ktx edit block, which
 * applies asynchronously by default. A change listener re-runs reload() on every preference
 * change, so the language and currency fields follow the stored values.
 */
package com.bellenor.obdenia.repo

import android.content.Context
import android.content.SharedPreferences
import android.preference.PreferenceManager

import androidx.core.content.edit

import com.bellenor.obdenia.api.ApiCurrency

import eu.obdenia.app.R

import java.util.Locale

class PrefsImpl(private val ctx: Context) : Prefs {
    private var pref: SharedPreferences = PreferenceManager.getDefaultSharedPreferences(ctx)
    private var currency: ApiCurrency? = null
    private var language: String? = null
    init {
        reload()
        val listener = SharedPreferences.OnSharedPreferenceChangeListener { prefs, key -> reload() }
        pref.registerOnSharedPreferenceChangeListener(listener)
    }
    /**
     * Synchronized because both init and the change listener call it.
     */
    @Synchronized private fun reload() {
        language = pref.getString(ctx.getString(R.string.pref_lang_key), ctx.getString(R.string.pref_lang_value_default))
        currency = ApiCurrency.getItemByIdOrUndefined(pref.getString(ctx.getString(R.string.pref_currency_key), ctx.getString(R.string.pref_currency_def_value)))
    }

    override fun setCurrentLanguageCode(code: String) {
        pref.edit {
            putString(ctx.getString(R.string.pref_lang_key), code)
        }
    }

    /**
     * A stored code equal to the default marker means "use the phone's language", and a missing
     * key reads as "en". The result is accepted only if it is in pref_lang_values, and "et" is
     * returned as "ee". With the marker stored and a phone set to "et" this gives "ee"; an
     * unlisted language gives "en".
     */
    override val currentLanguageCodeWithoutDef: String
        get() {
            val lang = if (pref.getString(ctx.getString(R.string.pref_lang_key), "en") != ctx.getString(R.string.pref_lang_value_default)) {
                pref.getString(ctx.getString(R.string.pref_lang_key), "en")
            } else {
                Locale.getDefault().language
            }
            for (s in ctx.resources.getStringArray(R.array.pref_lang_values))
                if (s == lang) return if (s == "et") "ee" else s
            return "en"
        }

    /**
     * Like the property above, but with no check against the list and no "et" mapping. It can
     * return codes the app does not list.
     */
    override val currentOrPhoneLanguageCode: String?
        get() {
            val defaultValue = ctx.getString(R.string.pref_lang_value_default)
            val newValue = pref.getString(ctx.getString(R.string.pref_lang_key), defaultValue)
            return if (newValue == ctx.getString(R.string.pref_lang_value_default))
                Locale.getDefault().language
            else newValue
        }

    override fun setIsIntroShown() {
        pref.edit {
            putBoolean(ctx.getString(R.string.pref_intro_key), true)
        }
    }

    /**
     * Reading is also the write: the first call returns true and stores false, so every later call
     * returns false.
     */
    override fun getIsFirstPurchase(): Boolean {
        val isFirst = pref.getBoolean(ctx.getString(R.string.pref_purchase_key), true)
        if (isFirst) pref.edit {
            putBoolean(ctx.getString(R.string.pref_purchase_key), false)
        }
        return isFirst
    }

    /**
     * Defaults to true until setIsNoConsents stores false.
     */
    override fun getIsNoConsents(): Boolean {
        return pref.getBoolean(ctx.getString(R.string.pref_consents_key), true)
    }

    override fun setIsNoConsents() {
        pref.edit {
            putBoolean(ctx.getString(R.string.pref_consents_key), false)
        }
    }

    /**
     * Analytics consent defaults to true when never set; the ads flag below does the same.
     */
    override fun getIsAnalyticsConsents(): Boolean = pref.getBoolean(ctx.getString(R.string.pref_an_consents_key), true)

    override fun setIsAnalyticsConsents(value: Boolean) {
        pref.edit {
            putBoolean(ctx.getString(R.string.pref_an_consents_key), value)
        }
    }

    override fun getIsAdsConsents(): Boolean = pref.getBoolean(ctx.getString(R.string.pref_ad_consents_key), true)

    override fun setIsAdsConsents(value: Boolean) {
        pref.edit {
            putBoolean(ctx.getString(R.string.pref_ad_consents_key), value)
        }
    }

    /**
     * Unlike the consent flags, this one defaults to false.
     */
    override fun getIsIntroShown(): Boolean = pref.getBoolean(ctx.getString(R.string.pref_intro_key), false)
}
