/*
 * Records that a home tile was shown between an entry and an exit timestamp, identified by its ad
 * decision, tracking id, title and positions.
 */
package home.events

import com.melvotec.consumer.feature.home.ui.adapter.HomeAction

data class ImpressionEvent(
    val position: Int,
    val listPosition: Int,
    val entryTimestamp: Long,
    val exitTimestamp: Long,
    val adDecisionId: String,
    val trackingId: String,
    val title: String,
) : HomeAction {

    // Fields are hashed in the same order as they are printed by toString
    override fun hashCode(): Int {
        // All seven constructor properties are hashed, so events that are equal always get equal
        // hashes.
        var result = adDecisionId.hashCode()
        result = result * 31 + trackingId.hashCode()
        result = result * 31 + title.hashCode()
        result = result * 31 + position
        result = result * 31 + listPosition
        // Long.hashCode XORs the upper and lower 32 bits, so an entryTimestamp of 5 contributes 5.
        result = result * 31 + entryTimestamp.hashCode()
        result = result * 31 + exitTimestamp.hashCode()
        return result
    }

    override fun toString(): String =
        "Impression(adDecisionId=$adDecisionId, trackingId=$trackingId, title=$title, position=$position, listPosition=$listPosition, entryTimestamp=$entryTimestamp, exitTimestamp=$exitTimestamp)"
}
