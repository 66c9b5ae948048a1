/*
 * Emits Unit on a shared flow without replay, so only current collectors see it.
 */
package events

import kotlinx.coroutines.flow.MutableSharedFlow

class EventChannelImpl : EventChannel {
    override val events = MutableSharedFlow<Unit>()

    override suspend fun send() {
        events.emit(Unit)
    }
}
