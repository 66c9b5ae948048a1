/*
 * Declares a single suspending callback for payment events.
 */
package checkout.flow

interface PaymentEventListener {
    suspend fun onPaymentEvent()
}
