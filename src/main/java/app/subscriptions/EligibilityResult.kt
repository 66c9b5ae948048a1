/*
 * Combines an eligibility flag, a trial week count and an optional minimum order value.
 */
package app.subscriptions

data class EligibilityResult(
    val isEligible: Boolean,
    val minimumOrderValue: SubscriptionPriceWrapper?,
    val trialWeeks: Int,
)
