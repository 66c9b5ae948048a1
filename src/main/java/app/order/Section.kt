/*
 * Parcelable group of Topic entries under an optional title. writeToParcel writes the title, the
 * topic count and then each Topic in turn. CREATOR reads them back in that same order, so both
 * sides must change together.
 */
package app.order

import android.os.Parcel
import android.os.Parcelable

data class Section(val title: String?, val topics: ArrayList<Topic>) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(title)

        // The count tells createFromParcel how many Topic records follow; an empty list writes 0
        // and reads back empty.
        dest.writeInt(topics.size)
        topics.forEach { it.writeToParcel(dest, flags) }
    }

    companion object CREATOR : Parcelable.Creator<Section> {
        override fun createFromParcel(parcel: Parcel): Section {
            val title = parcel.readString()
            val topicsSize = parcel.readInt()
            // The list is presized from the stored count before the topics are read one by one.
            val topics = ArrayList<Topic>(topicsSize)

            repeat(topicsSize) {
                topics.add(Topic.CREATOR.createFromParcel(parcel))
            }

            return Section(title, topics)
        }

        override fun newArray(size: Int): Array<Section?> {
            return arrayOfNulls(size)
        }
    }
}
