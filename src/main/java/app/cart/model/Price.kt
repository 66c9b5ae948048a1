/*
 * A money value made of a BigDecimal amount, a currency code and an optional discount. Equality
 * ignores the amount's scale, so 1.0 and 1.00 EUR are equal, and the hash code is kept consistent
 * with that.
 */
package app.cart.model

import java.io.Serializable
import java.math.BigDecimal

data class Price(
    val amount: BigDecimal,
    val currency: String,
    val discount: Discount?
) : Serializable {
    val isZero: Boolean
        get() = amount.compareTo(BigDecimal.ZERO) == 0

    companion object {
        val ZERO = Price(BigDecimal.ZERO, "EUR", null)
    }

    override fun equals(other: Any?): Boolean {
        if (other is Price) {
            return this.amount.compareTo(other.amount) == 0 &&
                this.currency == other.currency &&
                this.discount == other.discount
        }
        // A value that is not a Price falls back to identity comparison, so it never equals this.
        return super.equals(other)
    }

    override fun hashCode(): Int {
        // Stripping trailing zeros makes equal amounts such as 2.50 and 2.5 hash alike. Zero is
        // mapped straight to BigDecimal.ZERO, so every scale of zero gets the same hash.
        val normalized = if (amount.signum() == 0) BigDecimal.ZERO else amount.stripTrailingZeros()
        var result = normalized.hashCode()
        result = 31 * result + currency.hashCode()
        result = 31 * result + (discount?.hashCode() ?: 0)
        return result
    }
}
