/*
 * Loads deals for the active hub and keeps the last built result in memory. fetchDeals serves that
 * cache when allowed. Otherwise it resolves the hub, fetches remote data with the session id and
 * hub slug, then builds vouchers and collections. Each failure comes back as Result.failure, not a
 * thrown exception.
 */
package app.deals

import app.deals2.DealsApiData
import app.deals2.DealsRepository as RemoteDealsRepository
import app.home2.toCollection
import app.hub.repository.HubClient
import session.id.SessionIdSource
import session.refresh.RefreshPolicy
import vouchers.VoucherFactory
import voucher.VoucherCodeParser
import voucher.VoucherSorter

class DealsRepository(
    private val remoteDealsRepository: RemoteDealsRepository,
    private val hubRepository: HubClient,
    private val getLocale: SessionIdSource,
    private val dealsReloadDecider: RefreshPolicy,
    private val voucherCodeParser: VoucherCodeParser,
    private val voucherMapper: VoucherSorter,
) : DealsFetcher {
    /**
     * Last successfully built deals; null until the first build succeeds.
     */
    private var cachedDeals: DealsData? = null

    override suspend fun fetchDeals(shouldInvalidateCache: Boolean): Result<DealsData> {
        // Serve the cached deals unless a reload is due or explicitly requested
        if (cachedDeals != null) {
            if (!dealsReloadDecider.isExpired() && !shouldInvalidateCache) {
                return Result.success(cachedDeals!!)
            }
        }

        // A failed or empty hub lookup is reported as HubSlugNotFound, without the underlying
        // cause.
        val activeHub = hubRepository.setEnabled(false).getOrNull()
        if (activeHub == null) return Result.failure(DealsException.HubSlugNotFound.NOT_FOUND)

        val sessionId = getLocale.getSessionId()

        // On a remote failure, getOrElse returns that failure from fetchDeals and leaves the cache
        // as it was.
        val apiData =
            remoteDealsRepository
                .fetchDeals(
                    sessionId = sessionId,
                    hubSlug = activeHub.slug,
                ).getOrElse { return Result.failure(it) }

        // reset runs before buildDeals, so if building throws, the policy is already reset but the
        // old cache stays.
        return runCatching {
            dealsReloadDecider.reset()
            val combinedDeals = buildDeals(apiData)
            cachedDeals = combinedDeals
            combinedDeals
        }
    }

    private suspend fun buildDeals(apiData: DealsApiData): DealsData {
        val vouchers =
            apiData.vouchers
                .map { voucher ->
                    val product = voucherCodeParser.parse(voucher.code).getOrNull()
                    // A code that fails to parse still yields a voucher, with null thumbnail and
                    // title.
                    VoucherFactory.create(
                        voucher = voucher,
                        thumbnail = product?.thumbnail,
                        title = product?.title,
                    )
                }.let(voucherMapper::prioritizeFdsku)

        val collections = apiData.collections.map { it.toCollection() }
        return DealsData(vouchers, ArrayList(collections))
    }
}
