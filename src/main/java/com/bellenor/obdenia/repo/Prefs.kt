/*
 * Contract for stored user settings: the chosen language, one-time flags for the intro and the
 * first purchase, and the consent flags.
 */
package com.bellenor.obdenia.repo

interface Prefs {
    fun setCurrentLanguageCode(code: String)
    val currentLanguageCodeWithoutDef: String
    val currentOrPhoneLanguageCode: String?
    fun getIsIntroShown(): Boolean
    fun setIsIntroShown()
    fun getIsFirstPurchase(): Boolean
    fun getIsNoConsents(): Boolean
    fun setIsNoConsents()
    fun getIsAnalyticsConsents(): Boolean
    fun setIsAnalyticsConsents(value: Boolean)
    fun getIsAdsConsents(): Boolean
    fun setIsAdsConsents(value: Boolean)
}
