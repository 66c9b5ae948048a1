/*
 * Describes a reduced first-order event carrying country, hub and order number. As a data class,
 * its equals and hashCode come from the four constructor properties, while isEnabled and isSampled
 * are fixed to false.
 */
package app.analytics.events

import app.analytics.params.dropNullValues
import app.geo.model.TrackingEvent

public data class HvFirstOrderPlacedTrackEvent(
    val countryCode: String?,
    val hubSlug: String,
    val hubCity: String?,
    val orderNumber: String,
) : TrackingEvent {
    override val name: String
        get() = "HVfirstOrderPlaced"

    override val isEnabled: Boolean
        get() = false

    override val isSampled: Boolean
        get() = false

    override val parameters: Map<String, Any>
        get() {
            // countryCode and hubCity are nullable, so dropNullValues yields the declared non-null
            // map.
            return mapOf("country_code" to countryCode, "hubSlug" to hubSlug, "hub_city" to hubCity, "order_number" to orderNumber).dropNullValues()
        }

    override fun toString(): String {
        return "HVfirstOrderPlacedTrackEvent(countryCode=$countryCode, hubSlug=$hubSlug, hubCity=$hubCity, orderNumber=$orderNumber)"
    }
}
