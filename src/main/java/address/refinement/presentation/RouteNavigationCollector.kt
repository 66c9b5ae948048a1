/*
 * Passes each route from the view model's flow to RouteEmitter, suspending until the flow ends or
 * is cancelled.
 */
package address.refinement.presentation

import com.melvotec.consumer.feature.address.refinement.presentation.AddressRefinementActivity

suspend fun RouteNavigationCollector(activity: AddressRefinementActivity) {
    activity.viewModel.routeFlow.collect(RouteEmitter(activity))
}
