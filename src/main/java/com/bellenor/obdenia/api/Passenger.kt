/*
 * Maps one XML item element describing a passenger (names, birth date, identity document,
 * citizenship, gender, booking count) onto nullable strings; unknown elements are ignored and
 * missing ones stay null, and Serializable lets the whole object be passed along.
 */
package com.bellenor.obdenia.api

import java.io.Serializable
import org.simpleframework.xml.Element
import org.simpleframework.xml.Root

@Root(name = "item", strict = false)
data class Passenger(
    @field:Element(name = "client_id", required = false)
    var clientId: String? = null,

    @field:Element(name = "user_id", required = false)
    var userId: String? = null,

    @field:Element(name = "client_name", required = false)
    var clientName: String? = null,

    @field:Element(name = "client_surname", required = false)
    var clientSurname: String? = null,

    @field:Element(name = "client_middlename", required = false)
    var clientMiddleName: String? = null,

    @field:Element(name = "birth_date", required = false)
    var birthDate: String? = null,

    @field:Element(name = "doc_type", required = false)
    var docType: String? = null,

    @field:Element(name = "doc_number", required = false)
    var docNumber: String? = null,

    @field:Element(name = "doc_expire_date", required = false)
    var docExpireDate: String? = null,

    @field:Element(name = "citizenship", required = false)
    var citizenship: String? = null,

    @field:Element(name = "gender", required = false)
    var gender: String? = null,

    @field:Element(name = "count_booking", required = false)
    var countBooking: String? = null,
) : Serializable
