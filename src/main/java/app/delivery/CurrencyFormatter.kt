/*
 * Formats a tier price as money using German number layout.
 */
package app.delivery

import app.dorrizo.DeliveryTierPrice
import java.text.NumberFormat
import java.util.Currency
import java.util.Locale

fun DeliveryTierPrice.formatMoney(): String {
    val locale = Locale.GERMANY
    val fr: NumberFormat = NumberFormat.getCurrencyInstance(locale)
    // Replaces the locale's default euro with the price's own currency code.
    fr.currency = Currency.getInstance(currency)
    return fr.format(amount)
}
