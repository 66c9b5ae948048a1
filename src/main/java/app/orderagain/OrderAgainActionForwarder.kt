/*
 * Routes one untyped value to one of two receivers, chosen by kind, so one function class can
 * serve several call sites. Kind 0 hands the value to the Order Again view model, and any other
 * kind treats it as a toolbar action for an SMS verification binder.
 */
package app.orderagain

import app.verification.BackButtonClicked
import com.melvotec.consumer.component.toolbar.ToolbarAction
import com.melvotec.consumer.feature.smsverification.presentation.SmsVerificationBinder

class OrderAgainActionForwarder(
    private val kind: Int,
    private val target: Any,
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            // These casts throw ClassCastException if the target and value passed in do not match
            // the kind.
            0 -> (target as OrderAgainViewModel).onEvent(value as OrderAgainAction)
            else -> {
                val binder = target as SmsVerificationBinder
                val action = value as ToolbarAction
                // Only the left toolbar button is handled, and every other toolbar action is
                // ignored.
                if (action == ToolbarAction.SelectButtonLeft) {
                    binder.callbacks(BackButtonClicked)
                }
            }
        }
    }
}
