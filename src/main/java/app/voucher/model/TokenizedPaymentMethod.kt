/*
 * A saved payment method that can be passed through a Parcel, with nullable card and token details
 * and derived readiness checks for scheme, PayPal and Klarna pay-now entries. Equality and hashing
 * cover all nine fields. writeToParcel and the nested creator depend on one fixed field order.
 * Adding or reordering a field therefore means changing both, along with equals, hashCode and
 * toString.
 */
package app.voucher.model

import android.os.Parcel
import android.os.Parcelable

class TokenizedPaymentMethod(
    val type: String,
    val name: String,
    val brand: String?,
    val token: String?,
    val tokenUniqueReference: String?,
    val cardExpiryMonth: String?,
    val cardExpiryYear: String?,
    val cardLastFourDigits: String?,
    val subtitle: String?
) : Parcelable {

    /**
     * True only for type "scheme" with a non-empty name, brand, token and last four digits; expiry
     * and tokenUniqueReference are not checked. Example: a scheme entry with a brand and token but
     * cardLastFourDigits of "" gives false.
     */
    val isSchemeComplete: Boolean
        get() = type == "scheme"
                && name.isNotEmpty()
                && !brand.isNullOrEmpty()
                && !token.isNullOrEmpty()
                && !cardLastFourDigits.isNullOrEmpty()

    /**
     * Needs only the "paypal" type and a non-empty token; name and card fields are ignored.
     */
    val isPayPalReady: Boolean
        get() = type == "paypal"
                && !token.isNullOrEmpty()

    /**
     * Same rule as isPayPalReady, but for type "klarna_paynow".
     */
    val isKlarnaPayNowReady: Boolean
        get() = type == "klarna_paynow"
                && !token.isNullOrEmpty()

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TokenizedPaymentMethod) return false

        if (type != other.type) return false
        if (name != other.name) return false
        if (brand != other.brand) return false
        if (token != other.token) return false
        if (tokenUniqueReference != other.tokenUniqueReference) return false
        if (cardExpiryMonth != other.cardExpiryMonth) return false
        if (cardExpiryYear != other.cardExpiryYear) return false
        if (cardLastFourDigits != other.cardLastFourDigits) return false
        if (subtitle != other.subtitle) return false

        return true
    }

    override fun hashCode(): Int {
        // Each step multiplies the running result by 31 before adding the next field's hash. A
        // null field adds 0, so two objects with the same nulls hash alike, just as equals treats
        // them as equal.
        var result = type.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + (brand?.hashCode() ?: 0)
        result = 31 * result + (token?.hashCode() ?: 0)
        result = 31 * result + (tokenUniqueReference?.hashCode() ?: 0)
        result = 31 * result + (cardExpiryMonth?.hashCode() ?: 0)
        result = 31 * result + (cardExpiryYear?.hashCode() ?: 0)
        result = 31 * result + (cardLastFourDigits?.hashCode() ?: 0)
        result = 31 * result + (subtitle?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        // Prints every field in constructor order, including token.
        return "TokenizedPaymentMethod(type=$type, name=$name, brand=$brand, " +
                "token=$token, tokenUniqueReference=$tokenUniqueReference, cardExpiryMonth=$cardExpiryMonth" +
                ", cardExpiryYear=$cardExpiryYear, cardLastFourDigits=$cardLastFourDigits, subtitle=$subtitle)"
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Writes the nine fields in constructor order; a null nullable field is written as a null
        // string.
        dest.writeString(type)
        dest.writeString(name)
        dest.writeString(brand)
        dest.writeString(token)
        dest.writeString(tokenUniqueReference)
        dest.writeString(cardExpiryMonth)
        dest.writeString(cardExpiryYear)
        dest.writeString(cardLastFourDigits)
        dest.writeString(subtitle)
    }

    companion object {
        class TokenizedPaymentMethodCreator : Parcelable.Creator<TokenizedPaymentMethod> {

            override fun createFromParcel(parcel: Parcel): TokenizedPaymentMethod {
                // Reads in the same order they were written. Type and name must be non-null or !!
                // throws, and the other seven may come back null.
                val item = TokenizedPaymentMethod(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString()
                )
                return item
            }

            override fun newArray(size: Int): Array<TokenizedPaymentMethod?> {
                // Elements start out null and are filled by the caller.
                return arrayOfNulls(size)
            }
        }

        /**
         * Static CREATOR field that the Parcelable framework looks up by name.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<TokenizedPaymentMethod> = TokenizedPaymentMethodCreator()
    }
}
