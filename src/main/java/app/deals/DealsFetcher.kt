/*
 * Contract for loading deals, optionally bypassing any cache the implementation keeps.
 */
package app.deals

interface DealsFetcher {
    suspend fun fetchDeals(shouldInvalidateCache: Boolean): Result<DealsData>
}
