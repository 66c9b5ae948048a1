/*
 * Parcels a display-ready line item whose prices are plain strings and whose quantity is an Int.
 * Fields are written and read in one fixed order, so both methods must change together.
 */
package app.cart.model2

import android.os.Parcel
import android.os.Parcelable

data class SimplifiedProductWrapper(
	val name: String,
	val sku: String,
	val quantity: Int,
	val unitPrice: String,
	val totalPrice: String,
	val thumbnail: String?,
) : Parcelable {
	override fun describeContents() = 0

	override fun writeToParcel(dest: Parcel, flags: Int) {
		dest.writeString(name)
		dest.writeString(sku)
		// writeInt must match the creator's readInt, or every later field is read from the wrong
		// offset.
		dest.writeInt(quantity)
		dest.writeString(unitPrice)
		dest.writeString(totalPrice)
		dest.writeString(thumbnail)
	}

	internal class SimplifiedProductWrapperCreator : Parcelable.Creator<SimplifiedProductWrapper> {
		override fun createFromParcel(source: Parcel): SimplifiedProductWrapper {
			val name = source.readString()
			val sku = source.readString()
			val quantity = source.readInt()
			val unitPrice = source.readString()
			val totalPrice = source.readString()
			val thumbnail = source.readString()
			// A null name, sku or price string throws here; thumbnail is the only optional field.
			return SimplifiedProductWrapper(
				name!!,
				sku!!,
				quantity,
				unitPrice!!,
				totalPrice!!,
				thumbnail
			)
		}

		override fun newArray(size: Int) = arrayOfNulls<SimplifiedProductWrapper?>(size)
	}

	companion object {
		@JvmField
		val CREATOR: Parcelable.Creator<SimplifiedProductWrapper> = SimplifiedProductWrapperCreator()
	}
}
