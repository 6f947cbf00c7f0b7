/*
 * Maps one XML item element describing a wagon onto a serializable object, keeping every field
 * optional and as raw text. Computed getters turn the type code, price, currency and class fields
 * into an enum value, a price object and display strings, and they recompute on each read.
 */
package com.bellenor.obdenia.api

import java.io.Serializable
import org.simpleframework.xml.Element
import org.simpleframework.xml.ElementList
import org.simpleframework.xml.Root

@Root(name = "item", strict = false)
data class WagonResponse @JvmOverloads constructor(
    @field:Element(name = "vagon_id", required = false)
    var wagonId: String? = null,
    @field:Element(name = "vagon_number", required = false)
    var wagonNumber: String? = null,
    @field:Element(name = "has_plan", required = false)
    var hasPlan: String? = null,
    @field:Element(name = "vagon_group_type", required = false)
    var wagonGroupType: String? = null,
    @field:Element(name = "vagon_type", required = false)
    var wagonType: String? = null,
    @field:Element(name = "vagon_type_descr", required = false)
    var wagonTypeDesc: String? = null,
    @field:Element(name = "vagon_type_img", required = false)
    var wagonTypeImg: String? = null,
    @field:Element(name = "vagon_class_descr", required = false)
    var wagonClassDesc: String? = null,
    @field:ElementList(entry = "vagon_class_img", inline = true, required = false)
    var wagonClassImg: List<String>? = null,
    @field:Element(name = "vagon_class", required = false)
    var wagonClass: String? = null,
    @field:Element(name = "carrier", required = false)
    var carrier: String? = null,
    @field:Element(name = "provision_rate", required = false)
    var provisionRate: String? = null,
    @field:Element(name = "price", required = false)
    var price: String? = null,
    @field:Element(name = "provision", required = false)
    var provision: String? = null,
    @field:Element(name = "currency", required = false)
    var currency: String? = null,
    @field:Element(name = "Up", required = false)
    var up: String? = null,
    @field:Element(name = "Down", required = false)
    var down: String? = null,
    @field:Element(name = "SideUp", required = false)
    var sideUp: String? = null,
    @field:Element(name = "SideDown", required = false)
    var sideDown: String? = null,
    @field:Element(name = "free_seats", required = false)
    var freeSeats: String? = null,
    @field:ElementList(entry = "services", inline = true, required = false)
    var services: List<WagonService>? = null) : Serializable {


    // The value is looked up from wagonType on every access, so reassigning wagonType changes what
    // this returns.
    val apiWagonType: ApiEnums.ApiVagonType get() = ApiEnums.ApiVagonType.getItemByIdOrDefault(wagonType)
    // A missing currency becomes an empty string, while the raw price text is passed straight to
    // ApiUtils.getIntE3.
    val apiPrice get() = ApiGetRoutes.ApiPrice(ApiUtils.getIntE3(price), currency ?: "")

    // String templates print null literally, so class "2" with no type description gives "2 -
    // null:".
    val wagonRichTitle get() = "$wagonClass - $wagonTypeDesc:"
    // Combines class and group type without the trailing colon, with the same literal-null
    // behaviour when either is missing.
    val wagonRichComparator get() = "$wagonClass - $wagonGroupType"

}
