/*
 * Turns a primary button click into an OnMdqAcknowledged action built from the fields of the
 * MdqReachedState passed in at construction.
 */
package app.orderagain

import app.ui2.ButtonClickEvent

class ActionHandler(private val onAction: (OrderAgainAction) -> Unit, private val state: MdqReachedState) :
    Function1<ButtonClickEvent, Unit> {
    override fun invoke(event: ButtonClickEvent) {
        // Any other ButtonClickEvent subtype is dropped without calling onAction.
        if (event is ButtonClickEvent.PrimaryButtonClick) {
            onAction(
                OnMdqAcknowledged(
                    sku = state.sku,
                    newCount = state.newCount,
                    isMultipleAdd = state.isMultipleAdd,
                    trackingOrigin = state.trackingOrigin,
                )
            )
        }
    }
}
