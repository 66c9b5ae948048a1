/*
 * Holds an optional brand icon and attribute list, and flattens them into an Android Parcel and
 * back through CREATOR.
 */
package app.cart.model

import android.os.Parcel
import android.os.Parcelable

data class ImageDecorations(val brandIcon: String?, val attributes: List<String>?): Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Writes fields in the same order createFromParcel reads them, and a null brandIcon or
        // attributes comes back as null.
        dest.writeString(brandIcon)
        dest.writeStringList(attributes)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ImageDecorations> = ImageDecorationsCreator()
    }

    class ImageDecorationsCreator: Parcelable.Creator<ImageDecorations> {
        override fun createFromParcel(source: Parcel): ImageDecorations? {
            return ImageDecorations(source.readString(), source.createStringArrayList())
        }

        override fun newArray(size: Int): Array<ImageDecorations?> {
            return arrayOfNulls(size)
        }

    }
}
