/*
 * Cart helpers that format prices for display and merge product lines by SKU.
 */
package app.cart3

import java.text.NumberFormat
import java.util.Currency
import java.util.Locale

fun CartPrice.formatPrice(): String {
    // Always uses German conventions for separators and symbol position, whatever the currency,
    // e.g. 12.5 EUR renders as 12,50 €.
    val formatter = NumberFormat.getCurrencyInstance(Locale.GERMANY)
    // An empty code falls back to EUR; an unrecognised non-empty code makes Currency.getInstance
    // throw.
    return if (currency.isEmpty()) {
        formatter.currency = Currency.getInstance("EUR")
        formatter.format(amount)
    } else {
        formatter.currency = Currency.getInstance(currency)
        formatter.format(amount)
    }
}

/**
 * Keeps first-seen SKU order, e.g. [A×2, B×1, A×3] yields {A=5, B=1}.
 */
fun ArrayList<CartProduct>.sumProductQuantities(): LinkedHashMap<String, Long> {
    val quantities = LinkedHashMap<String, Long>()
    forEach { cartProduct ->
        val productSKU = cartProduct.productSKU
        val currentAmount = quantities[productSKU] ?: 0L
        quantities[productSKU] = currentAmount + cartProduct.quantity
    }
    return quantities
}
