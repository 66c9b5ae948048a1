/*
 * Backs EventSource with a shared flow that replays the last 16 events to each new collector.
 */
package app.state.flow

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow

class MutableEventSource : EventSource {

    /**
     * With DROP_OLDEST the buffer never fills, so tryEmit always succeeds and emit never suspends.
     */
    override val events: MutableSharedFlow<CardSize> = MutableSharedFlow(
        replay = 16,
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )

    override suspend fun emit(event: CardSize) {
        events.emit(event)
    }

    override fun tryEmit(event: CardSize): Boolean {
        return events.tryEmit(event)
    }
}
