/*
 * Defines the nativeUiResponseReceived tracking event, a data class implementing TrackingEvent
 * with a fixed name and flags. Its parameters getter maps the properties to snake_case keys and
 * passes the result through mapNullValuesKeys.
 */
package app.analytics.events

import app.analytics.params.mapNullValuesKeys
import app.geo.model.TrackingEvent

/**
 * componentContent has no default value, so every caller must pass it, even if only as null.
 */
@Suppress("MaxLineLength")
data class NativeUiResponseReceivedTrackEvent(
    val componentContent: String?,
    val componentName: String?,
    val componentPosition: String? = null,
    val componentValue: String? = null,
    val componentVariant: String? = null,
    val eventOrigin: String? = null,
    val internalCampaign: String? = null,
    val internalDeeplink: String? = null,
    val internalMedium: String? = null,
    val internalSource: String? = null,
    val screenName: String,
) : TrackingEvent {

    override val name: String = "nativeUiResponseReceived"

    override val isSampled: Boolean = false

    override val isEnabled: Boolean = false

    /**
     * The five component properties, eventOrigin and screenName fill their keys. The four
     * internal_ keys are always null, so setting internalCampaign or the other internal properties
     * leaves this map unchanged.
     */
    override val parameters: Map<String, Any?> get() {
        return mapOf(
            "component_content" to componentContent,
            "component_name" to componentName,
            "component_position" to componentPosition,
            "component_value" to componentValue,
            "component_variant" to componentVariant,
            "event_origin" to eventOrigin,
            "internal_campaign" to null,
            "internal_deeplink" to null,
            "internal_medium" to null,
            "internal_source" to null,
            "screen_name" to screenName,
        ).mapNullValuesKeys()
    }
}
