/*
 * Forwards primary button clicks to the view model as a refresh event; other clicks do nothing.
 */
package ui2

import app.ui2.ButtonClickEvent

class ActionStateDispatcher(
    private val viewModel: CategoryDetailsViewModel,
    private val stateHolder: StateHolder
) : (ButtonClickEvent) -> Unit {

    override fun invoke(action: ButtonClickEvent) {
        if (action is ButtonClickEvent.PrimaryButtonClick) {
            // The sku, count and origin are read from the holder on each click.
            viewModel.onEvent(
                CreateCartForItemsBlock.RefreshAction(
                    stateHolder.sku,
                    stateHolder.newCount,
                    stateHolder.trackingOrigin
                )
            )
        }
    }
}
