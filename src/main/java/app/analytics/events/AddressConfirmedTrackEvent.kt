package app.analytics.events

import app.geo.model.TrackingEvent
import app.analytics.params.EventParams

/**
 * A delivery address confirmed (saved and its hub registered): where it lies, the hub serving it
 * and, from the details form, which detail fields were filled.
 */
data class AddressConfirmedTrackEvent(
    val addressDetails: List<AddressDetailsItem>? = null,
    val deliveryLat: Double,
    val deliveryLng: Double,
    val eventOrigin: String? = null,
    val hubSlug: String?,
    val screenName: String? = null,
) : TrackingEvent {
    override val name: String = "addressConfirmed"
    override val isEnabled: Boolean = false
    override val isSampled: Boolean = false

    override val parameters: Map<String, Any>
        get() = EventParams.build(mapOf(
            "address_details" to addressDetails?.map { it.parameters },
            "delivery_lat" to deliveryLat,
            "delivery_lng" to deliveryLng,
            "event_origin" to eventOrigin,
            "hub_slug" to hubSlug,
            "screen_name" to screenName
        ))

    /** Which detail fields of the form were filled. */
    data class AddressDetailsItem(
        val doorBell: Boolean,
        val elevatorAvailable: Boolean,
        val entrance: Boolean,
        val floorNumber: Boolean,
        val locationType: String?,
        val otherInstructions: Boolean,
    ) {
        val parameters: Map<String, Any?>
            get() = mapOf(
                "door_bell" to doorBell,
                "elevator_available" to elevatorAvailable,
                "entrance" to entrance,
                "floor_number" to floorNumber,
                "location_type" to locationType,
                "other_instructions" to otherInstructions
            )
    }
}
