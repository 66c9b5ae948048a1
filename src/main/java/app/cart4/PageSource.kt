/*
 * Declares a suspending source that turns SKU strings into products, with a shared flow that
 * implementations emit on so collectors can react to changes.
 */
package app.cart4

import app.cart.model.Product
import app.cart.model2.AvailableQuantities
import app.product.api.Outcome
import kotlinx.coroutines.flow.MutableSharedFlow

interface PageSource {
    /**
     * Emits whenever the cached products were refreshed.
     */
    val cursor: MutableSharedFlow<Unit>

    /**
     * Returns the products wrapped in an Outcome instead of a bare list.
     */
    suspend fun savePages(skus: List<String>): Outcome<List<Product>>

    suspend fun refresh()

    suspend fun fetchPages(skus: List<AvailableQuantities>)

    suspend fun mergePages(skus: ArrayList<String>): List<Product>
}
