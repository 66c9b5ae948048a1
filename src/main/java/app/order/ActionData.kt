/*
 * Holds an optional topic and URL and flattens them into an Android Parcel so they can pass
 * between components. writeToParcel and the nested creator must keep the same field order.
 */
package app.order

import android.os.Parcel
import android.os.Parcelable

data class ActionData(val topic: String? = null, val url: String? = null) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(topic)
        dest.writeString(url)
    }

    // Reads the fields in the same order writeToParcel writes them.
    class ActionDataCreator : Parcelable.Creator<ActionData> {
        override fun createFromParcel(parcel: Parcel): ActionData {
            return ActionData(parcel.readString(), parcel.readString())
        }

        override fun newArray(size: Int): Array<ActionData?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ActionData> = ActionDataCreator()
    }
}
