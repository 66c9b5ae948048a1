/*
 * Holds the default payment method's type and an optional token reference.
 */
package app.voucher.model

data class DefaultPaymentMethod(
    val tokenUniqueReference: String?,
    val type: String
)
