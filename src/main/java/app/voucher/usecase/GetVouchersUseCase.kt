package app.voucher.usecase

import app.voucher.mapping.VoucherMapper
import vouchers.VoucherSource

class GetVouchersUseCase(
    private val voucherRepository: VoucherSource,
    private val voucherMapper: VoucherMapper
) {

    suspend fun loadVouchers(): Result<List<VoucherDisplayModel>> {
        // Only a successful result is mapped; an exception thrown by the mapper is rethrown, not
        // wrapped.
        return voucherRepository.getVouchers(page = null, publicVouchers = false)
            .map { vouchers -> vouchers.map(voucherMapper::toDisplayModel) }
    }
}
