package app.account.state

import app.voucher.VoucherRepository

class VoucherCounter(
    private val voucherRepository: VoucherRepository,
) : VoucherCountSource {

    override suspend fun fetchVoucherCount(): Int {
        val vouchers = voucherRepository.getVouchers(
            fetchType = null,
            isPullToRefresh = false
        ).getOrNull()
        // A failed fetch counts as zero vouchers, the same as an empty list.
        return vouchers?.size ?: 0
    }
}
