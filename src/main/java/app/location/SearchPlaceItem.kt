/*
 * A single place search result that can be passed through an Android Parcel. Equality and hashCode
 * use all four fields, so two results that differ only in isAddress are not equal.
 */
package app.location

import android.os.Parcel
import android.os.Parcelable

class SearchPlaceItem(
    val id: String,
    val title: String,
    val detail: String,
    val isAddress: Boolean,
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SearchPlaceItem) {
            return false
        }
        if (id != other.id) {
            return false
        }
        if (title != other.title) {
            return false
        }
        if (detail != other.detail) {
            return false
        }
        return isAddress == other.isAddress
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + title.hashCode()
        result = 31 * result + detail.hashCode()
        result = 31 * result + isAddress.hashCode()
        return result
    }

    override fun toString(): String {
        return "SearchPlaceItem(id=$id, title=$title, detail=$detail, isAddress=$isAddress)"
    }

    override fun writeToParcel(
        dest: Parcel,
        flags: Int,
    ) {
        // Fields are written in this fixed order, and createFromParcel reads them back in the same
        // order. The Boolean goes out as 1 or 0 because it is written as an Int.
        dest.writeString(id)
        dest.writeString(title)
        dest.writeString(detail)
        dest.writeInt(if (isAddress) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SearchPlaceItem> = SearchPlaceItemCreator()
    }

    class SearchPlaceItemCreator : Parcelable.Creator<SearchPlaceItem> {
        override fun createFromParcel(parcel: Parcel): SearchPlaceItem {
            return SearchPlaceItem(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt() != 0,
            )
        }

        override fun newArray(size: Int): Array<SearchPlaceItem?> {
            return arrayOfNulls(size)
        }
    }
}
