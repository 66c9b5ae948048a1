/*
 * Counts the vouchers the repository returns without forcing a refresh or narrowing by hub,
 * reporting zero when the lookup yields no list.
 */
package app.account.state

import vouchers.VoucherSource as VoucherRepository

class VoucherCounter(
    private val voucherRepository: VoucherRepository,
) : VoucherCountSource {

    override suspend fun fetchVoucherCount(): Int {
        val vouchers = voucherRepository.getVouchers(
            hubId = null,
            forceRefresh = false
        ).getOrNull()
        return vouchers?.size ?: 0
    }
}
