/*
 * Home event for an impression that records whether it was fully viewed, along with its timestamps
 * and positions.
 */
package app.home

import com.melvotec.consumer.feature.home.HomeEvent

data class ViewedImpression(
    val position: Int,
    val listPosition: Int,
    val entryTimestamp: Long,
    val exitTimestamp: Long,
    val adDecisionId: String?,
    val slug: String?,
    val title: String,
    val isFullyViewed: Boolean
) : HomeEvent {
    /**
     * adDecisionId and slug are nullable and print as null when absent. The Impression label
     * matches TimedImpression's, so the slug and isFullyViewed fields tell the two apart.
     */
    override fun toString(): String {
        return "Impression(adDecisionId=$adDecisionId, slug=$slug, title=$title, position=$position, listPosition=$listPosition, isFullyViewed=$isFullyViewed, entryTimestamp=$entryTimestamp, exitTimestamp=$exitTimestamp)"
    }
}
