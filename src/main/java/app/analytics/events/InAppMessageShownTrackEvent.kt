/*
 * Carries an "inAppMessageShown" tracking event, where only screenName must be non-null and most
 * component and campaign fields default to null.
 */
package app.analytics.events

import app.analytics.params.EventParams
import app.geo.model.TrackingEvent

/**
 * componentName has no default although nullable, so callers must pass it explicitly, unlike the
 * other optional fields.
 */
data class InAppMessageShownTrackEvent(
val componentContent: String? = null,
val componentName: String?,
val componentPosition: Int? = null,
val componentValue: String? = null,
val componentVariant: String? = null,
val eventOrigin: String? = null,
val internalCampaign: String? = null,
val internalDeeplink: String? = null,
val internalMedium: String? = null,
val internalSource: String? = null,
val screenName: String,
) : TrackingEvent {
override val name: String = "inAppMessageShown"
/**
 * Rebuilt on every read; all eleven properties are sent under snake_case keys, with defaulted
 * fields contributing null values unless set.
 */
override val parameters: Map<String, Any?>
    get() = EventParams.build(mapOf(
        "component_content" to componentContent,
        "component_name" to componentName,
        "component_position" to componentPosition,
        "component_value" to componentValue,
        "component_variant" to componentVariant,
        "event_origin" to eventOrigin,
        "internal_campaign" to internalCampaign,
        "internal_deeplink" to internalDeeplink,
        "internal_medium" to internalMedium,
        "internal_source" to internalSource,
        "screen_name" to screenName,
    ))
}
