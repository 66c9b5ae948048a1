/*
 * ProductDetailTracking event carrying the SubscriptionStatus at card view; equal events share
 * status.
 */
package account.ui

import app.account.state.SubscriptionStatus

data class OnSubscriptionCardViewed(
        val subscriptionStatus: SubscriptionStatus,
) : ProductDetailTracking
