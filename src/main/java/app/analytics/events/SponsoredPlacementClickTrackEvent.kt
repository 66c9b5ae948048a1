package app.analytics.events

import app.analytics.params.EventParams
import app.geo.model.TrackingEvent

/**
 * A click on a sponsored placement (a home story card), with the same keys as
 * [SponsoredPlacementImpressionTrackEvent]: card and list positions one-based as the home tracker
 * sends them, the placement's slug and title, and how many slides follow the current one.
 */
data class SponsoredPlacementClickTrackEvent(
    val adDecisionId: String?,
    val cardPositions: Int,
    val isNewStory: Boolean?,
    val section: Int?,
    val slug: String,
    val type: String?,
    val productPlacement: String,
    val view: String,
    val slidePosition: Int?,
) : TrackingEvent {
    override val name: String = "sponsoredPlacementClicked"

    override val parameters: Map<String, Any?>
        get() = EventParams.normalize(
            mapOf(
                "ad_decision_id" to adDecisionId,
                "component_position" to cardPositions,
                "is_new_story" to isNewStory,
                "list_position" to section,
                "placement_id" to slug,
                "placement_title" to type,
                "product_placement" to productPlacement,
                "screen_name" to view,
                "slide_position" to slidePosition,
            )
        )
}
