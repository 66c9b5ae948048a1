/*
 * Declares storage of favorites by SKU and a fetch of the favorite products. The updates flow
 * carries Unit as a signal, so observers know to re-read after a change.
 */
package app.tracking3

import app.cart.model.Product
import app.navigation2.ProductDetail
import app.product.api.Outcome
import kotlinx.coroutines.flow.MutableSharedFlow

interface FavoritesRepository {
    val updates: MutableSharedFlow<Unit>

    suspend fun addFavorite(
        sku: String,
        productDetail: ProductDetail,
    )

    suspend fun removeFavorite(
        sku: String,
        productDetail: ProductDetail,
    )

    suspend fun isFavorite(sku: String): Boolean

    suspend fun fetchFavorites(): Outcome<List<Product>>
}
