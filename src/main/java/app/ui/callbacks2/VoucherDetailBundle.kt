/*
 * Carries a voucher's display text and button state across Parcel boundaries with a hand-written
 * Parcelable. Booleans travel as 0/1 ints, and nullable Booleans travel as a presence int followed
 * by the value.
 */
package app.ui.callbacks2

import android.os.Parcel
import android.os.Parcelable

data class VoucherDetailBundle(
    val id: String,
    val code: String,
    val isActive: Boolean,
    val title: String,
    val subtitle: String,
    val terms: String,
    val rejectionReason: String?,
    val expiresAt: String?,
    val isApplying: Boolean,
    val isApplyButtonVisible: Boolean,
    val isDetailsButtonVisible: Boolean,
    val primaryCtaLabel: String?,
    val secondaryCtaLabel: String?,
    val primaryCtaEnabled: Boolean?,
    val secondaryCtaEnabled: Boolean?,
    val productImageUrl: String?,
    val productName: String?,
) : Parcelable {

    companion object CREATOR : Parcelable.Creator<VoucherDetailBundle> {
        /**
         * Reads must follow exactly the order used by writeToParcel. id, code, title, subtitle and
         * terms are asserted non-null with !!, so a parcel holding null in any of those slots
         * throws a NullPointerException.
         */
        override fun createFromParcel(parcel: Parcel): VoucherDetailBundle =
            VoucherDetailBundle(
                id = parcel.readString()!!,
                code = parcel.readString()!!,
                isActive = parcel.readInt() != 0,
                title = parcel.readString()!!,
                subtitle = parcel.readString()!!,
                terms = parcel.readString()!!,
                rejectionReason = parcel.readString(),
                expiresAt = parcel.readString(),
                isApplying = parcel.readInt() != 0,
                isApplyButtonVisible = parcel.readInt() != 0,
                isDetailsButtonVisible = parcel.readInt() != 0,
                primaryCtaLabel = parcel.readString(),
                secondaryCtaLabel = parcel.readString(),
                primaryCtaEnabled = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                secondaryCtaEnabled = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                productImageUrl = parcel.readString(),
                productName = parcel.readString(),
            )

        /**
         * Creates the typed array the framework fills when unparcelling arrays; every slot starts
         * null.
         */
        override fun newArray(size: Int): Array<VoucherDetailBundle?> = arrayOfNulls(size)
    }

    /**
     * 0 signals that the contents hold no file descriptors.
     */
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // This write order defines the parcel layout. Adding or moving a field needs the identical
        // change in createFromParcel, or every later field is read from the wrong slot.
        dest.writeString(id)
        dest.writeString(code)
        dest.writeInt(if (isActive) 1 else 0)
        dest.writeString(title)
        dest.writeString(subtitle)
        dest.writeString(terms)
        dest.writeString(rejectionReason)
        dest.writeString(expiresAt)
        dest.writeInt(if (isApplying) 1 else 0)
        dest.writeInt(if (isApplyButtonVisible) 1 else 0)
        dest.writeInt(if (isDetailsButtonVisible) 1 else 0)
        dest.writeString(primaryCtaLabel)
        dest.writeString(secondaryCtaLabel)
        // A single 0 means null, and 1 is followed by a second int with the value. For example,
        // false writes 1 then 0, and null writes only 0, which the reader mirrors by reading a
        // second int only after a non-zero flag.
        if (primaryCtaEnabled == null) dest.writeInt(0)
        else {
            dest.writeInt(1)
            dest.writeInt(if (primaryCtaEnabled) 1 else 0)
        }
        if (secondaryCtaEnabled == null) dest.writeInt(0)
        else {
            dest.writeInt(1)
            dest.writeInt(if (secondaryCtaEnabled) 1 else 0)
        }
        dest.writeString(productImageUrl)
        dest.writeString(productName)
    }
}
