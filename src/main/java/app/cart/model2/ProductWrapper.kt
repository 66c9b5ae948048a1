/*
 * Carries a cart line item with Price values through an Android Parcel. writeToParcel and the
 * nested creator must keep the same field order, because the Parcel is read back by position.
 */
package app.cart.model2

import android.os.Parcel
import android.os.Parcelable
import app.cart.model.Price

data class ProductWrapper(
	val id: String,
	val name: String,
	val sku: String,
	val quantity: Long,
	val unitPrice: Price,
	val totalPrice: Price,
	val thumbnail: String?,
) : Parcelable {
	override fun describeContents() = 0

	/**
	 * Prices are written with Java serialization and read back with a cast to Price.
	 */
	override fun writeToParcel(dest: Parcel, flags: Int) {
		dest.writeString(id)
		dest.writeString(name)
		dest.writeString(sku)
		dest.writeLong(quantity)
		dest.writeSerializable(unitPrice)
		dest.writeSerializable(totalPrice)
		dest.writeString(thumbnail)
	}

	internal class ProductWrapperCreator : Parcelable.Creator<ProductWrapper> {
		override fun createFromParcel(source: Parcel): ProductWrapper {
			val productId = source.readString()
			val name = source.readString()
			val sku = source.readString()
			val quantity = source.readLong()
			val unitPrice = source.readSerializable() as Price
			val totalPrice = source.readSerializable() as Price
			val thumbnail = source.readString()

			// A null id, name or sku read from the Parcel throws here; only thumbnail may be null.
			return ProductWrapper(
				productId!!,
				name!!,
				sku!!,
				quantity,
				unitPrice,
				totalPrice,
				thumbnail,
			)
		}

		override fun newArray(size: Int) = arrayOfNulls<ProductWrapper?>(size)
	}

	companion object {
		@JvmField val CREATOR: Parcelable.Creator<ProductWrapper> = ProductWrapperCreator()
	}
}
