/*
 * Formats a subscription price's amount as currency text, passing a null currency as empty.
 */
package app.checkout.paymentmethods

import app.subscription.SubscriptionPrice
import app.ui.extensions.formatCurrency

fun SubscriptionPrice.formatPrice(): String {
    return amount.formatCurrency(
        currency = currency.orEmpty(),
        allowRemoveFractionalPart = false,
    )
}
