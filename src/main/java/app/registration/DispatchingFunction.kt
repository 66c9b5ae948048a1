/*
 * Kind 0 wraps the incoming String in LastNameChanged for a callback. Any other kind passes the
 * event to a CheckoutViewModel's onEvent.
 */
package app.registration

import app.analytics.checkout.CheckoutViewModel
import app.checkout.delivery.CheckoutEvent

class DispatchingFunction(val target: Any, val kind: Int) : (Any?) -> Unit {
    override fun invoke(event: Any?): Unit = when (kind) {
        0 -> { val callback = target as (LastNameChanged) -> Unit; callback(LastNameChanged(event as String)) }
        else -> { val viewModel = target as CheckoutViewModel; viewModel.onEvent(event as CheckoutEvent) }
    }
}
