/*
 * Describes the responseReceived analytics event for a UI component on a named screen. The
 * parameters getter builds the same eleven keys on each read and hands the map to toBundle, so
 * keys whose values are null still reach toBundle. isEnabled and isSampled are fixed at false.
 */
package app.analytics.events

import app.geo.model.TrackingEvent
import app.analytics.params.toBundle

/**
 * screenName and componentContent have no defaults and must be passed, componentContent possibly
 * as null. componentName defaults to the COMPONENT_NAME constant rather than null, so omitting it
 * still fills component_name.
 */
data class ResponseReceivedTrackEvent(
    val componentContent: String?,
    val componentName: String? = COMPONENT_NAME,
    val componentPosition: Int? = null,
    val componentValue: String? = null,
    val componentVariant: String? = null,
    val eventOrigin: String? = null,
    val internalCampaign: String? = null,
    val internalDeeplink: String? = null,
    val internalMedium: String? = null,
    val internalSource: String? = null,
    val screenName: String
) : TrackingEvent {
    /**
     * Set in the class body, so name and the two flags below are left out of the data class equals
     * and toString.
     */
    override val name: String = "responseReceived"
    override val isEnabled: Boolean = false
    override val isSampled = false

    override val parameters
        get() = mapOf(
            CONTENT to componentContent,
            NAME to componentName,
            POSITION to componentPosition,
            VALUE to componentValue,
            VARIANT to componentVariant,
            ORIGIN to eventOrigin,
            INTERNAL_CAMPAIGN to null,
            INTERNAL_DEEPLINK to null,
            INTERNAL_MEDIUM to null,
            INTERNAL_SOURCE to null,
            SCREEN to screenName
        ).toBundle()

    /**
     * Unlike in the sibling event classes, these constants are public, so code outside the class
     * can refer to them.
     */
    companion object {
        const val CONTENT = "component_content"
        const val NAME = "component_name"
        const val COMPONENT_NAME = "hide_sample_voucher"
        const val POSITION = "component_position"
        const val VALUE = "component_value"
        const val VARIANT = "component_variant"
        const val ORIGIN = "event_origin"
        const val INTERNAL_CAMPAIGN = "internal_campaign"
        const val INTERNAL_DEEPLINK = "internal_deeplink"
        const val INTERNAL_MEDIUM = "internal_medium"
        const val INTERNAL_SOURCE = "internal_source"
        const val SCREEN = "screen_name"
    }
}
