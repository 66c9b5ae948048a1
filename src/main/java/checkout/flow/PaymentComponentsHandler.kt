/*
 * Contract for applying a ButtonState to payment components and clearing them.
 */
package checkout.flow

import app.delivery4.ButtonState

interface PaymentComponentsHandler {
    suspend fun handlePaymentComponents(paymentComponentsState: ButtonState)
    suspend fun clearPaymentComponents()
}
