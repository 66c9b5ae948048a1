/*
 * Loads a hub's vouchers through VoucherDependencies, adds the thumbnail and title parsed from
 * each voucher code, orders the list with VoucherSorter, and keeps the last successful result in
 * memory. The cache is a single list not keyed by hubId, so until clear or forceRefresh any hubId
 * gets the same cached list.
 */
package vouchers

import api.ApiResult
import app.hub.repository.HubClient
import session.id.SessionIdSource
import voucher.VoucherCodeParser
import voucher.VoucherSorter
import app.vouchers.VoucherDependencies
import com.melvotec.consumer.repository.vouchers.GetVouchersFailedException
import com.melvotec.consumer.repository.vouchers.HubNotFoundException

internal class VoucherRepository(
    private val client: VoucherDependencies,
    private val getLocale: SessionIdSource,
    private val voucherDetailsSource: VoucherCodeParser,
    private val voucherMapper: VoucherSorter,
    private val hubRepository: HubClient
) : VoucherSource {

    /**
     * Null means nothing is loaded; only a successful fetch sets it, so failed calls leave it
     * empty.
     */
    private var cachedVouchers: List<Voucher>? = null

    override fun clear() {
        cachedVouchers = null
    }

    override suspend fun getVouchers(hubId: String?, forceRefresh: Boolean): Result<List<Voucher>> {

        if (forceRefresh) {
            cachedVouchers = null
        }

        cachedVouchers?.let { return Result.success(it) }

        // Without a session token the call fails before any network request is made.
        val sessionToken = hubRepository.getSessionToken() ?: run {
            return Result.failure(HubNotFoundException())
        }

        val sessionId = getLocale.getSessionId()

        return when (val result = client.fetchVouchers(sessionId, sessionToken, hubId)) {
            is ApiResult.Success -> {
                val vouchers = result.value.map { voucherDto ->
                    // A failed detail lookup still yields the voucher, only without thumbnail and title
                    val voucherCodeInfo = voucherDetailsSource.parse(voucherDto.code).getOrNull()

                    VoucherFactory.create(voucherDto, voucherCodeInfo?.thumbnail, voucherCodeInfo?.title)
                }
                val prioritizedVouchers = voucherMapper.prioritizeFdsku(vouchers)
                // The prioritized order is what gets cached, so cache hits return that same order.
                cachedVouchers = prioritizedVouchers

                Result.success(prioritizedVouchers)
            }

            is ApiResult.Error ->
                Result.failure(GetVouchersFailedException("Failed to get vouchers: ${result.error.message}"))

            is ApiResult.Exception -> Result.failure(result.exception)
        }
    }
}
