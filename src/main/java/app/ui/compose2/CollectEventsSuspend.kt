package app.ui.compose2

import app.support.events.ReportImageEvent
import kotlinx.coroutines.CoroutineScope

/**
 * Matches LaunchedEffect's block shape; each run sends Load and nothing else.
 */
class CollectEventsSuspend(
    private val handler: (ReportImageEvent) -> Unit
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        this.handler(ReportImageEvent.Load)
    }
}
