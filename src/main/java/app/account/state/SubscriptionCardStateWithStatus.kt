/*
 * Pairs a subscription card state with its subscription status.
 */
package app.account.state

import subscription.ui.SubscriptionCardState

data class SubscriptionCardWithStatus(
    val subscriptionCardState: SubscriptionCardState,
    val subscriptionStatus: SubscriptionStatus,
)
