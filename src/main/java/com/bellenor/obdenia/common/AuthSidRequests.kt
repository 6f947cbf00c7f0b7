package com.bellenor.obdenia.common

import android.content.Context
import android.content.SharedPreferences

/**
 * The stored ids of the logged-in client: the session of the last login (re-used to log in again
 * at start-up), the client id and the loyalty card number.
 */
object AuthSidRequests {
    /**
     * Stored values live under this file name. Changing it loses every stored id.
     */
    private const val PREFS_NAME = "eu.obdenia.app_auth_sid_requests"
    private const val KEY_AUTHORISATION = "authorisation"
    private const val KEY_PREVIOUS_SID = "previous_sid"
    private const val KEY_USER_ID = "user_id"
    private const val KEY_USER_CARD_ID = "user_card_id"

    /**
     * Looked up on every call, so GlobalContext must be set up before first use.
     */
    private fun prefs(): SharedPreferences =
        GlobalContext.get().androidContext.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)

    /**
     * A missing key reads as "", so the getters never return null.
     */
    private fun getString(key: String): String = prefs().getString(key, "") ?: ""

    /**
     * A null value is stored as "", so reading back cannot tell null from empty.
     */
    private fun putString(key: String, value: String?) = prefs().edit().putString(key, value ?: "").apply()

    var userId: String?
        @JvmName("userIdProperty") get() = getString(KEY_USER_ID)
        @JvmName("userIdProperty") set(value) = putString(KEY_USER_ID, value)

    var userCardId: String?
        @JvmName("userCardIdProperty") get() = getString(KEY_USER_CARD_ID)
        @JvmName("userCardIdProperty") set(value) = putString(KEY_USER_CARD_ID, value)

    @JvmStatic
    fun getUserId(): String = getString(KEY_USER_ID)

    @JvmStatic
    fun setUserId(value: String?) = putString(KEY_USER_ID, value)

    @JvmStatic
    fun getUserCardId(): String = getString(KEY_USER_CARD_ID)

    @JvmStatic
    fun setUserCardId(value: String?) = putString(KEY_USER_CARD_ID, value)

    @JvmStatic
    fun getPreviousSid(): String = getString(KEY_PREVIOUS_SID)

    @JvmStatic
    fun setPreviousSid(sid: String?) = putString(KEY_PREVIOUS_SID, sid)

    @JvmStatic
    fun setAuthorisation(authorised: Boolean) = prefs().edit().putBoolean(KEY_AUTHORISATION, authorised).apply()

    /**
     * True when a client session from an earlier login is stored (cleared on logout).
     */
    @JvmStatic
    fun isPrevRegistrAndAuth(): Boolean = getPreviousSid().isNotEmpty()
}
