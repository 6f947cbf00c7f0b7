/*
 * Maps an XML root element to the train and wagon data for a seat query, plus optional detail and
 * error message lists. The helpers reach through the nested train and wagon objects to the wagon
 * list and treat any missing link as no wagons.
 */
package com.bellenor.obdenia.api

import java.io.Serializable
import org.simpleframework.xml.Element
import org.simpleframework.xml.ElementList
import org.simpleframework.xml.Root

@Root(name = "root", strict = false)
data class TrainSeatsResponse @JvmOverloads constructor (
    @field:ElementList(inline = true, required = false, entry="detal")
    var detals: List<String>? = null,
    @field:ElementList(inline = true, required = false, entry="error")
    var errors: List<String>? = null,
    @field:Element(name = "item", required = false)
    var train: TrainResponse? = null

) : Serializable {
    val errorDesc: String?
        get() {
            // When the detal list is present it wins, even if it is empty, so errors is then
            // ignored. Entries are joined with ", ", and the result is null only when neither list
            // was parsed.
            return detals?.joinToString() ?: errors?.joinToString()
        }
    val isOk: Boolean
        get() {
            val wag= train?.wagon?.wagons
            // False when the train, its wagon object or the wagon list is missing, or when the
            // list is empty.
            return !(wag == null || wag.isEmpty())
        }
    fun getWagon(pos: Int): WagonResponse? {
        // Positions that are negative or past the end give null instead of throwing.
        return train?.wagon?.wagons?.getOrNull(pos)
    }
    val wagons: List<WagonResponse>
        get() = train?.wagon?.wagons ?: emptyList()
}
