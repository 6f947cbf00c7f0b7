/*
 * Holds an ad block read from an XML reklama element and carries it through the app's
 * ApiParcelable stream. All five fields are optional, so any missing element stays null. save
 * writes the fields in declaration order, and the ApiDataInput constructor reads them back in that
 * same order, so a field added or moved must change in both places.
 */
package com.bellenor.obdenia.api

import com.bellenor.obdenia.lib.base.ApiBase.ApiCreator
import com.bellenor.obdenia.lib.base.ApiBase.ApiParcelable
import com.bellenor.obdenia.lib.base.ApiDataIO.ApiDataInput
import com.bellenor.obdenia.lib.base.ApiDataIO.ApiDataOutput
import org.simpleframework.xml.Element
import org.simpleframework.xml.Root

@Root(name="reklama", strict=false)
data class AdResponse @JvmOverloads constructor(
        @field:Element(name="title", required=false) var title: String? = null,
        @field:Element(name="description", required=false) var description: String? = null,
        @field:Element(name="button_title", required=false) var buttonTitle: String? = null,
        @field:Element(name="button_url", required=false) var buttonUrl: String? = null,
        @field:Element(name="qr", required=false) var qr: String? = null
) : ApiParcelable() {
    /**
     * CREATOR.create builds objects through this constructor; each readString takes the next value
     * that save wrote.
     */
    constructor(d: ApiDataInput) : this(
            d.readString(),
            d.readString(),
            d.readString(),
            d.readString(),
            d.readString())

    override fun save(d: ApiDataOutput, flags: Int) {
        d.write(title)
        d.write(description)
        d.write(buttonTitle)
        d.write(buttonUrl)
        d.write(qr)
    }

    companion object {
        @JvmField val CREATOR: ApiCreator<AdResponse> = object : ApiCreator<AdResponse>() {
            override fun create(d: ApiDataInput): AdResponse = AdResponse(d)
            // Returns an all-null array of the requested size.
            override fun newArray(size: Int): Array<AdResponse?> = arrayOfNulls(size)
        }
    }
}
