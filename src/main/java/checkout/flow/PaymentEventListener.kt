package checkout.flow

import app.analytics.checkout.CheckoutEvents

/**
 * Receives checkout analytics events; the returned value is left untyped.
 */
interface PaymentEventListener {
    fun onPaymentEvent(event: CheckoutEvents.CheckoutEventHandler): Any?
}
