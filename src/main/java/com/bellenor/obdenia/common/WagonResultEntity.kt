/*
 * Packs a wagon choice into a Parcel for passing between Android components. The choice holds the
 * filtered seat response, name, type, currency, description, vacancy count, price and image list.
 * writeToParcel and createFromParcel must keep the same field order.
 */
package com.bellenor.obdenia.common

import android.os.Parcel
import android.os.Parcelable

import com.bellenor.obdenia.api.TrainSeatsResponse

import java.io.Serializable

data class WagonResultEntity(
        val filtered: TrainSeatsResponse,
        val name: String,
        val type: String,
        val currency: String,
        val desc: String,
        val vacant: Int,
        val price: Int,
        val images: List<String>
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // filtered is cast to Serializable, so TrainSeatsResponse must implement Serializable for
        // this write to work. It is read back with readSerializable.
        dest.writeSerializable(filtered as Serializable)
        dest.writeString(name)
        dest.writeString(type)
        dest.writeString(currency)
        dest.writeString(desc)
        dest.writeInt(vacant)
        dest.writeInt(price)
        // writeStringList stores the count followed by each string, and createStringArrayList
        // reads them back into a new ArrayList.
        dest.writeStringList(images)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<WagonResultEntity> = object : Parcelable.Creator<WagonResultEntity> {
            override fun createFromParcel(source: Parcel): WagonResultEntity {
                val filtered: TrainSeatsResponse? = source.readSerializable() as TrainSeatsResponse?
                val name = source.readString()
                val type = source.readString()
                val currency = source.readString()
                val desc = source.readString()
                val vacant = source.readInt()
                val price = source.readInt()
                val images = source.createStringArrayList()
                // The non-null assertions rely on the parcel having been written by writeToParcel,
                // where every field has a non-null type. A null at any of these positions throws
                // here.
                return WagonResultEntity(filtered!!, name!!, type!!, currency!!, desc!!, vacant, price, images!!)
            }

            override fun newArray(size: Int): Array<WagonResultEntity?> {
                return arrayOfNulls(size)
            }
        }
    }
}
