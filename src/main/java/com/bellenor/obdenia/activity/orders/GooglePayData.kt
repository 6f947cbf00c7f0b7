/*
 * Carries Google Pay gateway and merchant settings that Gson reads from JSON keys spelled exactly
 * like the properties; GooglePayApi holds it as its gpay_data field.
 */
package com.bellenor.obdenia.activity.orders

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class GooglePayData(
        @SerializedName("gateway")
    val gateway: String,
        @SerializedName("gatewayMerchantId")
    val gatewayMerchantId: String,
        @SerializedName("googleMerchantId")
    val googleMerchantId: String,
        @SerializedName("googleMerchantName")
    val googleMerchantName: String,
        @SerializedName("googleMerchantCountry")
    val googleMerchantCountry: String
) : Serializable
