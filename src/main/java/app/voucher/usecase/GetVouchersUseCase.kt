/*
 * Loads vouchers with no hub filter and no forced refresh, then maps each one to a VoucherUiModel.
 * A failed Result passes through unchanged.
 */
package app.voucher.usecase

import app.ui.callbacks2.VoucherUiModel
import app.voucher.mapping.VoucherMapper
import vouchers.VoucherSource

class GetVouchersUseCase(
    private val voucherRepository: VoucherSource,
    private val voucherMapper: VoucherMapper
) {

    suspend fun loadVouchers(): Result<List<VoucherUiModel>> {
        return voucherRepository.getVouchers(hubId = null, forceRefresh = false)
            .map { vouchers -> vouchers.map(voucherMapper::toDisplayModel) }
    }
}
