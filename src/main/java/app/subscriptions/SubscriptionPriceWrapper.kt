/*
 * A price as an integer cent amount plus a currency, e.g. 499 for 4.99.
 */
package app.subscriptions

data class SubscriptionPriceWrapper(
    val centAmount: Int,
    val currency: String,
)
