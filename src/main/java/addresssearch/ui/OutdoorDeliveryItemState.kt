/*
 * Holds one visibility flag that Android can parcel, with a shared HIDDEN instance for the
 * not-visible case.
 */
package addresssearch.ui

import android.os.Parcel
import android.os.Parcelable

data class OutdoorDeliveryItemState(val visible: Boolean) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OutdoorDeliveryItemState> =
            ItemStateCreator()

        @JvmField
        val HIDDEN = OutdoorDeliveryItemState(false)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Written as a single int, 1 for visible and 0 otherwise; createFromParcel must read back
     * exactly this one int.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(
            if (visible) 1 else 0
        )
    }

    class ItemStateCreator : Parcelable.Creator<OutdoorDeliveryItemState> {

        override fun newArray(size: Int): Array<OutdoorDeliveryItemState?> {
            return arrayOfNulls(size)
        }

        override fun createFromParcel(source: Parcel): OutdoorDeliveryItemState {
            // Any non-zero int counts as visible, so 1 restores true and 0 restores false.
            return OutdoorDeliveryItemState(source.readInt() != 0)
        }
    }
}
