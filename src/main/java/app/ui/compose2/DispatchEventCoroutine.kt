/*
 * Suspend block shaped like an effect launcher's CoroutineScope block; it ignores the scope and
 * sends one load event.
 */
package app.ui.compose2

import app.support.events.ReportReasonEvent
import kotlinx.coroutines.CoroutineScope

class DispatchEventCoroutine(
    private val block: (ReportReasonEvent) -> Unit
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        block(ReportReasonEvent.ReportReasonLoad)
    }
}
