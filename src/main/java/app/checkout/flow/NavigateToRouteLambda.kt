/*
 * Sends one route into the view model's event channel, suspending until the channel accepts it.
 */
package app.checkout.flow

import com.melvotec.consumer.commonsui.base.Route

class NavigateToRouteLambda(
    private val viewModel: OrderTrackingViewModel,
    private val route: Route,
) {
    suspend operator fun invoke() {
        viewModel.eventChannel.send(route)
    }
}
