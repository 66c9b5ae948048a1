/*
 * Builds the "storySlideImpression" analytics event from story slide view data and exposes it as a
 * snake_case parameter map passed through toParams. Two values come from no field: event_origin is
 * always "home" and slide_title is always an empty string. Timestamps are sent as ISO strings.
 * hashCode and toString include both fixed values at their positions, and the event is never
 * sampled and reports itself as disabled.
 */
package app.analytics.events

import app.geo.model.TrackingDateTime
import app.geo.model.TrackingEvent
import app.analytics.params.toParams

data class StorySlideImpressionTrackEvent(
    private val entryTimestamp: TrackingDateTime?,
    private val exitTimestamp: TrackingDateTime?,
    private val renderedSlideIds: ArrayList<Any?>?,
    private val screenName: String,
    private val slideId: String,
    private val slidePosition: Int,
    private val slideProgress: Double?,
    private val slideType: String?,
    private val storyId: String,
    private val storyTitle: String?,
    private val totalSlideCount: Int?
) : TrackingEvent {
    override val name: String
        get() = "storySlideImpression"
    override val isSampled: Boolean
        get() = false
    override val isEnabled: Boolean
        get() = false
    override val parameters: Map<String, Any?>
        get() {
            return mapOf(
                "entry_timestamp" to entryTimestamp?.toIsoString(),
                "event_origin" to "home",
                "exit_timestamp" to exitTimestamp?.toIsoString(),
                "rendered_slide_ids" to renderedSlideIds,
                "screen_name" to screenName,
                "slide_id" to slideId,
                "slide_position" to slidePosition,
                "slide_progress" to slideProgress,
                "slide_title" to "",
                "slide_type" to slideType,
                "story_id" to storyId,
                "story_title" to storyTitle,
                "total_slide_count" to totalSlideCount
            ).toParams()
        }

    // The fixed event origin ("home") and slide title ("") still take part in hashCode and toString
    override fun hashCode(): Int {
        // Uses the same 31-multiplier scheme as a data class, following the parameter key order;
        // the two constant terms are equal for every instance, so they shift the hash value but
        // never tell two events apart, and null fields add 0.
        var result = entryTimestamp.hashCode()
        result = result * 31 + "home".hashCode()
        result = result * 31 + exitTimestamp.hashCode()
        result = result * 31 + renderedSlideIds.hashCode()
        result = result * 31 + screenName.hashCode()
        result = result * 31 + slideId.hashCode()
        // slidePosition is an Int, whose hash is its own value, so it is added directly.
        result = result * 31 + slidePosition
        result = result * 31 + slideProgress.hashCode()
        result = result * 31 + "".hashCode()
        result = result * 31 + slideType.hashCode()
        result = result * 31 + storyId.hashCode()
        result = result * 31 + storyTitle.hashCode()
        result = result * 31 + totalSlideCount.hashCode()
        return result
    }

    override fun toString(): String =
        "StorySlideImpressionTrackEvent(entryTimestamp=$entryTimestamp, eventOrigin=home, " +
            "exitTimestamp=$exitTimestamp, renderedSlideIds=$renderedSlideIds, screenName=$screenName, " +
            "slideId=$slideId, slidePosition=$slidePosition, slideProgress=$slideProgress, slideTitle=, " +
            "slideType=$slideType, storyId=$storyId, storyTitle=$storyTitle, totalSlideCount=$totalSlideCount)"
}
