/*
 * Maps the home route to a destination and sends it through the view model's rendezvous channel.
 */
package app.util.collections

import com.melvotec.consumer.commonsui.base.Route

class RouteLambda(
    private val viewModel: HelpCenterViewModel2,
) {
    suspend fun invoke() {
        viewModel.routeChannel.send(viewModel.navigator.toDestination(Route.Home()))
    }
}
