package app.analytics.events

import app.analytics.params.toBundle
import app.geo.model.TrackingEvent

/**
 * The address change sheet was shown: how many address rows it offers and the stored address's
 * postcode (empty without one), as the home address tracker sends them.
 */
data class AddressChangeViewedTrackEvent(
    val hubsFoundCount: Int,
    val postcodeEntered: String,
) : TrackingEvent {
    override val name: String = "addressChangeViewed"

    override val parameters: Map<String, Any?>
        get() = mapOf(
            "hubs_found_count" to hubsFoundCount,
            "postcode_entered" to postcodeEntered,
        ).toBundle()
}
