/*
 * Forwards deal fetching to DealsRepository, passing the cache flag through unchanged.
 */
package app.cart.sections

import app.deals.DealsRepository

class DealsFetcher(
    private val dealsRepository: DealsRepository,
) {
    suspend fun fetchDeals(disableCache: Boolean) = dealsRepository.fetchDeals(disableCache)
}
