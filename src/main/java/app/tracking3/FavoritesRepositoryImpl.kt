/*
 * Keeps favorite SKUs in a local DAO and loads their product data through PageSource. Adding or
 * removing a favorite first calls the tracking service, then writes the DAO, then emits on
 * updates. fetchFavorites reads every stored SKU, asks the remote source with one retry, and
 * returns the products reversed with count cleared.
 */
package app.tracking3

import app.cart.measurement.RemoteLogger
import app.cart.model.Product
import app.cart4.PageSource
import app.navigation2.ProductDetail
import app.product.api.Outcome
import favorites.FavoriteEntity
import favorites.FavoritesDao
import kotlinx.coroutines.flow.MutableSharedFlow

class FavoritesRepositoryImpl(
    private val dao: FavoritesDao,
    private val remoteSource: PageSource,
    private val trackingService: TrackingService,
    private val logger: RemoteLogger,
) : FavoritesRepository {
    /**
     * With no replay or buffer, emit suspends until every current subscriber takes the value, and
     * an emit with no subscribers is dropped, so only active collectors see a change.
     */
    override val updates: MutableSharedFlow<Unit> =
        MutableSharedFlow()

    override suspend fun addFavorite(
        sku: String,
        productDetail: ProductDetail,
    ) {
        trackingService.trackSuccess(sku, productDetail)
        // New rows set needsSkuMigration to false, unlike rows carried through
        // FavoritesSkuMigration, which default to 1.
        dao.insert(FavoriteEntity(productSku = sku, needsSkuMigration = false))
        updates.emit(Unit)
    }

    override suspend fun removeFavorite(
        sku: String,
        productDetail: ProductDetail,
    ) {
        trackingService.trackFailure(sku, productDetail)
        dao.deleteByProductId(sku)
        updates.emit(Unit)
    }

    override suspend fun isFavorite(sku: String): Boolean = dao.getByProductId(sku) != null

    override suspend fun fetchFavorites(): Outcome<List<Product>> {
        val cachedSkus = dao.getAll().map { it.productSku }
        return when (val result = fetchWithRetry(cachedSkus)) {
            is Outcome.Success -> {
                // count is reset to 0 on every product. asReversed returns a reversed view, not
                // a copy.
                Outcome.Success(
                    result.value
                        .map { product ->
                            product.copy(count = 0L)
                        }.asReversed(),
                )
            }

            is Outcome.Failure -> {
                Outcome.Failure(result.model)
            }
        }
    }

    // Retries a failed fetch once; the final failure is reported to the remote logger.
    private suspend fun fetchWithRetry(
        cachedSkus: List<String>,
        attempt: Int = 1,
    ): Outcome<List<Product>> {
        val result = remoteSource.savePages(cachedSkus)
        // A failure on attempt 1 recurses with attempt 2. A failure there is logged with attempt 2
        // and returned, while success on either attempt returns without logging.
        if (result is Outcome.Success || attempt >= 2) {
            if (result is Outcome.Failure) {
                logger.error(
                    message = "FavoritesFetchFailed",
                    e = null,
                    attributes =
                    mapOf(
                        "skus" to cachedSkus.joinToString(","),
                        "error" to (result.model.message ?: "unknown"),
                        "attempt" to attempt,
                    ),
                )
            }
            return result
        }
        return fetchWithRetry(cachedSkus, attempt + 1)
    }
}
