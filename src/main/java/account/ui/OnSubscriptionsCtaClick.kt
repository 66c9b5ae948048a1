/*
 * ProductDetailTracking event carrying the SubscriptionStatus when the subscriptions
 * call-to-action is clicked.
 */
package account.ui

import app.account.state.SubscriptionStatus

data class OnSubscriptionsCtaClick(
        val subscriptionStatus: SubscriptionStatus,
) : ProductDetailTracking
