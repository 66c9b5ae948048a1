package ageverification

import android.os.Parcel
import android.os.Parcelable
import app.navigation2.ProductDetail
import restriction.AgeVerificationRestriction

data class AgeVerificationBundle(
    val productId: String,
    val count: Long,
    val restriction: AgeVerificationRestriction,
    val trackingOrigin: ProductDetail
) : Parcelable {

    /**
     * The write order must match createFromParcel exactly. A Parcel stores no field names, so
     * reordering either side misreads every later value.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(productId)
        dest.writeLong(count)
        // The restriction is written inline with no type header, so it is read back through its
        // own CREATOR rather than readParcelable.
        restriction.writeToParcel(dest, flags)
        dest.writeParcelable(trackingOrigin, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AgeVerificationBundle> {
        override fun createFromParcel(parcel: Parcel): AgeVerificationBundle {
            return AgeVerificationBundle(
                productId = parcel.readString()!!,
                count = parcel.readLong(),
                restriction = AgeVerificationRestriction.CREATOR.createFromParcel(parcel),
                trackingOrigin = parcel.readParcelable(AgeVerificationBundle::class.java.classLoader)!!
            )
        }

        override fun newArray(size: Int): Array<AgeVerificationBundle?> {
            return arrayOfNulls(size)
        }
    }
}
