package subscription.cancel

import com.melvotec.consumer.commonsui.base.Route
import com.melvotec.consumer.feature.subscriptioncancel.landing.v2.SubscriptionCancelV2Activity
import kotlinx.coroutines.flow.collectLatest

/**
 * Collects the view states of the ViewModel and executes their routes.
 */
class RouteCollector(
    private val activity: SubscriptionCancelV2Activity
) {
    suspend fun collect() {
        // collectLatest cancels an unfinished handle() call when a newer state arrives.
        activity.viewModel.state.collectLatest {
            RouteHandler(activity).handle(it)
        }
    }

    /**
     * Encapsulates the actual consumption and execution of the Route.
     */
    class RouteHandler(private val activity: SubscriptionCancelV2Activity) {
        suspend fun handle(state: SubscriptionCancelV2ViewState) {
            // A state without a route, or whose consume() returns null, launches nothing.
            // For-result routes go through the activity's launcher.
            state.route?.consume()?.let { route ->
                when (route) {
                    // Result-Intents brauchen den Launcher
                    is Route.ForResult -> activity.resultLauncher.launch(route.toIntent(activity))
                    else -> route.navigate(activity)
                }
            }
        }
    }
}
