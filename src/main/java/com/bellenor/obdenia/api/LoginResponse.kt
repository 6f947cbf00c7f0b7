package com.bellenor.obdenia.api

import java.io.Serializable

import org.simpleframework.xml.Element
import org.simpleframework.xml.Root

/**
 * Reply to "authentication" (login, re-login, registration, recovery, profile edit): the session,
 * the client's profile and, for the first step of registration or recovery, the message (info),
 * the phone the SMS code goes to and the hash that the second step sends back. Serializable, because it is kept in the ".auth" file.
 * The birth date and the document's type and expiry, which the account screens read as text without
 * a null check, stay "" when the server sends them empty.
 */
@Root(name = "root", strict = false)
data class LoginResponse @JvmOverloads constructor(
    @field:Element(name = "sid_guest", required = false) var sid_guest: String = "",
    @field:Element(name = "error", required = false) var error: String? = null,
    @field:Element(name = "detal", required = false) var detal: String? = null,
    @field:Element(name = "app_last_version", required = false) var appLastVersion: String? = null,
    @field:Element(name = "client_id", required = false) var client_id: String? = null,
    @field:Element(name = "user_id", required = false) var userId: String? = null,
    @field:Element(name = "client_login", required = false) var client_login: String? = null,
    @field:Element(name = "client_name", required = false) var client_name: String? = null,
    @field:Element(name = "client_surname", required = false) var client_surname: String? = null,
    @field:Element(name = "client_middle_name", required = false) var client_middle_name: String? = null,
    @field:Element(name = "client_mail", required = false) var client_mail: String? = null,
    @field:Element(name = "client_phone", required = false) var client_phone: String? = null,
    @field:Element(name = "client_lang", required = false) var client_lang: String? = null,
    @field:Element(name = "card_number", required = false) var card_number: String? = null,
    @field:Element(name = "birth_date", required = false) var birth_date: String? = "",
    @field:Element(name = "gender", required = false) var gender: String? = null,
    @field:Element(name = "citizenship", required = false) var citizenship: String? = null,
    @field:Element(name = "doc_type", required = false) var doc_type: String? = "",
    @field:Element(name = "doc_number", required = false) var doc_number: String? = null,
    @field:Element(name = "doc_expire_date", required = false) var doc_expire_date: String? = "",
    @field:Element(name = "info", required = false) var info: String? = null,
    @field:Element(name = "phone", required = false) var phone: String? = null,
    @field:Element(name = "recovery_hash", required = false) var recoveryHash: String? = null,
    @field:Element(name = "registration_hash", required = false) var registrationHash: String? = null
) : Serializable {
    /** The client's login name (the same value as client_login). */
    var clientLogin: String?
        get() = client_login
        set(value) {
            // Writes through to client_login, the field the XML binding fills and that is
            // serialized, so both names always show the same value.
            client_login = value
        }
}
