/*
 * Updates the region preference first and only then sends Route.Next, so navigation comes after
 * the update.
 */
package address.refinement.presentation

import com.melvotec.consumer.commonsui.base.Route

suspend fun AwaitThenNavigate(viewModel: RouteViewModel) {
    viewModel.regionPreferenceUpdater.updateRegion()
    viewModel.sendRoute(Route.Next())
}
