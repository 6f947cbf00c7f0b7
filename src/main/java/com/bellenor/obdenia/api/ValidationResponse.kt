/*
 * Maps an XML root element that describes a validation request: its id, code, phone and status
 * fields, plus optional detail and error messages. The status checks compare the raw status_code
 * text.
 */
package com.bellenor.obdenia.api

import java.io.Serializable
import org.simpleframework.xml.Element
import org.simpleframework.xml.ElementList
import org.simpleframework.xml.Root

@Root(name = "root", strict = false)
data class ValidationResponse @JvmOverloads constructor (
    @field:ElementList(inline = true, required = false, entry="detal")
    var detals: List<String>? = null,
    @field:ElementList(inline = true, required = false, entry="error")
    var errors: List<String>? = null,
    @field:Element(name = "validation_id", required = false) var validationId: String? = null,
    @field:Element(name = "validation_code", required = false) var validationCode: String? = null,
    @field:Element(name = "phone", required = false) var phone: String? = null,
    @field:Element(name = "status_code", required = false) var statusCode: String? = null,
    @field:Element(name = "status_sms", required = false) var statusSms: String? = null
) : Serializable {
    val errorDesc: String?
        get() = detals?.joinToString() ?: errors?.joinToString()
    /**
     * Exact, case-sensitive comparisons, so a null or any other status code makes both checks
     * false.
     */
    fun codeIsSent() = statusCode == "send_sms"
    fun codeIsVerified() = statusCode == "valid"
}
