package app.analytics.events

import app.analytics.params.toBundle
import app.geo.model.TrackingEvent

/**
 * The home address tooltip was shown: its text and origin as the tooltip use case passes them, and
 * whether the selected hub delivers to the address (null when no hub was found).
 */
data class AddressTooltipViewedTrackEvent(
    val postcodeEntered: String,
    val productId: String,
    val userAreaAvailable: Boolean?,
) : TrackingEvent {
    override val name: String = "addressTooltipViewed"

    override val parameters: Map<String, Any?>
        get() = mapOf(
            "postcode_entered" to postcodeEntered,
            "product_id" to productId,
            "user_area_available" to userAreaAvailable,
        ).toBundle()
}
