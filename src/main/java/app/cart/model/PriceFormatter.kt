package app.cart.model

import java.math.BigDecimal
import java.math.RoundingMode
import java.text.NumberFormat
import java.util.Currency
import java.util.Locale

object PriceFormatter {

    @JvmStatic
    fun format2(price: Price, omitWholeDecimals: Boolean): String {
        val amount = price.amount
        // The German locale fixes separators and where the symbol goes, so 1234.5 EUR formats as
        // 1.234,50 €.
        val numberFormat = NumberFormat.getCurrencyInstance(Locale.GERMANY)
        // An empty currency code falls back to EUR, and an unknown code makes Currency.getInstance
        // throw.
        numberFormat.currency = Currency.getInstance(price.currency.ifEmpty { "EUR" })

        // if enabled, we don't want to display decimals for whole numbers, e.g. 0.00 should be 0 €
        if (omitWholeDecimals && amount.remainder(BigDecimal.ONE).setScale(2, RoundingMode.HALF_EVEN) == BigDecimal.ZERO.setScale(2)) {
            numberFormat.maximumFractionDigits = 0
        }

        return numberFormat.format(amount)
    }
}

/** The price as text (1.234,50 €), whole amounts without decimals when [omitWholeDecimals] is set. */
fun Price.format(omitWholeDecimals: Boolean = false): String = PriceFormatter.format2(this, omitWholeDecimals)
