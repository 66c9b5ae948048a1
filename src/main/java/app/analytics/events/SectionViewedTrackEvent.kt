/*
 * Describes the sectionViewed analytics event for a section shown on a named screen. On each read
 * of parameters it maps eleven snake_case keys onto its values and passes them through toBundle.
 * isEnabled and isSampled are fixed at false.
 */
package app.analytics.events

import app.geo.model.TrackingEvent
import app.analytics.params.toBundle

/**
 * Both screenName and componentName must be passed, componentName possibly as null.
 * componentPosition defaults to 1 rather than null, so an omitted position is sent as
 * component_position to 1.
 */
data class SectionViewedTrackEvent(
    val componentContent: String? = null,
    val componentName: String?,
    val componentPosition: Int? = 1,
    val componentValue: String? = null,
    val componentVariant: String? = null,
    val eventOrigin: String? = null,
    val internalCampaign: String? = null,
    val internalDeeplink: String? = null,
    val internalMedium: String? = null,
    val internalSource: String? = null,
    val screenName: String
) : TrackingEvent {
    override val name: String = "sectionViewed"
    override val isEnabled: Boolean = false
    override val isSampled = false

    /**
     * The map is built anew on each read, so a copy with a new position, such as 2, changes only
     * the component_position entry.
     */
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

    companion object {
        private const val CONTENT = "component_content"
        private const val NAME = "component_name"
        private const val POSITION = "component_position"
        private const val VALUE = "component_value"
        private const val VARIANT = "component_variant"
        private const val ORIGIN = "event_origin"
        private const val INTERNAL_CAMPAIGN = "internal_campaign"
        private const val INTERNAL_DEEPLINK = "internal_deeplink"
        private const val INTERNAL_MEDIUM = "internal_medium"
        private const val INTERNAL_SOURCE = "internal_source"
        private const val SCREEN = "screen_name"
    }
}
