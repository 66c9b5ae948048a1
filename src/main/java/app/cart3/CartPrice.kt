/*
 * Money value made of a BigDecimal amount and a currency code, passable by Parcel or Java
 * serialization. Equality ignores BigDecimal scale, so 1.0 EUR equals 1.00 EUR.
 */
package app.cart3

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable
import java.math.BigDecimal

data class CartPrice(
    val amount: BigDecimal,
    val currency: String,
) : Parcelable, Serializable {
    override fun describeContents(): Int = 0

    /**
     * compareTo gives 0 for 1.0 and 1.00, where BigDecimal.equals would not; any other type falls
     * back to identity.
     */
    override fun equals(other: Any?): Boolean {
        return if (other is CartPrice) {
            amount.compareTo(other.amount) == 0 && currency == other.currency
        } else super.equals(other)
    }

    // Based on the numeric value only, so that amounts differing in scale hash alike, as in equals
    override fun hashCode(): Int = 31 * amount.toDouble().hashCode() + currency.hashCode()

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.apply {
            // The amount goes through Java serialization, so createFromParcel must read it first
            // with readSerializable.
            writeSerializable(amount)
            writeString(currency)
        }
    }

    companion object CREATOR : Parcelable.Creator<CartPrice> {
        /**
         * Shared zero price in EUR, exposed as a static field for Java callers.
         */
        @JvmField
        val ZERO: CartPrice = CartPrice(amount = BigDecimal.ZERO, currency = "EUR")

        override fun createFromParcel(parcel: Parcel): CartPrice {
            // The cast throws ClassCastException if the parcel holds something other than a
            // BigDecimal at this position.
            val amount = parcel.readSerializable() as BigDecimal
            return CartPrice(
                amount = amount,
                currency = parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<CartPrice?> = arrayOfNulls(size)
    }
}
