package app.base

import com.melvotec.consumer.commonsui.base.Route
import com.melvotec.consumer.feature.invoice.presentation.RequestInvoiceActivity
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.receiveAsFlow

/**
 * Collects and handles navigation events for [RequestInvoiceActivity].
 *
 * This class observes navigation events and either finishes the activity
 * or navigates to the received route.
 *
 */
class RequestInvoiceCollector(
    val activity: RequestInvoiceActivity
) {

    /**
     * Collects navigation events and handles them accordingly.
     */
    suspend fun collect() {
        // receiveAsFlow hands each event to only one collector, and collectLatest cancels handling
        // of a route still in progress when the next one arrives.
        activity.viewModel.events.receiveAsFlow().collectLatest { route ->
            when (route) {
                Route.Back -> activity.finish()
                else -> route.navigate(activity) {}
            }
        }
    }
}
