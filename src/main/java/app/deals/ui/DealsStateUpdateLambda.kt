package app.deals.ui

import com.melvotec.consumer.feature.deals.DealsViewModel
import app.compose.content.ConsumableEvent
import kotlinx.coroutines.flow.update
import app.navbar2.NavTab

/**
 * Emits a scroll-to-top event into the deals state when the deals tab is emitted.
 */
class DealsStateUpdateLambda(
    @JvmField val controller: DealsViewModel,
) : suspend (NavTab) -> Unit {

    override suspend fun invoke(tab: NavTab) {
        // Emissions for other tabs leave the state unchanged.
        if (tab == NavTab.DEALS) {
            // update applies the copy atomically, so state changes made at the same time are not
            // lost.
            controller.mutableState.update { it.copy(scrollToTopEvent = ConsumableEvent(Unit)) }
        }
    }
}
