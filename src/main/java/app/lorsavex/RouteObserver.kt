/*
 * Suspends while collecting the activity view model's routeFlow, sending each Route to a new
 * RouteEmitter.
 */
package app.lorsavex

import com.melvotec.consumer.feature.address.lorsavex.LorsaVexActivity

internal class RouteObserver(val activity: LorsaVexActivity) : suspend () -> Unit {
    override suspend fun invoke() {
        activity.viewModel.routeFlow.collect(RouteEmitter(activity))
    }
}
