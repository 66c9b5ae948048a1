/*
 * Suspends while passing each navigation event from the view model to RouteEventsCollector.
 */
package app.cart.view

import com.melvotec.consumer.feature.collectiondetail.CollectionDetailFragment

internal suspend fun CollectionDetailFragment.observeRouteEventsCoroutine() {
    viewModel.eventsFlow.collect(RouteEventsCollector(this))
}
