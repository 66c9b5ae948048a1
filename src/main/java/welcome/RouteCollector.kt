/*
 * Forwards each Route emitted by the welcome activity's view model to Route.navigate on that
 * activity, passing an empty lambda.
 */
package welcome

import com.melvotec.consumer.commonsui.base.Route
import com.melvotec.consumer.feature.welcome.WelcomeActivity
import kotlinx.coroutines.flow.FlowCollector

internal class RouteCollector(private val activity: WelcomeActivity) {
    /**
     * Suspends until the routes flow completes or the calling coroutine is cancelled.
     */
    suspend fun collect() {
        activity.viewModel.routes.collect(RouteEmitter(activity))
    }

    class RouteEmitter(private val activity: WelcomeActivity) : FlowCollector<Route> {
        override suspend fun emit(value: Route) {
            value.navigate(activity) {}
        }
    }
}
