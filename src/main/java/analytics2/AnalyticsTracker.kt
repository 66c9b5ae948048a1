package analytics2

import app.analytics.TrackingAttribute
import app.geo.model.TrackingEvent
import config.AppConfig
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class AnalyticsTracker(appConfig: AppConfig) : CartInitialState {
    /**
     * This scope is not cancelled in this class, so launched calls outlive their callers.
     */
    private val scope = CoroutineScope(Dispatchers.IO)
    private val queue: Mutex = Mutex()

    override fun track(event: TrackingEvent) {
        val name = event.name
        val map = event.parameters
        // Returns immediately; work runs on the IO scope, one call at a time under the shared
        // mutex.
        scope.launch {
            queue.withLock {
                // Calls are serialized through the mutex; nothing else is done here.
            }
        }
    }

    override fun identify(identifiers: List<TrackingAttribute>) {
        scope.launch {
            queue.withLock {
                // Calls are serialized through the mutex; nothing else is done here.
            }
        }
    }
}
