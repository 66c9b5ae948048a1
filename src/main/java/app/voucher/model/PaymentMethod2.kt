/*
 * A payment method that can be passed through a Parcel and is identified only by its type and
 * name. Equality and hashing use both fields. writeToParcel writes type and then name, and the
 * nested creator reads them back in that order, so both must change together.
 */
package app.voucher.model

import android.os.Parcel
import android.os.Parcelable

class PaymentMethod(val type: String, val name: String) : Parcelable {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PaymentMethod) return false

        if (type != other.type) return false
        if (name != other.name) return false

        return true
    }

    override fun hashCode(): Int {
        var result = type.hashCode()
        // Computes 31 * typeHash + nameHash from the same two fields that equals compares.
        result = 31 * result + name.hashCode()
        return result
    }

    override fun toString(): String {
        return "PaymentMethod(type=$type, name=$name)"
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(type)
        dest.writeString(name)
    }

    companion object {
        class PaymentMethodCreator : Parcelable.Creator<PaymentMethod> {

            override fun createFromParcel(parcel: Parcel): PaymentMethod {
                // Reads type and then name, matching writeToParcel; a null string read here makes
                // !! throw NullPointerException.
                val paymentMethod = PaymentMethod(parcel.readString()!!, parcel.readString()!!)
                return paymentMethod
            }

            override fun newArray(size: Int): Array<PaymentMethod?> {
                return arrayOfNulls(size)
            }
        }

        /**
         * JvmField exposes CREATOR as a static field, which Android's Parcelable mechanism looks
         * up by that name.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<PaymentMethod> = PaymentMethodCreator()
    }
}
