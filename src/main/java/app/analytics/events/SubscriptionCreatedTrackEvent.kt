/*
 * Builds the "subscriptionCreated" analytics event from the plan, its price and currency, and an
 * optional campaign id, converting them to a snake_case parameter map through toParams; it is
 * never sampled and reports itself as disabled.
 */
package app.analytics.events

import app.geo.model.TrackingEvent
import app.analytics.params.toParams

data class SubscriptionCreatedTrackEvent(
    private val currency: String,
    private val price: Double,
    private val subscriptionPlan: String,
    private val talonOneCampaignId: String?
) : TrackingEvent {
    override val name: String
        get() = "subscriptionCreated"
    override val isSampled: Boolean
        get() = false
    override val isEnabled: Boolean
        get() = false
    override val parameters: Map<String, Any?>
        get() {
            // The campaign key is included even when talonOneCampaignId is null, leaving any
            // handling of null values to toParams.
            return mapOf(
                "currency" to currency,
                "price" to price,
                "subscription_plan" to subscriptionPlan,
                "talon_one_campaign_id" to talonOneCampaignId
            ).toParams()
        }
}
