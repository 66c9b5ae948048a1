package subscriptioncancel.reasons.retention

import com.melvotec.consumer.commonsui.base.Route
import com.melvotec.consumer.feature.subscriptioncancel.reasons.v2.SubscriptionCancelReasonsV2Activity

internal class OpenRouteAction(
    private val activity: SubscriptionCancelReasonsV2Activity,
) : (Route) -> Unit {
    /**
     * Navigates from the given activity and closes it, as the collector does for the screen's own
     * routes.
     */
    override fun invoke(route: Route) {
        route.navigate(activity)
        activity.finish()
    }
}
