/*
 * Keeps an in-memory product cache behind a mutex and fills it from the product API, using the hub
 * slug and the session value. savePages answers from the cache and fetches only the SKUs that are
 * missing. Once the cache has expired, it fetches every cached SKU again. mergePages wraps
 * savePages and falls back to cached entries when the fetch fails. refresh fetches all cached SKUs
 * again and then emits on the flow exposed as cursor. fetchPages only changes quantities of
 * products already cached. fetchAndCache writes the map without locking, so callers must hold the
 * mutex.
 */
package app.cart4

import api.ApiResult
import api.ErrorModel
import api.ProductRepository
import app.cart.measurement.RemoteLogger
import app.cart.model.Product
import app.cart.model2.AvailableQuantities
import app.cart.source.CartTrackingStore
import app.time.TimeSource
import app.hub.repository.HubClient
import app.product.api.Outcome
import auth.UserIdWorkaround
import java.io.IOException
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import session.id.SessionIdSource

class CartRepositoryImpl(
    private val apiClient: ProductRepository,
    private val hubRepository: HubClient,
    private val timeProvider: TimeSource,
    private val getLocale: SessionIdSource,
    private val userIdProvider: UserIdWorkaround,
    private val cartIdProvider: CartTrackingStore,
    private val flinkLogger: RemoteLogger,
) : PageSource {
    // Cache of products keyed by SKU
    private val itemCache = mutableMapOf<String, Product>()
    /**
     * Null until a fetch from savePages succeeds, and reset by refresh. It is set only on the
     * first fetch or after expiry, so fetching new SKUs does not extend the window.
     */
    private var lastFetchedAt: Long? = null
    /**
     * Mutex is not reentrant, so code holding it calls fetchAndCache, never savePages.
     */
    private val mutex = Mutex()
    /**
     * With no replay or buffer, emit suspends until current collectors receive it and does nothing
     * if there are none.
     */
    private val updates = MutableSharedFlow<Unit>()

    override val cursor: MutableSharedFlow<Unit>
        get() = updates

    override suspend fun fetchPages(skus: List<AvailableQuantities>) {
        // Update quantities for items already in cache
        mutex.withLock {
            for (p in skus) {
                // SKUs missing from the cache are ignored; for duplicates the last quantity wins.
                itemCache[p.productSKU]?.let { existing ->
                    itemCache[p.productSKU] = existing.copy(quantity = p.quantity)
                }
            }
        }
    }

    override suspend fun refresh() {
        mutex.withLock {
            // Keys are copied before clearing; if the fetch fails, the cache stays empty.
            val skusToFetch = itemCache.keys.toList()
            itemCache.clear()
            lastFetchedAt = null
            if (skusToFetch.isNotEmpty()) {
                fetchAndCache(skusToFetch)
            }
        }
        // Emitting after the lock is released lets a collector call back into this repository
        // without waiting on the mutex.
        updates.emit(Unit)
    }

    override suspend fun savePages(skus: List<String>): Outcome<List<Product>> {
        // Empty requests skip the lock, the clock and the network.
        if (skus.isEmpty()) return Outcome.Success(emptyList())

        return mutex.withLock {
            // Cached entries expire after 10 minutes
            val cacheExpired = lastFetchedAt?.let {
                // Fetched at 1,000,000 and now 1,700,000 gives 700,000 > 600,000, so expired;
                // exactly 600,000 is not.
                timeProvider.currentDate().time - it > 600_000L
            } ?: false

            val skusToFetch = if (cacheExpired) {
                // Refresh everything currently cached plus the newly requested SKUs
                (itemCache.keys.toList() + skus).distinct()
            } else {
                skus.filter { !itemCache.containsKey(it) }
            }

            if (skusToFetch.isNotEmpty()) {
                val result = fetchAndCache(skusToFetch)
                if (result is Outcome.Success) {
                    // On failure the timestamp is unchanged and stale entries remain cached.
                    if (cacheExpired) {
                        lastFetchedAt = timeProvider.currentDate().time
                    } else if (lastFetchedAt == null) {
                        lastFetchedAt = timeProvider.currentDate().time
                    }
                } else {
                    // Failure already logged inside fetchAndCache
                    return@withLock result
                }
            }

            // Results follow request order: requesting [a, b, a] when only a came back yields [a,
            // a].
            Outcome.Success(skus.mapNotNull { itemCache[it] })
        }
    }

    override suspend fun mergePages(skus: ArrayList<String>): List<Product> {
        // Called before locking, since savePages takes the mutex itself.
        val result = savePages(skus)
        return if (result is Outcome.Success) {
            result.value
        } else {
            // Fall back to whatever is in the cache for these SKUs
            mutex.withLock { skus.mapNotNull { itemCache[it] } }
        }
    }

    private suspend fun fetchAndCache(skus: List<String>): Outcome<List<Product>> {
        // Without a slug, this fails with EMPTY and makes no API call and no log entry.
        val hubSlug = hubRepository.setEnabled(false).getOrNull()?.slug
            ?: return Outcome.Failure(ErrorModel.EMPTY)
        val locale = getLocale.getSessionId()

        return when (val result = apiClient.getProductsBySku(hubSlug, locale, skus)) {
            is ApiResult.Success -> {
                // Products are stored under their own sku, including any that were not requested.
                result.value.forEach { product ->
                    itemCache[product.sku] = product
                }
                Outcome.Success(result.value)
            }
            is ApiResult.Error -> {
                val message = "ApiError: ${result.error.message}"
                logFetchFailure(message, skus)
                Outcome.Failure(result.error)
            }
            is ApiResult.Exception -> {
                val prefix = if (result.exception is IOException) "IOException: " else "Exception: "
                val message = "$prefix${result.exception.message}"
                logFetchFailure(message, skus)
                if (result.exception is IOException) {
                    Outcome.Failure(ErrorModel.CONNECTION_ERROR)
                } else {
                    Outcome.Failure(ErrorModel.EXCEPTION)
                }
            }
        }
    }

    private suspend fun logFetchFailure(reason: String, skus: List<String>) {
        // Missing IDs are logged as the literal text "null".
        val userId = userIdProvider.getUserId() ?: "null"
        val cartId = cartIdProvider.getCartId() ?: "null"
        val skuString = skus.joinToString(",")
        flinkLogger.info("ProductFetchFailed", mapOf(
            "userId" to userId,
            "cartId" to cartId,
            "skus" to skuString,
            "reason" to reason
        ))
    }
}
