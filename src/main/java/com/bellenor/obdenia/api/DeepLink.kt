/*
 * Holds one "item" XML entry with a deep-link URL, price and agent name, all optional strings, and
 * can pass between Android components as Parcelable or Serializable.
 */
package com.bellenor.obdenia.api

import android.os.Parcelable

import java.io.Serializable

import org.simpleframework.xml.Element
import org.simpleframework.xml.Root

@kotlinx.android.parcel.Parcelize
@Root(name = "item", strict = false)
data class DeepLink(
    @field:Element(name = "DeeplinkUrl", required = false)
    var deepLinkUrl: String? = null,
    @field:Element(name = "price", required = false)
    var price: String? = null,
    @field:Element(name = "AgentName", required = false)
    var agentName: String? = null

): Serializable, Parcelable
