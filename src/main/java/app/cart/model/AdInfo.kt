/*
 * Carries ad identifiers and an optional sponsored label between Android components by writing
 * them into a Parcel and rebuilding them through CREATOR.
 */
package app.cart.model

import android.os.Parcel
import android.os.Parcelable
import android.os.Parcelable.Creator

data class AdInfo(
    val adId: String,
    val adGroupId: String?,
    val sponsoredText: String?
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(adId)
        dest.writeString(adGroupId)
        dest.writeString(sponsoredText)
    }

    companion object CREATOR : Creator<AdInfo> {
        /**
         * Reads the three strings in the same order writeToParcel wrote them; adId is asserted
         * non-null, matching its non-null write.
         */
        override fun createFromParcel(parcel: Parcel) =
            AdInfo(parcel.readString()!!, parcel.readString(), parcel.readString())

        override fun newArray(size: Int): Array<AdInfo?> = arrayOfNulls(size)
    }

}
