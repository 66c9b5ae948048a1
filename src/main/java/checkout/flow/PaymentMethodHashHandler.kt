/*
 * Contract for reacting to a payment method chosen by its hash.
 */
package checkout.flow

interface PaymentMethodHashHandler {
    suspend fun handlePaymentMethodHash(paymentHash: Int)
}
