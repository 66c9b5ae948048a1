/*
 * Adapts a CheckoutEvent callback to g1.k_2: every call to a, whatever annotation it gets, sends
 * TermsAndConditionsClicked.
 */
package app.delivery4

import app.checkout.delivery.CheckoutEvent

class CallbackAdapter(
    private val callback: (CheckoutEvent) -> Unit
) : g1.k_2 {
    override fun a(annotation: g1.j_2) {
        val event = CheckoutEvent.TermsAndConditionsClicked
        callback(event)
    }
}
