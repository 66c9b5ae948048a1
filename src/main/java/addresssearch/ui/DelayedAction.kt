package addresssearch.ui

import kotlinx.coroutines.delay

/**
 * Suspends without blocking the thread; cancellation ends the wait with CancellationException.
 */
suspend fun delayAction(timeoutMillis: Long) {
    delay(timeoutMillis)
}
