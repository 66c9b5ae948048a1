/*
 * Holds a label's text and its two colours, written to an Android Parcel and rebuilt by the
 * creator in the same order.
 */
package app.cart.model

import android.os.Parcel
import android.os.Parcelable

data class LabelProductInfo(
    val text: String, val textColor: String,
    val backgroundColor: String
): Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(text)
        dest.writeString(textColor)
        dest.writeString(backgroundColor)
    }

    class LabelProductInfoCreator: Parcelable.Creator<LabelProductInfo> {
        override fun createFromParcel(parcel: Parcel): LabelProductInfo {
            // All three fields are non-null, so parcels written by writeToParcel never yield null
            // here and the !! checks hold.
            return LabelProductInfo(parcel.readString()!!, parcel.readString()!!, parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<LabelProductInfo?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LabelProductInfo> = LabelProductInfoCreator()
    }

}
