/*
 * Packs a product id, count, age restriction and tracking origin into a Parcel so the bundle can
 * travel between Android components, and rebuilds it on the other side.
 */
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
     * Field order here must match the read order in createFromParcel, since a Parcel carries no
     * field names.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(productId)
        dest.writeLong(count)
        dest.writeParcelable(restriction, flags)
        dest.writeSerializable(trackingOrigin)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AgeVerificationBundle> {
        override fun createFromParcel(parcel: Parcel): AgeVerificationBundle {
            // Reads in write order; a null string or restriction makes !! throw.
            return AgeVerificationBundle(
                productId = parcel.readString()!!,
                count = parcel.readLong(),
                restriction = parcel.readParcelable(AgeVerificationBundle::class.java.classLoader)!!,
                trackingOrigin = parcel.readSerializable() as ProductDetail
            )
        }

        override fun newArray(size: Int): Array<AgeVerificationBundle?> {
            return arrayOfNulls(size)
        }
    }
}
