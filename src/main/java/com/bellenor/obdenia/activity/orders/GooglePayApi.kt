/*
 * Data holder that Gson fills from the return_data, return_data_from_type_pay and gpay_data keys;
 * the class implements Serializable.
 */
package com.bellenor.obdenia.activity.orders

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class GooglePayApi(
    @SerializedName("return_data")
    val returnData: ReturnData,
    @SerializedName("return_data_from_type_pay")
    val returnDataFromTypePay: String,
    @SerializedName("gpay_data")
    val googlePayData: GooglePayData
) : Serializable
