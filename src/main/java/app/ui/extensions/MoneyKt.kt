/*
 * Money helpers: a scale-ignoring zero test and currency formatting with German locale
 * conventions, using EUR when the currency code is empty.
 */
package app.ui.extensions

import java.math.BigDecimal
import java.text.NumberFormat
import java.util.Currency
import java.util.Locale

/**
 * compareTo ignores scale, unlike equals: 0.00 counts as zero.
 */
fun BigDecimal.isZero(): Boolean = compareTo(BigDecimal.ZERO) == 0

fun BigDecimal.formatCurrency(
    currency: String,
    allowRemoveFractionalPart: Boolean,
): String {
    val format = NumberFormat.getCurrencyInstance(Locale.GERMANY)
    format.currency = Currency.getInstance(currency.ifEmpty { "EUR" })
    // isZero ignores scale; 5.00 shows no decimals, 5.50 keeps them.
    if (allowRemoveFractionalPart && this.remainder(BigDecimal.ONE).isZero()) {
        format.maximumFractionDigits = 0
    }
    return format.format(this)
}
