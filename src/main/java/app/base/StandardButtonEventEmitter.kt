package app.base

import app.analytics.Screen
import app.analytics.events.ContactCustomerServiceSelectedTrackEvent
import app.navigation2.ActionSource
import com.melvotec.consumer.feature.invoice.presentation.InvoiceViewModel

/**
 * Emits tracking events for standard button interactions.
 *
 * This class tracks when users interact with the standard contact customer service
 * button, including the current screen context.
 *
 */
class StandardButtonEventEmitter(
    val viewModel: InvoiceViewModel
) {
    /**
     * Emits a tracking event for standard button interaction.
     */
    suspend fun emit() = viewModel.tracker.track(
        ContactCustomerServiceSelectedTrackEvent(
            screenName = Screen.RequestInvoice.instance.route,
            eventOrigin = ActionSource.STANDARD_BUTTON.value
        )
    )
}
