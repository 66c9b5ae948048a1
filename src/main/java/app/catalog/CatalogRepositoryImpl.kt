/*
 * Loads delivery countries from the hub API on demand, caches them, and answers two queries from
 * the cache: a flat list of delivery areas, or the city that has an area with a given hub slug.
 * Both queries first call awaitFetchCompletion. That method starts a fetch only when the cache is
 * null or empty and no fetch is flagged as running. Other callers poll the shared fetching flag
 * until it clears.
 */
package app.catalog

import api.ApiResult
import api.HubRepository
import app.cart.measurement.RemoteLogger
import app.cart.model.DeliveryArea
import app.cart.model.DeliveryCity
import app.cart.model.DeliveryCountry
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.delay

internal class CatalogRepositoryImpl(
    private val api: HubRepository,
    logger: RemoteLogger
) : CatalogRepository {

    private val fetching = AtomicBoolean(false)
    @Volatile
    private var categories: List<DeliveryCountry>? = null

    override suspend fun collectProducts(): List<DeliveryArea>? {
        awaitFetchCompletion()

        // Returns null when the cache is null or empty; otherwise it flattens countries into
        // cities and cities into areas.
        return categories
            ?.takeIf { it.isNotEmpty() }
            ?.flatMap { category ->
                category.cities.flatMap { it.areas }
            }
    }

    override suspend fun findSubcategoryByProductId(productId: String?): DeliveryCity? {
        awaitFetchCompletion()

        return categories
            ?.flatMap { it.cities }
            ?.firstOrNull { subcategory ->
                subcategory.areas.any { it.hubSlug == productId }
            }
    }

    private suspend fun awaitFetchCompletion() {
        if (!categories.isNullOrEmpty()) return
        // compareAndSet lets only the caller that flips the flag from false to true start
        // runFetch; concurrent callers go straight to polling.
        if (fetching.compareAndSet(false, true)) runFetch()

        // Polls up to 900 times, waiting 100 ms each time a fetch is still running
        repeat(900) {
            // All 900 iterations always run but delay only while the flag is set, so a caller
            // waits about 90 seconds at most before reading the cache.
            if (fetching.get()) {
                delay(100)
            }
        }
    }

    private suspend fun runFetch() {
        fetching.set(true)
        pageSequenceFrom(1)
        fetching.set(false)
    }

    private suspend fun pageSequenceFrom(page: Int) {
        // Limits the fetch to three API calls, for pages 1, 2 and 3, with 100 ms between failed
        // calls.
        if (page > 3) return

        when (val result = api.fetchDeliveryCountries()) {
            is ApiResult.Error,
            is ApiResult.Exception -> {
                delay(100)
                pageSequenceFrom(page + 1)
            }
            is ApiResult.Success -> {
                // An empty success is stored as well, and the next lookup sees an empty cache and
                // fetches again.
                categories = result.value
            }
        }
    }
}
