/*
 * Packs what the checkout needs into a Parcel so it can be passed along: an API key, an SDK config
 * string, the payments API response, an optional default method hash and an optional saved wallet.
 * writeToParcel and CREATOR.createFromParcel must handle the fields in the same order. Wallet
 * writes and reads its own part inside that same stream.
 */
package app.checkout.paymentmethods

import android.os.Parcel
import android.os.Parcelable
import app.voucher.model.PaymentMethod
import app.voucher.model.TokenizedPaymentMethod
import com.adyen.checkout.components.core.PaymentMethodsApiResponse

data class PaymentMethods(
    val apiKey: String,
    val sdkConfig: String,
    val apiResponse: PaymentMethodsApiResponse,
    val defaultPaymentMethodHash: Int?,
    val wallet: Wallet?,
) : Parcelable {
    override fun describeContents() = 0

    /**
     * Fields are written in the exact order createFromParcel reads them; reordering either side
     * shifts every later read.
     */
    override fun writeToParcel(
        dest: Parcel,
        flags: Int,
    ) {
        dest.writeString(apiKey)
        dest.writeString(sdkConfig)
        dest.writeParcelable(apiResponse, flags)
        // A nullable value gets a presence flag first: a hash of 42 is written as 1 then 42, while
        // null is written as a lone 0.
        defaultPaymentMethodHash.let {
            if (it == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                dest.writeInt(it)
            }
        }
        wallet.let {
            if (it == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                // The wallet is written inline rather than with writeParcelable, so no class name
                // comes before it and the reader must call Wallet.CREATOR directly.
                it.writeToParcel(dest, flags)
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<PaymentMethods> {
        override fun createFromParcel(parcel: Parcel): PaymentMethods {
            // The non-null assertions throw if the parcel holds null in these slots.
            val apiKey = parcel.readString()!!
            val sdkConfig = parcel.readString()!!
            val apiResponse =
                parcel.readParcelable<PaymentMethodsApiResponse?>(
                    PaymentMethods::class.java.classLoader,
                )!!
            // The presence flag is read first; any non-zero value means a hash int follows.
            val defaultPaymentMethodHash =
                if (parcel.readInt() == 0) {
                    null
                } else {
                    parcel.readInt()
                }
            val wallet =
                if (parcel.readInt() == 0) {
                    null
                } else {
                    Wallet.CREATOR.createFromParcel(parcel)
                }
            return PaymentMethods(apiKey, sdkConfig, apiResponse, defaultPaymentMethodHash, wallet)
        }

        override fun newArray(size: Int): Array<PaymentMethods?> = arrayOfNulls(size)
    }

    data class Wallet(
        val paymentMethods: ArrayList<PaymentMethod>,
        val tokenizedPaymentMethods: ArrayList<TokenizedPaymentMethod>,
    ) : Parcelable {
        /**
         * Returns the first entry whose hashCode equals the argument, so on a shared hash the
         * earlier entry wins, and null when none matches or the list is empty.
         */
        fun findPaymentMethod(hash: Int): PaymentMethod? = paymentMethods.firstOrNull { it.hashCode() == hash }

        fun findTokenizedPaymentMethod(hash: Int): TokenizedPaymentMethod? = tokenizedPaymentMethods.firstOrNull { it.hashCode() == hash }

        override fun describeContents(): Int = 0

        override fun writeToParcel(
            dest: Parcel,
            flags: Int,
        ) {
            // Each list is written as its size followed by its elements, so an empty list is just
            // a 0.
            dest.writeInt(paymentMethods.size)
            paymentMethods.forEach { dest.writeParcelable(it, flags) }
            dest.writeInt(tokenizedPaymentMethods.size)
            tokenizedPaymentMethods.forEach { dest.writeParcelable(it, flags) }
        }

        companion object CREATOR : Parcelable.Creator<Wallet> {
            override fun createFromParcel(parcel: Parcel): Wallet {
                // The count read first both presizes the list and sets how many elements are read
                // back; a null element throws on the assertion.
                val paymentMethodCount = parcel.readInt()
                val paymentMethods =
                    ArrayList<PaymentMethod>(paymentMethodCount).apply {
                        repeat(paymentMethodCount) {
                            add(
                                parcel.readParcelable<PaymentMethod>(PaymentMethods.Wallet::class.java.classLoader)!!,
                            )
                        }
                    }
                val tokenizedPaymentMethodCount = parcel.readInt()
                val tokenizedPaymentMethods =
                    ArrayList<TokenizedPaymentMethod>(tokenizedPaymentMethodCount).apply {
                        repeat(tokenizedPaymentMethodCount) {
                            add(
                                parcel.readParcelable<TokenizedPaymentMethod>(PaymentMethods.Wallet::class.java.classLoader)!!,
                            )
                        }
                    }
                return Wallet(paymentMethods, tokenizedPaymentMethods)
            }

            override fun newArray(size: Int): Array<Wallet?> = arrayOfNulls(size)
        }
    }
}
