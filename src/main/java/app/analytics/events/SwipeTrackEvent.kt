/*
 * Builds a "swipe" analytics event from a swiped component's details and its screen name. Each
 * read of parameters maps them to snake_case keys, with five origin and campaign keys always null,
 * and passes the map through EventParams.withoutNulls. equals, hashCode and toString use the same
 * six properties.
 */
package app.analytics.events

import app.analytics.params.EventParams
import app.geo.model.TrackingEvent

/**
 * Only screenName is required; componentPosition and componentValue default to null, so callers
 * may leave them out.
 */
class SwipeTrackEvent(
    val componentContent: String?,
    val componentName: String?,
    val componentPosition: Int? = null,
    val componentValue: String? = null,
    val componentVariant: String?,
    val screenName: String
) : TrackingEvent {
    override val name: String
        get() = "swipe"

    override val isEnabled: Boolean = false

    override val isSampled: Boolean = false

    /**
     * A getter, so a new map is built on each read.
     */
    override val parameters: Map<String, Any?>
        get() = EventParams.withoutNulls(mapOf(
            "component_content" to componentContent,
            "component_name" to componentName,
            "component_position" to componentPosition,
            "component_value" to componentValue,
            "component_variant" to componentVariant,
            "event_origin" to null,
            "internal_campaign" to null,
            "internal_deeplink" to null,
            "internal_medium" to null,
            "internal_source" to null,
            "screen_name" to screenName
        ))

    /**
     * The five null keys play no part in equality.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SwipeTrackEvent) return false
        return componentContent == other.componentContent &&
            componentName == other.componentName &&
            componentPosition == other.componentPosition &&
            componentValue == other.componentValue &&
            componentVariant == other.componentVariant &&
            screenName == other.screenName
    }

    // The higher power of 31 stands for the always-null fields listed in toString().
    override fun hashCode(): Int {
        var result = componentContent?.hashCode() ?: 0
        result = result * 31 + (componentName?.hashCode() ?: 0)
        result = result * 31 + (componentPosition?.hashCode() ?: 0)
        result = result * 31 + (componentValue?.hashCode() ?: 0)
        result = result * 31 + (componentVariant?.hashCode() ?: 0)
        // Five null slots, eventOrigin through internalSource, come before screenName, so the
        // multiplier is 31 to the sixth power, 887503681.
        result = result * 887503681 + screenName.hashCode()
        return result
    }

    /**
     * Uses the same field order as hashCode.
     */
    override fun toString(): String =
        "SwipeTrackEvent(componentContent=$componentContent, componentName=$componentName" +
            ", componentPosition=$componentPosition, componentValue=$componentValue" +
            ", componentVariant=$componentVariant, eventOrigin=null, internalCampaign=null" +
            ", internalDeeplink=null, internalMedium=null, internalSource=null, screenName=$screenName)"
}
