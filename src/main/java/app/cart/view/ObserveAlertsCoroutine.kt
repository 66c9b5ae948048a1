/*
 * Suspends while collecting the view model's state flow, passing each state's alert through
 * AlertsCollector.
 */
package app.cart.view

import com.melvotec.consumer.feature.collectiondetail.CollectionDetailFragment

internal suspend fun CollectionDetailFragment.observeAlertsCoroutine() {
    viewModel.state.flow.collect(
        AlertsCollector(
            fragment = this
        )
    )
}
