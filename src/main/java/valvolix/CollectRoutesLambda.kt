/*
 * Collects the route flow of the activity's view model and navigates the activity to each route as
 * it arrives. Each navigation gets a callback that calls supportFinishAfterTransition.
 */
package valvolix

import com.melvotec.consumer.commonsui.base.Route
import com.melvotec.consumer.feature.valvolix.presentation.ValvoLixActivity
import kotlinx.coroutines.flow.FlowCollector

private class CollectRoutesLambda(
    private val activity: ValvoLixActivity
) {

    private class RouteCollector(
        private val activity: ValvoLixActivity,
    ) : FlowCollector<Route> {

        override suspend fun emit(route: Route) {
            route.navigate(activity) {
                supportFinishAfterTransition()
            }
        }
    }

    suspend operator fun invoke() {
        val viewModel = activity.viewModel
        // collect suspends until the flow completes or the calling coroutine is cancelled, so
        // invoke does not return while routes keep coming.
        viewModel.routes
            .collect(RouteCollector(activity))
    }
}
