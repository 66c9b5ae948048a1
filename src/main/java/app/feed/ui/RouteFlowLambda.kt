/*
 * Suspends while collecting the view model's route flow and navigating to each route through
 * RouteEmitter.
 */
package app.feed.ui

import com.melvotec.consumer.feature.productdetail.ui.ProductDetailFragment

internal suspend fun RouteFlowLambda(fragment: ProductDetailFragment) {
    fragment.viewModel.routeFlow.collect(RouteEmitter(fragment))
}
