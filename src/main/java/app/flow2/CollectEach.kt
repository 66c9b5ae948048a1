package app.flow2

import kotlinx.coroutines.flow.Flow

/**
 * Hands each value of the flow to [action] in turn; suspends until the flow completes or the
 * calling coroutine is cancelled.
 */
suspend fun <T> Flow<T>.collectEach(action: suspend (T) -> Unit) {
    collect { action(it) }
}
