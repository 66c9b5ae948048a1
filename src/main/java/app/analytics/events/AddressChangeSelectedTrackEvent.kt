/*
 * Describes the addressChangeSelected analytics event. It carries eight non-null delivery and hub
 * values, which the parameters getter pairs with snake_case keys and passes through toBundle on
 * every read.
 */
package app.analytics.events

import app.geo.model.TrackingEvent
import app.analytics.params.toBundle

data class AddressChangeSelectedTrackEvent(
    val availableResultsCount: Int,
    val deliveryEta: Int,
    val deliveryLat: Double,
    val deliveryLng: Double,
    val deliveryPostcode: String,
    val hubCity: String,
    val hubSlug: String,
    val userAreaAvailable: Boolean
) : TrackingEvent {
    /**
     * These three are initialised in the class body rather than the constructor, so the generated
     * equals, hashCode and toString ignore them.
     */
    override val name: String = "addressChangeSelected"
    override val isEnabled: Boolean = false
    override val isSampled = false
    /**
     * Each key takes one constructor value in declaration order. For example, deliveryEta 15
     * becomes delivery_eta to 15, and userAreaAvailable true becomes user_area_available to true.
     */
    override val parameters
        get() = mapOf(
            AVAILABLE_RESULTS_COUNT to availableResultsCount,
            DELIVERY_ETA to deliveryEta,
            DELIVERY_LAT to deliveryLat,
            DELIVERY_LNG to deliveryLng,
            DELIVERY_POSTCODE to deliveryPostcode,
            HUB_CITY to hubCity,
            HUB_SLUG to hubSlug,
            USER_AREA_AVAILABLE to userAreaAvailable
        ).toBundle()

    companion object {
        private const val AVAILABLE_RESULTS_COUNT = "available_results_count"
        private const val DELIVERY_ETA = "delivery_eta"
        private const val DELIVERY_LAT = "delivery_lat"
        private const val DELIVERY_LNG = "delivery_lng"
        private const val DELIVERY_POSTCODE = "delivery_postcode"
        private const val HUB_CITY = "hub_city"
        private const val HUB_SLUG = "hub_slug"
        private const val USER_AREA_AVAILABLE = "user_area_available"
    }
}
