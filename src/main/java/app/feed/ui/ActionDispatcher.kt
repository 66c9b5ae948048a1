/*
 * Turns a primary-button click into an OnMdqAcknowledged event built from the MdqReachedState's
 * sku, newCount and trackingOrigin, and passes it to the handler. Other click events are ignored.
 */
package app.feed.ui

import app.deleteaccount.state.MdqReachedState
import app.deleteaccount.state.OnMdqAcknowledged
import app.ui2.ButtonClickEvent

class ActionDispatcher(
    private val handler: (OnMdqAcknowledged) -> Unit,
    private val config: MdqReachedState,
) : (ButtonClickEvent) -> Unit {
    override fun invoke(action: ButtonClickEvent) {
        if (action is ButtonClickEvent.PrimaryButtonClick) {
            handler(
                OnMdqAcknowledged(
                    sku = config.sku,
                    newCount = config.newCount,
                    trackingOrigin = config.trackingOrigin,
                ),
            )
        }
    }
}
