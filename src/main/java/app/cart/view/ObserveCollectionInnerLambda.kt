package app.cart.view

import app.cart.CacheCommand
import com.melvotec.consumer.feature.collectiondetail.CollectionDetailViewModel

/**
 * Inner lambda that refreshes listing on [CacheCommand].
 */
class ObserveCollectionInnerLambda(
    private val viewModel: CollectionDetailViewModel
) {
    /**
     * Every command triggers the same refresh; its contents are never inspected.
     */
    suspend operator fun invoke(it: CacheCommand) {
        viewModel.refreshListing()
    }
}
