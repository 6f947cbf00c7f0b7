/*
 * Forwards custom events and user profile data from the app to the Reteno SDK instance held by the
 * application object. Each method builds one Reteno model (Event.Custom, UserAttributesAnonymous
 * or UserAttributes) and passes it to that shared instance in a single call, keeping no state
 * between calls. The language overloads turn a short code into a language-region tag through the
 * same lookup table before sending. The profile builders that take a LoginResponse or separate
 * fields also attach a fixed set of device custom fields, the device id from shared preferences
 * and, when present, the user's card id.
 */
package com.bellenor.obdenia.utils

import android.os.Build
import android.util.Log
import com.bellenor.obdenia.api.LoginResponse
import com.bellenor.obdenia.common.AuthSidRequests
import com.bellenor.obdenia.common.CustomApplication
import com.bellenor.obdenia.common.GlobalContext
import com.reteno.core.Reteno
import com.reteno.core.domain.model.event.Event
import com.reteno.core.domain.model.event.Parameter
import com.reteno.core.domain.model.user.User
import com.reteno.core.domain.model.user.UserAttributes
import com.reteno.core.domain.model.user.UserAttributesAnonymous
import com.reteno.core.domain.model.user.UserCustomField
import java.time.ZonedDateTime

class RetenoWrapper(application: CustomApplication) {
    /**
     * The SDK instance is read once, at construction, so every later call goes to the instance the
     * application held at that moment.
     */
    private var retenoInstance: Reteno = application.retenoInstance

    fun logEvent(type: String, params: Map<String, String>?) {
        // Each event is stamped with the time of the call. A null params map sends a null
        // parameter list rather than an empty one, and each map entry becomes one Parameter keyed
        // by its map key.
        retenoInstance.logEvent(
            Event.Custom(
                type,
                ZonedDateTime.now(),
                params?.map { Parameter(it.key, it.value ?: "") }
            )
        )
    }

    fun setAnonymousUserAttributes(map: Map<String, String>) {
        // Only the "name[0]" and "surname[0]" keys are read, so a missing key leaves that name
        // null.
        val attrs = UserAttributesAnonymous(
            firstName = map["name[0]"],
            lastName = map["surname[0]"]
        )
        retenoInstance.setAnonymousUserAttributes(attrs)
    }

    fun setAnonymousUserAttributes(lang: String) {
        // Codes that already contain a hyphen are sent as they are. Other codes go through the
        // table, and unknown ones repeat the code in upper case as the region: "fr" becomes
        // "fr-FR". The table entry for "in" yields "id-ID".
        val trueLang = if (!lang.contains("-")) {
            when (lang) {
                "cs" -> "cs-CZ"
                "pt-br" -> "pt-BR"
                "pt-pt" -> "pt-PT"
                "en" -> "en-US"
                "uk" -> "uk-UA"
                "ka" -> "ka-GE"
                "et" -> "et-EE"
                "sl" -> "sl-SI"
                "el" -> "el-GR"
                "in" -> "id-ID"
                "sv" -> "sv-SE"
                "ko" -> "ko-KR"
                "da" -> "da-DK"
                "nb" -> "nb-NO"
                "be" -> "be-BY"
                "zh" -> "zh-CN"
                "ja" -> "ja-JP"
                else -> "%s-%s".format(lang.lowercase(), lang.uppercase())
            }
        } else {
            lang
        }

        Log.e("okh", "subs lang sent $trueLang")
        // Only the language code is set on this anonymous attribute object.
        val attrs = UserAttributesAnonymous(
            languageCode = trueLang
        )
        retenoInstance.setAnonymousUserAttributes(attrs)
    }

    fun setAnonymousUserAttributes() {
        // Sends fixed device descriptors. deviceId falls back to an empty string when shared
        // preferences hold no fid.
        val attrs = UserAttributesAnonymous(
            customFields = listOfNotNull(
                UserCustomField("screenClass", "TaskFragment"),
                UserCustomField(
                    "deviceId",
                    GlobalContext.get().sharedPrefDb.fid ?: ""
                ),
                UserCustomField("osVersion", "${Build.VERSION.RELEASE} (API ${Build.VERSION.SDK_INT})"),
                UserCustomField("osType", "ANDROID"),
                UserCustomField("appVersion", "3.3.206 (750)"),
                UserCustomField("deviceCategory", "MOBILE")
            )
        )
        retenoInstance.setAnonymousUserAttributes(attrs)
    }

    fun setUserAttributes(userId: String, map: Map<String, String>) {
        // Reads the same name keys as the anonymous overload, plus "phone" and "email", and ties
        // the record to userId.
        val attrs = UserAttributes(
            phone = map["phone"],
            email = map["email"],
            firstName = map["name[0]"],
            lastName = map["surname[0]"]
        )
        retenoInstance.setUserAttributes(userId, User(userAttributes = attrs))
    }

