package app.analytics.events

import app.analytics.params.EventParams
import app.geo.model.TrackingEvent

/**
 * The age sheet's answer for a restricted product: its item group ("alcohol" or "tobacco") and
 * whether the age was confirmed.
 */
data class AgeVerifiedTrackEvent(
val itemGroup: String,
val consented: Boolean,
) : TrackingEvent {
override val name: String = "ageVerified"
override val parameters: Map<String, Any?>
    get() = EventParams.build(mapOf(
        "item_group" to itemGroup,
        "consented" to consented,
    ))
}
