/*
 * Carries one tile click from the home feed as a HomeAction, with its positions, ad decision and
 * tracking ids, title and deeplink.
 */
package home.events

import com.melvotec.consumer.feature.home.ui.adapter.HomeAction

data class ClickEvent(val position: Int, val listPosition: Int, val adDecisionId: String, val trackingId: String, val title: String, val deeplink: String) : HomeAction {

    // Fields are hashed in the same order as they are printed by toString
    override fun hashCode(): Int {
        // All six constructor properties feed the hash, so it stays consistent with the generated
        // equals; the Int arithmetic wraps silently on overflow.
        var result = adDecisionId.hashCode()
        result = result * 31 + trackingId.hashCode()
        result = result * 31 + title.hashCode()
        result = result * 31 + position
        result = result * 31 + listPosition
        result = result * 31 + deeplink.hashCode()
        return result
    }

    override fun toString(): String =
        "Click(adDecisionId=$adDecisionId, trackingId=$trackingId, title=$title, position=$position, listPosition=$listPosition, deeplink=$deeplink)"
}
