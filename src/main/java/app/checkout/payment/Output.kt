/*
 * Pairs a payment method name with optional last four card digits.
 */
package app.checkout.payment

data class Output(
    val paymentMethod: String,
    val lastFourDigits: String?
)
