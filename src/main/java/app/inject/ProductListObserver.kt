/*
 * Reloads the product list state each time the SyncSource emits a change. collectLatest cancels a
 * reload still running when another change arrives.
 */
package app.inject

import app.cart.SyncSource
import com.melvotec.consumer.feature.productlist.ProductListViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

class ProductListObserver(
    val source: SyncSource,
    val fragment: ProductListViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        source.changes().collectLatest { fragment.loadProductListState() }
    }
}
