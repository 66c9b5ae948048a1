/*
 * Removes the single voucher code this instance was built with. The request sends the locale and
 * hub slug as headers and the code in the body, and callApi is given the shared remote logger.
 */
package app.vouchers

import api.callApi
import api.ApiResult
import com.melvotec.consumer.library.api.vouchers.VoucherRemoveRequestDto

internal class RemoveVoucherCall(
    private val repository: VoucherDependencies,
    private val locale: String,
    private val hubSlug: String,
    private val voucherCode: String
) {
    suspend operator fun invoke(): ApiResult<Unit> = callApi(
        repository.vouchersService.removeVoucher(
            locale,
            hubSlug,
            VoucherRemoveRequestDto(voucherCode)
        ),
        repository.flinkLogger
    )  {
        // once the voucher is removed, the stored free products are cleared
        repository.freeProductsStore.clear()
    }
}
