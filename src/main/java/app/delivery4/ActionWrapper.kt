/*
 * Forwards each call of a, ignoring its argument, to onAction as a terms-and-conditions click
 * event.
 */
package app.delivery4

import app.checkout.delivery.CheckoutEvent

internal class ActionWrapper(
    private val onAction: (CheckoutEvent.TermsAndConditionsClicked) -> Unit
) : g1.k_2 {
    override fun a(it: g1.j_2) {
        onAction(CheckoutEvent.TermsAndConditionsClicked)
    }
}
