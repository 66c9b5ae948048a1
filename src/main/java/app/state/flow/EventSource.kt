/*
 * A stream of CardSize events with suspending and non-suspending emit.
 */
package app.state.flow

import kotlinx.coroutines.flow.MutableSharedFlow

interface EventSource {

    val events: MutableSharedFlow<CardSize>

    suspend fun emit(event: CardSize)

    fun tryEmit(event: CardSize): Boolean
}
