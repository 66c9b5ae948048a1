/*
 * Wraps one required closureCase string as a "hubUnavailableMsgViewed" tracking event.
 */
package app.analytics.events

import app.analytics.params.EventParams
import app.geo.model.TrackingEvent

data class HubUnavailableMsgViewedTrackEvent(
val closureCase: String,
) : TrackingEvent {
override val name: String = "hubUnavailableMsgViewed"
/**
 * closureCase is non-null, so the key always carries a string.
 */
override val parameters: Map<String, Any?>
    get() = EventParams.build(mapOf(
        "closure_case" to closureCase,
    ))
}
