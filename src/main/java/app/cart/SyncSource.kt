package app.cart

import app.cart.model.Product
import app.navigation2.ProductDetail
import kotlinx.coroutines.flow.Flow

interface SyncSource {
    fun changes(): Flow<CacheCommand>

    suspend fun fetchSize(skuId: String): Long

    /**
     * The count is the new quantity of this SKU in the cart; the origin tells where it changed.
     */
    suspend fun uploadChunk(skuId: String, count: Long, trackingOrigin: ProductDetail)

    suspend fun fetchRevision()

    suspend fun fetchLatest(): UpdateResult

    /**
     * The cart's products with their counts; empty when nothing is in the cart.
     */
    suspend fun readCache(): List<Product>

    suspend fun syncAll(): Boolean

    suspend fun flushPending()

}
