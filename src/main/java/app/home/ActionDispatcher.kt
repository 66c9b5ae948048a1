/*
 * Turns a dialog button click into a details event for the home view model. The event carries the
 * sku, new count and tracking origin held in the pending alert data.
 */
package app.home

import app.ui2.ButtonClickEvent
import com.melvotec.consumer.feature.home.HomeEvent2
import com.melvotec.consumer.feature.home.HomeFragment

/**
 * Simple lambda class to dispatch user action
 */

class ActionDispatcher (
        private val fragment: HomeFragment,
        private val pending: HomeAlertDialogData): Function1<ButtonClickEvent, Unit> {
    override fun invoke(action: ButtonClickEvent) {
        // Any other click kind is ignored.
        if (action is ButtonClickEvent.PrimaryButtonClick) {
            fragment.viewModel.onEvent(
                HomeEvent2.Details(
                    pending.sku,
                    pending.newCount,
                    pending.trackingOrigin
                )
            )
        }
    }
}
