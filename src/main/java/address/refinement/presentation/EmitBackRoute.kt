/*
 * Sends Route.Back into the view model's route channel, suspending until the channel accepts it.
 */
package address.refinement.presentation

import com.melvotec.consumer.commonsui.base.Route

suspend fun EmitBackRoute(viewModel: RouteViewModel) {
    viewModel.routeChannel.send(Route.Back)
}
