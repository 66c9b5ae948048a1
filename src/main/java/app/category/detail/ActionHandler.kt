/*
 * Turns button clicks into acknowledgements built from the alert it was given, and hands them to
 * onAction.
 */
package app.category.detail

import app.ui2.ButtonClickEvent
import ui2.MdqReachedAlert as ActionContext

class ActionHandler(
    private val onAction: (MdqAcknowledged) -> Unit,
    private val actionContext: ActionContext
) : (ButtonClickEvent) -> Unit {
    override fun invoke(action: ButtonClickEvent) {
        // Only the primary button reports. Its value copies sku, newCount and trackingOrigin from
        // the alert, and any other click is ignored.
        when (action) {
            is ButtonClickEvent.PrimaryButtonClick -> {
                val value = MdqAcknowledged(
                    sku = actionContext.sku,
                    quantity = actionContext.newCount,
                    trackingId = actionContext.trackingOrigin
                )
                onAction(value)
            }
            else -> Unit
        }
    }
}
