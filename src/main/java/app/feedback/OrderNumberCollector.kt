package app.feedback

import kotlinx.coroutines.CoroutineScope

// Reports the feedback screen view for the order held by the view model.
class OrderNumberCollector(
    private val owner: ValvoLixViewModel
) : suspend (CoroutineScope) -> Unit {
    /**
     * The scope is unused. Each call records one screen view for the current order number.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        owner.tracker.trackOrderFeedback(owner.orderNumber)
    }
}
