package app.cart.view

import com.melvotec.consumer.feature.collectiondetail.CollectionDetailViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

/**
 * Refreshes the collection listing for every cache command emitted by the cart repository.
 */
class ObserveCollectionLambda(
    private val viewModel: CollectionDetailViewModel
) {
    suspend operator fun invoke(innerScope: CoroutineScope) {
        // collectLatest cancels the block still handling an older command when a newer one
        // arrives, so only the latest one completes.
        viewModel.cartRepository.observeCacheCommands().collectLatest { ObserveCollectionInnerLambda(viewModel)(it) }
    }
}
