/*
 * Holds one product placement record: an id, a title, a position index, and an optional tracking
 * id and swimlane name. It can be passed as JSON or through an Android Parcel.
 */
package com.melvotec.consumer.util.tracker.helper

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ProductPlacementTracking(
    val id: String,
    val title: String,
    val index: Int,
    val trackingId: String? = null,
    val swimlaneName: String? = null,
) : Parcelable {
    override fun describeContents(): Int = 0

    /**
     * Fields are written in declaration order, and createFromParcel must read them back in exactly
     * this order and with these types, or values land in the wrong fields.
     */
    override fun writeToParcel(
        dest: Parcel,
        flags: Int,
    ) {
        dest.writeString(id)
        dest.writeString(title)
        dest.writeInt(index)
        dest.writeString(trackingId)
        dest.writeString(swimlaneName)
    }

    companion object {
        @JvmField
        val CREATOR =
            object : Parcelable.Creator<ProductPlacementTracking> {
                // The first two reads are asserted non-null, which holds because writeToParcel
                // puts the non-null id and title there; the last two may come back null.
                override fun createFromParcel(parcel: Parcel): ProductPlacementTracking =
                    ProductPlacementTracking(
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readInt(),
                        parcel.readString(),
                        parcel.readString(),
                    )

                override fun newArray(size: Int): Array<ProductPlacementTracking?> =
                    arrayOfNulls(size)
            }
    }
}
