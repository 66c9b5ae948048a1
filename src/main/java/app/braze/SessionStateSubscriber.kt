/*
 * Listens for Braze session changes and, on each session start, asks the initializer's
 * DeviceSyncManager to sync the current Braze device id; every other change type is ignored.
 */
package app.braze

import android.app.Application
import com.braze.Braze
import com.braze.events.IEventSubscriber
import com.braze.events.SessionStateChangedEvent

class SessionStateSubscriber(
    private val initializer: BrazeInitializer,
    private val application: Application
) : IEventSubscriber<SessionStateChangedEvent> {
    override fun trigger(message: SessionStateChangedEvent) {
        when (message.eventType) {
            SessionStateChangedEvent.ChangeType.SESSION_STARTED -> {
                initializer.deviceSyncManager.syncBrazeIdWithState(
                    Braze.getInstance(application).deviceId
                )
            }
            else -> {}
        }
    }
}
