package subscriptioncancel.reasons.retention

import com.melvotec.consumer.commonsui.base.Route
import com.melvotec.consumer.feature.subscriptioncancel.reasons.v2.SubscriptionCancelReasonsV2Activity
import content.NavigationOptions

internal class OpenRouteAction(
    private val activity: SubscriptionCancelReasonsV2Activity,
) : (Route) -> Unit {
    /**
     * Navigates from the given activity with the same NavigationOptions(0) the collector uses for
     * routes.
     */
    override fun invoke(route: Route) {
        route.navigate(
            activity,
            NavigationOptions(0),
        )
    }
}
