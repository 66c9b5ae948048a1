/*
 * Named fee with a price that can travel by Java serialization or by Parcel. In the parcel the
 * name comes first, followed by the price's own fields, and reading must follow that same order.
 */
package app.cart3

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable

data class CartFee(
    val name: String,
    val price: CartPrice,
) : Parcelable, Serializable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.apply {
            writeString(name)
            // Delegates to CartPrice, so the price's amount and currency follow the name in the
            // same parcel.
            price.writeToParcel(out, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<CartFee> {
        override fun createFromParcel(parcel: Parcel): CartFee {
            // Reads in write order; a null name string in the parcel makes the !! throw.
            return CartFee(
                name = parcel.readString()!!,
                price = CartPrice.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<CartFee?> = arrayOfNulls(size)
    }
}
