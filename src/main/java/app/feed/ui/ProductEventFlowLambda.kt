/*
 * Suspends while collecting the view model's fee notifications, turning each one into an
 * OnFeeAlert event.
 */
package app.feed.ui

import com.melvotec.consumer.feature.productdetail.ui.ProductDetailFragment

internal suspend fun ProductEventFlowLambda(fragment: ProductDetailFragment) {
    fragment.viewModel.feeNotifications.collect(ProductEventEmitter(fragment))
}
