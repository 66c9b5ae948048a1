package app.core

import com.braze.support.BrazeLogger.brazelog

public class SessionFlushEventFactory {

    /**
     * Creates a flush event for the [sessionId].
     * A null [sessionId] is logged.
     *
     * @return a flush event for the pending Braze events
     */
    public fun createFlushEvent(sessionId: SessionId?): BrazeEvent {
        // A missing session ID is only logged, and the flush event is still built with a null ID.
        if (sessionId == null) {
            brazelog {
                "There should be a session ID here"
            }
        }
        return BrazeEvent(
            BrazeEventType.FLUSH_PENDING_BRAZE_EVENTS,
            sessionId = sessionId
        )
    }
}
