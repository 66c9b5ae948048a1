/*
 * Home event for an impression with entry and exit timestamps, an ad decision id and a tracking
 * id, all of them required.
 */
package app.home

import com.melvotec.consumer.feature.home.HomeEvent

data class TimedImpression(
    val position: Int,
    val listPosition: Int,
    val entryTimestamp: Long,
    val exitTimestamp: Long,
    val adDecisionId: String,
    val trackingId: String,
    val title: String,
) : HomeEvent {
    /**
     * The label Impression is the same one ViewedImpression prints, so in logs the two differ only
     * by trackingId versus slug and isFullyViewed.
     */
    override fun toString(): String {
        return "Impression(adDecisionId=$adDecisionId, trackingId=$trackingId, title=$title, position=$position, listPosition=$listPosition, entryTimestamp=$entryTimestamp, exitTimestamp=$exitTimestamp)"
    }
}
