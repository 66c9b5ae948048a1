/*
 * A signal channel that carries only the fact that something happened.
 */
package events

import kotlinx.coroutines.flow.MutableSharedFlow

interface EventChannel {
    val events: MutableSharedFlow<Unit>
    suspend fun send()
}
