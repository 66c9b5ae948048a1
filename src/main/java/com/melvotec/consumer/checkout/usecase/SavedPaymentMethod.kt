/*
 * Models a stored payment method in four variants, for Google Pay, card, Klarna and PayPal, each
 * carrying an optional hash plus its own string fields. Every variant implements Parcelable by
 * hand. writeToParcel emits the hash as a presence int followed by the value, then writes the
 * strings in declaration order, and the matching CREATOR reads them back in exactly that order.
 * Adding, removing or reordering a field means changing writer and reader together, or later
 * fields are read from the wrong position.
 */
package com.melvotec.consumer.checkout.usecase

import android.os.Parcel
import android.os.Parcelable

sealed interface SavedPaymentMethod : Parcelable {
    /**
     * Nullable; on the wire, null and a value are told apart by a leading 0 or 1 int.
     */
    val paymentMethodHash: Int?

    data class GooglePay(
        override val paymentMethodHash: Int?,
        val type: String,
        val name: String,
    ) : SavedPaymentMethod {

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<GooglePay> = object : Parcelable.Creator<GooglePay> {
                // The hash int is read only when the flag is nonzero: a written 1 then 42 gives
                // hash 42, while 0 skips straight to the strings. readString()!! throws if a null
                // was written, which the non-null constructor fields rule out for parcels from
                // writeToParcel.
                override fun createFromParcel(parcel: Parcel): GooglePay = GooglePay(
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    parcel.readString()!!,
                    parcel.readString()!!
                )

                // Returns an array of nulls of the requested size, as Parcelable.Creator expects.
                override fun newArray(size: Int): Array<GooglePay?> = arrayOfNulls(size)
            }
        }

        // 0 means the parcel carries no file descriptors.
        override fun describeContents() = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // Presence flag, then the hash itself when set
            val hash = paymentMethodHash
            if (hash == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(hash)
            }
            // Strings follow the hash block in the order createFromParcel reads them: type, then
            // name.
            parcel.writeString(type)
            parcel.writeString(name)
        }
    }

    data class CreditCard(
        override val paymentMethodHash: Int?,
        val type: String,
        val brand: String,
        val name: String,
        val pspToken: String,
        val lastFour: String
    ) : SavedPaymentMethod {

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<CreditCard> =
                object : Parcelable.Creator<CreditCard> {
                    // Reads the flag and hash as GooglePay does, then five non-null strings in the
                    // order writeToParcel writes them.
                    override fun createFromParcel(parcel: Parcel): CreditCard = CreditCard(
                        if (parcel.readInt() == 0) null else parcel.readInt(),
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readString()!!
                    )

                    override fun newArray(size: Int): Array<CreditCard?> = arrayOfNulls(size)
                }
        }

        override fun describeContents() = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // Presence flag, then the hash itself when set
            val hash = paymentMethodHash
            if (hash == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(hash)
            }
            // These five writes must match the reads in createFromParcel: type, brand, name,
            // pspToken, lastFour.
            parcel.writeString(type)
            parcel.writeString(brand)
            parcel.writeString(name)
            parcel.writeString(pspToken)
            parcel.writeString(lastFour)
        }
    }

    data class Klarna(
        override val paymentMethodHash: Int?,
        val type: String,
        val name: String,
        val token: String
    ) : SavedPaymentMethod {

        companion object {

            @JvmField
            val CREATOR: Parcelable.Creator<Klarna> = object : Parcelable.Creator<Klarna> {
                // Same layout as the other variants: the hash block, then type, name and token.
                override fun createFromParcel(parcel: Parcel): Klarna = Klarna(
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!
                )

                override fun newArray(size: Int): Array<Klarna?> = arrayOfNulls(size)
            }
        }

        override fun describeContents() = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // Presence flag, then the hash itself when set
            val hash = paymentMethodHash
            if (hash == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(hash)
            }
            parcel.writeString(type)
            parcel.writeString(name)
            parcel.writeString(token)
        }
    }

    data class Paypal(
        override val paymentMethodHash: Int?,
        val type: String,
        val name: String,
        val token: String,
        val subtitle: String?
    ) : SavedPaymentMethod {

        companion object {

            @JvmField
            val CREATOR: Parcelable.Creator<Paypal> = object : Parcelable.Creator<Paypal> {
                // subtitle is the only field read without !!, because writeString accepts null and
                // readString returns it as null.
                override fun createFromParcel(parcel: Parcel): Paypal = Paypal(
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()
                )

                override fun newArray(size: Int): Array<Paypal?> = arrayOfNulls(size)
            }
        }

        override fun describeContents() = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // Presence flag, then the hash itself when set
            val hash = paymentMethodHash
            if (hash == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(hash)
            }
            parcel.writeString(type)
            parcel.writeString(name)
            parcel.writeString(token)
            // Written last, so a null subtitle comes back as null through the reader's final
            // readString.
            parcel.writeString(subtitle)
        }
    }
}
