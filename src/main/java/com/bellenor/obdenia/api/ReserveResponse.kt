/*
 * Holds a parsed XML reservation-check reply. Simple XML fills the nullable fields, ignores
 * unknown elements and leaves missing ones null.
 */
package com.bellenor.obdenia.api

import java.io.Serializable

import org.simpleframework.xml.Element
import org.simpleframework.xml.ElementList
import org.simpleframework.xml.Root

@Root(name = "root", strict = false)
data class ReserveResponse @JvmOverloads constructor(
    @field:ElementList(entry = "detal", inline = true, required = false)
    var detals: List<String>? = null,

    @field:ElementList(entry = "error", inline = true, required = false)
    var errors: List<String>? = null,

    @field:Element(name = "reserve_validation", required = false)
    var reserveValidation: String? = null,

    @field:Element(name = "need_sms_validation", required = false)
    var needSmsValidation: String? = null,

    @field:Element(name = "app_last_version", required = false)
    var appLastVersion: String? = null
) : Serializable {

    /**
     * A non-null detal list takes priority even when it is empty, which gives an empty string. The
     * error entries are joined with ", " only when detals is null.
     */
    fun getErrorDesc(): String? {
        detals?.let { return it.joinToString() }
        errors?.let { return it.joinToString() }
        return null
    }

    /**
     * Only the exact string "1" counts as true. Null, "0" or any other text gives false.
     */
    fun canBook(): Boolean = reserveValidation == "1"

    fun needVerify(): Boolean = needSmsValidation == "1"
}
