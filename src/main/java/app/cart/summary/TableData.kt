/*
 * Holds parallel key and value string lists for a table and makes them Parcelable by writing both
 * lists and reading them back in the same order.
 */
package app.cart.summary

import android.os.Parcel
import android.os.Parcelable

data class TableData(val tableKeys: List<String>, val tableValues: List<String>) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TableData> = TableDataCreator()
        /**
         * Shared instance with no keys and no values.
         */
        val EMPTY = TableData(emptyList(), emptyList())
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Keys must be written before values, since createFromParcel reads them in this order.
        dest.writeStringList(tableKeys)
        dest.writeStringList(tableValues)
    }

    class TableDataCreator : Parcelable.Creator<TableData> {
        override fun createFromParcel(parcel: Parcel): TableData {
            return TableData(
                parcel.createStringArrayList()!!,
                parcel.createStringArrayList()!!
            )
        }

        override fun newArray(size: Int): Array<TableData?> {
            return arrayOfNulls(size)
        }
    }
}
