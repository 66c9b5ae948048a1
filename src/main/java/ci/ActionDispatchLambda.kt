/*
 * Dispatches a callback by kind: 0 dismisses the waitlist dialog target, and any other kind sends
 * the string argument to the checkout view model as a payment-received dialog dismissal.
 */
package ci

import app.analytics.checkout.CheckoutViewModel
import app.checkout.delivery.CheckoutEvent
import app.waitlist.DialogAction
import app.waitlist.WaitlistDialog

class ActionDispatchLambda(
    target: Any?,
    kind: Int,
) : (Any?) -> Unit {
    val t = target
    val k = kind

    override fun invoke(p1: Any?) {
        // Target and argument must match the kind, or the casts throw ClassCastException.
        when (k) {
            0 -> {
                val dialog = t as WaitlistDialog
                p1 as DialogAction
                dialog.dismiss()
            }
            else -> {
                val viewModel = t as CheckoutViewModel
                val label = p1 as String
                viewModel.onEvent(CheckoutEvent.PaymentReceivedDialogDismissed(reference = label))
            }
        }
    }
}
