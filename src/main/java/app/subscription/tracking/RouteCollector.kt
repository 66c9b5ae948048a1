/*
 * Collects the activity's view model navigation events and navigates from the activity with an
 * empty trailing lambda.
 */
package app.subscription.tracking

import com.melvotec.consumer.feature.subscriptionplans.SubscriptionPlansActivity
import app.flow2.collectEach

internal class RouteCollector(
    private val activity: SubscriptionPlansActivity
) {
    suspend operator fun invoke() {
        // Null events, and events whose consume returns null, cause no navigation.
        activity.viewModel.navigationEvents.collectEach { event ->
            event?.consume()?.navigate(activity) {}
        }
    }
}
