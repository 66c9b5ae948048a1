/*
 * Stored payment method fields that PaymentRequestBuilder turns into the request's paymentMethod
 * object.
 */
package app.checkout.payment

internal data class CustomPaymentMethod(
    val storedPaymentMethodId: String,
    val type: String,
    val brand: String?,
    val isThreeDsEnabled: Boolean
)
