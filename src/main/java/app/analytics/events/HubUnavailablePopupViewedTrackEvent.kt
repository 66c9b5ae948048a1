/*
 * Wraps one required closureCase string as a "hubUnavailablePopupViewed" tracking event.
 */
package app.analytics.events

import app.analytics.params.EventParams
import app.geo.model.TrackingEvent

data class HubUnavailablePopupViewedTrackEvent(
val closureCase: String,
) : TrackingEvent {
override val name: String = "hubUnavailablePopupViewed"
/**
 * Uses the same key as the message-viewed event.
 */
override val parameters: Map<String, Any?>
    get() = EventParams.build(mapOf(
        "closure_case" to closureCase,
    ))
}
