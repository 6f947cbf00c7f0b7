/*
 * Wraps a list of DeepLink entries read inline from XML, so items sit directly under the root with
 * no wrapper tag.
 */
package com.bellenor.obdenia.api

import android.os.Parcelable

import java.io.Serializable

import org.simpleframework.xml.ElementList
import org.simpleframework.xml.Root

@kotlinx.android.parcel.Parcelize
@Root
data class DeepLinks(
    @field:ElementList(inline = true, required = false)
    var links: List<DeepLink>? = null
): Serializable, Parcelable
