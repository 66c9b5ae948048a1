/*
 * Each call of a sends PrivacyClicked to the handler, ignoring the argument.
 */
package app.delivery4

import app.checkout.delivery.CheckoutEvent

internal class ActionListenerAdapter(private val action: (CheckoutEvent) -> Unit) :
    g1.k_2 {
    override fun a(it: g1.j_2) {
        action(CheckoutEvent.PrivacyClicked)
    }
}