    fun setUserAttributes(userId: String, lang: String) {
        // Uses the same table and fallback as the anonymous overload, so the same input gives the
        // same tag whether or not a userId is known.
        val trueLang = if (!lang.contains("-")) {
            when (lang) {
                "cs" -> "cs-CZ"
                "pt-br" -> "pt-BR"
                "pt-pt" -> "pt-PT"
                "en" -> "en-US"
                "uk" -> "uk-UA"
                "ka" -> "ka-GE"
                "et" -> "et-EE"
                "sl" -> "sl-SI"
                "el" -> "el-GR"
                "in" -> "id-ID"
                "sv" -> "sv-SE"
                "ko" -> "ko-KR"
                "da" -> "da-DK"
                "nb" -> "nb-NO"
                "be" -> "be-BY"
                "zh" -> "zh-CN"
                "ja" -> "ja-JP"
                else -> "%s-%s".format(lang.lowercase(), lang.uppercase())
            }
        } else {
            lang
        }

        Log.e("okh", "subs lang sent $trueLang")
        val attrs = UserAttributes(
            languageCode = trueLang
        )
        retenoInstance.setUserAttributes(
            userId, User(
                userAttributes = attrs
            )
        )
    }

    fun setUserAttributes(userId: String, result: LoginResponse) {
        // Phone, mail and names come straight from the login response, and ContactId repeats
        // userId. externalCustomerId is added only when getUserCardId returns a non-empty value,
        // because listOfNotNull drops the null entry otherwise.
        val attrs = UserAttributes(
            phone = result.client_phone,
            email = result.client_mail,
            firstName = result.client_name,
            lastName = result.client_surname,
            customFields = listOfNotNull(
                UserCustomField("screenClass", "TaskFragment"),
                UserCustomField("ContactId", userId),
                UserCustomField(
                    "deviceId",
                    GlobalContext.get().sharedPrefDb.fid ?: ""
                ),
                UserCustomField("osVersion", "${Build.VERSION.RELEASE} (API ${Build.VERSION.SDK_INT})"),
                UserCustomField("osType", "ANDROID"),
                UserCustomField("appVersion", "3.3.206 (750)"),
                UserCustomField("deviceCategory", "MOBILE"),
                AuthSidRequests.getUserCardId()?.takeIf { it.isNotEmpty() }
                    ?.let { UserCustomField("externalCustomerId", it) }
            )
        )
        retenoInstance.setUserAttributes(userId, User(userAttributes = attrs))
    }

    /**
     * Unlike the String language overload, lang may be null here, and every profile field is sent
     * together in one call.
     */
    fun setUserAttributes(
        userId: String,
        phone: String?,
        mail: String?,
        name: String?,
        surname: String?,
        lang: String?
    ) {
        // With a null lang the hyphen check is false, the when falls to else, and the elvis
        // defaults format "en" and "US" into "en-US". The resolved tag is logged through also
        // before it is assigned.
        val attrs = UserAttributes(
            phone = phone,
            email = mail,
            firstName = name,
            lastName = surname,
            languageCode = if (lang?.contains("-") == true)
                lang
            else when (lang) {
                "cs" -> "cs-CZ"
                "pt-br" -> "pt-BR"
                "pt-pt" -> "pt-PT"
                "en" -> "en-US"
                "uk" -> "uk-UA"
                "ka" -> "ka-GE"
                "et" -> "et-EE"
                "sl" -> "sl-SI"
                "el" -> "el-GR"
                "in" -> "id-ID"
                "sv" -> "sv-SE"
                "ko" -> "ko-KR"
                "da" -> "da-DK"
                "nb" -> "nb-NO"
                "be" -> "be-BY"
                "zh" -> "zh-CN"
                "ja" -> "ja-JP"
                else -> "%s-%s".format(lang?.lowercase() ?: "en", lang?.uppercase() ?: "US")
            }.also { Log.e("okh", "subs lang sent $it") },
            customFields = listOfNotNull(
                UserCustomField("screenClass", "TaskFragment"),
                UserCustomField("ContactId", userId),
                UserCustomField(
                    "deviceId",
                    GlobalContext.get().sharedPrefDb.fid ?: ""
                ),
                UserCustomField("osVersion", "${Build.VERSION.RELEASE} (API ${Build.VERSION.SDK_INT})"),
                UserCustomField("osType", "ANDROID"),
                UserCustomField("appVersion", "3.3.206 (750)"),
                UserCustomField("deviceCategory", "MOBILE"),
                AuthSidRequests.getUserCardId()?.takeIf { it.isNotEmpty() }
                    ?.let { UserCustomField("externalCustomerId", it) }
            )
        )
        retenoInstance.setUserAttributes(userId, User(userAttributes = attrs))
    }
}
